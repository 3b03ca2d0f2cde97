/*
 * Immutable pair of a search id and an exception text, passed between Android components as a
 * Parcelable. The two strings are written and read back in the same order, searchId then
 * exception, so writeToParcel and the Parcel constructor must change together.
 */
package com.ellaro.rosie.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Value;

@Value
public final class UserVoiceContactLog implements Parcelable {

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; it delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<UserVoiceContactLog> CREATOR = new Parcelable.Creator<UserVoiceContactLog>() {
        @Override
        public UserVoiceContactLog createFromParcel(Parcel source) {
            return new UserVoiceContactLog(source);
        }

        @Override
        public UserVoiceContactLog[] newArray(int size) {
            return new UserVoiceContactLog[size];
        }
    };
    private final String searchId;
    private final String exception;

    public UserVoiceContactLog(String searchId, String exception) {
        this.searchId = searchId;
        this.exception = exception;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.searchId);
        dest.writeString(this.exception);
    }

    protected UserVoiceContactLog(Parcel in) {
        this.searchId = in.readString();
        this.exception = in.readString();
    }
}
