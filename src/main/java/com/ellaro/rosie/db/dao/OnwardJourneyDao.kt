/*
 * Room DAO for an onward journey at one position of a booking, and for its price. The onward row
 * is replaced on insert, while a price row is only ever added.
 */
package com.ellaro.rosie.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ellaro.rosie.db.entity.OnwardJourneyEntity
import com.ellaro.rosie.db.entity.OnwardJourneyPriceEntity

@Dao
interface OnwardJourneyDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(onwardJourneys: OnwardJourneyEntity)

    /**
     * Uses ABORT: a price row whose key already exists throws a constraint error instead of
     * replacing the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    fun insertOrUpdate(onwardJourneyPriceEntity: OnwardJourneyPriceEntity)

    /**
     * Matches the row by primary key. An update that would break a constraint is skipped, and the
     * row stays as it was.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(onwardJourneys: OnwardJourneyEntity)

    @Transaction
    @Query("SELECT * FROM onwardJourney where bookingCompositeKey = :bookingCompositeKey and positionID =:positionId")
    fun getOnwardJourney(bookingCompositeKey: String, positionId: String): OnwardJourneyEntity
}
