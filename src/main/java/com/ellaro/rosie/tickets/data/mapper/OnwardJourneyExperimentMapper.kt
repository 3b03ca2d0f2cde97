/*
 * Maps onward-journey experiment label and bucket pairs between the GraphQL fragment, DTOs and
 * database entities, tagging each pair with the booking composite key. Remote data is defaulted to
 * empty strings, and the local paths copy the three fields one to one in list order.
 */
package com.ellaro.rosie.tickets.data.mapper

import com.ellaro.rosie.db.entity.OnwardJourneyExperimentEntity
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment
import com.ellaro.rosie.tickets.data.model.OnwardJourneyExperimentDto

class OnwardJourneyExperimentMapper :
    BookingMapper<BookingInformationFragment.OnwardJourney?, List<OnwardJourneyExperimentDto>, List<OnwardJourneyExperimentEntity>> {
    override fun mapViewModelFromGraphql(
        onwardJourney: com.ellaro.rosie.graphql.fragment.BookingInformationFragment.OnwardJourney?,
        bookingCompositeKey: String
    ):
        List<OnwardJourneyExperimentDto> {
        // A null journey or null experiment list gives an empty list. A null experiment entry is
        // still kept, as a DTO with an empty label and bucket, so the count matches the remote
        // list.
        return onwardJourney?.experiments?.map { experiment ->
            OnwardJourneyExperimentDto(
                bookingCompositeKey,
                experiment?.label ?: "",
                experiment?.bucket ?: ""
            )
        }?.toMutableList() ?: emptyList()
    }

    /**
     * Copies key, label and bucket straight across with no defaults.
     */
    override fun mapViewModelFromLocalModel(experiments: List<OnwardJourneyExperimentEntity>): MutableList<OnwardJourneyExperimentDto> {
        val onwardExps = mutableListOf<OnwardJourneyExperimentDto>()
        experiments.forEach {
            onwardExps.add(
                OnwardJourneyExperimentDto(
                    it.bookingCompositeKey,
                    it.label,
                    it.bucket
                )
            )
        }
        return onwardExps
    }

    override fun mapDataModelFromViewModel(onwardJourneyExperimentList: List<OnwardJourneyExperimentDto>): MutableList<OnwardJourneyExperimentEntity> {
        // Builds a new mutable list directly, keeping input order.
        return onwardJourneyExperimentList.mapTo(mutableListOf()) {
            OnwardJourneyExperimentEntity(
                it.bookingCompositeKey,
                it.label,
                it.bucket
            )
        }
    }
}
