/*
 * Reactive fallback for a preview card. A NoPreview card is swapped for the repository's onward
 * journey suggestion, but only when past bookmarked destinations are included. Any other card
 * passes through unchanged, wrapped in Single.just.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.tickets.data.model.NoPreview
import com.ellaro.rosie.tickets.data.model.PreviewCard
import io.reactivex.Single
import io.reactivex.SingleSource

internal class TicketsRepositoryGetOnwardJourneySuggestion4(private val includePastBookmarkedDestinations: Boolean, private val repository: TicketsRepository) : (PreviewCard) -> SingleSource<out PreviewCard> {
    override fun invoke(it: PreviewCard): SingleSource<out PreviewCard> {
        return if (includePastBookmarkedDestinations && it is NoPreview) {
            repository.getLastOnwardJourneySuggestionsHasRecommendations()
        } else {
            Single.just(it)
        }
    }
}
