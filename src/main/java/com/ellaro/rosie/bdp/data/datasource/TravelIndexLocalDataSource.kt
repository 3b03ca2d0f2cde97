package com.ellaro.rosie.bdp.data.datasource

import androidx.lifecycle.LiveData
import com.ellaro.rosie.db.AppDatabase
import com.ellaro.rosie.db.entity.ProvidersEntity
import com.ellaro.rosie.db.entity.RestrictionsEntity

class TravelIndexLocalDataSource(val appDatabase: AppDatabase) {
    /**
     * Insert or update, so saving the same key again replaces the stored row.
     */
    fun saveRestrictions(restrictionsEntity: RestrictionsEntity) = appDatabase.travelIndexDao().insertOrUpdate(restrictionsEntity)
    fun saveProviders(providersEntity: ProvidersEntity) = appDatabase.travelIndexDao().insertOrUpdate(providersEntity)

    /**
     * The LiveData emits again whenever the matching stored row changes, so callers observe it
     * rather than reading it once.
     */
    fun getLiveRestrictions(originCountryCode: String, destinationCountryCode: String,
                            languageCode: String): LiveData<RestrictionsEntity> =
            appDatabase.travelIndexDao().getLiveRestrictions(originCountryCode, destinationCountryCode, languageCode)

    /**
     * The provider codes string is used as the lookup key together with the language.
     */
    fun getLiveProviders(providers: String, languageCode: String): LiveData<ProvidersEntity> =
            appDatabase.travelIndexDao().getLiveProvider(providers, languageCode)
}
