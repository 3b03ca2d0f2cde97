/*
 * Latitude and longitude pair that can be passed through Android Parcels. Lombok adds equality and
 * both the empty and the full constructor.
 */
package com.ellaro.rosie.wsclient.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
public class GeoPositionDto implements Parcelable {
    public double latitude;
    public double longitude;


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are stored, so no special content flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor, which reads latitude first and then
        // longitude. Swapping either side would exchange the coordinates.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    protected GeoPositionDto(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    /**
     * Android looks up this static CREATOR to rebuild single instances and arrays when
     * unparceling.
     */
    public static final Parcelable.Creator<GeoPositionDto> CREATOR = new Parcelable.Creator<GeoPositionDto>() {
        @Override
        public GeoPositionDto createFromParcel(Parcel parcel) {
            return new GeoPositionDto(parcel);
        }

        @Override
        public GeoPositionDto[] newArray(int i) {
            return new GeoPositionDto[i];
        }
    };
}
