/*
 * Provider details with optional carrier codes, a contact URL and item categories.
 */
package com.ellaro.rosie.bdp.data.model

data class ProvidersResponse(
    val carrierCodes: List<String>?,
    val name: String,
    val id: String,
    val mode: String,
    val contactUrl: String,
    val categories: List<ProviderCategories>
)
