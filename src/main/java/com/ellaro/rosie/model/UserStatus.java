/*
 * Holds whether a user is logged in and their token, and can be sent through an Android Parcel:
 * writeToParcel writes a flag byte then the token, and the Parcel constructor, reached through
 * CREATOR, reads them back in that order. Equality and hashing compare both fields, treating two
 * null tokens as equal.
 */
package com.ellaro.rosie.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserStatus implements Parcelable {
    public boolean isLoggedIn;
    public String  userToken;

    public UserStatus() {}

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UserStatus> CREATOR = new Parcelable.Creator<UserStatus>() {
        @Override
        public UserStatus createFromParcel(Parcel source) {
            return new UserStatus(source);
        }

        @Override
        public UserStatus[] newArray(int size) {
            return new UserStatus[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as a byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.isLoggedIn ? (byte) 1 : (byte) 0);
        dest.writeString(this.userToken);
    }

    /**
     * Reads must follow the write order in writeToParcel; swapping them would misread the token as
     * the flag.
     */
    public UserStatus(Parcel in) {
        this.isLoggedIn = in.readByte() != 0;
        this.userToken = in.readString();
    }

    public boolean isLoggedIn() {
        return isLoggedIn;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setLoggedIn(boolean loggedIn) {
        isLoggedIn = loggedIn;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof UserStatus)) return false;
        final UserStatus other = (UserStatus) o;
        // canEqual lets a subclass that overrides it refuse equality, keeping equals symmetric
        // across the hierarchy.
        if (!other.canEqual((Object) this)) return false;
        if (this.isLoggedIn() != other.isLoggedIn()) return false;
        final Object this$userToken = this.getUserToken();
        final Object other$userToken = other.getUserToken();
        if (this$userToken == null ? other$userToken != null : !this$userToken.equals(other$userToken))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // For example, logged in with a null token gives (1*59+79)*59+43 = 8185.
        result = result * PRIME + (this.isLoggedIn() ? 79 : 97);
        final Object $userToken = this.getUserToken();
        result = result * PRIME + ($userToken == null ? 43 : $userToken.hashCode());
        return result;
    }

    public boolean canEqual(final Object other) {
        return other instanceof UserStatus;
    }

    @Override
    public String toString() {
        return "UserStatus(isLoggedIn=" + this.isLoggedIn() + ", userToken=" + this.getUserToken() + ")";
    }
}
