/*
 * Filter contract that adds restoring the defaults and reporting whether the defaults still apply.
 */
package com.ellaro.rosie.model.viewmodel;

public interface FilterViewModel<T> extends HasFilter {

    void reset();

    boolean atDefaultFiltering();
}
