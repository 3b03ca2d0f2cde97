/*
 * Copies the discount cards selected on the device into the backend passenger profile with one
 * GraphQL mutation, then removes the local copies once the reply confirms them. The repository is
 * read as soon as migrateDiscountCards is called, but the network request and the local delete run
 * only when the returned Completable is subscribed, on the io scheduler.
 */
package com.ellaro.rosie.app.migration

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo
import com.ellaro.rosie.graphql.UpdatePassengerMutation
import com.ellaro.rosie.graphql.type.DiscountCardInput
import com.ellaro.rosie.graphql.type.UpdatePassengerInput
import com.ellaro.rosie.rebate.DiscountCardsRepository

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class DiscountCardsMigration(
    val apolloClient: ApolloClient,
    val discountCardsRepository: DiscountCardsRepository
) {

    fun migrateDiscountCards(userProfileUUID: String): Completable {
        val discountCards = discountCardsRepository.getAllSelectedRebateCard()
        // With nothing stored there is nothing to send, so the migration ends at once without any
        // request.
        if (discountCards.isNullOrEmpty()) {
            return Completable.complete()
        }
        val mappedDiscountCards = discountCards.map {
            // A card with a null id is sent with an empty id, and its provider is passed through
            // unchanged.
            DiscountCardInput(it.id ?: "", it.provider)
        }
        val updatePassengerInput = UpdatePassengerInput(Input.optional(mappedDiscountCards))
        val updatePassengerMutation = UpdatePassengerMutation(userProfileUUID, updatePassengerInput)

        return Rx2Apollo.from(apolloClient.mutate(updatePassengerMutation))
            .subscribeOn(Schedulers.io())
            .singleOrError()
            .map { response ->
                // Clear the local cards only when the backend returns all of them
                if (response.data()?.updatePassenger?.passenger?.discountCards?.size == mappedDiscountCards.size) {
                    // For example, if 3 cards are sent and the reply lists 3, the local cards are
                    // removed; a reply with 2 cards or no data keeps them, so a later run sends
                    // them again.
                    discountCardsRepository.removeAllSelectedRebateCard()
                }
                response.data()
            }.ignoreElement()
    }
}
