/*
 * Pairs a journey ordering with the sort mode it was built for.
 */
package com.ellaro.rosie.model

import com.ellaro.rosie.search.model.SortByMode
import com.google.common.collect.Ordering

data class OrderingContainer (
    val ordering: Ordering<SortableJourney>,
    val orderingMode: SortByMode)
