/*
 * Room converter that parses a JSON string column into a SegmentsResponse through the base helper;
 * a null column gives null.
 */
package com.ellaro.rosie.db.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken

class LiveJourneyConverters : BaseTypeConverter() {

    @TypeConverter
    fun segmentsResponse(value: String?): SegmentsResponse? {
        return value?.let {
            fromString(it, object : TypeToken<SegmentsResponse>() {})
        }
    }

}
