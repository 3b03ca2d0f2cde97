/*
 * Holds one passenger's ticket details as twelve string fields and lets Android pass them between
 * components as a Parcel. Lombok's @Data adds the accessors, equals, hashCode and toString.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, because a
 * Parcel stores only values, not field names.
 */
package com.ellaro.rosie.tickets.oldmodel;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

@Data
public class TicketPassengerDto implements Parcelable {

	private String bonusCardType;
	private String lastName;
	private String idDocumentType;
	private String email;
	private String trainCarNumber;
	private String passengerType;
	private String seatNumber;
	private String birthDate;
	private String firstName;
	private String idDocumentNumber;
	private String passengerUuid;
	private String bonusCardCode;

	@Override
	public int describeContents() {
		// Zero means the parcel holds no file descriptors, only plain strings.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(bonusCardType);
		dest.writeString(lastName);
		dest.writeString(idDocumentType);
		dest.writeString(email);
		dest.writeString(trainCarNumber);
		dest.writeString(passengerType);
		dest.writeString(seatNumber);
		dest.writeString(birthDate);
		dest.writeString(firstName);
		dest.writeString(idDocumentNumber);
		dest.writeString(passengerUuid);
		dest.writeString(bonusCardCode);
	}

	public TicketPassengerDto() {
	}

	/**
	 * Reads the fields back in exactly the order writeToParcel wrote them. A field added or moved
	 * in only one of the two methods puts values into the wrong fields.
	 */
	public TicketPassengerDto(Parcel in) {
		bonusCardType = in.readString();
		lastName = in.readString();
		idDocumentType = in.readString();
		email = in.readString();
		trainCarNumber = in.readString();
		passengerType = in.readString();
		seatNumber = in.readString();
		birthDate = in.readString();
		firstName = in.readString();
		idDocumentNumber = in.readString();
		passengerUuid = in.readString();
		bonusCardCode = in.readString();
	}

	public boolean canEqual(Object o) {
		return o instanceof TicketPassengerDto;
	}

	/**
	 * Android looks up this static field by name when it rebuilds the object from a parcel.
	 * createFromParcel passes the parcel to the Parcel constructor.
	 */
	public static final Creator<TicketPassengerDto> CREATOR = new Creator<TicketPassengerDto>() {
		@Override
		public TicketPassengerDto createFromParcel(Parcel source) {
			return new TicketPassengerDto(source);
		}

		@Override
		public TicketPassengerDto[] newArray(int size) {
			return new TicketPassengerDto[size];
		}
	};
}
