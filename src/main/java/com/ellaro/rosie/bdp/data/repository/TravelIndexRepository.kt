/*
 * Serves travel-index providers and restrictions from the local store as LiveData, converting each
 * stored row into response objects. On every local emission, a background coroutine checks the
 * row's lastUpdated stamp. If the row is stale or absent, it fetches from the remote source and
 * saves a fresh row stamped with the current time. Remote failures are logged and leave the stored
 * row untouched. Booking IDs are kept in shared preferences under one key.
 */
package com.ellaro.rosie.bdp.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.ellaro.rosie.bdp.data.converter.TravelIndexConverters
import com.ellaro.rosie.bdp.data.datasource.TravelIndexLocalDataSource
import com.ellaro.rosie.bdp.data.datasource.TravelIndexRemoteDataSource
import com.ellaro.rosie.bdp.data.model.ProvidersResponse
import com.ellaro.rosie.bdp.data.model.RestrictionsResponse
import com.ellaro.rosie.bdp.di.BdpActivityScope
import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.db.entity.ProvidersEntity
import com.ellaro.rosie.db.entity.RestrictionsEntity

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

@BdpActivityScope
class TravelIndexRepository(
    private val remoteDataSource: TravelIndexRemoteDataSource,
    private val localDataSource: TravelIndexLocalDataSource,
    private val sharedPreferences: SharedPreferencesService
) {
    /**
     * Shared converter that turns stored text into responses and turns fetched responses back into
     * text for storage.
     */
    private val travelIndexConverters = TravelIndexConverters()

    // Cached data is refreshed when missing or older than 12 hours.
    private val isNeedToUpdate: Long?.() -> Boolean = {
        this == null || this < System.currentTimeMillis() - TimeUnit.HOURS.toMillis(12)
    }

    fun getProviders(providers: String, languageCode: String): LiveData<List<ProvidersResponse>> {
        // Runs on each emission of the local LiveData, so a null row still reaches the converter
        // and still triggers a fetch.
        return localDataSource.getLiveProviders(providers, languageCode).map {
            // The staleness check and fetch run on the IO dispatcher, so the map returns the
            // cached conversion without waiting for the network.
            GlobalScope.launch(Dispatchers.IO) {
                if (it?.lastUpdated.isNeedToUpdate()) {
                    updateFromProviderServer(providers, languageCode)
                }
            }

            travelIndexConverters.providerResponse(it?.providersData)
        }
    }

    fun getRestrictions(originCountryCode: String, destinationCountryCode: String, languageCode: String): LiveData<RestrictionsResponse> {
        return localDataSource.getLiveRestrictions(originCountryCode, destinationCountryCode, languageCode).map {
            GlobalScope.launch(Dispatchers.IO) {
                if (it?.lastUpdated.isNeedToUpdate()) {
                    updateFromRestrictionsServer(originCountryCode, destinationCountryCode, languageCode)
                }
            }

            travelIndexConverters.restrictionsResponse(it?.restrictionsData)
        }
    }

    /**
     * On any Throwable the error is logged and the result becomes null, so nothing is written.
     */
    suspend fun updateFromRestrictionsServer(originCountryCode: String, destinationCountryCode: String, languageCode: String) {
        val restrictionsRawData = try {
            remoteDataSource.fetchRestrictions(originCountryCode, destinationCountryCode, languageCode)
        } catch (ex: Throwable) {
            Timber.e(ex)
            null
        }

        if(restrictionsRawData != null) {
            // The current time stamped here is what isNeedToUpdate later compares against the
            // 12-hour cutoff.
            localDataSource.saveRestrictions(
                RestrictionsEntity(
                    originCountryCode, destinationCountryCode, languageCode,
                    System.currentTimeMillis(), travelIndexConverters.toString(restrictionsRawData)
                )
            )
        }
    }

    /**
     * Same fetch-then-save flow as updateFromRestrictionsServer, keyed by provider and language.
     */
    suspend fun updateFromProviderServer(provider: String, languageCode: String) {
        var providerRawData: List<ProvidersResponse>? = null
        try {
            providerRawData = remoteDataSource.fetchProviders(provider, languageCode)
        } catch (ex: Throwable) {
            Timber.e(ex)
        }

        if(providerRawData != null) {
            localDataSource.saveProviders(
                ProvidersEntity(
                    provider, languageCode, System.currentTimeMillis(), travelIndexConverters.toString(providerRawData)
                )
            )
        }
    }

    fun saveFeedback(bookingId: String) {
        sharedPreferences.updateString(KEY_TRAVEL_INDEX_BOOKING_IDS, bookingId)
    }

    /**
     * Returns false when no set is stored under the key.
     */
    fun isFeedbackGivenFor(bookingId: String): Boolean {
        val value = sharedPreferences.getStringSet(KEY_TRAVEL_INDEX_BOOKING_IDS)

        return value?.contains(bookingId) ?: false
    }
}
