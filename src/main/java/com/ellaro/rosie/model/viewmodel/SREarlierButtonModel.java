/*
 * Gives the EARLIER cell of a results list, whose departure falls near the start of today and
 * whose other journey values are minimal; its loader flag changes only through showLoader.
 */
package com.ellaro.rosie.model.viewmodel;

import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.ui.results_lists.LayoutType;

import hirondelle.date4j.BetterDateTime;

import java.util.TimeZone;

import lombok.Data;

@Data
public class SREarlierButtonModel extends BaseJourneyOverviewCellViewModel {

    @Override
    public LayoutType getLayoutType() {
        return LayoutType.EARLIER;
    }

    @Override
    public BetterDateTime getDepartureDatetime() {
        BetterDateTime now = BetterDateTime.now(TimeZone.getDefault());
        // Subtracts the current hour, the current minute and the getSecOfHour value from now; for
        // example, at 14:25 removing 14 hours and 25 minutes reaches 00:00 before the seconds
        // step.
        return now.minusHours(now.getHourOfDay()).minusMins(now.getMinOfHour()).minusSeconds(now.getSecOfHour());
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

    public void showLoader(boolean showLoader) {
        this.showLoader = showLoader;
    }

}
