/*
 * Per-segment companion tracking data that can travel through Android Parcels. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so any field that
 * is added or reordered must change in both places. CREATOR is what the framework calls to rebuild
 * single instances and arrays.
 */
package com.ellaro.rosie.tracking.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AccessLevel;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Data
@NoArgsConstructor
public class CompanionSegmentModel implements Parcelable {
    int delayDepartureMinutes;
    int delayArrivalMinutes;
    boolean isCancelled;
    boolean isPlatformAdded;
    int notificationSequence;
    String segmentId;
    @Setter(AccessLevel.NONE)
    String instanceId;

    public CompanionSegmentModel(int delayDepartureMinutes, int delayArrivalMinutes, boolean isCancelled, boolean isPlatformAdded, int notificationSequence, String segmentId, String instanceId) {
        this.delayDepartureMinutes = delayDepartureMinutes;
        this.delayArrivalMinutes = delayArrivalMinutes;
        this.isCancelled = isCancelled;
        this.isPlatformAdded = isPlatformAdded;
        this.notificationSequence = notificationSequence;
        this.segmentId = segmentId;
        this.instanceId = instanceId;
    }

    public CompanionSegmentModel(Parcel in) {
        this.delayDepartureMinutes = in.readInt();
        this.delayArrivalMinutes = in.readInt();
        // Booleans travel as one byte, 1 or 0, and any non-zero byte reads back as true.
        this.isCancelled = in.readByte() != 0;
        this.isPlatformAdded = in.readByte() != 0;
        this.notificationSequence = in.readInt();
        // Null strings survive the trip, because writeString and readString both carry null.
        this.segmentId = in.readString();
        this.instanceId = in.readString();
    }

    public static final Parcelable.Creator<CompanionSegmentModel> CREATOR
            = new Parcelable.Creator<CompanionSegmentModel>() {
        public CompanionSegmentModel createFromParcel(Parcel in) {
            return new CompanionSegmentModel(in);
        }

        public CompanionSegmentModel[] newArray(int size) {
            return new CompanionSegmentModel[size];
        }
    };

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.delayDepartureMinutes);
        dest.writeInt(this.delayArrivalMinutes);
        dest.writeByte((byte) (this.isCancelled ? 1 : 0));
        dest.writeByte((byte) (this.isPlatformAdded ? 1 : 0));
        dest.writeInt(this.notificationSequence);
        dest.writeString(this.segmentId);
        dest.writeString(this.instanceId);
    }
}
