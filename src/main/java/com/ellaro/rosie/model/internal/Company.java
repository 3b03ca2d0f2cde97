/*
 * Parcelable company record with an id, a name and a logo address. CREATOR rebuilds it through the
 * protected parcel constructor, which reads the fields in the order writeToParcel writes them.
 */
package com.ellaro.rosie.model.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class Company implements Parcelable {
    public final long _ID;
    public final String name;
    public final String logoUrl;

    protected Company(Parcel in) {
        _ID = in.readLong();
        name = in.readString();
        logoUrl = in.readString();
    }

    public static final Creator<Company> CREATOR = new Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel in) {
            return new Company(in);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must match the constructor: the long id first, then name, then logo. Changing one
     * side alone misreads every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(_ID);
        dest.writeString(name);
        dest.writeString(logoUrl);
    }

}
