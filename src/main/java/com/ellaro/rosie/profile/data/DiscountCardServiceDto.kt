/*
 * Holds a discount card as a provider string and its card code.
 */
package com.ellaro.rosie.profile.data

data class DiscountCardServiceDto(
    val provider: String,
    val code: String
)
