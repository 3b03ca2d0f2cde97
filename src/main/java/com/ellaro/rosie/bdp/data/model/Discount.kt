/*
 * Pairs a whole-number discount amount with a unit given as text.
 */
package com.ellaro.rosie.bdp.data.model

data class Discount(
    val amount: Int,
    val unit: String
)
