/*
 * Carries a flight search's parameters (position ids, dates, trip type, passenger counts, city and
 * country details, search id) as tracking event data. It can be passed through an Android Parcel
 * by writing the fields in a fixed sequence and reading them back in that same sequence. Lombok
 * generates the all-fields constructor, the accessors, equals and hashCode.
 */
package com.ellaro.rosie.tracking.data;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NonNull;

@Data
@AllArgsConstructor
public class SearchParamContextEventParams extends BaseEventParams
        implements Parcelable {
    public final int departure_position_id;

    public final int arrival_position_id;

    public String departure_date;

    @NonNull
    public String return_date;

    public final int round_trip;

    public final int adults;

    public final int children;

    public final int infants;

    public final String arrival_country_code;

    public final String arrival_city_name;

    public final String arrival_country_name;

    public final String departure_country_code;

    public final String departure_city_name;

    public final String departure_country_name;

    public final int search_id;

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format: the Parcel constructor must read the same types
        // in the same order, so any new field needs adding at matching positions in both methods.
        dest.writeInt(this.departure_position_id);
        dest.writeInt(this.arrival_position_id);
        dest.writeString(this.departure_date);
        dest.writeString(this.return_date);
        dest.writeInt(this.round_trip);
        dest.writeInt(this.adults);
        dest.writeInt(this.children);
        dest.writeInt(this.infants);
        dest.writeString(this.arrival_country_code);
        dest.writeString(this.arrival_city_name);
        dest.writeString(this.arrival_country_name);
        dest.writeString(this.departure_country_code);
        dest.writeString(this.departure_city_name);
        dest.writeString(this.departure_country_name);
        dest.writeInt(this.search_id);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote; a swapped int or string read would
     * shift every later value.
     */
    protected SearchParamContextEventParams(Parcel in) {
        this.departure_position_id = in.readInt();
        this.arrival_position_id = in.readInt();
        this.departure_date = in.readString();
        this.return_date = in.readString();
        this.round_trip = in.readInt();
        this.adults = in.readInt();
        this.children = in.readInt();
        this.infants = in.readInt();
        this.arrival_country_code = in.readString();
        this.arrival_city_name = in.readString();
        this.arrival_country_name = in.readString();
        this.departure_country_code = in.readString();
        this.departure_city_name = in.readString();
        this.departure_country_name = in.readString();
        this.search_id = in.readInt();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild instances from a Parcel and to
     * allocate typed arrays.
     */
    public static final Parcelable.Creator<SearchParamContextEventParams> CREATOR = new Parcelable.Creator<SearchParamContextEventParams>() {
        @Override
        public SearchParamContextEventParams createFromParcel(Parcel source) {
            return new SearchParamContextEventParams(source);
        }

        @Override
        public SearchParamContextEventParams[] newArray(int size) {
            return new SearchParamContextEventParams[size];
        }
    };
}
