/*
 * Fetches a booking's onward journey suggestion, stamps it with the preferred currency and maps it
 * into a UI model, or returns null when the repository has none.
 */
package com.ellaro.rosie.bdp.domain.usecase

import com.ellaro.rosie.bdp.data.repository.BookingRepository
import com.ellaro.rosie.bdp.di.BdpActivityScope
import com.ellaro.rosie.bdp.domain.mapper.OnwardJourneySuggestionUiMapper
import com.ellaro.rosie.bdp.ui.model.OnwardJourneySuggestionUiModel
import com.ellaro.rosie.data.util.CurrencyPreferences

@BdpActivityScope
class GetOnwardJourneySuggestionUseCase(
    private val bookingRepository: BookingRepository,
    private val currencyPreferences: CurrencyPreferences
) {
    suspend operator fun invoke(bookingCompositeKey: String): OnwardJourneySuggestionUiModel? {
        // apply changes the returned object before mapping, so the mapper sees the currency.
        // Nothing is cached, so each call goes to the repository.
        return bookingRepository.getOnwardJourneySuggestion(bookingCompositeKey)?.apply {
            this.preferredCurrency = currencyPreferences.getPreferredCurrency()
        }?.let {
            OnwardJourneySuggestionUiMapper(it)
        }
    }
}
