/*
 * Room entity storing one experiment bucket per label for each onward journey, in table
 * onward_journey_experiment.
 */
package com.ellaro.rosie.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * The foreign key needs a matching onward_journey row before insert, and deleting that row also
 * deletes its experiment rows.
 */
@Entity(
    tableName = "onward_journey_experiment",
    primaryKeys = ["bookingCompositeKey", "label"],
    foreignKeys = [ForeignKey(
        entity = OnwardJourneyEntity::class,
        parentColumns = arrayOf("bookingCompositeKey"),
        childColumns = arrayOf("bookingCompositeKey"),
        onDelete = ForeignKey.CASCADE
    )
    ]
)
class OnwardJourneyExperimentEntity(
    @ColumnInfo
    var bookingCompositeKey: String,
    @ColumnInfo
    val label: String,
    @ColumnInfo
    val bucket: String
)
