/*
 * Room entity storing one lowest price per currency for each onward journey, in table
 * onward_journey_price.
 */
package com.ellaro.rosie.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * Deleting the parent onward_journey row also deletes its price rows.
 */
@Entity(
    tableName = "onward_journey_price",
    primaryKeys = ["bookingCompositeKey", "currency"],
    foreignKeys = [ForeignKey(
        entity = OnwardJourneyEntity::class,
        parentColumns = arrayOf("bookingCompositeKey"),
        childColumns = arrayOf("bookingCompositeKey"),
        onDelete = ForeignKey.CASCADE
    )
    ]
)
/**
 * Data class equality compares all four fields, while the key is only bookingCompositeKey and
 * currency.
 */
data class OnwardJourneyPriceEntity(
    @ColumnInfo val bookingCompositeKey: String,
    @ColumnInfo val positionId: String,
    @ColumnInfo val currency: String,
    @ColumnInfo val lowestUnitValue: Int
)
