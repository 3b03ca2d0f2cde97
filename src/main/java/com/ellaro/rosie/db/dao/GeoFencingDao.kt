/*
 * Room DAO for the geo_fencing table. It stores rows, replacing any with the same primary key, and
 * exposes one booking's rows as LiveData that re-emits whenever geo_fencing changes.
 */
package com.ellaro.rosie.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ellaro.rosie.db.entity.GeoFencingEntity

@Dao
interface GeoFencingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(entity: GeoFencingEntity)

    @Query("SELECT * FROM geo_fencing where bookingCompositeKey = :bookingCompositeKey")
    fun getBooking(bookingCompositeKey: String) : LiveData<List<GeoFencingEntity>>

}
