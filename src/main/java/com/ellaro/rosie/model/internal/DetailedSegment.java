/*
 * Holds one leg with final fields: its endpoints, company summary, times, durations, transport
 * mode, notes and nested sub-segments. It can be written to and rebuilt from an Android Parcel.
 * writeToParcel and the protected Parcel constructor are a pair that must handle the same fields
 * in the same order. CREATOR calls that constructor, both for a single segment and for each
 * element of the subSegments list. equals, hashCode and toString each cover all thirteen fields.
 */
package com.ellaro.rosie.model.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellaro.rosie.model.TransportMode;

import hirondelle.date4j.BetterDateTime;

import java.util.List;

public class DetailedSegment implements Parcelable {
    /**
     * Each field is set once by a constructor. notes and subSegments keep the list references
     * passed in, so later changes to those lists show through this object.
     */
    public final long id;
    public final PositionSummary departurePosition;
    public final PositionSummary arrivalPosition;
    public final CompanySummary companySummary;
    public final boolean major;
    public final BetterDateTime departureDatetime;
    public final BetterDateTime arrivalDatetime;
    public final int checkInTimeMins;
    public final long durationInTicket;
    public final int durationOffsetDays;
    public final TransportMode transportMode;
    public final List<String> notes;
    /**
     * Sub-segments are themselves DetailedSegment objects, so parcelling, equality and hashing
     * recurse through this list.
     */
    public final List<DetailedSegment> subSegments;

