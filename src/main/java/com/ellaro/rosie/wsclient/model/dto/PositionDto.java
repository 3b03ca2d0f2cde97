package com.ellaro.rosie.wsclient.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellaro.rosie.model.PositionType;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A place a journey can start or end at, as the position lookup returns it. Two positions are the
 * same when their ids are.
 */
public class PositionDto implements Parcelable, Serializable {
    public long positionId;
    public String positionName;
    public String code;
    public String countryCode;
    public String countryNameInUserLocale;
    public String defaultName;
    public String displayName;
    public boolean inEurope;
    public double latitude;
    public double longitude;
    public long population;
    public long locationPositionId;
    public String timeZone;
    public PositionType type;

    public PositionDto() {
    }

    protected PositionDto(Parcel in) {
        positionId = in.readLong();
        positionName = in.readString();
        code = in.readString();
        countryCode = in.readString();
        countryNameInUserLocale = in.readString();
        defaultName = in.readString();
        displayName = in.readString();
        inEurope = in.readByte() != 0;
        latitude = in.readDouble();
        longitude = in.readDouble();
        population = in.readLong();
        locationPositionId = in.readLong();
        timeZone = in.readString();
        String typeName = in.readString();
        type = typeName == null ? null : PositionType.valueOf(typeName);
    }

    public long getPositionId() {
        return positionId;
    }

    public String getCode() {
        return code;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryNameInUserLocale() {
        return countryNameInUserLocale;
    }

    public String getDefaultName() {
        return defaultName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public PositionType getType() {
        return type;
    }

    public void setType(PositionType type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PositionDto && ((PositionDto) o).positionId == positionId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(positionId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sets the code from a display name that ends in an IATA code, "Berlin Tegel (TXL)", when no
     * code is set yet.
     */
    public void extractIATACode() {
        if ((code == null || code.isEmpty()) && displayName != null) {
            Matcher matcher = Pattern.compile("\\(([A-Z]{3})\\)$").matcher(displayName.trim());
            if (matcher.find()) {
                code = matcher.group(1);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(positionId);
        dest.writeString(positionName);
        dest.writeString(code);
        dest.writeString(countryCode);
        dest.writeString(countryNameInUserLocale);
        dest.writeString(defaultName);
        dest.writeString(displayName);
        dest.writeByte((byte) (inEurope ? 1 : 0));
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeLong(population);
        dest.writeLong(locationPositionId);
        dest.writeString(timeZone);
        dest.writeString(type == null ? null : type.name());
    }

    public static final Parcelable.Creator<PositionDto> CREATOR = new Parcelable.Creator<PositionDto>() {
        @Override
        public PositionDto createFromParcel(Parcel source) {
            return new PositionDto(source);
        }

        @Override
        public PositionDto[] newArray(int size) {
            return new PositionDto[size];
        }
    };
}
