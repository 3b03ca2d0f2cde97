/*
 * Gives a final TRANSIT_HEADER cell that holds a showHeader flag and minimal journey values:
 * departure one minute from now, arrival two minutes from now, a price built from 1 and EUR,
 * duration 1 and no stops.
 */
package com.ellaro.rosie.model.viewmodel;

import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.ui.results_lists.LayoutType;

import hirondelle.date4j.BetterDateTime;

import java.util.TimeZone;

import lombok.Data;

/**
 * The Lombok-generated constructor takes showHeader, the only final field, so the flag cannot
 * change after construction.
 */
@Data
public final class SRHeaderModel extends BaseJourneyOverviewCellViewModel {

    public final boolean showHeader;

    @Override
    public LayoutType getLayoutType() {
        return LayoutType.TRANSIT_HEADER;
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
