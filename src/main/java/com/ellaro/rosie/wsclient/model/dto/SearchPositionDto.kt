/*
 * Wraps the single numeric id used for a search's departure or arrival.
 */
package com.ellaro.rosie.wsclient.model.dto

data class SearchPositionDto(private val id: Long)
