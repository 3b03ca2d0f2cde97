/*
 * Result of starting a search in one mode: search mode, travel mode, estimated load time and
 * result id. It is parcelable so it can move between Android components. writeToParcel and the
 * Parcel constructor must handle the same four values in the same order.
 */
package com.ellaro.rosie.wsclient.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.wsclient.model.SearchMode;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class SearchModeInitiationResponseDto implements Parcelable {
    SearchMode searchMode;
    TransportMode travelMode;
    Long estimatedLoadTime;
    String resultId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Enums are written as their ordinal, with -1 standing for null. Reordering enum constants
        // changes what a stored ordinal decodes to, since ordinal 2 is read back as values()[2].
        dest.writeInt(this.searchMode == null ? -1 : this.searchMode.ordinal());
        dest.writeInt(this.travelMode != null ? this.travelMode.ordinal() : -1);
        // writeValue keeps a null Long distinct from zero, and readValue below restores it either
        // way.
        dest.writeValue(this.estimatedLoadTime);
        dest.writeString(this.resultId);
    }

    protected SearchModeInitiationResponseDto(Parcel in) {
        int tmpSearchMode = in.readInt();
        // A value of -1 restores null, and any other number indexes values() directly.
        this.searchMode = tmpSearchMode == -1 ? null : SearchMode.values()[tmpSearchMode];
        int tmpTravelMode = in.readInt();
        this.travelMode = tmpTravelMode == -1 ? null : TransportMode.values()[tmpTravelMode];
        this.estimatedLoadTime = (Long) in.readValue(Long.class.getClassLoader());
        this.resultId = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<SearchModeInitiationResponseDto> CREATOR = new Creator<SearchModeInitiationResponseDto>() {
        @Override
        public SearchModeInitiationResponseDto createFromParcel(Parcel source) {
            return new SearchModeInitiationResponseDto(source);
        }

        @Override
        public SearchModeInitiationResponseDto[] newArray(int size) {
            return new SearchModeInitiationResponseDto[size];
        }
    };
}
