/*
 * Immutable partner record combining activity, city, country, language, transport and a Long date.
 */
package com.ellaro.rosie.bdp.data.model

data class PartnerResponse(
    val activity: Activities,
    val city: String,
    val country: String,
    val date: Long,
    val id: String,
    val language: String,
    val transport: Transport
)
