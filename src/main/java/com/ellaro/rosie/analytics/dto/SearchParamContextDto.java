/*
 * Immutable set of search parameters (two position ids, two dates, a round-trip flag and three
 * passenger counts) that can be passed between Android components as a Parcelable. writeToParcel
 * flattens the fields in a fixed order, and CREATOR rebuilds an instance through the Parcel
 * constructor, which reads them back in that same order.
 */
package com.ellaro.rosie.analytics.dto;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NonNull;

@Data
public class SearchParamContextDto  extends BaseSPDto implements Parcelable {

    /**
     * Android calls this creator to rebuild instances from a Parcel; newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<SearchParamContextDto> CREATOR = new Parcelable.Creator<SearchParamContextDto>() {
        @Override
        public SearchParamContextDto createFromParcel(Parcel source) {
            return new SearchParamContextDto(source);
        }

        @Override
        public SearchParamContextDto[] newArray(int size) {
            return new SearchParamContextDto[size];
        }
    };

    public final int departure_position_id;
    public final int arrival_position_id;
    public final String departure_date;

    @NonNull public final String return_date;
    public final int round_trip;
    public final int adults;
    public final int children;
    public final int infants;

    public SearchParamContextDto(int departure_position_id, int arrival_position_id, String departure_date,
            @NonNull String return_date, int round_trip, int adults, int children, int infants) {
        // Rejects a null return date up front, so the public constructor never yields an instance
        // with it unset; departure_date has no such check and may be null.
        if (return_date == null) {
            throw new NullPointerException("return_date");
        }
        this.departure_position_id = departure_position_id;
        this.arrival_position_id = arrival_position_id;
        this.departure_date = departure_date;
        this.return_date = return_date;
        this.round_trip = round_trip;
        this.adults = adults;
        this.children = children;
        this.infants = infants;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format: the Parcel constructor must read the ints and strings
        // in exactly this order, or values shift into the wrong fields.
        dest.writeInt(departure_position_id);
        dest.writeInt(arrival_position_id);
        dest.writeString(departure_date);
        dest.writeString(return_date);
        dest.writeInt(round_trip);
        dest.writeInt(adults);
        dest.writeInt(children);
        dest.writeInt(infants);
    }

    protected SearchParamContextDto(Parcel in) {
        departure_position_id = in.readInt();
        arrival_position_id = in.readInt();
        departure_date = in.readString();
        return_date = in.readString();
        round_trip = in.readInt();
        adults = in.readInt();
        children = in.readInt();
        infants = in.readInt();
    }
}
