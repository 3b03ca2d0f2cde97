/*
 * Immutable Lombok value that bundles filters, ordering and a from/to time range, with getters,
 * equals and hashCode generated.
 */
package com.ellaro.rosie.model.internal;

import com.ellaro.rosie.model.OrderingContainer;
import com.ellaro.rosie.model.viewmodel.FilterViewModel;

import java.util.List;

import lombok.Value;

@Value
public class FilterChangeListener {
    private final List<FilterViewModel> filterViewModels;
    private final OrderingContainer orderingContainer;
    private final int fromTime;
    private final int toTime;
}
