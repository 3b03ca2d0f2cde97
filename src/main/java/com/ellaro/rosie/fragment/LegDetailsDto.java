/*
 * Holds the state of one journey leg's detail view (search, route, sorting, price and rebate data)
 * and makes it Parcelable so Android can carry it in a Bundle or Intent. Lombok generates the
 * accessors, equals, hashCode and toString. The Parcel constructor and writeToParcel form a pair:
 * they must handle the same fields in the same order, or every value after a mismatch is read into
 * the wrong field.
 */
package com.ellaro.rosie.fragment;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;
import com.ellaro.rosie.rebateCards.RebateCard;
import com.ellaro.rosie.wsclient.model.dto.PositionDto;
import com.ellaro.rosie.wsclient.model.dto.v5.SegmentType;

import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Setter;

@Data
public class LegDetailsDto implements Parcelable {
    /**
     * Android's Parcel machinery uses this static CREATOR to rebuild instances through the
     * protected Parcel constructor, and to allocate typed arrays when a whole array is unparceled.
     */
    public static final Creator<LegDetailsDto> CREATOR = new Creator<LegDetailsDto>() {
        @Override
        public LegDetailsDto createFromParcel(Parcel source) {
            return new LegDetailsDto(source);
        }

        @Override
        public LegDetailsDto[] newArray(int size) {
            return new LegDetailsDto[size];
        }
    };
    private String searchMode;
    private String searchId;
    private SegmentType travelMode;
    private String outboundJourneyId;
    private int passengerNum;
    private JourneyOverviewCellViewModel journeyInboundOverviewCellViewModel;
    private JourneyOverviewCellViewModel journeyOverviewCellViewModel;
    private String fromStationName;
    private String toStationName;
    private String titleDate;

    /**
     * Lombok generates only a getter here. Within this class the field is assigned only when it is
     * read back from a Parcel.
     */
    @Setter(AccessLevel.NONE)
    private boolean mBookedDialogDismissedOnce;
    private String mInboundDate;
    /**
     * Like the dismissed flag, this has no generated setter. In this class it is filled only by
     * the Parcel constructor.
     */
    @Setter(AccessLevel.NONE)
    private String mTransactionId;
    private int sortBy;
    private String sorting;
    private int numberOfResults;
    private int minPriceEuroCents;
    private boolean isRoundTrip;
    private boolean isAlternate;
    private boolean isInboundAlternate;
    private boolean isCarSharing;

    private PositionDto destination;
    private PositionDto source;
    private Price price;

    private String uuid;
    private String departurePositionID;
    private String arrivalPositionID;

    private List<RebateCard> rebates;

    public LegDetailsDto() {
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.searchMode);
        dest.writeString(this.searchId);
        // The enum is stored as its ordinal, with -1 for null. Reordering SegmentType constants
        // changes how values already parceled are read back: a stored 2 always becomes whichever
        // constant is third.
        dest.writeInt(this.travelMode == null ? -1 : this.travelMode.ordinal());
        dest.writeString(this.outboundJourneyId);
        dest.writeInt(this.passengerNum);
        dest.writeParcelable(this.journeyInboundOverviewCellViewModel, flags);
        dest.writeParcelable(this.journeyOverviewCellViewModel, flags);
        dest.writeString(this.fromStationName);
        dest.writeString(this.toStationName);
        dest.writeString(this.titleDate);
        // Parcel here has no boolean write, so each flag is stored as one byte, 1 for true and 0
        // for false.
        dest.writeByte(this.mBookedDialogDismissedOnce ? (byte) 1 : (byte) 0);
        dest.writeString(this.mInboundDate);
        dest.writeString(this.mTransactionId);
        dest.writeInt(this.sortBy);
        dest.writeString(this.sorting);
        dest.writeInt(this.numberOfResults);
        dest.writeInt(this.minPriceEuroCents);
        dest.writeByte(this.isRoundTrip ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAlternate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isInboundAlternate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCarSharing ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.destination, flags);
        dest.writeParcelable(this.source, flags);
        dest.writeParcelable(this.price, flags);
        dest.writeString(this.uuid);
        dest.writeString(this.departurePositionID);
        dest.writeString(this.arrivalPositionID);
        // A null list is written as a marker that createTypedArrayList turns back into null, so a
        // null list is not restored as an empty one.
        dest.writeTypedList(this.rebates);
    }

    protected LegDetailsDto(Parcel in) {
        this.searchMode = in.readString();
        this.searchId = in.readString();
        int tmpTravelMode = in.readInt();
        // A stored -1 restores null. Any other value indexes SegmentType.values(), so it must be a
        // valid ordinal.
        this.travelMode = tmpTravelMode == -1 ? null : SegmentType.values()[tmpTravelMode];
        this.outboundJourneyId = in.readString();
        this.passengerNum = in.readInt();
        // The class loader of the expected type lets the Parcel find the concrete Parcelable class
        // while unmarshalling.
        this.journeyInboundOverviewCellViewModel = in.readParcelable(JourneyOverviewCellViewModel.class
                .getClassLoader());
        this.journeyOverviewCellViewModel = in.readParcelable(JourneyOverviewCellViewModel.class.getClassLoader());
        this.fromStationName = in.readString();
        this.toStationName = in.readString();
        this.titleDate = in.readString();
        this.mBookedDialogDismissedOnce = in.readByte() != 0;
        this.mInboundDate = in.readString();
        this.mTransactionId = in.readString();
        this.sortBy = in.readInt();
        this.sorting = in.readString();
        this.numberOfResults = in.readInt();
        this.minPriceEuroCents = in.readInt();
        this.isRoundTrip = in.readByte() != 0;
        this.isAlternate = in.readByte() != 0;
        this.isInboundAlternate = in.readByte() != 0;
        this.isCarSharing = in.readByte() != 0;
        this.destination = in.readParcelable(PositionDto.class.getClassLoader());
        this.source = in.readParcelable(PositionDto.class.getClassLoader());
        this.price = in.readParcelable(Price.class.getClassLoader());
        this.uuid = in.readString();
        this.departurePositionID = in.readString();
        this.arrivalPositionID = in.readString();
        // Each list element is rebuilt through RebateCard.CREATOR, matching the writeTypedList
        // call in writeToParcel.
        this.rebates = in.createTypedArrayList(RebateCard.CREATOR);
    }
}
