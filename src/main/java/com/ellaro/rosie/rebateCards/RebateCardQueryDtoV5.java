/*
 * A pair of card code and provider that can travel in a Bundle or Intent as a Parcelable; equals,
 * hashCode and toString use both fields, and either field may be null.
 */
package com.ellaro.rosie.rebateCards;

import android.os.Parcel;
import android.os.Parcelable;

public class RebateCardQueryDtoV5 implements Parcelable {

    public String code;
    public String provider;

    public RebateCardQueryDtoV5(String code, String provider) {
        this.code = code;
        this.provider = provider;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: code first, then
        // provider.
        dest.writeString(this.code);
        dest.writeString(this.provider);
    }

    protected RebateCardQueryDtoV5(Parcel in) {
        this.code = in.readString();
        this.provider = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild single instances and arrays
     * from a parcel.
     */
    public static final Parcelable.Creator<RebateCardQueryDtoV5> CREATOR = new Parcelable.Creator<RebateCardQueryDtoV5>() {
        @Override
        public RebateCardQueryDtoV5 createFromParcel(Parcel source) {
            return new RebateCardQueryDtoV5(source);
        }

        @Override
        public RebateCardQueryDtoV5[] newArray(int size) {
            return new RebateCardQueryDtoV5[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getProvider() {
        return provider;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RebateCardQueryDtoV5)) {
            return false;
        }
        RebateCardQueryDtoV5 other = (RebateCardQueryDtoV5) o;
        String thisCode = getCode();
        String otherCode = other.getCode();
        // Null-safe comparison: two null codes count as equal, but a null and a non-null code do
        // not.
        if (thisCode == null ? otherCode != null : !thisCode.equals(otherCode)) {
            return false;
        }
        String thisProvider = getProvider();
        String otherProvider = other.getProvider();
        if (thisProvider == null ? otherProvider != null : !thisProvider.equals(otherProvider)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String thisCode = getCode();
        // A null field adds 43 instead of a hash; with both fields null the result is (59 + 43) *
        // 59 + 43 = 6061.
        int result = 59 + (thisCode == null ? 43 : thisCode.hashCode());
        String thisProvider = getProvider();
        return result * 59 + (thisProvider == null ? 43 : thisProvider.hashCode());
    }

    @Override
    public String toString() {
        return "RebateCardQueryDtoV5(code=" + getCode() + ", provider=" + getProvider() + ")";
    }
}
