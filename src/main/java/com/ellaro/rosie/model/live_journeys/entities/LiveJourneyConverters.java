/*
 * Converts the list and response fields of the live journey entities to and from stored text for
 * Room, handing each direction to BaseTypeConverter. The two toString overloads are chosen by the
 * argument's static type: one takes MoreOptions lists and the other takes SegmentsResponse.
 */
package com.ellaro.rosie.model.live_journeys.entities;

import androidx.room.TypeConverter;

import com.ellaro.db.BaseTypeConverter;
import com.ellaro.rosie.companion.v2.dto.SegmentsResponse;
import com.ellaro.rosie.model.live_journeys.MoreOptions;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class LiveJourneyConverters extends BaseTypeConverter {

    // CancelledTicketResponse
    @TypeConverter
    public static ArrayList<MoreOptions> moreOptionsFromString(String value) {
        // The anonymous TypeToken subclass keeps the full generic type ArrayList<MoreOptions>
        // available at runtime for reading.
        return BaseTypeConverter.fromString(value, new TypeToken<ArrayList<MoreOptions>>() {
        });
    }

    @TypeConverter
    public static String toString(ArrayList<MoreOptions> moreOptions) {
        return BaseTypeConverter.fromObject(moreOptions);
    }

    // LiveJourneyDao
    @TypeConverter
    public static SegmentsResponse segmentsResponse(String value) {
        return BaseTypeConverter.fromString(value, new TypeToken<SegmentsResponse>() {
        });
    }

    @TypeConverter
    public static String toString(SegmentsResponse segmentsResponse) {
        return BaseTypeConverter.fromObject(segmentsResponse);
    }

}
