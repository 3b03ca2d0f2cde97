/*
 * Loads travel restrictions for an origin and destination pair and maps them to one UI model. When
 * restrictions are present, only the first one is mapped. A null or empty response yields a
 * fallback model built from the destination code, with isTravelIndexFound false and today's date.
 */
package com.ellaro.rosie.bdp.domain.usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.ellaro.rosie.bdp.data.repository.TravelIndexRepository
import com.ellaro.rosie.bdp.di.BdpActivityScope
import com.ellaro.rosie.bdp.domain.mapper.TravelIndexRestrictionsUiMapper
import com.ellaro.rosie.bdp.ui.model.TravelIndexRestrictionsUiModel
import com.ellaro.rosie.date.extension.convertToSimpleDateFormat
import hirondelle.date4j.BetterDateTime
import java.util.Locale

@BdpActivityScope
class GetTravelIndexRestrictionsUseCase(private val travelIndexRepository: TravelIndexRepository) {

    operator fun invoke(originCountryCode: String, destinationCountryCode: String, languageCode: String): LiveData<TravelIndexRestrictionsUiModel> {
        return travelIndexRepository.getRestrictions(originCountryCode, destinationCountryCode, languageCode).map { travelIndexRestrictions ->
            if (travelIndexRestrictions?.restrictions.isNullOrEmpty().not()) {
                TravelIndexRestrictionsUiMapper.invoke(travelIndexRestrictions!!.restrictions.first())!!
            } else {
                getNoTravelIndexInfo(destinationCountryCode)
            }
        }
    }

    private fun getNoTravelIndexInfo(countryCode: String): TravelIndexRestrictionsUiModel {
        // Builds a locale from the device language and the given code only to read the country's
        // display name, for example language en with code DE gives Germany.
        val countryName = Locale(Locale.getDefault().language, countryCode).displayCountry
        return TravelIndexRestrictionsUiModel(countryName = countryName, countryCodeIso2 = countryCode, verifiedDate = getTodayDate(), isTravelIndexFound = false)
    }

    private fun getTodayDate(): String {
        // The fallback model uses the current date as its verified date, formatted like mapped
        // dates.
        val today = BetterDateTime.today()
        return today.convertToSimpleDateFormat()
    }

}
