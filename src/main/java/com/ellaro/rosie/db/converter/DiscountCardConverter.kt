/*
 * Room converter that stores a List<String> as one JSON array string and parses it back with Gson
 * into an ArrayList.
 */
package com.ellaro.rosie.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DiscountCardConverter : BaseTypeConverter() {

    @TypeConverter
    fun fromString(value: String): List<String> {
        return Gson().fromJson(
            value,
            object : TypeToken<java.util.ArrayList<String?>?>() {}.type
        )
    }

    @TypeConverter
    fun toString(list: List<String>): String {
        return Gson().toJson(list)
    }
}
