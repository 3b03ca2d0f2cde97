/*
 * Room DAO that keeps a snapshot of cached positions in last_minute_booking. cacheList swaps in a
 * whole new snapshot, and the other methods read, count or clear it.
 */
package com.ellaro.rosie.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ellaro.rosie.db.entity.CachedPositionsEntity

@Dao
interface LastMinuteBookingDao {

    @Query("SELECT * FROM last_minute_booking ORDER BY position_type DESC")
    fun getLastCachedStations(): List<CachedPositionsEntity>

    /**
     * Returns the row count, not a flag: 0 means the cache is empty.
     */
    @Query("SELECT COUNT(position_id) FROM last_minute_booking")
    fun isLastCachedStationsEmpty(): Int

    @Query("DELETE FROM last_minute_booking")
    fun clearLastCachedStations()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(locations: List<CachedPositionsEntity>)

    /**
     * Clears the table and then inserts in one transaction. A failed insert therefore rolls back
     * to the old snapshot, and readers never see the empty table in between.
     */
    @Transaction
    fun cacheList(locations: List<CachedPositionsEntity>) {
        clearLastCachedStations()
        insertOrUpdate(locations)
    }
}
