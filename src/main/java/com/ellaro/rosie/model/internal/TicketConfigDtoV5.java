/*
 * Carries whether seat reservation is supported for the outbound and inbound legs as a Parcelable.
 * The outer object writes its nested flags object as a parcelable, and the nested class writes its
 * two booleans as bytes. Each CREATOR rebuilds objects on the receiving side by calling the
 * matching Parcel constructor.
 */
package com.ellaro.rosie.model.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class TicketConfigDtoV5 implements Parcelable {

    protected TicketConfigDtoV5(Parcel in) {
        // Passes the nested class's loader so the nested CREATOR can be found. writeParcelable and
        // readParcelable also carry null, so an absent value comes back as null.
        isSeatReservationSupported = in.readParcelable(SeatReservationSupported.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor, which reads this single value back.
        dest.writeParcelable(this.isSeatReservationSupported, flags);
    }

    public static final Creator<TicketConfigDtoV5> CREATOR = new Creator<TicketConfigDtoV5>() {
        @Override
        public TicketConfigDtoV5 createFromParcel(Parcel in) {
            return new TicketConfigDtoV5(in);
        }

        @Override
        public TicketConfigDtoV5[] newArray(int size) {
            return new TicketConfigDtoV5[size];
        }
    };

    /**
     * May be null, both when never set and after reading a parcel that carried null.
     */
    public SeatReservationSupported isSeatReservationSupported;

    public SeatReservationSupported getIsSeatReservationSupported() {
        return isSeatReservationSupported;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static nested class, so instances hold no reference to an enclosing object.
     */
    public static class SeatReservationSupported implements Parcelable {
        /**
         * Reads outbound before inbound, the same order writeToParcel uses; swapping either side
         * alone swaps the two flags.
         */
        protected SeatReservationSupported(Parcel in) {
            outbound = in.readByte() != 0;
            inbound = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // true is written as 1 and false as 0; the constructor reads any nonzero byte as true.
            dest.writeByte((byte) (outbound ? 1 : 0));
            dest.writeByte((byte) (inbound ? 1 : 0));
        }

        public static final Creator<SeatReservationSupported> CREATOR = new Creator<SeatReservationSupported>() {
            @Override
            public SeatReservationSupported createFromParcel(Parcel in) {
                return new SeatReservationSupported(in);
            }

            @Override
            public SeatReservationSupported[] newArray(int size) {
                return new SeatReservationSupported[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public boolean outbound;
        public boolean inbound;
    }
}
