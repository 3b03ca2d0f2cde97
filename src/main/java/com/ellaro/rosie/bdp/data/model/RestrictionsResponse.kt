/*
 * Pairs a data version string with the list of country restriction records.
 */
package com.ellaro.rosie.bdp.data.model

data class RestrictionsResponse(
    val dataVersion: String,
    val restrictions: List<Restriction>
)
