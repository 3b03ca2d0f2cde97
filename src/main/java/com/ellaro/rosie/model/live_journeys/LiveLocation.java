/*
 * Pairs an Android Location with an id and a label and lets the three travel through a Parcel;
 * Lombok's @Data adds accessors, equals, hashCode and toString over these fields.
 */
package com.ellaro.rosie.model.live_journeys;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class LiveLocation implements Parcelable {
    android.location.Location location;
    private String id;
    private String label;

    public LiveLocation(Location location, String id, String label) {
        this.location = location;
        this.id = id;
        this.label = label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as location, id, label; the Parcel constructor must read in exactly this order.
        dest.writeParcelable(this.location, flags);
        dest.writeString(this.id);
        dest.writeString(this.label);
    }

    public LiveLocation(Parcel in) {
        // Location's class loader is passed so readParcelable can find the Location creator while
        // unmarshalling.
        this.location = in.readParcelable(Location.class.getClassLoader());
        this.id = in.readString();
        this.label = in.readString();
    }

    public static final Parcelable.Creator<LiveLocation> CREATOR = new Parcelable.Creator<LiveLocation>() {
        @Override
        public LiveLocation createFromParcel(Parcel source) {
            return new LiveLocation(source);
        }

        @Override
        public LiveLocation[] newArray(int size) {
            return new LiveLocation[size];
        }
    };
}
