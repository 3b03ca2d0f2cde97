/*
 * Passenger age plus the chosen rebate card queries, made Parcelable so it can pass through a
 * Parcel; Lombok generates equals and hashCode from both fields.
 */
package com.ellaro.rosie.wsclient.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellaro.rosie.rebateCards.RebateCard;
import com.ellaro.rosie.rebateCards.RebateCardQueryDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode
public class PassengerDto implements Parcelable {
    public int age;
    public List<RebateCardQueryDto> rebates = new ArrayList<>();

    public PassengerDto() {
    }

    /**
     * Reads the age and then the rebates, the same order writeToParcel writes them; changing one
     * order without the other would misread the data.
     */
    protected PassengerDto(Parcel in) {
        this.age = in.readInt();
        rebates = in.createTypedArrayList(RebateCardQueryDto.CREATOR);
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
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.age);
        parcel.writeTypedList(rebates);
    }

    /**
     * Replaces the list only when selectedRebates is non-null, so a null argument keeps the
     * existing rebates and an empty list clears them; each card becomes a query with its id,
     * provider, name for the locale and the fixed value adultCard1.
     */
    public void addSelectedRebates(List<RebateCard> selectedRebates, Locale locale) {
        if(selectedRebates != null) {
            rebates = new ArrayList<>();
            for(RebateCard card : selectedRebates) {
                RebateCardQueryDto rebateCardQueryDto = new RebateCardQueryDto(card.getId(), card.getProvider(), card.getName(locale), "adultCard1", null, null);
                rebates.add(rebateCardQueryDto);
            }
        }
    }

}
