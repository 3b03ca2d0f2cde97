/*
 * Groups a discount, naming and description text, and an optional logo and link with a list of
 * Activity items.
 */
package com.ellaro.rosie.bdp.data.model

data class Activities(
    val discount: Discount,
    val localizedName: String,
    val name: String,
    val title: String,
    val description : String,
    val logo: String?,
    val url: String?,
    val activities: List<Activity>,
)
