/*
 * Gives a final MOT_HEADER cell with the same minimal journey values as the transit header:
 * departure one minute and arrival two minutes from now, duration 1 and no stops.
 */
package com.ellaro.rosie.model.viewmodel;

import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.ui.results_lists.LayoutType;

import hirondelle.date4j.BetterDateTime;

import java.util.TimeZone;

import lombok.Data;

@Data
public final class SRMOTModel extends BaseJourneyOverviewCellViewModel {

    /**
     * With this explicit constructor present, Lombok adds no other; since the class declares no
     * fields, its generated equals treats any two instances as equal.
     */
    public SRMOTModel() {
    }

    @Override
    public LayoutType getLayoutType() {
        return LayoutType.MOT_HEADER;
    }

    @Override
    public BetterDateTime getDepartureDatetime() {
        return BetterDateTime.now(TimeZone.getDefault()).plusMins(1);
    }

    @Override
    public BetterDateTime getArrivalDatetime() {
        return BetterDateTime.now(TimeZone.getDefault()).plusMins(2);
    }

    @Override
    public Price getTotalPrice() {
        return new Price(false, 1, Currency.EUR);
    }

    @Override
    public long getDuration() {
        return 1;
    }

    @Override
    public int getStops() {
        return 0;
    }
}
