/*
 * Room DAO for recent searches. getLast picks the newest search still relevant to a departure, and
 * deleteOldSearches drops searches stamped at or before a given time.
 */
package com.ellaro.rosie.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ellaro.rosie.db.entity.RecentSearchEntity
import io.reactivex.Single

@Dao
interface RecentSearchDao {

    /**
     * Rows with inland_type 1 must depart within the caller's window. For example, now 1,000,000,
     * before 300,000 and after 600,000 give 700,000..1,600,000. Other rows use a fixed window on
     * departure_date. Results are newest first, and the Single errors if nothing matches.
     */
    @Query(value = "SELECT * FROM recent_searches " +
            "WHERE search_timestamp > :currentTimeMillis " +
            "and ((" +
              "inland_type = 1 AND departure_time BETWEEN (:currentTimeMillis - :millisBeforeDeparture) AND (:currentTimeMillis + :millisAfterDeparture)" +
          ") OR (" +
              "inland_type = 0 AND departure_date BETWEEN (:currentTimeMillis - 86400000) AND (:currentTimeMillis + 86400000)" +
           ")) " +
          "ORDER BY search_timestamp DESC")
    fun getLast(currentTimeMillis: Long, millisBeforeDeparture: Long, millisAfterDeparture: Long): Single<RecentSearchEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(entity: RecentSearchEntity)

    @Query(value = "Delete FROM recent_searches WHERE search_timestamp <= :currentTime")
    fun deleteOldSearches(currentTime: Long)
}
