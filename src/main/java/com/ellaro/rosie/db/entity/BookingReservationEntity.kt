/*
 * Each instance is one booking row in TicketBookingTable. Its bookingCompositeKey is the string
 * that other tables, such as BookingDisclaimerTable, store in their BookingCompositeKey column.
 * Every column is indexed. Only status and platform carry Gson serialized names.
 */
package com.ellaro.rosie.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The defaultValue entries are SQL defaults, used only when a row is written without that column.
 * They cover Platform, JourneyType, BookingReference, Provider and DisplayCancellationOptions.
 * DisplayCancellationOptions defaults to "0", which Room reads back as false.
 */
@Entity(
    tableName = "TicketBookingTable"
)
/**
 * The primary key is not generated, so callers must supply a unique composite key. Platform is the
 * only nullable field.
 */
data class BookingReservationEntity(

    @PrimaryKey
    @ColumnInfo(name = "BookingCompositeKey", index = true)
    var bookingCompositeKey: String,

    @ColumnInfo(name = "ReservationId", index = true)
    var reservationId: String,

    @ColumnInfo(name = "BookingId", index = true)
    var bookingId: String,

    @field:SerializedName("status")
    @ColumnInfo(name = "Status", index = true)
    var status: String ="",

    @field:SerializedName("platform")
    @ColumnInfo(name = "Platform", index = true, defaultValue = "")
    var platform: String? ="",

    @ColumnInfo(name = "Direction", index = true)
    var direction: String,

    @ColumnInfo(name = "DepartureDate", index = true)
    var departureDate: String,

    @ColumnInfo(name = "ArrivalDate", index = true)
    var arrivalDate: String,

    @ColumnInfo(name = "Email", index = true)
    var email: String,

    @ColumnInfo(name = "IsLoggedIn", index = true)
    var isLoggedIn: Boolean,

    @ColumnInfo(name = "TicketType", index = true)
    var ticketType: String,

    @ColumnInfo(name = "JourneyType", index = true,defaultValue = "")
    var journeyType: String ="",

    @ColumnInfo(name = "BookingReference", index = true,defaultValue = "")
    var bookingReference: String ="",

    @ColumnInfo(name = "Provider", index = true,defaultValue = "")
    var provider: String ="",

    @ColumnInfo(name = "DisplayCancellationOptions", index = true,defaultValue = "0")
    var displayCancellationOptions: Boolean =false

)
