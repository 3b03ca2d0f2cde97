/*
 * Room entity for table onward_journey, one row per booking composite key, which the price and
 * experiment tables use as their parent key.
 */
package com.ellaro.rosie.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "onward_journey")
class OnwardJourneyEntity(
    @PrimaryKey
    var bookingCompositeKey: String,
    @ColumnInfo val appDeepLink: String,
    @ColumnInfo val durationInMinutes: Int,
    @ColumnInfo val positionImageUrl: String?,
    @ColumnInfo val positionName: String,
    @ColumnInfo val positionId: String
)
