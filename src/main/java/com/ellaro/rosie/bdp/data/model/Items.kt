/*
 * Groups a text with a status and a status text, all strings.
 */
package com.ellaro.rosie.bdp.data.model

data class Items(
    val text: String,
    val status: String,
    val statusText: String
)
