/*
 * Describes one passenger on a booking, with a Room primary key on passengerId and named columns
 * for the age fields.
 */
package com.ellaro.rosie.db.entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

/**
 * bookingId carries the owning booking's id; when omitted, travelDocument defaults to null and
 * discountCardList to an empty list.
 */
data class TicketPassengerEntity constructor(
    @PrimaryKey var passengerId: String,
    var bookingId: String,
    var firstName: String?,
    var lastName: String?,
    var type: String,
    var travelDocument: String? = null,
    @ColumnInfo(name = "passengerMin") val passengerMin: Int?,
    @ColumnInfo(name = "passengerMax") val passengerMax: Int?,
    @ColumnInfo(name = "passengerAge") val passengerAge: Int?,
    var discountCardList: List<String> = listOf()
)
