/*
 * A Parcelable value holder for one ticket segment: departure and arrival station, city, country
 * and position fields, provider and train details, a set of sub-segment ids and a set of
 * duplicate-segment ids. Lombok supplies getters, equals, hashCode and toString over all instance
 * fields, and only duplicateSegments gets a setter. The Parcel constructor and writeToParcel must
 * handle fields in the same order, and CREATOR routes Android's unparceling into that constructor.
 * isDuplicate compares two segments on their descriptive fields while ignoring the id sets.
 */
package com.ellaro.rosie.tickets;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.Objects;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class TicketSegmentDto implements Parcelable {

    private String arrivalStationName;
    private String arrivalCountryId;
    private String departureCountryCode;
    private String arrivalCountryCode;
    private String segmentUuid;
    private String departureStationId;
    private String arrivalCountryName;
    private String direction;
    private String arrivalStationId;
    private String departure;
    private String providerCode;
    private String departureCountryId;
    private String departurePositionId;
    private String arrivalCityName;
    private String travelMode;
    private String trainNumber;
    private String arrivalPositionId;
    private String providerName;
    private String departureCityName;
    private String departureCountryName;
    private String arrival;
    private String departureStationName;
    private HashSet<String> subSegmentUuid;
    /**
     * Starts as an empty set, so a new instance has a non-null set here until the setter or
     * unparceling replaces it.
     */
    @Setter
    private HashSet<String> duplicateSegments = new HashSet<>();
    private String logoUrl;

    /**
     * Leaves every field null except duplicateSegments.
     */
    public TicketSegmentDto() {
    }

    /**
     * Walks the whole set and keeps the last element it visits. HashSet iteration order is not
     * insertion order, so this is whichever element the set yields last. An empty set gives null,
     * and a null set throws NullPointerException in the loop.
     */
    public String getLastSegment() {
        String s = null;
        for (String segment : subSegmentUuid) {
            s = segment;
        }
        return s;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. A field added, removed or moved
     * on one side without the other shifts every later read onto the wrong value.
     */
    protected TicketSegmentDto(Parcel in) {
        arrivalStationName = in.readString();
        arrivalCountryId = in.readString();
        departureCountryCode = in.readString();
        arrivalCountryCode = in.readString();
        segmentUuid = in.readString();
        departureStationId = in.readString();
        arrivalCountryName = in.readString();
        direction = in.readString();
        arrivalStationId = in.readString();
        departure = in.readString();
        providerCode = in.readString();
        departureCountryId = in.readString();
        departurePositionId = in.readString();
        arrivalCityName = in.readString();
        travelMode = in.readString();
        trainNumber = in.readString();
        arrivalPositionId = in.readString();
        providerName = in.readString();
        departureCityName = in.readString();
        departureCountryName = in.readString();
        arrival = in.readString();
        departureStationName = in.readString();
        // Gets back whatever object was written, including null, and the cast to HashSet is
        // unchecked.
        subSegmentUuid = (HashSet<String>) in.readSerializable();
        // If reading this set throws, the error is printed and swallowed. The field then keeps its
        // empty-set initializer, which runs before this constructor body, and logoUrl is read from
        // wherever the parcel position now stands.
        try {
            duplicateSegments = (HashSet<String>) in.readSerializable();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        logoUrl = in.readString();
    }

    /**
     * Returns false whenever both segment ids are equal, including both null, so a segment is
     * never a duplicate of itself. Otherwise it returns true only when all 22 other String fields
     * match under Objects.equals, where null equals null. The two id sets are not compared. For
     * example, ids "a" and "b" with identical route fields give true, while the same id "a" gives
     * false. A null argument throws NullPointerException.
     */
    public boolean isDuplicate(TicketSegmentDto ticketSegmentDto) {
        if (Objects.equals(this.getSegmentUuid(), ticketSegmentDto.getSegmentUuid())) {
            return false;
        }
        if (Objects.equals(this.getArrivalStationName(), ticketSegmentDto.getArrivalStationName()) &&
                Objects.equals(this.getArrivalCountryId(), ticketSegmentDto.getArrivalCountryId()) &&
                Objects.equals(this.getDepartureCountryCode(), ticketSegmentDto.getDepartureCountryCode()) &&
                Objects.equals(this.getArrivalCountryCode(), ticketSegmentDto.getArrivalCountryCode()) &&
                Objects.equals(this.getDepartureStationId(), ticketSegmentDto.getDepartureStationId()) &&
                Objects.equals(this.getArrivalCountryName(), ticketSegmentDto.getArrivalCountryName()) &&
                Objects.equals(this.getDirection(), ticketSegmentDto.getDirection()) &&
                Objects.equals(this.getArrivalStationId(), ticketSegmentDto.getArrivalStationId()) &&
                Objects.equals(this.getDeparture(), ticketSegmentDto.getDeparture()) &&
                Objects.equals(this.getProviderCode(), ticketSegmentDto.getProviderCode()) &&
                Objects.equals(this.getDepartureCountryId(), ticketSegmentDto.getDepartureCountryId()) &&
                Objects.equals(this.getDeparturePositionId(), ticketSegmentDto.getDeparturePositionId()) &&
                Objects.equals(this.getArrivalCityName(), ticketSegmentDto.getArrivalCityName()) &&
                Objects.equals(this.getTravelMode(), ticketSegmentDto.getTravelMode()) &&
                Objects.equals(this.getTrainNumber(), ticketSegmentDto.getTrainNumber()) &&
                Objects.equals(this.getArrivalPositionId(), ticketSegmentDto.getArrivalPositionId()) &&
                Objects.equals(this.getProviderName(), ticketSegmentDto.getProviderName()) &&
                Objects.equals(this.getDepartureCityName(), ticketSegmentDto.getDepartureCityName()) &&
                Objects.equals(this.getDepartureCountryName(), ticketSegmentDto.getDepartureCountryName()) &&
                Objects.equals(this.getArrival(), ticketSegmentDto.getArrival()) &&
                Objects.equals(this.getDepartureStationName(), ticketSegmentDto.getDepartureStationName()) &&
                Objects.equals(this.getLogoUrl(), ticketSegmentDto.getLogoUrl())) {
            return true;
        }
        return false;
    }

    /**
     * Lets Parcel readers rebuild instances through the protected constructor and allocate typed
     * arrays.
     */
    public static final Creator<TicketSegmentDto> CREATOR = new Creator<TicketSegmentDto>() {
        @Override
        public TicketSegmentDto createFromParcel(Parcel in) {
            return new TicketSegmentDto(in);
        }

        @Override
        public TicketSegmentDto[] newArray(int size) {
            return new TicketSegmentDto[size];
        }
    };

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the wire format that the Parcel constructor depends on, and the two
     * sets are written as Serializable objects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(arrivalStationName);
        dest.writeString(arrivalCountryId);
        dest.writeString(departureCountryCode);
        dest.writeString(arrivalCountryCode);
        dest.writeString(segmentUuid);
        dest.writeString(departureStationId);
        dest.writeString(arrivalCountryName);
        dest.writeString(direction);
        dest.writeString(arrivalStationId);
        dest.writeString(departure);
        dest.writeString(providerCode);
        dest.writeString(departureCountryId);
        dest.writeString(departurePositionId);
        dest.writeString(arrivalCityName);
        dest.writeString(travelMode);
        dest.writeString(trainNumber);
        dest.writeString(arrivalPositionId);
        dest.writeString(providerName);
        dest.writeString(departureCityName);
        dest.writeString(departureCountryName);
        dest.writeString(arrival);
        dest.writeString(departureStationName);
        dest.writeSerializable(subSegmentUuid);
        dest.writeSerializable(duplicateSegments);
        dest.writeString(logoUrl);
    }

}
