/*
 * Local store for travel-index restrictions and providers, built on AppDatabase. Every method gets
 * its DAO through the private travelIndexDao extension, which wraps the database in a new
 * TravelIndexDao_Impl on each call. Saves go through insertOrUpdate. Reads return LiveData with a
 * nullable type, so observers must handle a missing row.
 */
package com.ellaro.rosie.bdp.data.datasource

import androidx.lifecycle.LiveData
import com.ellaro.rosie.db.AppDatabase
import com.ellaro.rosie.db.dao.TravelIndexDao
import com.ellaro.rosie.db.dao.TravelIndexDao_Impl
import com.ellaro.rosie.db.entity.ProvidersEntity
import com.ellaro.rosie.db.entity.RestrictionsEntity

class TravelIndexLocalDataSource(val appDatabase: AppDatabase) {
    /**
     * insertOrUpdate is overloaded, and the entity type decides which table is written.
     */
    fun saveRestrictions(restrictionsEntity: RestrictionsEntity) = appDatabase.travelIndexDao().insertOrUpdate(restrictionsEntity)
    fun saveProviders(providersEntity: ProvidersEntity) = appDatabase.travelIndexDao().insertOrUpdate(providersEntity)

    /**
     * Rows are looked up by the same three keys that TravelIndexApi.fetchRestrictions sends.
     */
    fun getLiveRestrictions(originCountryCode: String, destinationCountryCode: String,
                            languageCode: String): LiveData<RestrictionsEntity?> =
            appDatabase.travelIndexDao().getLiveRestrictions(originCountryCode, destinationCountryCode, languageCode)

    /**
     * The whole providers string is the lookup key, and it is passed to the DAO's singular
     * getLiveProvider.
     */
    fun getLiveProviders(providers: String, languageCode: String): LiveData<ProvidersEntity?> =
            appDatabase.travelIndexDao().getLiveProvider(providers, languageCode)
}

// The database of this version lists no travel-index DAO (migration 36-37 drops its tables): the DAO the tree holds, on it.
private fun AppDatabase.travelIndexDao(): TravelIndexDao = TravelIndexDao_Impl(this)
