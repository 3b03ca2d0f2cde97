/*
 * Caches provider and travel restriction data per language in Room. Each lookup returns LiveData
 * that emits again when the matching row changes, and each insertOrUpdate writes a row that those
 * observers then receive.
 */
package com.ellaro.rosie.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ellaro.rosie.db.entity.ProvidersEntity
import com.ellaro.rosie.db.entity.RestrictionsEntity

@Dao
interface TravelIndexDao {
    /**
     * Emits null while no row matches both keys.
     */
    @Query("SELECT * FROM providers where providers=:providers and languageCode=:languageCode")
    fun getLiveProvider(providers: String,languageCode: String): LiveData<ProvidersEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(providers: ProvidersEntity)

    @Query("SELECT * FROM restrictions where originCountryCode=:oCountryCode and destinationCountryCode=:dCountryCode and languageCode=:languageCode")
    fun getLiveRestrictions(oCountryCode: String, dCountryCode: String,languageCode: String): LiveData<RestrictionsEntity?>

    /**
     * REPLACE overwrites any row with the same origin, destination and language keys.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(restrictions: RestrictionsEntity)

}
