/*
 * Extends the single-mode results adapter so that multi-mode journeys and alternate-date journeys
 * get their own binders. Each add method first registers any missing binder for its layout type,
 * then adds the new rows to the shared arrayTotalJourneys. A binder does not hold a snapshot of
 * the rows. Its callback filters arrayTotalJourneys with the base predicate for its layout type
 * each time it is asked, so rows added after registration are still seen.
 */
package com.ellaro.rosie.ui.adapter;

import android.content.Context;
import android.view.View;

import com.ellaro.rosie.binder.MMResultsBinder;
import com.ellaro.rosie.binder.SRAlternateDateBinder;
import com.ellaro.rosie.model.OrderingContainer;
import com.ellaro.rosie.model.viewmodel.BaseJourneyOverviewCellViewModel;
import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.ui.results_lists.LayoutType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.TreeMap;

public class MultiModeRecyclerResultsAdapter extends SingleModeRecyclerResultsAdapter {

    public MultiModeRecyclerResultsAdapter(Context context, EventsAware eventsAware, View.OnClickListener listener, View.OnClickListener routeDetailsListener, ConfigService configService, String searchId, boolean roundTripLabelsSetUp) {
        super(context, eventsAware, listener, routeDetailsListener, configService, searchId, roundTripLabelsSetUp);

    }


    /**
     * The hasBinder check makes registration happen once per layout type, so repeated calls reuse
     * the first binder. Each getJourneys call wraps the filtered result in a new ArrayList, so the
     * binder gets its own list and not the adapter's collection.
     */
    @Override
    public void addJourneys(Collection<JourneyOverviewCellViewModel> journeys){

        //put binders (if they don't exist already) and only then add journeys
        if (!hasBinder(LayoutType.JOURNEY_CELL)) {
            putBinder(LayoutType.JOURNEY_CELL,
                    new MMResultsBinder(context, mEventsAware, this, listener, routeDetailsListener,
                            new MMResultsBinder.GetJourneyListListener() {
                                @Override
                                public ArrayList<BaseJourneyOverviewCellViewModel> getJourneys() {
                                    return new ArrayList<>(filter(arrayTotalJourneys, getBasePredicate(LayoutType.JOURNEY_CELL)));
                                }
                            }));
        }

        // Rows are appended after the binder exists, and the binder's callback reads
        // arrayTotalJourneys lazily, so these rows show up on its next query.
        arrayTotalJourneys.addAll(journeys);


    }



    /**
     * Registers up to two binders: one for alternate journey cells, filtered by their own
     * layout-type predicate, and one for the date headers that separate them. It then delegates
     * the merge of notInOld into the total list, using the given ordering.
     */
    @Override
    public void addAlternateJourneys(TreeMap<Integer, Set<JourneyOverviewCellViewModel>> notInOld, OrderingContainer orderingContainer) {
        if (!hasBinder(LayoutType.JOURNEY_CELL_ALTERNATE)) {
            putBinder(LayoutType.JOURNEY_CELL_ALTERNATE,
                    new MMResultsBinder(context, mEventsAware, this, listener, routeDetailsListener,
                            new MMResultsBinder.GetJourneyListListener() {
                                @Override
                                public ArrayList<BaseJourneyOverviewCellViewModel> getJourneys() {
                                    return new ArrayList<>(filter(arrayTotalJourneys, getBasePredicate(LayoutType.JOURNEY_CELL_ALTERNATE)));
                                }
                            }));
        }

        if (!hasBinder(LayoutType.ALTERNATE_HEADER)) {
            putBinder(LayoutType.ALTERNATE_HEADER,
                    new SRAlternateDateBinder(context, this,
                            new SRAlternateDateBinder.GetAlternateHeaderListener() {
                                @Override
                                public ArrayList<BaseJourneyOverviewCellViewModel> getAlternateHeaders() {
                                    // Header rows come from getAlternateHeadersOnly rather than
                                    // from the predicate filter used by the journey binders.
                                    return getAlternateHeadersOnly();
                                }
                            }));
        }

        //add these items to the collection after setting up the binders
        addAlternateJourneysToTotal(notInOld, orderingContainer);
    }



}
