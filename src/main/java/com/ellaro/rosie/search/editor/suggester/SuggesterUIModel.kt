/*
 * Closed set of content blocks for the suggester UI. Each block is a data class that wraps the
 * data for one section. Because the class is sealed, a when over SuggesterUIModel can cover every
 * case without an else branch.
 */
package com.ellaro.rosie.search.editor.suggester

import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.search.editor.model.SavedLocationModel
import com.ellaro.rosie.search.editor.suggester.recent.RecentSearchPositionDto
import com.ellaro.rosie.ui.component.photostrip.PhotoStripGroup
import com.ellaro.rosie.ui.component.photostrip.PhotoStripModel

sealed class SuggesterUIModel {
    /**
     * Only this case allows a null payload; every other case wraps a list, which may be empty.
     */
    data class CurrentLocationItem(val currentLocation: PositionDto?) : SuggesterUIModel()
    data class SuggesterResults(val suggestedItems: List<PositionDto>) : SuggesterUIModel()
    data class RecentSearches(val recentSearches: List<RecentSearchPositionDto>) : SuggesterUIModel()
    data class TopDestinations(val popularDestinations: List<PositionDto>) : SuggesterUIModel()
    data class TopDestinationsStrip(val popularDestinationsStrip: List<PhotoStripModel>) : SuggesterUIModel()
    data class SimilarDestinations(val similarDestinations: List<PhotoStripGroup>) : SuggesterUIModel()
    data class SavedLocations(val savedLocations: List<SavedLocationModel>) : SuggesterUIModel()
}
