/*
 * Carries a device's push-notification registration (token, enabled flag, locale, app version, OS
 * version and platform) and lets Android pass it between components as a Parcel. The public
 * constructor fills the platform, app version and OS level itself. writeToParcel and the Parcel
 * constructor must handle the six fields in the same order, and CREATOR connects that constructor
 * to the framework. Lombok supplies equals, hashCode, toString, and the accessors for the token
 * and the flag.
 */
package com.ellaro.rosie.notifications.models;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class NotificationInstanceDto implements Parcelable {

    private String appType;
    @Getter
    @Setter
    private String pushToken;
    @Getter
    @Setter
    private Boolean notificationsEnabled;
    private String locale;
    private String appVersion;
    private String osVersion;

    public NotificationInstanceDto(String pushToken, boolean notificationsEnabled, String locale) {
        this.appType = "ANDROID";
        this.notificationsEnabled = notificationsEnabled;
        this.locale = locale;
        this.pushToken = pushToken;
        this.appVersion = "6.1.2";
        // Stores the numeric API level as text, for example "33" on API 33.
        this.osVersion = String.valueOf(Build.VERSION.SDK_INT);
    }

    protected NotificationInstanceDto(Parcel pc) {
        this.appType = pc.readString();
        this.pushToken = pc.readString();
        byte aByte = pc.readByte();
        // Decodes the three-state byte: 0 restores null, 1 gives true, and 2 (or any other value)
        // gives false.
        this.notificationsEnabled = aByte == 0 ? null : aByte == 1;
        this.locale = pc.readString();
        this.appVersion = pc.readString();
        this.osVersion = pc.readString();
    }

    public static final Creator<NotificationInstanceDto> CREATOR = new Creator<NotificationInstanceDto>() {
        @Override
        public NotificationInstanceDto createFromParcel(Parcel in) {
            return new NotificationInstanceDto(in);
        }

        @Override
        public NotificationInstanceDto[] newArray(int size) {
            return new NotificationInstanceDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel pc, int i) {
        pc.writeString(this.appType);
        pc.writeString(this.pushToken);
        // The flag is a boxed Boolean that can be null, so it is written as 0 for null, 1 for true
        // and 2 for false, and null survives the round trip.
        pc.writeByte((byte) (this.notificationsEnabled == null ? 0 : (this.notificationsEnabled ? 1 : 2)));
        pc.writeString(this.locale);
        pc.writeString(this.appVersion);
        pc.writeString(this.osVersion);
    }
}
