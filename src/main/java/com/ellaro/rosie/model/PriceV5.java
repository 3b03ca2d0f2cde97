/*
 * Immutable amount in cents paired with a currency, passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order: the long cents first, then an int currency ordinal.
 */
package com.ellaro.rosie.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Random;

import lombok.Value;

@Value
public final class PriceV5 implements Parcelable {

    private static final Random random = new Random(1);

    public static final Parcelable.Creator<PriceV5> CREATOR = new Parcelable.Creator<PriceV5>() {
        @Override
        public PriceV5 createFromParcel(Parcel source) {
            return new PriceV5(source);
        }

        @Override
        public PriceV5[] newArray(int size) {
            return new PriceV5[size];
        }
    };

    public final long cents;

    public final Currency currency;

    public PriceV5(long cents, Currency currency) {
        this.cents = cents;
        this.currency = currency;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.cents);
        // A null currency is written as -1, because ordinals start at 0; the Parcel constructor
        // maps -1 back to null.
        dest.writeInt(this.currency == null ? -1 : this.currency.ordinal());
    }

    protected PriceV5(Parcel in) {
        this.cents = in.readLong();
        int tmpCurrency = in.readInt();
        // The ordinal is turned back into a constant by position, so reordering Currency constants
        // changes which currency a parcel restores.
        this.currency = tmpCurrency == -1 ? null : Currency.values()[tmpCurrency];
    }
}