    /**
     * The arguments come in a different order from both the field declarations and the parcel
     * layout, with the three summary objects last, so callers must follow this signature.
     */
    public DetailedSegment(long id, boolean major, BetterDateTime departureDatetime, BetterDateTime arrivalDatetime, int checkInTimeMins, long durationInTicket, int durationOffsetDays, TransportMode transportMode, List<String> notes, List<DetailedSegment> subSegments, PositionSummary departurePosition,
                           PositionSummary arrivalPosition, CompanySummary companySummary) {
        super();
        this.id = id;
        this.departurePosition = departurePosition;
        this.arrivalPosition = arrivalPosition;
        this.companySummary = companySummary;
        this.major = major;
        this.departureDatetime = departureDatetime;
        this.arrivalDatetime = arrivalDatetime;
        this.checkInTimeMins = checkInTimeMins;
        this.durationInTicket = durationInTicket;
        this.durationOffsetDays = durationOffsetDays;
        this.transportMode = transportMode;
        this.notes = notes;
        this.subSegments = subSegments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.arrivalPosition, flags);
        dest.writeParcelable(this.departurePosition, flags);
        dest.writeParcelable(this.companySummary, flags);
        dest.writeLong(this.id);
        dest.writeStringList(this.notes);
        // A null mode is written as -1, anything else as its ordinal. For example, the enum's
        // third constant is written as 2 and read back with values()[2], so the reader must see
        // the same constant order.
        dest.writeInt(this.transportMode == null ? -1 : this.transportMode.ordinal());
        dest.writeInt(this.durationOffsetDays);
        dest.writeLong(this.durationInTicket);
        dest.writeInt(this.checkInTimeMins);
        dest.writeParcelable(this.arrivalDatetime, flags);
        dest.writeParcelable(this.departureDatetime, flags);
        // The flag is written as byte 1 or 0; on reading, any non-zero byte becomes true.
        dest.writeByte(this.major ? (byte) 1 : (byte) 0);
        // Each sub-segment is written through its own writeToParcel, so nested lists of any depth
        // go into the same parcel.
        dest.writeTypedList(subSegments);
    }

    /**
     * Reads the values in the order writeToParcel wrote them. Nested parcelables are loaded with
     * their own class's loader.
     */
    protected DetailedSegment(Parcel in) {
        this.arrivalPosition = in.readParcelable(PositionSummary.class.getClassLoader());
        this.departurePosition = in.readParcelable(PositionSummary.class.getClassLoader());
        this.companySummary = in.readParcelable(CompanySummary.class.getClassLoader());
        this.id = in.readLong();
        // A null notes list comes back as null; otherwise a new ArrayList is built from the
        // parcel.
        this.notes = in.createStringArrayList();
        int tmpTransportMode = in.readInt();
        // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException here.
        this.transportMode = tmpTransportMode == -1 ? null : TransportMode.values()[tmpTransportMode];
        this.durationOffsetDays = in.readInt();
        this.durationInTicket = in.readLong();
        this.checkInTimeMins = in.readInt();
        this.arrivalDatetime = in.readParcelable(BetterDateTime.class.getClassLoader());
        this.departureDatetime = in.readParcelable(BetterDateTime.class.getClassLoader());
        this.major = in.readByte() != 0;
        // Uses this class's own CREATOR, the same path that rebuilds a top-level segment.
        this.subSegments = in.createTypedArrayList(CREATOR);
    }


    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof DetailedSegment))
            return false;
        final DetailedSegment other = (DetailedSegment) o;
        if (!other.canEqual((Object) this))
            return false;
        final Object this$arrivalPosition = this.arrivalPosition;
        final Object other$arrivalPosition = other.arrivalPosition;
        if (this$arrivalPosition == null ? other$arrivalPosition != null : !this$arrivalPosition.equals(other$arrivalPosition))
            return false;
        final Object this$departurePosition = this.departurePosition;
        final Object other$departurePosition = other.departurePosition;
        if (this$departurePosition == null ? other$departurePosition != null : !this$departurePosition.equals(other$departurePosition))
            return false;
        final Object this$companySummary = this.companySummary;
        final Object other$companySummary = other.companySummary;
        if (this$companySummary == null ? other$companySummary != null : !this$companySummary.equals(other$companySummary))
            return false;
        if (this.id != other.id)
            return false;
        final Object this$notes = this.notes;
        final Object other$notes = other.notes;
        if (this$notes == null ? other$notes != null : !this$notes.equals(other$notes))
            return false;
        final Object this$transportMode = this.transportMode;
        final Object other$transportMode = other.transportMode;
        if (this$transportMode == null ? other$transportMode != null : !this$transportMode.equals(other$transportMode))
            return false;
        if (this.durationOffsetDays != other.durationOffsetDays)
            return false;
        if (this.durationInTicket != other.durationInTicket)
            return false;
        if (this.checkInTimeMins != other.checkInTimeMins)
            return false;
        final Object this$arrivalDatetime = this.arrivalDatetime;
        final Object other$arrivalDatetime = other.arrivalDatetime;
        if (this$arrivalDatetime == null ? other$arrivalDatetime != null : !this$arrivalDatetime.equals(other$arrivalDatetime))
            return false;
        final Object this$departureDatetime = this.departureDatetime;
        final Object other$departureDatetime = other.departureDatetime;
        if (this$departureDatetime == null ? other$departureDatetime != null : !this$departureDatetime.equals(other$departureDatetime))
            return false;
        if (this.major != other.major)
            return false;
        final Object this$subSegments = this.subSegments;
        final Object other$subSegments = other.subSegments;
        if (this$subSegments == null ? other$subSegments != null : !this$subSegments.equals(other$subSegments))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $arrivalPosition = this.arrivalPosition;
        result = result * PRIME + ($arrivalPosition == null ? 43 : $arrivalPosition.hashCode());
        final Object $departurePosition = this.departurePosition;
        result = result * PRIME + ($departurePosition == null ? 43 : $departurePosition.hashCode());
        final Object $companySummary = this.companySummary;
        result = result * PRIME + ($companySummary == null ? 43 : $companySummary.hashCode());
        final long $id = this.id;
        // Folds a long into an int by XORing its high and low halves. For example, id 4294967301
        // (2^32+5) gives 1 ^ 4294967301 = 4294967300, whose low 32 bits are 4.
        result = result * PRIME + (int) ($id >>> 32 ^ $id);
        final Object $notes = this.notes;
        result = result * PRIME + ($notes == null ? 43 : $notes.hashCode());
        final Object $transportMode = this.transportMode;
        result = result * PRIME + ($transportMode == null ? 43 : $transportMode.hashCode());
        result = result * PRIME + this.durationOffsetDays;
        final long $durationInTicket = this.durationInTicket;
        result = result * PRIME + (int) ($durationInTicket >>> 32 ^ $durationInTicket);
        result = result * PRIME + this.checkInTimeMins;
        final Object $arrivalDatetime = this.arrivalDatetime;
        result = result * PRIME + ($arrivalDatetime == null ? 43 : $arrivalDatetime.hashCode());
        final Object $departureDatetime = this.departureDatetime;
        result = result * PRIME + ($departureDatetime == null ? 43 : $departureDatetime.hashCode());
        result = result * PRIME + (this.major ? 79 : 97);
        final Object $subSegments = this.subSegments;
        result = result * PRIME + ($subSegments == null ? 43 : $subSegments.hashCode());
        return result;
    }

    /**
     * A subclass can override this to refuse equality with plain DetailedSegment objects; equals
     * calls it on the other object.
     */
    protected boolean canEqual(Object other) {
        return other instanceof DetailedSegment;
    }

    @Override
    public String toString() {
        return "DetailedSegment(arrivalPosition=" + this.arrivalPosition + ", departurePosition=" + this.departurePosition + ", companySummary=" + this.companySummary + ", id=" + this.id + ", notes=" + this.notes + ", transportMode=" + this.transportMode + ", durationOffsetDays=" + this.durationOffsetDays + ", durationInTicket=" + this.durationInTicket + ", checkInTimeMins=" + this.checkInTimeMins + ", arrivalDatetime=" + this.arrivalDatetime + ", departureDatetime=" + this.departureDatetime + ", major=" + this.major + ", subSegments=" + this.subSegments + ")";
    }


    /**
     * Parcelable needs this to rebuild segments and arrays of them. newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<DetailedSegment> CREATOR = new Creator<DetailedSegment>() {
        @Override
        public DetailedSegment createFromParcel(Parcel source) {
            return new DetailedSegment(source);
        }

        @Override
        public DetailedSegment[] newArray(int size) {
            return new DetailedSegment[size];
        }
    };
}
