/*
 * Holds one position as an id, two names, a country code and a core-country flag, in fields that
 * cannot be reassigned after construction. It can be passed between Android components as a
 * Parcelable and written with Java serialization. Lombok generates equals and hashCode from every
 * field.
 */
package com.ellaro.rosie.model.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode
public class PositionSummary implements Parcelable, Serializable {

    public final long positionId;
    public final String primaryName;
    public final String secondaryName;
    public final String countryCode;
    public final boolean coreCountry;

    public PositionSummary(long positionId, String primaryName, String secondaryName, String countryCode, boolean coreCountry) {
        this.positionId = positionId;
        this.primaryName = primaryName;
        this.secondaryName = secondaryName;
        this.countryCode = countryCode;
        this.coreCountry = coreCountry;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.positionId);
        dest.writeString(this.primaryName);
        dest.writeString(this.secondaryName);
        dest.writeString(this.countryCode);
        // Parcel has no boolean writer used here, so the flag is written as one byte, 1 for true
        // and 0 for false; the Parcel constructor turns any nonzero byte back into true.
        dest.writeByte(this.coreCountry ? (byte) 1 : (byte) 0);
    }

    /**
     * Fields must be read in exactly the order writeToParcel wrote them. Reordering one side alone
     * shifts every later value, so a name could land in countryCode.
     */
    protected PositionSummary(Parcel in) {
        this.positionId = in.readLong();
        this.primaryName = in.readString();
        this.secondaryName = in.readString();
        this.countryCode = in.readString();
        this.coreCountry = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     * newArray only allocates the typed array.
     */
    public static final Parcelable.Creator<PositionSummary> CREATOR = new Parcelable.Creator<PositionSummary>() {
        public PositionSummary createFromParcel(Parcel source) {
            return new PositionSummary(source);
        }

        public PositionSummary[] newArray(int size) {
            return new PositionSummary[size];
        }
    };
}
