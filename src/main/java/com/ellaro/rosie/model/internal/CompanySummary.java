/*
 * Immutable, parcelable summary of a company with primary and secondary names and a logo address.
 * Instances are built directly or rebuilt from a Parcel through CREATOR, which reads the three
 * strings in the same order writeToParcel writes them.
 */
package com.ellaro.rosie.model.internal;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.EqualsAndHashCode;

/**
 * Lombok bases equals and hashCode on all three strings, so summaries with the same names and logo
 * compare equal.
 */
@EqualsAndHashCode
public class CompanySummary implements Parcelable {

    public final String primaryName;
    public final String secondaryName;
    public final String logoUrl;

    public CompanySummary(String primaryName, String secondaryName, String logoUrl) {
        this.primaryName = primaryName;
        this.secondaryName = secondaryName;
        this.logoUrl = logoUrl;
    }

    protected CompanySummary(Parcel in) {
        primaryName = in.readString();
        secondaryName = in.readString();
        logoUrl = in.readString();
    }

    public static final Creator<CompanySummary> CREATOR = new Creator<CompanySummary>() {
        @Override
        public CompanySummary createFromParcel(Parcel in) {
            return new CompanySummary(in);
        }

        @Override
        public CompanySummary[] newArray(int size) {
            return new CompanySummary[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes primaryName, secondaryName and logoUrl in that order. A null string passes through
     * writeString and is read back as null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(primaryName);
        parcel.writeString(secondaryName);
        parcel.writeString(logoUrl);
    }
}
