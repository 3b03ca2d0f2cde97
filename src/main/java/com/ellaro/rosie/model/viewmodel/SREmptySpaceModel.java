/*
 * Gives an EMPTY_SPACE cell whose fixed journey values are the largest among these list-cell
 * models: departure 380 days ahead, price and duration 999999999, and 100000 stops.
 */
package com.ellaro.rosie.model.viewmodel;

import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.ui.results_lists.LayoutType;

import hirondelle.date4j.BetterDateTime;

import java.util.TimeZone;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The Lombok constructor takes only showHeader, and message is set later through its setter;
 * equals and hashCode compare just these two fields, since callSuper is false.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SREmptySpaceModel extends BaseJourneyOverviewCellViewModel {

    public final boolean showHeader;
    public String message;

    @Override
    public LayoutType getLayoutType() {
        return LayoutType.EMPTY_SPACE;
    }

    @Override
    public BetterDateTime getDepartureDatetime() {
        return BetterDateTime.now(TimeZone.getDefault()).plusDays(380);
    }

    @Override
    public BetterDateTime getArrivalDatetime() {
        return BetterDateTime.now(TimeZone.getDefault()).plusDays(381);
    }

    @Override
    public Price getTotalPrice() {
        return new Price(false, 999999999, Currency.EUR);
    }

    @Override
    public long getDuration() {
        return 999999999;
    }

    @Override
    public int getStops() {
        return 100000;
    }

}
