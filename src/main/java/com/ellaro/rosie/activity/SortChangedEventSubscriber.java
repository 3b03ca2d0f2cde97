/*
 * Empty marker interface that declares no methods.
 */
package com.ellaro.rosie.activity;

public interface SortChangedEventSubscriber {
}
