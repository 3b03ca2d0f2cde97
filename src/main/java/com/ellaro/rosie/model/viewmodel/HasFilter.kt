/*
 * Declares the journey predicates a view model exposes for filtering; filterV5 and priceFilter may
 * be null, while the others must always be present.
 */
package com.ellaro.rosie.model.viewmodel

import com.ellaro.rosie.model.JourneyDetailsDto
import com.ellaro.rosie.util.PredicateUtil
import com.google.common.base.Predicate

interface HasFilter {

    val filterV5: Predicate<JourneyDetailsDto>?

    val priceFilter: Predicate<JourneyDetailsDto>?

    val leftPinV5: Predicate<JourneyDetailsDto>

    val alternateLeftPin: PredicateUtil<JourneyDetailsDto>

    val alternateFilter: Predicate<JourneyDetailsDto>

    val ferryTypeFilter: Predicate<JourneyDetailsDto>

    val providerFilter: Predicate<JourneyDetailsDto>
}
