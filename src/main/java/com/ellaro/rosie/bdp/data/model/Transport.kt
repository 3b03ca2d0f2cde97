/*
 * Holds one transport's Discount, names and texts; logo and url may be null.
 */
package com.ellaro.rosie.bdp.data.model

data class Transport (
    val discount:Discount,
    val localizedName:String,
    val name:String,
    val title:String,
    val description:String,
    val logo:String?,
    val url:String?
)
