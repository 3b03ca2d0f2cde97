/*
 * Holds one leg of a journey for display and lets Android pass it between components as a Parcel.
 * Lombok generates getters, a constructor over the final fields and equality that ignores the
 * expanded flag, so expanding or collapsing a cell leaves it equal to its copy. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order. Sub-elements and the
 * prevSub link are themselves cells, so nested cells are written and read recursively.
 */
package com.ellaro.rosie.model.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellaro.rosie.model.TransportMode;

import hirondelle.date4j.BetterDateTime;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

@Getter
@RequiredArgsConstructor
@EqualsAndHashCode(exclude = "isExpanded")
public class JourneyDetailsRouteCell implements Parcelable {

    final TransportMode transportMode;
    final BetterDateTime departureDate;
    final String departureStationName;
    final BetterDateTime arrivalDate;
    final String arrivalStationName;
    final String companyName;
    final String vehicleNumber;
    final String vehicleId;
    final BetterDateTime journeyStartDate;
    /**
     * Child legs shown when the cell is expanded; they also decide whether the cell can expand at
     * all.
     */
    final List<JourneyDetailsRouteCell> subElements;
    final String duration;
    final String seatNumbers;
    final String wagonNumbers;
    final JourneyDetailsRouteCell prevSub;

    /**
     * The only mutable field. Lombok's generated constructor skips it because it is non-final and
     * initialised, so new cells always start collapsed.
     */
    @Setter
    boolean isExpanded = false;

    protected JourneyDetailsRouteCell(Parcel in) {
        // -1 marks a missing transport mode
        int tmpTransportMode = in.readInt();
        // The int is the enum ordinal from writeToParcel, so both sides rely on the same
        // TransportMode constant order.
        transportMode = tmpTransportMode == -1 ? null : TransportMode.values()[tmpTransportMode];
        departureDate = in.readParcelable(BetterDateTime.class.getClassLoader());
        departureStationName = in.readString();
        arrivalDate = in.readParcelable(BetterDateTime.class.getClassLoader());
        arrivalStationName = in.readString();
        companyName = in.readString();
        vehicleNumber = in.readString();
        vehicleId = in.readString();
        journeyStartDate = in.readParcelable(BetterDateTime.class.getClassLoader());
        // Children are read with this class's own CREATOR, so each child runs this constructor in
        // turn.
        subElements = in.createTypedArrayList(CREATOR);
        // The flag sits between the children and the duration in the stream, matching its write
        // position.
        isExpanded = in.readByte() != 0;
        duration = in.readString();
        seatNumbers = in.readString();
        wagonNumbers = in.readString();
        prevSub = in.readParcelable(JourneyDetailsRouteCell.class.getClassLoader());
    }

    public boolean isExpandable() {
        // Null or empty children both give false. One child is enough to give true.
        return getSubElements() != null && getSubElements().size() > 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null mode is written as -1, and the constructor turns -1 back into null.
        dest.writeInt(transportMode == null ? -1 : transportMode.ordinal());
        dest.writeParcelable(departureDate, flags);
        dest.writeString(departureStationName);
        dest.writeParcelable(arrivalDate, flags);
        dest.writeString(arrivalStationName);
        dest.writeString(companyName);
        dest.writeString(vehicleNumber);
        dest.writeString(vehicleId);
        dest.writeParcelable(journeyStartDate, flags);
        dest.writeTypedList(subElements);
        dest.writeByte((byte) (isExpanded ? 1 : 0));
        dest.writeString(duration);
        dest.writeString(seatNumbers);
        dest.writeString(wagonNumbers);
        dest.writeParcelable(prevSub, flags);
    }

    @Override
    public int describeContents() {
        // Zero declares no file descriptors among the written contents.
        return 0;
    }

    public static final Parcelable.Creator<JourneyDetailsRouteCell> CREATOR = new Parcelable.Creator<JourneyDetailsRouteCell>() {
        @Override
        public JourneyDetailsRouteCell createFromParcel(Parcel in) {
            return new JourneyDetailsRouteCell(in);
        }

        @Override
        public JourneyDetailsRouteCell[] newArray(int size) {
            return new JourneyDetailsRouteCell[size];
        }
    };
}
