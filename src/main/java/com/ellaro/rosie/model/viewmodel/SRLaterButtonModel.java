/*
 * Gives the LATER cell of a results list, with fixed values of 371 days ahead, price 999999990,
 * duration 99999990 and 9999 stops; its loader flag changes through showLoader.
 */
package com.ellaro.rosie.model.viewmodel;

import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.ui.results_lists.LayoutType;

import hirondelle.date4j.BetterDateTime;

import java.util.TimeZone;

import lombok.Data;

@Data
public class SRLaterButtonModel extends BaseJourneyOverviewCellViewModel {

    @Override
    public LayoutType getLayoutType() {
        return LayoutType.LATER;
    }

    @Override
    public BetterDateTime getDepartureDatetime() {
        // A departure 371 days ahead is earlier than the alternate header's 373 days, yet this
        // cell's price and duration are the higher of the two.
        return BetterDateTime.now(TimeZone.getDefault()).plusDays(371);
    }

    @Override
    public BetterDateTime getArrivalDatetime() {
        return BetterDateTime.now(TimeZone.getDefault()).plusDays(372);
    }

    @Override
    public Price getTotalPrice() {
        return new Price(false, 999999990, Currency.EUR);
    }

    @Override
    public long getDuration() {
        return 99999990;
    }

    @Override
    public int getStops() {
        return 9999;
    }

    public void showLoader(boolean showLoader) {
        this.showLoader = showLoader;
    }

}
