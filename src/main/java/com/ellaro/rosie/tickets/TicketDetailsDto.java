/*
 * Holds one ticket's identifiers, prices, status, seat and document data as strings, plus a nested
 * segment, so the ticket can be passed between Android components as a Parcelable. Lombok supplies
 * getters for every field, value-based equals/hashCode and toString, and the segment is the only
 * field that can be changed after construction. writeToParcel and the Parcel constructor must
 * handle the fields in exactly the same order with matching calls, because a Parcel carries no
 * field names.
 */
package com.ellaro.rosie.tickets;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class TicketDetailsDto implements Parcelable {

    private String segmentUuid;
    private String providerCurrency;
    private String fareTypeUuid;
    private String providerPrice;
    private String ticketStatus;
    private String pnr;
    private String ticketUuid;
    private String customerCurrency;
    private String providerPnr;
    private String[] ticketFileUuid;
    private String customerPrice;
    private String refundableAmount;
    private String providerTicketIdentifier;
    private String passengerUuid;
    private String seatNumber;
    private String trainCarNumber;
    /**
     * This is the only field with a setter, so a segment can be attached after the ticket has been
     * built.
     */
    @Setter
    private TicketSegmentDto segmentDto;
    private String idDocumentRequirement;
    private String idDocumentType;
    private String bonusCardType;
    private String cancellation;


    /**
     * Android looks up this creator by its name to rebuild single instances and typed arrays from
     * a Parcel.
     */
    public static final Parcelable.Creator<TicketDetailsDto> CREATOR = new Parcelable.Creator<TicketDetailsDto>() {
        @Override
        public TicketDetailsDto createFromParcel(Parcel source) {
            return new TicketDetailsDto(source);
        }

        @Override
        public TicketDetailsDto[] newArray(int size) {
            return new TicketDetailsDto[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no special contents, such as file descriptors, are carried.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the wire format, and the Parcel constructor must be changed to
        // match; otherwise every later field is read from the wrong slot.
        parcel.writeString(this.segmentUuid);
        parcel.writeString(this.providerCurrency);
        parcel.writeString(this.fareTypeUuid);
        parcel.writeString(this.providerPrice);
        parcel.writeString(this.ticketStatus);
        parcel.writeString(this.pnr);
        parcel.writeString(this.ticketUuid);
        parcel.writeString(this.customerCurrency);
        parcel.writeString(this.providerPnr);
        // A null array round-trips as null through createStringArray.
        parcel.writeStringArray(this.ticketFileUuid);
        parcel.writeString(this.customerPrice);
        parcel.writeString(this.refundableAmount);
        parcel.writeString(this.providerTicketIdentifier);
        parcel.writeString(this.passengerUuid);
        parcel.writeString(this.seatNumber);
        parcel.writeString(this.trainCarNumber);
        parcel.writeParcelable(this.segmentDto, i);
        parcel.writeString(this.idDocumentRequirement);
        parcel.writeString(this.idDocumentType);
        parcel.writeString(this.bonusCardType);
        parcel.writeString(this.cancellation);
    }


    /**
     * This constructor is reached through CREATOR and reads the values back in the order
     * writeToParcel wrote them.
     */
    protected TicketDetailsDto(Parcel in) {
        this.segmentUuid = in.readString();
        this.providerCurrency = in.readString();
        this.fareTypeUuid = in.readString();
        this.providerPrice = in.readString();
        this.ticketStatus = in.readString();
        this.pnr = in.readString();
        this.ticketUuid = in.readString();
        this.customerCurrency = in.readString();
        this.providerPnr = in.readString();
        this.ticketFileUuid = in.createStringArray();
        this.customerPrice = in.readString();
        this.refundableAmount = in.readString();
        this.providerTicketIdentifier = in.readString();
        this.passengerUuid = in.readString();
        this.seatNumber = in.readString();
        this.trainCarNumber = in.readString();
        // The segment class's loader lets the nested Parcelable's class be resolved during
        // reading.
        this.segmentDto = in.readParcelable(TicketSegmentDto.class.getClassLoader());
        this.idDocumentRequirement = in.readString();
        this.idDocumentType = in.readString();
        this.bonusCardType = in.readString();
        this.cancellation = in.readString();
    }

}
