package com.ellaro.rosie.search.editor.suggester.recent

/**
 * A place the user searched from or to before, as the suggester lists it under recent locations.
 */
data class RecentSearchPositionDto(
    val positionID: Long,
    val positionName: String
)
