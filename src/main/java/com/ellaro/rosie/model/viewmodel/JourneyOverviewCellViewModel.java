/*
 * Holds the display data for one journey row in a results list: raw values such as times, price,
 * stops and segments, alongside strings already formatted for the screen. The all-argument
 * constructor fills every field once, and Lombok's @Value then exposes them read-only through
 * getters. getLayoutType picks the row layout and getFullLogoUrl builds the logo address from a
 * resource. The object moves between Android components as a Parcelable, so writeToParcel and the
 * Parcel constructor must walk the fields in the same order.
 */
package com.ellaro.rosie.model.viewmodel;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.model.JourneyDetailOverviewV5;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.model.PriceV5;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.internal.SortableJourney;
import com.ellaro.rosie.ui.results_lists.LayoutType;

import hirondelle.date4j.BetterDateTime;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Value;

/**
 * Two cells are equal when travelId and arrivalDepartureTextView match, even if price, times or
 * flags differ. Because callSuper=false, the base-class showHeader, showLoader and message are
 * ignored as well, so any code relying on equals treats a re-priced journey as the same cell.
 */
@Value
@EqualsAndHashCode(callSuper = false, of = {"travelId", "arrivalDepartureTextView"})
@SuppressWarnings("ConstantConditions")
public class JourneyOverviewCellViewModel extends BaseJourneyOverviewCellViewModel implements Parcelable,
        SortableJourney {

    // Sent through the parcel as its ordinal, with -1 standing for null.
    TransportMode transportMode;
    int durationOffsetInDays;
    long duration;
    // Public and, under @Value, final; one of the two fields that decide equality.
    public long travelId;
    BetterDateTime departureDatetime;
    BetterDateTime mainSegmentDepartureDate;
    String departureIATA;
    BetterDateTime arrivalDatetime;
    BetterDateTime mainSegmentArrivalDate;
    String arrivalIATA;
    Price totalPrice;
    PriceV5 totalPriceV5;
    String companyName;
    // A URL template; getFullLogoUrl substitutes the literal {size} placeholder.
    String logoURL;
    int stops;
    List<JourneyDetailOverviewV5> segmentModes;
    String journeySearchId;
    String inboundSearchId;
    boolean displayFromLabel;
    boolean displayRoundTripLabel;
    // Chooses between the alternate-date layout and the regular journey layout in getLayoutType.
    boolean isAlternativeDate;
    String arrivalDepartureTextView;
    String totalTime;
    String totalDuration;
    String stopsLocalized;
    String formattedPrice;
    boolean isCarSharing;
    String journeyKey;
    String dateWithDays;
    int dateDay;
    String monthText;
    int seatsLeft;
    String recommendations;
    ArrayList<JourneyDetailsRouteCell> arrayJourneys;
    boolean isBookable;
    boolean isMultiProvidersRouting;

    // Stores each argument in the field of the same name with no checks. Nulls and the two lists
    // are kept as passed, so later changes to a caller's list show through this otherwise final
    // cell.
    public JourneyOverviewCellViewModel(TransportMode transportMode,
                                        int durationOffsetInDays,
                                        long duration,
                                        long travelId,
                                        BetterDateTime departureDatetime,
                                        BetterDateTime mainSegmentDepartureDate,
                                        String departureIATA,
                                        BetterDateTime arrivalDatetime,
                                        BetterDateTime mainSegmentArrivalDate,
                                        String arrivalIATA,
                                        Price totalPrice,
                                        PriceV5 totalPriceV5,
                                        String companyName,
                                        String logoURL,
                                        int stops,
                                        List<JourneyDetailOverviewV5> segmentModes,
                                        String journeySearchId,
                                        String inboundSearchId,
                                        boolean displayFromLabel,
                                        boolean displayRoundTripLabel,
                                        boolean isAlternativeDate,
                                        String arrivalDepartureTextView,
                                        String totalTime,
                                        String totalDuration,
                                        String stopsLocalized,
                                        String formattedPrice,
                                        boolean isCarSharing,
                                        String journeyKey,
                                        String dateWithDays,
                                        int dateDay,
                                        String monthText,
                                        int seatsLeft,
                                        String recommendations,
                                        ArrayList<JourneyDetailsRouteCell> arrayJourneys,
                                        boolean isBookable,
                                        boolean isMultiProvidersRouting

    ) {
        // The base fields showHeader, showLoader and message start at false, false and null,
        // because no argument here sets them.
        super();
        this.transportMode = transportMode;
        this.durationOffsetInDays = durationOffsetInDays;
        this.duration = duration;
        this.travelId = travelId;
        this.departureDatetime = departureDatetime;
        this.mainSegmentDepartureDate = mainSegmentDepartureDate;
        this.departureIATA = departureIATA;
        this.arrivalDatetime = arrivalDatetime;
        this.mainSegmentArrivalDate = mainSegmentArrivalDate;
        this.arrivalIATA = arrivalIATA;
        this.totalPrice = totalPrice;
        this.totalPriceV5 = totalPriceV5;
        this.companyName = companyName;
        this.logoURL = logoURL;
        this.stops = stops;
        this.segmentModes = segmentModes;
        this.journeySearchId = journeySearchId;
        this.inboundSearchId = inboundSearchId;
        this.displayFromLabel = displayFromLabel;
        this.displayRoundTripLabel = displayRoundTripLabel;
        this.isAlternativeDate = isAlternativeDate;
        this.arrivalDepartureTextView = arrivalDepartureTextView;
        this.totalTime = totalTime;
        this.totalDuration = totalDuration;
        this.stopsLocalized = stopsLocalized;
        this.formattedPrice = formattedPrice;
        this.isCarSharing = isCarSharing;
        this.journeyKey = journeyKey;
        this.dateWithDays = dateWithDays;
        this.dateDay = dateDay;
        this.monthText = monthText;
        this.seatsLeft = seatsLeft;
        this.recommendations = recommendations;
        this.arrayJourneys = arrayJourneys;
        this.isBookable = isBookable;
        this.isMultiProvidersRouting = isMultiProvidersRouting;
    }

    // Reads the logo height from a string resource and puts it in place of every {size} in
    // logoURL, since String.replace changes all occurrences. Example: with logoURL
    // "logos/{size}/ab.png" and a resource value of "60", the result is "logos/60/ab.png".
    public String getFullLogoUrl(Resources resources) {
        String heightString = resources.getString(R.string.logo_height_url_segment);
        // An empty or null resource value falls back to a height of 42, so the placeholder is
        // never replaced by an empty segment.
        if (TextUtils.isEmpty(heightString)) {
            heightString = "42";
        }

        return logoURL.replace("{size}", heightString);
    }

    @Override
    public LayoutType getLayoutType() {
        // Alternative-date journeys get their own cell layout; all others use the standard journey
        // cell.
        return isAlternativeDate ? LayoutType.JOURNEY_CELL_ALTERNATE : LayoutType.JOURNEY_CELL;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return 0;
    }

    // Parcels are read back by position, not by name. Every write here must have a matching read
    // in the Parcel constructor at the same place and with the same type; adding, removing or
    // reordering a field on one side alone shifts every later value. The base-class fields are not
    // written.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The reader maps ordinals back with TransportMode.values(), so the constant order must be
        // the same when writing and when reading; -1 marks null.
        dest.writeInt(this.transportMode == null ? -1 : this.transportMode.ordinal());
        dest.writeInt(this.durationOffsetInDays);
        dest.writeLong(this.duration);
        dest.writeLong(this.travelId);
        dest.writeParcelable(this.departureDatetime, flags);
        dest.writeParcelable(this.mainSegmentDepartureDate, flags);
        dest.writeString(this.departureIATA);
        dest.writeParcelable(this.arrivalDatetime, flags);
        dest.writeParcelable(this.mainSegmentArrivalDate, flags);
        dest.writeString(this.arrivalIATA);
        dest.writeParcelable(this.totalPrice, flags);
        dest.writeParcelable(this.totalPriceV5, flags);
        dest.writeString(this.companyName);
        dest.writeString(this.logoURL);
        dest.writeInt(this.stops);
        // writeTypedList records a null list as -1, which createTypedArrayList turns back into
        // null, so a missing segment list survives the round trip.
        dest.writeTypedList(this.segmentModes);
        dest.writeString(this.journeySearchId);
        dest.writeString(this.inboundSearchId);
        // Booleans go out as one byte each, 1 or 0, and are read back as true for any non-zero
        // byte.
        dest.writeByte(this.displayFromLabel ? (byte) 1 : (byte) 0);
        dest.writeByte(this.displayRoundTripLabel ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAlternativeDate ? (byte) 1 : (byte) 0);
        dest.writeString(this.arrivalDepartureTextView);
        dest.writeString(this.totalTime);
        dest.writeString(this.totalDuration);
        dest.writeString(this.stopsLocalized);
        dest.writeString(this.formattedPrice);
        dest.writeByte(this.isCarSharing ? (byte) 1 : (byte) 0);
        dest.writeString(this.journeyKey);
        dest.writeString(this.dateWithDays);
        dest.writeInt(this.dateDay);
        dest.writeString(this.monthText);
        dest.writeInt(this.seatsLeft);
        dest.writeString(this.recommendations);
        dest.writeTypedList(this.arrayJourneys);
        dest.writeByte(this.isBookable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMultiProvidersRouting ? (byte) 1 : (byte) 0);
    }

    // Rebuilds a cell in exactly the order writeToParcel wrote it. The base fields were not
    // written, so an unparcelled cell has showHeader and showLoader false and message null.
    protected JourneyOverviewCellViewModel(Parcel in) {
        int tmpTransportMode = in.readInt();
        // Example: a stored 2 yields TransportMode.values()[2], and -1 yields null.
        this.transportMode = tmpTransportMode == -1 ? null : TransportMode.values()[tmpTransportMode];
        this.durationOffsetInDays = in.readInt();
        this.duration = in.readLong();
        this.travelId = in.readLong();
        // Each readParcelable is given the class loader of the expected type, so the stored
        // object's class can be resolved when it is recreated.
        this.departureDatetime = in.readParcelable(BetterDateTime.class.getClassLoader());
        this.mainSegmentDepartureDate = in.readParcelable(BetterDateTime.class.getClassLoader());
        this.departureIATA = in.readString();
        this.arrivalDatetime = in.readParcelable(BetterDateTime.class.getClassLoader());
        this.mainSegmentArrivalDate = in.readParcelable(BetterDateTime.class.getClassLoader());
        this.arrivalIATA = in.readString();
        this.totalPrice = in.readParcelable(Price.class.getClassLoader());
        this.totalPriceV5 = in.readParcelable(PriceV5.class.getClassLoader());
        this.companyName = in.readString();
        this.logoURL = in.readString();
        this.stops = in.readInt();
        // The element type's CREATOR rebuilds each list entry in the order it was written.
        this.segmentModes = in.createTypedArrayList(JourneyDetailOverviewV5.CREATOR);
        this.journeySearchId = in.readString();
        this.inboundSearchId = in.readString();
        this.displayFromLabel = in.readByte() != 0;
        this.displayRoundTripLabel = in.readByte() != 0;
        this.isAlternativeDate = in.readByte() != 0;
        this.arrivalDepartureTextView = in.readString();
        this.totalTime = in.readString();
        this.totalDuration = in.readString();
        this.stopsLocalized = in.readString();
        this.formattedPrice = in.readString();
        this.isCarSharing = in.readByte() != 0;
        this.journeyKey = in.readString();
        this.dateWithDays = in.readString();
        this.dateDay = in.readInt();
        this.monthText = in.readString();
        this.seatsLeft = in.readInt();
        this.recommendations = in.readString();
        this.arrayJourneys = in.createTypedArrayList(JourneyDetailsRouteCell.CREATOR);
        this.isBookable = in.readByte() != 0;
        this.isMultiProvidersRouting = in.readByte() != 0;
    }

    // Android looks up this public static CREATOR field by name to recreate cells from a Parcel or
    // to allocate arrays of them; renaming or removing it breaks unparcelling.
    public static final Creator<JourneyOverviewCellViewModel> CREATOR = new Creator<JourneyOverviewCellViewModel>() {
        @Override
        public JourneyOverviewCellViewModel createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads the fields in write
            // order.
            return new JourneyOverviewCellViewModel(source);
        }

        @Override
        public JourneyOverviewCellViewModel[] newArray(int size) {
            // Only allocates the array; its entries start as null.
            return new JourneyOverviewCellViewModel[size];
        }
    };
}
