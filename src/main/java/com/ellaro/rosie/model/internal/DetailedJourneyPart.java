/*
 * Parcelable description of one direction of a journey: its timing, endpoints, operating company,
 * stops, segment list, total duration and an optional main-segment summary. All fields are final
 * and set once by the parcel constructor, which reads values in the same order writeToParcel
 * writes them. Dates, positions and the company use their own Parcelable code. Segments go through
 * list handling, and the Optional summary goes through Java serialization.
 */
package com.ellaro.rosie.model.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellaro.rosie.model.TransportMode;
import com.google.common.base.Optional;

import hirondelle.date4j.BetterDateTime;

import java.util.ArrayList;
import java.util.List;

public class DetailedJourneyPart implements Parcelable {
    public final int durationOffsetInDays;
    public final TransportMode transportMode;
    public final BetterDateTime departureDateTime;
    public final BetterDateTime arrivalDateTime;
    public final PositionSummary departurePositionSummary;
    public final PositionSummary arrivalPositionSummary;
    public final CompanySummary companySummary;
    public final int stops;
    public final List<DetailedSegment> segments;
    public final long durationInTicks;
    public final Optional<MajorSegmentSummary> mainSegmentSummary;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(durationOffsetInDays);
        // A null mode is encoded as -1 and any other mode as its ordinal. The constructor maps -1
        // back to null and otherwise indexes values(), so both sides rely on the same enum order.
        dest.writeInt(transportMode == null ? -1 : transportMode.ordinal());
        dest.writeParcelable(departureDateTime, flags);
        dest.writeParcelable(arrivalDateTime, flags);
        dest.writeParcelable(departurePositionSummary, flags);
        dest.writeParcelable(arrivalPositionSummary, flags);
        dest.writeParcelable(companySummary, flags);
        dest.writeInt(stops);
        // writeList records each segment's class, so readList can rebuild DetailedSegment
        // elements.
        dest.writeList(segments);
        dest.writeLong(durationInTicks);
        // Guava's Optional is Serializable, so it is written with writeSerializable. Whatever it
        // holds must also be serializable for the write to succeed.
        dest.writeSerializable(mainSegmentSummary);
    }

    protected DetailedJourneyPart(Parcel in) {
        durationOffsetInDays = in.readInt();
        int tmpTransportMode = in.readInt();
        transportMode = tmpTransportMode == -1 ? null : TransportMode.values()[tmpTransportMode];
        departureDateTime = in.readParcelable(BetterDateTime.class.getClassLoader());
        arrivalDateTime = in.readParcelable(BetterDateTime.class.getClassLoader());
        departurePositionSummary = in.readParcelable(PositionSummary.class.getClassLoader());
        arrivalPositionSummary = in.readParcelable(PositionSummary.class.getClassLoader());
        companySummary = in.readParcelable(CompanySummary.class.getClassLoader());
        stops = in.readInt();
        // readList needs an existing list to fill, hence the new ArrayList. DetailedSegment's
        // class loader resolves the stored elements.
        segments = new ArrayList<>();
        in.readList(segments, DetailedSegment.class.getClassLoader());
        durationInTicks = in.readLong();
        // The unchecked cast restores the Optional. readSerializable returns what was written, so
        // a null written here comes back as null.
        mainSegmentSummary = (Optional<MajorSegmentSummary>) in.readSerializable();
    }

    /**
     * CREATOR hands Android the parcel constructor and array factory needed to unparcel this type.
     */
    public static final Creator<DetailedJourneyPart> CREATOR = new Creator<DetailedJourneyPart>() {
        @Override
        public DetailedJourneyPart createFromParcel(Parcel in) {
            return new DetailedJourneyPart(in);
        }

        @Override
        public DetailedJourneyPart[] newArray(int size) {
            return new DetailedJourneyPart[size];
        }
    };
}
