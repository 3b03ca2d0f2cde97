/*
 * Gives a FOOTER_HEADER cell with a showHeader flag and an optional message, reporting fixed
 * values above those of the alternate-header and later-button cells: 376 days ahead, duration
 * 99999999 and 10000 stops.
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
 * As with the empty-space cell, only showHeader is a constructor argument, and base-class fields
 * stay out of equals and hashCode.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SRFooterModel extends BaseJourneyOverviewCellViewModel {

    public final boolean showHeader;
    public String message;

    @Override
    public LayoutType getLayoutType() {
        return LayoutType.FOOTER_HEADER;
    }

    @Override
    public BetterDateTime getDepartureDatetime() {
        return BetterDateTime.now(TimeZone.getDefault()).plusDays(376);
    }

    @Override
    public BetterDateTime getArrivalDatetime() {
        return BetterDateTime.now(TimeZone.getDefault()).plusDays(377);
    }

    @Override
    public Price getTotalPrice() {
        return new Price(false, 999999999, Currency.EUR);
    }

    @Override
    public long getDuration() {
        return 99999999;
    }

    @Override
    public int getStops() {
        return 10000;
    }

}
