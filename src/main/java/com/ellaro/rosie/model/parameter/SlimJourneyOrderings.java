/*
 * Builds Guava Ordering comparators that sort SortableJourney values by one chosen criterion
 * (stops, duration, price, arrival, departure or recommendation), each ascending. Six base
 * comparators are held as fields of a lazily created shared instance. Each public getter chains
 * them with compound, so a later comparator only decides when every earlier one returns 0. A
 * static helper separately orders route cells by departure date. Callers call instance() first,
 * then a getter, and pass the result to a sort.
 */
package com.ellaro.rosie.model.parameter;

import com.ellaro.rosie.model.SortableJourney;
import com.ellaro.rosie.model.viewmodel.JourneyDetailsRouteCell;
import com.google.common.collect.Ordering;
import com.google.common.primitives.Doubles;
import com.google.common.primitives.Longs;

public final class SlimJourneyOrderings {
    /**
     * Shared instance, created on the first call to instance() and reused after that.
     */
    private static SlimJourneyOrderings instance;
    /**
     * Compares durations as long values, so the shorter journey sorts first.
     */
    private final Ordering<SortableJourney> privateSpeedOrdering = new Ordering<SortableJourney>() {
        @Override
        public int compare(SortableJourney journey, SortableJourney another) {
            return Longs.compare(journey.getDuration(), another.getDuration());
        }
    };
    /**
     * Fewer stops sort first; the int count is boxed so Integer.compareTo can be used.
     */
    private final Ordering<SortableJourney> privateStopsOrdering = new Ordering<SortableJourney>() {
        @Override
        public int compare(SortableJourney journey, SortableJourney another) {
            return Integer.valueOf(journey.getStops()).compareTo(another.getStops());
        }
    };
    /**
     * Cheapest total sorts first, with the cent amounts compared as doubles.
     */
    private final Ordering<SortableJourney> privatePriceOrdering = new Ordering<SortableJourney>() {
        @Override
        public int compare(SortableJourney journey, SortableJourney another) {
            return Doubles.compare(journey.getTotalPrice().getCents(), another.getTotalPrice().getCents());
        }
    };
    private final Ordering<SortableJourney> privateDepartureTimeOrdering = new Ordering<SortableJourney>() {
        @Override
        public int compare(SortableJourney journey, SortableJourney another) {
            // Earlier departure sorts first; equal departure times count as a tie and fall through
            // to the tie-breakers chained after this comparator.
            return (journey.getDepartureDatetime().lt(another.getDepartureDatetime())) ? -1
                    : (another.getDepartureDatetime().lt(journey.getDepartureDatetime()) ? 1 : 0);
        }
    };

    /**
     * A lower recommendation value sorts first.
     */
    private final Ordering<SortableJourney> privateRecommendOrdering = new Ordering<SortableJourney>() {
        @Override
        public int compare(SortableJourney journey, SortableJourney another) {
            return Longs.compare(journey.getRecommendation(), another.getRecommendation());
        }
    };

    private final Ordering<SortableJourney> privateArrivalTimeOrdering = new Ordering<SortableJourney>() {
        @Override
        public int compare(SortableJourney journey, SortableJourney another) {
            // Like the departure comparator, this returns 0 for equal arrival times, so they
            // fall through to later tie-breakers.
            return (journey.getArrivalDatetime().lt(another.getArrivalDatetime())) ? -1
                    : (another.getArrivalDatetime().lt(journey.getArrivalDatetime()) ? 1 : 0);
        }
    };

    /**
     * Route cells by departure date, earliest first.
     */
    public static Ordering<JourneyDetailsRouteCell> getJourneyDetailsRouteCellTimeOrdering() {
        // Builds a new comparator on every call; it uses the departure date's own compareTo and
        // has no tie-breakers.
        return new Ordering<JourneyDetailsRouteCell>() {
            @Override
            public int compare(JourneyDetailsRouteCell cell, JourneyDetailsRouteCell another) {
                return cell.getDepartureDate().compareTo(another.getDepartureDate());
            }
        };
    }

    /**
     * Returns the shared instance and creates it on the first call; the comparators hold no state
     * of their own, so any instance sorts the same way.
     */
    public static SlimJourneyOrderings instance() {
        if (instance == null) {
            instance = new SlimJourneyOrderings();
        }
        return instance;
    }

    /**
     * Example: two journeys with 1 stop each fall through to price; if both cost 5000 cents, the
     * shorter duration wins, then the earlier departure, the lower recommendation and the earlier
     * arrival. Each call returns a new compound chain over the shared base comparators.
     */
    public Ordering<SortableJourney> getStopsOrdering() {
        return privateStopsOrdering
                .compound(privatePriceOrdering)
                .compound(privateSpeedOrdering)
                .compound(privateDepartureTimeOrdering)
                .compound(privateRecommendOrdering)
                .compound(privateArrivalTimeOrdering);
    }

    /**
     * Ties on duration fall through to price, and arrival is checked before departure; stops
     * decide last.
     */
    public Ordering<SortableJourney> getDurationOrdering() {
        return privateSpeedOrdering
                .compound(privatePriceOrdering)
                .compound(privateArrivalTimeOrdering)
                .compound(privateDepartureTimeOrdering)
                .compound(privateRecommendOrdering)
                .compound(privateStopsOrdering);
    }

    /**
     * Ties on price go to the earlier departure before duration, so the earliest of several
     * equally priced journeys comes first.
     */
    public Ordering<SortableJourney> getPriceOrdering() {
        return privatePriceOrdering
                .compound(privateDepartureTimeOrdering)
                .compound(privateSpeedOrdering)
                .compound(privateArrivalTimeOrdering)
                .compound(privateRecommendOrdering)
                .compound(privateStopsOrdering);
    }

    public Ordering<SortableJourney> getArrivalTimeOrdering() {
        return privateArrivalTimeOrdering
                .compound(privatePriceOrdering)
                .compound(privateSpeedOrdering)
                .compound(privateDepartureTimeOrdering)
                .compound(privateRecommendOrdering)
                .compound(privateStopsOrdering);
    }

    public Ordering<SortableJourney> getDepartureTimeOrdering() {
        return privateDepartureTimeOrdering
                .compound(privatePriceOrdering)
                .compound(privateSpeedOrdering)
                .compound(privateArrivalTimeOrdering)
                .compound(privateRecommendOrdering)
                .compound(privateStopsOrdering);
    }

    /**
     * Only five criteria are chained here and departure time is not among them, so two journeys
     * equal on all five compare as 0 whatever their departure times.
     */
    public Ordering<SortableJourney> getRecommendOrdering() {
        return privateRecommendOrdering
                .compound(privatePriceOrdering)
                .compound(privateSpeedOrdering)
                .compound(privateArrivalTimeOrdering)
                .compound(privateStopsOrdering);
    }
}
