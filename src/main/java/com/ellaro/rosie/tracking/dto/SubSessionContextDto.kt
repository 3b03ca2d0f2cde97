/*
 * Holds a single nullable subsession_id string, which may be absent.
 */
package com.ellaro.rosie.tracking.dto

data class SubSessionContextDto(
    val subsession_id: String?
)
