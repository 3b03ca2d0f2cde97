/*
 * Holds one ticket file's type, identifier, display setting and URI as strings and passes them
 * between components through an Android Parcel. The Parcel constructor reads the five fields in
 * the order writeToParcel writes them, and CREATOR calls that constructor to rebuild objects.
 */
package com.ellaro.rosie.tickets.oldmodel;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class TicketFileDto implements Parcelable {
    String fileType;
    String ticketFileUuid;
    String ticketType;
    String displayability;
    String uri;

    /**
     * The read order must match writeToParcel exactly, since a Parcel carries values by position,
     * not by name.
     */
    public TicketFileDto(Parcel in){
        this.fileType = in.readString();
        this.ticketFileUuid = in.readString();
        this.ticketType = in.readString();
        this.displayability = in.readString();
        this.uri = in.readString();
    }

    public static final Creator<TicketFileDto> CREATOR
            = new Creator<TicketFileDto>() {
        public TicketFileDto createFromParcel(Parcel in) {
            return new TicketFileDto(in);
        }

        public TicketFileDto[] newArray(int size) {
            return new TicketFileDto[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so zero is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileType);
        dest.writeString(this.ticketFileUuid);
        dest.writeString(this.ticketType);
        dest.writeString(this.displayability);
        dest.writeString(this.uri);
    }
}
