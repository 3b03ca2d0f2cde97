/*
 * Room table storing each bookmarked destination once, keyed by its position id.
 */
package com.ellaro.rosie.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity( tableName = "bookmarked_destinations")
data class BookmarkedDestinationEntity constructor(
    @PrimaryKey()
    val positionId: String
)
