/*
 * Room entity that records a user's trip search: departure and arrival positions with their names,
 * dates, a round-trip flag and a passengers string.
 */
package com.ellaro.rosie.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With no tableName given, Room names the table after the class; id is the primary key, separate
 * from searchId, and returnDate is the only nullable column.
 */
@Entity
data class UserSearchesEntity constructor(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "searchId") val searchId: String,
    @ColumnInfo(name = "departurePosition") val departurePosition: Long,
    @ColumnInfo(name = "departureName") val departureName: String,
    @ColumnInfo(name = "arrivalPosition") val arrivalPosition: Long,
    @ColumnInfo(name = "arrivalName") val arrivalName: String,
    @ColumnInfo(name = "departureDate") val departureDate: String,
    @ColumnInfo(name = "returnDate") val returnDate: String?,
    @ColumnInfo(name = "isRoundTrip") val isRoundTrip: Boolean,
    @ColumnInfo(name = "passengers") val passengers: String
)
