/*
 * Parcelable journey holding an id, a transport mode, outbound and inbound parts, a stop count, a
 * price and offers. writeToParcel and the parcel constructor must stay in lockstep, with each
 * field written and read at the same position. The nested parts and the price use their own
 * Parcelable code, and the offers go through list handling.
 */
package com.ellaro.rosie.model.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.model.TransportMode;

import java.util.ArrayList;
import java.util.List;

public class DetailedJourney implements Parcelable {
    long id;
    TransportMode transportMode;
    DetailedJourneyPart outbound;
    DetailedJourneyPart inbound;
    int stops;
    Price price;
    List<Offer> offers;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        // The enum travels as its ordinal, with -1 standing for null. For example, ordinal 2 is
        // read back as TransportMode.values()[2], so reader and writer must see the same constant
        // order.
        dest.writeInt(transportMode == null ? -1 : transportMode.ordinal());
        dest.writeParcelable(outbound, flags);
        dest.writeParcelable(inbound, flags);
        dest.writeInt(stops);
        dest.writeParcelable(price, flags);
        // writeList records each element's class, which lets readList rebuild the Offer items.
        dest.writeList(offers);
    }

    protected DetailedJourney(Parcel in) {
        id = in.readLong();
        int tmpTransportMode = in.readInt();
        transportMode = tmpTransportMode == -1 ? null : TransportMode.values()[tmpTransportMode];
        outbound = in.readParcelable(DetailedJourneyPart.class.getClassLoader());
        inbound = in.readParcelable(DetailedJourneyPart.class.getClassLoader());
        stops = in.readInt();
        price = in.readParcelable(Price.class.getClassLoader());
        // readList fills an existing list, so an empty ArrayList is created first. Offer's class
        // loader resolves the element classes.
        offers = new ArrayList<>();
        in.readList(offers, Offer.class.getClassLoader());
    }

    public static final Creator<DetailedJourney> CREATOR = new Creator<DetailedJourney>() {
        @Override
        public DetailedJourney createFromParcel(Parcel in) {
            return new DetailedJourney(in);
        }

        @Override
        public DetailedJourney[] newArray(int size) {
            return new DetailedJourney[size];
        }
    };
}
