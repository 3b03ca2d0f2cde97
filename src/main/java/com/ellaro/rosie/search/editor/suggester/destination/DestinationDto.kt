package com.ellaro.rosie.search.editor.suggester.destination

import com.google.gson.annotations.SerializedName

/**
 * One suggested destination; the JSON field arrival fills position, and every other field may be
 * null.
 */
data class DestinationDto(
  @SerializedName(value = "arrival")
  val position: DestinationPositionDto,
  val mode: String?,
  val priceInEuroCents: Int?,
  val arrivalImagePath: String?,
  val departureDate: String?
)
