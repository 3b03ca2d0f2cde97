/*
 * Immutable Lombok value that wraps one ordering container, with a generated getter and equality.
 */
package com.ellaro.rosie.model.internal;

import com.ellaro.rosie.model.OrderingContainer;

import lombok.Value;

@Value
public class SortChangeListener {
    private final OrderingContainer orderingContainer;

}
