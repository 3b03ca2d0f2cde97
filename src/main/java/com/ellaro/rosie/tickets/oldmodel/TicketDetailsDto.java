/*
 * Holds one ticket's details (mostly strings, plus a string array and a nested segment object) and
 * passes them between Android components through a Parcel. The Parcel constructor reads the fields
 * in exactly the order writeToParcel writes them. CREATOR calls that constructor so the platform
 * can rebuild single objects and allocate arrays of them. Lombok supplies the no-argument
 * constructor, accessors, equals, hashCode and toString.
 */
package com.ellaro.rosie.tickets.oldmodel;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
@Deprecated
public class TicketDetailsDto implements Parcelable{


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
    private TicketSegmentDto segmentDto;
    private String idDocumentRequirement;
    private String idDocumentType;
    private String bonusCardType;
    private String cancellation;

    // Parcelling part
    public TicketDetailsDto(Parcel in){
        // Reads must follow writeToParcel in the same order and with the same types, because a
        // Parcel stores values by position rather than by name. Adding or moving a field on only
        // one side shifts every later read into the wrong field.
        this.segmentUuid = in.readString();
        this.providerCurrency = in.readString();
        this.fareTypeUuid = in.readString();
        this.providerPrice = in.readString();
        this.ticketStatus = in.readString();
        this.pnr = in.readString();
        this.ticketUuid = in.readString();;
        this.customerCurrency = in.readString();
        this.providerPnr = in.readString();
        // createStringArray pairs with the writeStringArray call in writeToParcel, which writes
        // the array length before the elements.
        this.ticketFileUuid = in.createStringArray();
        this.customerPrice = in.readString();
        this.refundableAmount = in.readString();
        this.providerTicketIdentifier = in.readString();
        this.passengerUuid = in.readString();
        this.seatNumber = in.readString();
        this.trainCarNumber = in.readString();
        // The class loader of TicketSegmentDto lets the parcel find the nested object's creator.
        // This read pairs with writeParcelable, which writes the class name ahead of the object's
        // own data.
        this.segmentDto = in.readParcelable(TicketSegmentDto.class.getClassLoader());
        this.idDocumentRequirement = in.readString();;
        this.idDocumentType = in.readString();
        this.bonusCardType = in.readString();
        this.cancellation = in.readString();
    }

    /**
     * The platform uses this to rebuild objects from a Parcel. newArray only allocates an array of
     * the requested size, with every slot null.
     */
    public static final Creator<TicketDetailsDto> CREATOR
            = new Creator<TicketDetailsDto>() {
        public TicketDetailsDto createFromParcel(Parcel in) {
            return new TicketDetailsDto(in);
        }

        public TicketDetailsDto[] newArray(int size) {
            return new TicketDetailsDto[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.segmentUuid);
        dest.writeString(this.providerCurrency);
        dest.writeString(this.fareTypeUuid);
        dest.writeString(this.providerPrice);
        dest.writeString(this.ticketStatus);
        dest.writeString(this.pnr);
        dest.writeString(this.ticketUuid);
        dest.writeString(this.customerCurrency);
        dest.writeString(this.providerPnr);
        dest.writeStringArray(this.ticketFileUuid);
        dest.writeString(this.customerPrice);
        dest.writeString(this.refundableAmount);
        dest.writeString(this.providerTicketIdentifier);
        dest.writeString(this.passengerUuid);
        dest.writeString(this.seatNumber);
        dest.writeString(this.trainCarNumber);
        // The caller's flags are passed on, so the nested segment is written under the same write
        // flags as this object.
        dest.writeParcelable(this.segmentDto, flags);
        // These last four fields come after the segment in the stream, mirroring the read order.
        dest.writeString(idDocumentRequirement);
        dest.writeString(idDocumentType);
        dest.writeString(bonusCardType);
        dest.writeString(cancellation);


    }
}
