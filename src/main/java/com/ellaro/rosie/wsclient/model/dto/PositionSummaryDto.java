/*
 * Holds a position's country code, core-country flag, id and two names, and lets Android pass it
 * between components by writing and reading these fields in one fixed order. Equality and hash
 * code depend only on positionId.
 */
package com.ellaro.rosie.wsclient.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode(of = "positionId")
public class PositionSummaryDto implements Parcelable {
	public String countryCode;
	public boolean coreCountry;
	public long positionId;
	public String primaryName;
	public String secondaryName;

	public PositionSummaryDto(){
	}

	/**
	 * Reads fields in the same order writeToParcel writes them; changing one order without the
	 * other misreads every later field.
	 */
	protected PositionSummaryDto(Parcel in) {
		countryCode = in.readString();
		coreCountry = in.readByte() != 0;
		positionId = in.readLong();
		primaryName = in.readString();
		secondaryName = in.readString();
	}
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.countryCode);
		// The boolean is stored as one byte: 1 for true, 0 for false.
		dest.writeByte((byte) (this.coreCountry ? 1 : 0));
		dest.writeLong(this.positionId);
		dest.writeString(this.primaryName);
		dest.writeString(this.secondaryName);
	}

	public static final Parcelable.Creator<PositionSummaryDto> CREATOR = new Parcelable
			.Creator<PositionSummaryDto>() {
		@Override
		public PositionSummaryDto createFromParcel(Parcel source) {
			return new PositionSummaryDto(source);
		}

		@Override
		public PositionSummaryDto[] newArray(int size) {
			return new PositionSummaryDto[size];
		}
	};

}
