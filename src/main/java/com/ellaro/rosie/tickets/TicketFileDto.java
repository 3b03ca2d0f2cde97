/*
 * Carries one ticket file's type, identifier, ticket type, displayability and URI as strings.
 * writeToParcel writes the fields in order, and CREATOR rebuilds an instance from a Parcel through
 * the protected constructor. The fields are package-private with Lombok getters, equals, hashCode
 * and toString, and because there are no setters their values come only from a Parcel.
 */
package com.ellaro.rosie.tickets;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class TicketFileDto implements Parcelable {

    String fileType;
    String ticketFileUuid;
    String ticketType;
    String displayability;
    String uri;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The constructor must read the fields in this same order.
        parcel.writeString(this.fileType);
        parcel.writeString(this.ticketFileUuid);
        parcel.writeString(this.ticketType);
        parcel.writeString(this.displayability);
        parcel.writeString(this.uri);
    }


    protected TicketFileDto(Parcel in) {
        this.fileType = in.readString();
        this.ticketFileUuid = in.readString();
        this.ticketType = in.readString();
        this.displayability = in.readString();
        this.uri = in.readString();
    }

    public static final Parcelable.Creator<TicketFileDto> CREATOR = new Parcelable.Creator<TicketFileDto>() {
        @Override
        public TicketFileDto createFromParcel(Parcel source) {
            return new TicketFileDto(source);
        }

        @Override
        public TicketFileDto[] newArray(int size) {
            return new TicketFileDto[size];
        }
    };
}
