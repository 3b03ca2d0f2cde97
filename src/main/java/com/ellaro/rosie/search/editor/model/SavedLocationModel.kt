/*
 * Pairs a stored position with its location kind, so far only HOME_CITY.
 */
package com.ellaro.rosie.search.editor.model

import com.ellaro.rosie.model.PositionDto

const val HOME_CITY = 1

data class SavedLocationModel(
    @SavedLocationType
    val type: Int,
    val position: PositionDto
)
