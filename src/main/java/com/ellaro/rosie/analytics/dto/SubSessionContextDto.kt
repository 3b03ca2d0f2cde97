/*
 * Carries one nullable subsession_id value for an analytics context.
 */
package com.ellaro.rosie.analytics.dto

data class SubSessionContextDto(val subsession_id: String?)
