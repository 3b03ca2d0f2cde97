/*
 * Callbacks that SuggesterAdapter raises when a row is tapped. The suggester activity implements
 * them to track the tap and select the position.
 */
package com.ellaro.rosie.search.editor.suggester

import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.model.search.recommendations.SearchRecommendationDto
import com.ellaro.rosie.search.editor.suggester.destination.DestinationDto

internal interface SuggesterAdapterListener {

    fun onRecommendationPhotoStripItemClicked(position: Int, item: SearchRecommendationDto)

    fun onSuggestedPhotoStripItemClicked(position: Int, item: DestinationDto)

    fun onSuggestedItemClicked(type: SuggesterCellType, position: Int, item: PositionDto)

    fun onSavedLocationItemClicked(position: Int, item: PositionDto)

    /**
     * Called with null from the prompt row, which starts a location fetch.
     */
    fun onLocationItemClicked(positionDto: PositionDto? = null)
}
