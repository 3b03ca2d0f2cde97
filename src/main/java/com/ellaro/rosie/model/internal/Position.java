/*
 * Describes a place that Android can pass in a Parcel. writeToParcel writes the fields in a fixed
 * order, and the protected constructor, reached through CREATOR, reads them back in that same
 * order, so both must change together. Equality and hashing use only _ID.
 */
package com.ellaro.rosie.model.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellaro.rosie.model.PositionType;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * This class represents basic information of a place.
 */
@EqualsAndHashCode(of = "_ID")
@ToString
public class Position implements Parcelable {

    public long _ID;

    public String name;

    public String iataAirportCode;

    public PositionType type;

    public String countryCode;

    public long location_id;

    public String fullName;

    public boolean coreCountry;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this._ID);
        dest.writeString(this.name);
        dest.writeString(this.iataAirportCode);
        // An int ordinal cannot hold null, so a null type is written as -1 and read back as null.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.countryCode);
        dest.writeLong(this.location_id);
        dest.writeString(this.fullName);
        // The flag goes as a single byte, 1 for true and 0 for false; reading treats any non-zero
        // byte as true.
        dest.writeByte(this.coreCountry ? (byte) 1 : (byte) 0);
    }

    public Position() {
    }

    protected Position(Parcel in) {
        this._ID = in.readLong();
        this.name = in.readString();
        this.iataAirportCode = in.readString();
        int tmpType = in.readInt();
        // Relies on PositionType keeping the same constant order on both sides; for example,
        // ordinal 2 reads back as values()[2].
        this.type = tmpType == -1 ? null : PositionType.values()[tmpType];
        this.countryCode = in.readString();
        this.location_id = in.readLong();
        this.fullName = in.readString();
        this.coreCountry = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Position> CREATOR = new Parcelable.Creator<Position>() {
        @Override
        public Position createFromParcel(Parcel source) {
            return new Position(source);
        }

        @Override
        public Position[] newArray(int size) {
            return new Position[size];
        }
    };
}
