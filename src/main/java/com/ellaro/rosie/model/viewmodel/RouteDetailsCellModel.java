/*
 * A list cell with no journey data of its own: its departure, arrival, price, duration and stops
 * getters return null or zero, and getLayoutType returns null. Equality ignores the base-class
 * fields.
 */
package com.ellaro.rosie.model.viewmodel;

import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.ui.results_lists.LayoutType;

import hirondelle.date4j.BetterDateTime;

import lombok.AccessLevel;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Setter;

@EqualsAndHashCode(callSuper=false)
@Data
public class RouteDetailsCellModel extends BaseJourneyOverviewCellViewModel {

    /**
     * These public fields hide the base class's showHeader and message; no setter is generated for
     * this showHeader.
     */
    @Setter(AccessLevel.NONE)
    public boolean showHeader;
    public String message;

    @Override
    public LayoutType getLayoutType() {
        return null;
    }

    @Override
    public BetterDateTime getDepartureDatetime() {
        return null;
    }

    @Override
    public BetterDateTime getArrivalDatetime() {
        return null;
    }

    @Override
    public Price getTotalPrice() {
        return null;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public int getStops() {
        return 0;
    }
}
