package com.ellaro.rosie.wsclient.model.dto.v5;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One outbound or inbound trip of a search result, as the search service returns it: times are
 * ISO 8601 strings, duration is in minutes and stops is the number of changes, both as text.
 */
public class TripDetailsDtoV5 implements Parcelable {
    public Long journeyId;
    public String outboundId;
    public String mode;
    public long price;
    public String duration;
    public String stops;
    public String departureTime;
    public String arrivalTime;
    public List<String> segments;
    public String companyId;
    public int overnightOffset;
    public int ticketsLeft;
    public Long updatedAt;
    public boolean isCarSharing;
    public boolean isAlternativeDate;
    public boolean isBookable;
    public boolean isMultiProvidersRouting;
    public boolean isInbound;
    public boolean isRoutedConnection;
    public boolean isNearbyDeparture;
    public boolean isNearbyArrival;
    public boolean isMobileTicketSupported;
    public boolean isEllaRoBooking;
    public boolean isDiscountCardApplied;
    public boolean isAirportTransfer;
    public VehicleConfigDtoV5 vehicleConfig;

    public TripDetailsDtoV5() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them.
     */
    protected TripDetailsDtoV5(Parcel in) {
        journeyId = (Long) in.readValue(Long.class.getClassLoader());
        outboundId = in.readString();
        mode = in.readString();
        price = in.readLong();
        duration = in.readString();
        stops = in.readString();
        departureTime = in.readString();
        arrivalTime = in.readString();
        segments = in.createStringArrayList();
        companyId = in.readString();
        overnightOffset = in.readInt();
        ticketsLeft = in.readInt();
        updatedAt = (Long) in.readValue(Long.class.getClassLoader());
        isCarSharing = in.readByte() != 0;
        isAlternativeDate = in.readByte() != 0;
        isBookable = in.readByte() != 0;
        isMultiProvidersRouting = in.readByte() != 0;
        isInbound = in.readByte() != 0;
        isRoutedConnection = in.readByte() != 0;
        isNearbyDeparture = in.readByte() != 0;
        isNearbyArrival = in.readByte() != 0;
        isMobileTicketSupported = in.readByte() != 0;
        isEllaRoBooking = in.readByte() != 0;
        isDiscountCardApplied = in.readByte() != 0;
        isAirportTransfer = in.readByte() != 0;
        vehicleConfig = in.readParcelable(VehicleConfigDtoV5.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(journeyId);
        dest.writeString(outboundId);
        dest.writeString(mode);
        dest.writeLong(price);
        dest.writeString(duration);
        dest.writeString(stops);
        dest.writeString(departureTime);
        dest.writeString(arrivalTime);
        dest.writeStringList(segments);
        dest.writeString(companyId);
        dest.writeInt(overnightOffset);
        dest.writeInt(ticketsLeft);
        dest.writeValue(updatedAt);
        dest.writeByte((byte) (isCarSharing ? 1 : 0));
        dest.writeByte((byte) (isAlternativeDate ? 1 : 0));
        dest.writeByte((byte) (isBookable ? 1 : 0));
        dest.writeByte((byte) (isMultiProvidersRouting ? 1 : 0));
        dest.writeByte((byte) (isInbound ? 1 : 0));
        dest.writeByte((byte) (isRoutedConnection ? 1 : 0));
        dest.writeByte((byte) (isNearbyDeparture ? 1 : 0));
        dest.writeByte((byte) (isNearbyArrival ? 1 : 0));
        dest.writeByte((byte) (isMobileTicketSupported ? 1 : 0));
        dest.writeByte((byte) (isEllaRoBooking ? 1 : 0));
        dest.writeByte((byte) (isDiscountCardApplied ? 1 : 0));
        dest.writeByte((byte) (isAirportTransfer ? 1 : 0));
        dest.writeParcelable(vehicleConfig, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TripDetailsDtoV5> CREATOR = new Creator<TripDetailsDtoV5>() {
        @Override
        public TripDetailsDtoV5 createFromParcel(Parcel in) {
            return new TripDetailsDtoV5(in);
        }

        @Override
        public TripDetailsDtoV5[] newArray(int size) {
            return new TripDetailsDtoV5[size];
        }
    };

    public List<String> getSegments() {
        return segments;
    }

    public long getPrice() {
        return price;
    }

    public String getMode() {
        return mode;
    }
}
