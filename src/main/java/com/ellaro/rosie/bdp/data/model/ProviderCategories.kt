/*
 * Labelled provider category that groups a list of items.
 */
package com.ellaro.rosie.bdp.data.model

data class ProviderCategories(
    val text: String,
    val category: String,
    val items: List<Items>
)
