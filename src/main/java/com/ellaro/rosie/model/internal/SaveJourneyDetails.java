/*
 * Parcelable bundle of outbound and inbound route cells, trip details and company data for a
 * journey, so it can be passed through Android Parcels. writeToParcel and the protected Parcel
 * constructor must keep the same field order, because a Parcel is read back by position; CREATOR
 * calls that constructor when Android rebuilds the object. Lombok's @Value makes the fields final
 * and generates getters, equals and hashCode, and @AllArgsConstructor takes all six fields in
 * declaration order.
 */
package com.ellaro.rosie.model.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellaro.rosie.model.viewmodel.JourneyDetailsRouteCell;
import com.ellaro.rosie.model.CompanyDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.TripDetailsDtoV5;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Value;

@Value
@AllArgsConstructor
public class SaveJourneyDetails implements Parcelable{
    public final List<JourneyDetailsRouteCell> arrayOutboundJourneys;
    public final List<JourneyDetailsRouteCell> arrayInboundJourneys;
    public final TripDetailsDtoV5 outbound;
    public final TripDetailsDtoV5 inbound;
    private final CompanyDtoV5 companyDto;
    private final CompanyDtoV5 inBoundCompanyDto;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Lists are written with writeList, so each element must be a type a Parcel can write,
        // such as a Parcelable.
        dest.writeList(this.arrayOutboundJourneys);
        dest.writeList(this.arrayInboundJourneys);
        dest.writeParcelable(this.outbound, flags);
        dest.writeParcelable(this.inbound, flags);
        dest.writeParcelable(this.companyDto, flags);
        dest.writeParcelable(this.inBoundCompanyDto, flags);
    }

    /**
     * Reads follow the exact order of writeToParcel; swapping two reads would fill fields from the
     * wrong slots.
     */
    protected SaveJourneyDetails(Parcel in) {
        this.arrayOutboundJourneys = new ArrayList<JourneyDetailsRouteCell>();
        in.readList(this.arrayOutboundJourneys, JourneyDetailsRouteCell.class.getClassLoader());
        this.arrayInboundJourneys = new ArrayList<JourneyDetailsRouteCell>();
        in.readList(this.arrayInboundJourneys, JourneyDetailsRouteCell.class.getClassLoader());
        this.outbound = in.readParcelable(TripDetailsDtoV5.class.getClassLoader());
        this.inbound = in.readParcelable(TripDetailsDtoV5.class.getClassLoader());
        this.companyDto = in.readParcelable(CompanyDtoV5.class.getClassLoader());
        this.inBoundCompanyDto = in.readParcelable(CompanyDtoV5.class.getClassLoader());
    }

    public static final Creator<SaveJourneyDetails> CREATOR = new Creator<SaveJourneyDetails>() {
        @Override
        public SaveJourneyDetails createFromParcel(Parcel source) {
            return new SaveJourneyDetails(source);
        }

        @Override
        public SaveJourneyDetails[] newArray(int size) {
            return new SaveJourneyDetails[size];
        }
    };
}
