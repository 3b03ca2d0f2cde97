/*
 * Destination query made of a position, a date string and an id, which Android can pass between
 * components as a Parcelable and rebuild through CREATOR.
 */
package com.ellaro.rosie.wsclient.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import net.tribe7.common.base.Objects;

import lombok.NoArgsConstructor;

@NoArgsConstructor
public class QueryDestinationDto implements Parcelable {
    public PositionDto position;

    public String date;

    public long id;

    @Override
    public int hashCode() {
        // Hashes only position and date to match equals, so two destinations that differ only by
        // id count as equal.
        return Objects.hashCode(position, date);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof QueryDestinationDto
                && Objects.equal(position, ((QueryDestinationDto) obj).position)
                && Objects.equal(date, ((QueryDestinationDto) obj).date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.position, flags);
        dest.writeString(this.date);
        dest.writeLong(this.id);
    }

    /**
     * Must read position, then date, then id, the exact order writeToParcel writes them; any
     * mismatch would shift values into the wrong fields.
     */
    protected QueryDestinationDto(Parcel in) {
        this.position = in.readParcelable(PositionDto.class.getClassLoader());
        this.date = in.readString();
        this.id = in.readLong();
    }

    public static final Parcelable.Creator<QueryDestinationDto> CREATOR = new Parcelable.Creator<QueryDestinationDto>() {
        @Override
        public QueryDestinationDto createFromParcel(Parcel source) {
            return new QueryDestinationDto(source);
        }

        @Override
        public QueryDestinationDto[] newArray(int size) {
            return new QueryDestinationDto[size];
        }
    };
}
