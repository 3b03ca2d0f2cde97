/*
 * Describes one activity: its text, image, price, rating with its count, and an optional link and
 * logo.
 */
package com.ellaro.rosie.bdp.data.model

data class Activity(
    val description: String,
    val image: String,
    val price: Price,
    val rating: Double,
    val ratingsCount: Int,
    val title: String,
    val url: String?,
    val logo: String?

)
