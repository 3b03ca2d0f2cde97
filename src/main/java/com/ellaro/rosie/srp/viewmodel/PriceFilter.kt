/*
 * Pairs an optional price with a mutable selection flag; as a data class, its equality covers
 * both.
 */
package com.ellaro.rosie.srp.viewmodel

import com.ellaro.rosie.model.Price

data class PriceFilter(
    var isSelected: Boolean = false,
    val price: Price?
)
