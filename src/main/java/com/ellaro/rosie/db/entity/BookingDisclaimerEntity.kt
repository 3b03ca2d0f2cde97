/*
 * One Room row in BookingDisclaimerTable holds a disclaimer's type and message. Gson fills those
 * two fields through their serialized names.
 */
package com.ellaro.rosie.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Because id defaults to 0, Room generates it on insert. Many rows can share one
 * BookingCompositeKey, which gives each booking its list of disclaimers.
 */
@Entity(tableName = "BookingDisclaimerTable")
data class BookingDisclaimerEntity(

    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,


    @ColumnInfo(name = "BookingCompositeKey", index = true)
    var bookingCompositeKey: String,

    @field:SerializedName("type")
    @ColumnInfo(name = "type", index = true)
    var type: String,

    @field:SerializedName("message")
    @ColumnInfo(name = "message", index = true)
    var message: String

)
