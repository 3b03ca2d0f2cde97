/*
 * Holds one passenger's age and rebate cards, plus a list of QueryDestinationDto, and is passed
 * between Android components as a Parcelable. Equality and hash code ignore the passengers list,
 * so two instances with the same age and rebates compare equal.
 */
package com.ellaro.rosie.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellaro.rosie.tracking.data.QueryDestinationDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@EqualsAndHashCode(exclude = "passengers")
public class PassengerDto implements Parcelable {
    public int age;
    public List<RebateCardQueryDto> rebates = new ArrayList<>();
    ArrayList<QueryDestinationDto> passengers;

    /**
     * Reads the fields in the same order writeToParcel writes them (age, rebates, passengers);
     * changing one order without the other misreads the parcel.
     */
    protected PassengerDto(Parcel in) {
        age = in.readInt();
        rebates = in.createTypedArrayList(RebateCardQueryDto.CREATOR);
        passengers = in.createTypedArrayList(QueryDestinationDto.CREATOR);
    }

    public static final Creator<PassengerDto> CREATOR = new Creator<PassengerDto>() {
        @Override
        public PassengerDto createFromParcel(Parcel in) {
            return new PassengerDto(in);
        }

        @Override
        public PassengerDto[] newArray(int size) {
            return new PassengerDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(age);
        dest.writeTypedList(rebates);
        dest.writeTypedList(passengers);
    }

    public void addSelectedRebates(final List<RebateCard> rebateCards, final Locale locale) {
        // A null list leaves the current rebates untouched; any other list, even an empty one,
        // replaces them with a fresh list.
        if (rebateCards != null) {
            rebates = new ArrayList<>();
            for (final RebateCard rebate : rebateCards) {
                RebateCardQueryDto rebateCardQueryDto = new RebateCardQueryDto(rebate.getId(),
                        rebate.getProvider(), rebate.getName(locale), "adultCard1", null, null);
                rebates.add(rebateCardQueryDto);
            }

        }
    }
}
