/*
 * Carries one selected journey leg (search ids, stations, positions, price, rebate cards and the
 * outbound and optional inbound overview view models) between Android components as a Parcelable,
 * and turns it into tracking parameters. writeToParcel writes the fields in a fixed sequence and
 * the Parcel constructor reads them back in that same sequence, with CREATOR handing the
 * constructor to the platform. generateEventParams flattens the overview view models, the source
 * and destination positions and the rebate card ids into a LegDetailsDtoEventParams. Lombok @Data
 * supplies the getters, most setters, equals, hashCode and toString.
 */
package com.ellaro.rosie.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;
import com.ellaro.rosie.rebateCards.RebateCard;
import com.ellaro.rosie.tracking.data.LegDetailsDtoEventParams;
import com.ellaro.rosie.wsclient.model.dto.PositionDto;
import com.ellaro.rosie.wsclient.model.dto.v5.SegmentType;

import java.util.List;

import lombok.AccessLevel;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Data
@NoArgsConstructor
public class LegDetailsDto implements Parcelable, EventParamsGenerator {
    /**
     * Used by Parcel readers to rebuild instances; createFromParcel delegates to the protected
     * Parcel constructor, and newArray only allocates an empty typed array.
     */
    public static final Creator<LegDetailsDto> CREATOR = new Creator<LegDetailsDto>() {
        @Override
        public LegDetailsDto createFromParcel(final Parcel source) {
            return new LegDetailsDto(source);
        }

        @Override
        public LegDetailsDto[] newArray(final int size) {
            return new LegDetailsDto[size];
        }
    };
    private String searchMode;
    private String searchId;
    private SegmentType travelMode;
    private String outboundJourneyId;
    private String TravelId;
    private String JourneySearchId;
    private int passengerNum;
    private JourneyOverviewCellViewModel journeyInboundOverviewCellViewModel;
    private JourneyOverviewCellViewModel journeyOverviewCellViewModel;
    private String fromStationName;
    private String toStationName;
    private String titleDate;
    /**
     * Lombok generates a getter but no setter here; in the shown code this flag is assigned only
     * when reading from a Parcel.
     */
    @Setter(AccessLevel.NONE)
    private boolean mBookedDialogDismissedOnce;
    private String mInboundDate;
    /**
     * Same as above: readable through the generated getter and filled only from a Parcel in this
     * class.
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
    private boolean isBookable;
    /**
     * Neither country code field is written in writeToParcel, so an instance rebuilt from a Parcel
     * has both as null.
     */
    private String arrivalCountryCode;
    private String departureCountryCode;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.searchMode);
        dest.writeString(this.searchId);
        // The enum is stored as its ordinal, with -1 standing for null; for example, a constant at
        // ordinal 2 is read back as SegmentType.values()[2], so reordering SegmentType constants
        // changes the meaning of already-parceled data.
        dest.writeInt(this.travelMode == null ? -1 : this.travelMode.ordinal());
        dest.writeString(this.outboundJourneyId);
        dest.writeString(this.TravelId);
        dest.writeString(this.JourneySearchId);
        dest.writeInt(this.passengerNum);
        dest.writeParcelable(this.journeyInboundOverviewCellViewModel, flags);
        dest.writeParcelable(this.journeyOverviewCellViewModel, flags);
        dest.writeString(this.fromStationName);
        dest.writeString(this.toStationName);
        dest.writeString(this.titleDate);
        // Booleans are stored as one byte, 1 or 0, and the constructor treats any nonzero byte as
        // true.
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
        // writeTypedList also accepts a null list, and createTypedArrayList on the reading side
        // then yields null rather than an empty list.
        dest.writeTypedList(this.rebates);
        dest.writeByte(this.isBookable ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads must match writeToParcel exactly in order and type; a field added or moved on one side
     * only shifts every later read and corrupts the rebuilt object.
     */
    protected LegDetailsDto(final Parcel in) {
        this.searchMode = in.readString();
        this.searchId = in.readString();
        int tmpTravelMode = in.readInt();
        this.travelMode = tmpTravelMode == -1 ? null : SegmentType.values()[tmpTravelMode];
        this.outboundJourneyId = in.readString();
        this.TravelId = in.readString();
        this.JourneySearchId = in.readString();
        this.passengerNum = in.readInt();
        // Class loaders let the platform find the concrete Parcelable classes when unparceling
        // nested objects.
        this.journeyInboundOverviewCellViewModel = in.readParcelable(JourneyOverviewCellViewModel.class.getClassLoader());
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
        this.rebates = in.createTypedArrayList(RebateCard.CREATOR);
        this.isBookable = in.readByte() != 0;
    }

    /**
     * Needs journeyOverviewCellViewModel, its departure and arrival datetimes and total price, and
     * both source and destination to be non-null, or a NullPointerException is thrown; the inbound
     * view model is optional, and its values fall back to 0 or "" when it is absent.
     */
    public LegDetailsDtoEventParams generateEventParams() {
        String rebateCardNames = "";
        // Each rebate id gets a leading comma, so ids A and B give ",A,B"; a null or empty list
        // leaves the string as "".
        if( rebates != null && rebates.isEmpty() == false ) {
            for (int i = 0; i < rebates.size(); i++) {
                rebateCardNames += "," + rebates.get(i).getId();
            }
        }
        // Arguments are positional, so their order must follow the LegDetailsDtoEventParams
        // constructor parameter by parameter; swapping two String arguments still compiles.
        LegDetailsDtoEventParams params = new LegDetailsDtoEventParams(
            this.journeyOverviewCellViewModel.getDepartureDatetime().toIso8601String(),
            this.journeyOverviewCellViewModel.getDepartureDatetime().format("hh:mm"),
            this.journeyOverviewCellViewModel.getArrivalDatetime().toIso8601String(),
            this.journeyOverviewCellViewModel.getArrivalDatetime().format("hh:mm"),
            this.journeyOverviewCellViewModel.getStops(),
            this.journeyOverviewCellViewModel.getTotalPriceV5().currency.name(),
            this.journeyOverviewCellViewModel.getDuration(),
            this.journeyOverviewCellViewModel.getCompanyName(),
            this.journeyInboundOverviewCellViewModel != null ? this.journeyInboundOverviewCellViewModel.getStops(): 0,
            this.journeyInboundOverviewCellViewModel != null ? this.journeyInboundOverviewCellViewModel.getDuration() : 0,
            this.journeyInboundOverviewCellViewModel != null ? this.journeyInboundOverviewCellViewModel.getCompanyName() : "",
            this.journeyInboundOverviewCellViewModel != null ? this.journeyInboundOverviewCellViewModel.getArrivalDatetime().toIso8601String() : "",
            isRoundTrip,
            this.source.countryCode,
            this.source.positionName,
            this.source.positionId,
            this.destination.countryCode,
            this.destination.positionId,
            this.destination.positionName,
            getPassengerNum(),
            rebateCardNames,
            this.searchMode,
            this.departurePositionID,
            this.arrivalPositionID,
            travelMode != null ? travelMode.name() : "",
            numberOfResults,
            sorting,
            minPriceEuroCents,
            this.searchId,
            this.fromStationName,
            this.toStationName,
            price
            );
        // The inbound departure time is set after construction rather than passed in, and it is ""
        // when there is no inbound leg.
        params.setJourneyInboundDepartureDatetime(this.journeyInboundOverviewCellViewModel != null ? this.journeyInboundOverviewCellViewModel.getDepartureDatetime().toIso8601String() : "");
        return params;
    }
}
