/*
 * Gives a results-list cell of layout ALTERNATE_HEADER that carries a message and an id, and
 * reports fixed journey values far outside normal ranges. Lombok @Data builds a constructor taking
 * message and id, because both fields are final.
 */
package com.ellaro.rosie.model.viewmodel;

import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.ui.results_lists.LayoutType;

import hirondelle.date4j.BetterDateTime;

import java.util.TimeZone;

import lombok.Data;

@Data
public class SRAlternateHeaderModel extends BaseJourneyOverviewCellViewModel {

    public final String message;
    public final long id;

    @Override
    public LayoutType getLayoutType() {
        return LayoutType.ALTERNATE_HEADER;
    }

    @Override
    public BetterDateTime getDepartureDatetime() {
        // The date is recomputed on each call from the current time in the default zone, 373 days
        // ahead; the arrival is one day later.
        return BetterDateTime.now(TimeZone.getDefault()).plusDays(373);
    }

    @Override
    public BetterDateTime getArrivalDatetime() {
        return BetterDateTime.now(TimeZone.getDefault()).plusDays(374);
    }

    @Override
    public Price getTotalPrice() {
        return new Price(false, 999999989, Currency.EUR);
    }

    @Override
    public long getDuration() {
        return 99999989;
    }

    @Override
    public int getStops() {
        return 9989;
    }

}
