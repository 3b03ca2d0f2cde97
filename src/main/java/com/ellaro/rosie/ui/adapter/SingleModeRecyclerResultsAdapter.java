/*
 * Keeps the single flat, ordered list of rows behind a journey results RecyclerView: journey
 * cells, alternate-date day headers with their journeys, a transit header, a mode-of-transport
 * header, earlier and later buttons, a footer and an empty-space row. Each add or show method
 * registers the row's binder by layout type and appends its model to that shared list. The adapter
 * base class then turns list positions into layout types and binders through getEnumFromPosition.
 * The two sortJourneys variants strip the trailing rows, reorder the journeys and append the
 * footer and empty space again so they stay at the end. Binders read their rows back through
 * callbacks that filter the live list by layout type.
 */
package com.ellaro.rosie.ui.adapter;

import android.content.Context;
import android.view.View;

import com.ellaro.rosie.adapter.recyclerview.EnumMapBindAdapter;
import com.ellaro.rosie.adapter.viewdto.JourneyOverviewCellViewSlimJourneyV5ModelAdapter;
import com.ellaro.rosie.adapter.viewdto.ResultsModelV5Dto;
import com.ellaro.rosie.binder.SRAlternateDateBinder;
import com.ellaro.rosie.binder.SREarlierButtonBinder;
import com.ellaro.rosie.binder.SREmptySpaceViewBinder;
import com.ellaro.rosie.binder.SRFooterViewBinder;
import com.ellaro.rosie.binder.SRHeaderMOTBinder;
import com.ellaro.rosie.binder.SRHeaderTransitBinder;
import com.ellaro.rosie.binder.SRLaterButtonBinder;
import com.ellaro.rosie.binder.SRResultsBinder;
import com.ellaro.rosie.model.OrderingContainer;
import com.ellaro.rosie.model.SlimJourneyV5Dto;
import com.ellaro.rosie.model.viewmodel.BaseJourneyOverviewCellViewModel;
import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;
import com.ellaro.rosie.model.viewmodel.SRAlternateHeaderModel;
import com.ellaro.rosie.model.viewmodel.SREarlierButtonModel;
import com.ellaro.rosie.model.viewmodel.SREmptySpaceModel;
import com.ellaro.rosie.model.viewmodel.SRFooterModel;
import com.ellaro.rosie.model.viewmodel.SRHeaderModel;
import com.ellaro.rosie.model.viewmodel.SRLaterButtonModel;
import com.ellaro.rosie.model.viewmodel.SRMOTModel;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.ui.results_lists.LayoutType;
import com.ellaro.rosie.util.PredicateUtil;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.util.TimerUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

import timber.log.Timber;

/**
 * Every row model carries its own LayoutType, so position, view type and binder lookups all derive
 * from the row stored at that index in arrayTotalJourneys.
 */
public class SingleModeRecyclerResultsAdapter extends EnumMapBindAdapter<LayoutType> {
    protected Context context;
    protected View.OnClickListener listener;
    protected View.OnClickListener routeDetailsListener;
    ConfigService mConfigService;
    /**
     * Ordered backing list for every visible row; the item count, positions and stable ids are all
     * read from it.
     */
    ArrayList<BaseJourneyOverviewCellViewModel> arrayTotalJourneys;
    /**
     * The alternate-date rows (headers and their journeys) most recently appended, kept so they
     * can be removed again with removeAll before a rebuild.
     */
    ArrayList<BaseJourneyOverviewCellViewModel> arrayAlternateList;
    /**
     * Day key to that day's journeys; TreeMap iteration gives ascending keys, which sets the order
     * of the alternate sections.
     */
    TreeMap<Integer, Set<JourneyOverviewCellViewModel>> mapAlternate;
    public String searchID;
    /**
     * Footer text remembered so a sort can recreate the footer row after stripping it.
     */
    String message;
    /**
     * Set once any alternate journeys are added; the sorts then rebuild the alternate rows after
     * reordering.
     */
    boolean containsAlternate = false;
    /**
     * Guard so addFooterHeader appends at most one footer until a sort resets it.
     */
    boolean isFooterAdded = false;
    boolean isRoundTrip;
    EventsAware mEventsAware;
    /**
     * Last later-button model, kept so the key-based sort can take it out and put it back after
     * the journeys.
     */
    private SRLaterButtonModel laterButtonModel;
    /**
     * Created once by addEmptySpace; when non-null the sorts re-append it as the final row.
     */
    private SREmptySpaceModel emptySpaceModel;

    public SingleModeRecyclerResultsAdapter(Context context, EventsAware mEventsAware, View.OnClickListener listener, View.OnClickListener routeDetailsListener, ConfigService mConfigService, String searchID, boolean isRoundTrip) {
        super();

        this.context = context;
        this.listener = listener;
        this.routeDetailsListener = routeDetailsListener;
        this.mConfigService = mConfigService;
        arrayTotalJourneys = new ArrayList<>();
        arrayAlternateList = new ArrayList<>();
        // Starts empty so getCount and getAlternateDatesSize work before any alternate journeys
        // arrive.
        mapAlternate = new TreeMap<Integer, Set<JourneyOverviewCellViewModel>>();
        this.searchID = searchID;
        this.isRoundTrip = isRoundTrip;
        this.mEventsAware = mEventsAware;
        Timber.i("searchID = " + searchID);
    }

    /**
     * Add the slimJourneys into the List
     *
     * @param slimJourneys the slimJourneys we want to add
     */
    public void addJourneys(Collection<JourneyOverviewCellViewModel> slimJourneys) {
        Timber.i("filterTrace slimJourneys  addJourneys " + slimJourneys.size());
        // The binder is registered only on the first call; later calls just append rows.
        if (!hasBinder(LayoutType.JOURNEY_CELL)) {
            Timber.i("filterTrace slimJourneys  addJourneys1 ");
            putBinder(LayoutType.JOURNEY_CELL, new SRResultsBinder(this.context, mEventsAware, this, this.listener, this.routeDetailsListener, new SRResultsBinder.GetJourneyListListener() {
                @Override
                public ArrayList<BaseJourneyOverviewCellViewModel> getJourneys() {
                    // Reads the field at call time, so the binder sees the current list even after
                    // clearTotalJourneys swaps in a new list.
                    return new ArrayList<>(filter(arrayTotalJourneys, getBasePredicate(LayoutType.JOURNEY_CELL)));
                }
            }, isRoundTrip));
        }
        // Rows are appended after whatever is already in the list, including headers or buttons
        // added earlier.
        arrayTotalJourneys.addAll(slimJourneys);

        Timber.i("filterTrace slimJourneys  arrayTotalJourneys " + arrayTotalJourneys.size());
        notifyDataSetChanged();
    }

    /**
     * Add the alternate slimJourneys into the List
     *
     * @param notInOld          the alternate date journeys, keyed by day
     * @param orderingContainer the ordering applied to each day's journeys
     */
    public void addAlternateJourneys(TreeMap<Integer, Set<JourneyOverviewCellViewModel>> notInOld, OrderingContainer orderingContainer) {

        // Registers the alternate journey binder and the day header binder once each, then
        // rebuilds the alternate rows. It issues no change notification itself.
        if (!hasBinder(LayoutType.JOURNEY_CELL_ALTERNATE)) {
            putBinder(LayoutType.JOURNEY_CELL_ALTERNATE, new SRResultsBinder(this.context, mEventsAware, this, this.listener, this.routeDetailsListener, new SRResultsBinder.GetJourneyListListener() {
                @Override
                public ArrayList<BaseJourneyOverviewCellViewModel> getJourneys() {
                    // Filters by JOURNEY_CELL_ALTERNATE, so this binder sees only the alternate
                    // rows and not the main journey cells.
                    return new ArrayList<>(filter(arrayTotalJourneys, getBasePredicate(LayoutType.JOURNEY_CELL_ALTERNATE)));
                }
            }, isRoundTrip));


        }
        if (!hasBinder(LayoutType.ALTERNATE_HEADER)) {
            putBinder(LayoutType.ALTERNATE_HEADER, new SRAlternateDateBinder(this.context, this, new SRAlternateDateBinder.GetAlternateHeaderListener() {
                @Override
                public ArrayList<BaseJourneyOverviewCellViewModel> getAlternateHeaders() {
                    return getAlternateHeadersOnly();
                }
            }));
        }

        addAlternateJourneysToTotal(notInOld, orderingContainer);


    }

    /**
     * Replaces the previously appended alternate rows with a freshly built set at the end of the
     * list. Removal relies on equals, so rows equal to old alternate rows are removed wherever
     * they sit. Example: with old rows [H14, a, b] and a new map giving [H14, c], the list loses
     * H14, a and b, then gains H14 and c at its tail.
     */
    protected void addAlternateJourneysToTotal(TreeMap<Integer, Set<JourneyOverviewCellViewModel>> notInOld, OrderingContainer orderingContainer) {
        containsAlternate = true;
        // The map reference is stored rather than copied, and transformAlternateMap reads this
        // field.
        mapAlternate = notInOld;
        if (arrayAlternateList.size() > 0) {
            arrayTotalJourneys.removeAll(arrayAlternateList);
            arrayAlternateList.clear();
        }
        arrayAlternateList.addAll(transformAlternateMap(orderingContainer));
        arrayTotalJourneys.addAll(arrayAlternateList);
    }

    public void setSearchID(String searchID) {
        this.searchID = searchID;
        Timber.i("searchID = " + searchID);
    }

    protected ArrayList<BaseJourneyOverviewCellViewModel> getAlternateHeadersOnly() {
        return new ArrayList<>(filter(arrayTotalJourneys, getBasePredicate(LayoutType.ALTERNATE_HEADER)));
    }

    /**
     * Builds one header row per day key followed by that day's journeys, sorted with the ordering
     * when one is given. Example: key 14 becomes a header titled "14 " plus the first journey's
     * month text, with id 14 because Integer.hashCode is the value itself. An empty day set makes
     * iterator().next() throw, and the catch then returns the rows built up to that point.
     */
    protected ArrayList<BaseJourneyOverviewCellViewModel> transformAlternateMap(OrderingContainer orderingContainer) {
        ArrayList<BaseJourneyOverviewCellViewModel> arrayList = new ArrayList<BaseJourneyOverviewCellViewModel>();
        try {
            Iterator<Map.Entry<Integer, Set<JourneyOverviewCellViewModel>>> iterator = mapAlternate.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Set<JourneyOverviewCellViewModel>> entry = iterator.next();
                Integer key = entry.getKey();
                // The header id is what getItemId returns for ALTERNATE_HEADER rows.
                arrayList.add(new SRAlternateHeaderModel(key.toString() + " " + entry.getValue().iterator().next().getMonthText(), key.hashCode()));

                ArrayList<BaseJourneyOverviewCellViewModel> dayJourneys = new ArrayList<BaseJourneyOverviewCellViewModel>();
                dayJourneys.addAll(entry.getValue());
                if (orderingContainer != null) {
                    Collections.sort(dayJourneys, orderingContainer.getOrdering());
                }

                arrayList.addAll(dayJourneys);
            }
        } catch (Throwable throwable) {
        }

        return arrayList;
    }

    /**
     * Add the transit header
     */
    public void addTransitHeader(SRHeaderModel srHeaderModel) {

        // The header is added only while the transit switch is disabled. Each call registers a new
        // binder and appends another header row.
        if (!mConfigService.isTransitSwitchEnabled()) {
            putBinder(LayoutType.TRANSIT_HEADER, new SRHeaderTransitBinder(this, srHeaderModel));
            arrayTotalJourneys.add(srHeaderModel);
            ((SRHeaderTransitBinder) getDataBinder(LayoutType.TRANSIT_HEADER)).refreshHeader(srHeaderModel);
            notifyDataSetChanged();
        }
    }

    /**
     * Add the mot header
     */
    public void addMOTHeader() {
        // Each call appends a new mode-of-transport row while the feature is supported.
        if (mConfigService.isMOTCommunicationSupported()) {
            putBinder(LayoutType.MOT_HEADER, new SRHeaderMOTBinder(this));
            SRMOTModel model = new SRMOTModel();
            arrayTotalJourneys.add(model);
            notifyDataSetChanged();
        }
    }

    /**
     * Add the footer header
     *
     * @param message message in footer
     */
    public void addFooterHeader(String message) {
        // Repeated calls are ignored until a sort resets isFooterAdded. The first message wins,
        // because later messages are dropped by this guard.
        if (!isFooterAdded) {
            this.message = message;
            isFooterAdded = true;
            SRFooterModel footer = new SRFooterModel(true);

            footer.setMessage(message);
            putBinder(LayoutType.FOOTER_HEADER, new SRFooterViewBinder(this, footer, new SRFooterViewBinder.GetFooterSize() {
                @Override
                public ArrayList<BaseJourneyOverviewCellViewModel> getFooterSize() {
                    // Hands the binder the current footer rows from the live list.
                    return new ArrayList<>(filter(arrayTotalJourneys, getBasePredicate(LayoutType.FOOTER_HEADER)));
                }
            }));
            arrayTotalJourneys.add(footer);
            ((SRFooterViewBinder) getDataBinder(LayoutType.FOOTER_HEADER)).refreshHeader(message);
            notifyDataSetChanged();
        }

    }



    /**
     * Show the later button
     */
    public void showLaterButton(String buttonText, View.OnClickListener listener) {

        // Drops any existing later row first, so at most one later button is in the list, and it
        // is placed last.
        arrayTotalJourneys.removeAll(filter(arrayTotalJourneys, getBasePredicate(LayoutType.LATER)));

        SRLaterButtonModel laterButtonModel = new SRLaterButtonModel();
        laterButtonModel.setShowHeader(true);
        laterButtonModel.setMessage(buttonText);
        this.laterButtonModel = laterButtonModel;
        // The new binder replaces any earlier one for LATER, so clicks go to the listener passed
        // in this call.
        putBinder(LayoutType.LATER, new SRLaterButtonBinder(this.context, listener, this, this.laterButtonModel));
        arrayTotalJourneys.add(laterButtonModel);
        ((SRLaterButtonBinder) getDataBinder(LayoutType.LATER)).refreshHeader(buttonText);
        notifyDataSetChanged();
    }

    /**
     * Works like showLaterButton, with one difference: the model is not kept in a field, so the
     * sorts do not take this row out and put it back.
     */
    public void showEarlierButton(String buttonText, View.OnClickListener listener) {

        arrayTotalJourneys.removeAll(filter(arrayTotalJourneys, getBasePredicate(LayoutType.EARLIER)));
        SREarlierButtonModel earlierButtonModel = new SREarlierButtonModel();
        earlierButtonModel.setShowHeader(true);
        earlierButtonModel.setMessage(buttonText);

        putBinder(LayoutType.EARLIER, new SREarlierButtonBinder(this.context, listener, this, earlierButtonModel));
        arrayTotalJourneys.add(earlierButtonModel);
        ((SREarlierButtonBinder) getDataBinder(LayoutType.EARLIER)).refreshHeader(buttonText);
        notifyDataSetChanged();
    }

    /**
     * return the layout type  form the position
     *
     * @param position position
     * @return layout type
     */

    @Override
    public LayoutType getEnumFromPosition(int position) {
        // Position must be within the list bounds; get throws otherwise.
        return arrayTotalJourneys.get(position).getLayoutType();
    }

    @Override
    public LayoutType getEnumFromOrdinal(int ordinal) {
        // Maps a view type back to its enum, so the view type in use must be the enum's ordinal.
        return LayoutType.values()[ordinal];
    }


    /**
     * Uses equals and returns -1 when the model is absent.
     */
    public int getPosition(JourneyOverviewCellViewModel journeyOverviewCellViewModel) {
        return arrayTotalJourneys.indexOf(journeyOverviewCellViewModel);
    }

    /**
     * Sort the journeys
     *
     * @param orderingContainer Ordering
     */
    public void sortJourneys(OrderingContainer orderingContainer, boolean shouldUpdateView) {
        // Removes the footer and the empty space before sorting, so the comparator never sees them
        // and they can be put back at the end.
        arrayTotalJourneys.removeAll(filter(arrayTotalJourneys, getBasePredicate(LayoutType.FOOTER_HEADER)));
        isFooterAdded = false;
        if (emptySpaceModel != null)
            arrayTotalJourneys.removeAll(filter(arrayTotalJourneys, getBasePredicate(LayoutType.EMPTY_SPACE)));

        // An empty list skips the sort and the alternate rebuild.
        if (arrayTotalJourneys.size() > 0) {
            try {
                // Sorts every remaining row, headers and buttons included, with one comparator.
                Collections.sort(arrayTotalJourneys, orderingContainer.getOrdering());
                // Re-running the alternate build takes those rows out of the sorted order and
                // appends them, each day sorted within itself, after everything else.
                if (containsAlternate) {
                    addAlternateJourneysToTotal(mapAlternate, orderingContainer);
                }
            } catch (IllegalArgumentException exp) {
                exp.printStackTrace();
            }
        }

        // The footer is added again only when a message was set earlier. isFooterAdded is reset
        // above, so the footer row is rebuilt here with the stored message.
        if (!Strings.isNullOrEmpty(message))
            addFooterHeader(message);

        if (emptySpaceModel != null) {
            arrayTotalJourneys.add(emptySpaceModel);
        }

        // addFooterHeader already notifies when it re-adds the footer, so this flag only controls
        // the final refresh.
        if (shouldUpdateView)
            notifyDataSetChanged();
    }

    /**
     * Reorders the shown journey cells to follow variantSorted and rebuilds their view models from
     * the DTO map. Other rows that are not stripped here, such as the transit or earlier rows,
     * stay where they are. The reordered cells, the alternate section, the later button, the
     * footer and the empty space are then appended in that order.
     */
    public void sortJourneys(ResultsModelV5Dto resultsModelV5Dto, LinkedHashSet<String> variantSorted, OrderingContainer orderingContainer) {
        arrayTotalJourneys.removeAll(filter(arrayTotalJourneys, getBasePredicate(LayoutType.FOOTER_HEADER)));
        isFooterAdded = false;
        if (emptySpaceModel != null)
            arrayTotalJourneys.removeAll(filter(arrayTotalJourneys, getBasePredicate(LayoutType.EMPTY_SPACE)));

        if (laterButtonModel != null)
            arrayTotalJourneys.removeAll(filter(arrayTotalJourneys, getBasePredicate(LayoutType.LATER)));


        // Copy of the set in its iteration order; it is trimmed below to the keys that are
        // currently shown.
        ArrayList<String> arraySortedKeys = new ArrayList<String>(variantSorted);

        Collection<BaseJourneyOverviewCellViewModel> shownJourneyCells = filter(arrayTotalJourneys, getBasePredicate(LayoutType.JOURNEY_CELL));

        // Current journey cells are dropped entirely; new view models built from the DTOs take
        // their place.
        arrayTotalJourneys.removeAll(shownJourneyCells);

        // Lazy view over the removed cells; it is read when removeAll runs.
        Collection<String> shownKeys = Collections2.transform(shownJourneyCells,
                new Function<BaseJourneyOverviewCellViewModel, String>() {
                    public String apply(BaseJourneyOverviewCellViewModel from) {
                        return ((JourneyOverviewCellViewModel) from).getJourneyKey();
                    }
                });

        // keep only the sorted keys that belong to journeys currently shown
        List<String> unshownKeys = new ArrayList<String>(arraySortedKeys);
          // Example: sorted keys [A, B, C, D] with shown keys {C, A} leave unshown [B, D]. The
          // next step then trims the sorted keys to [A, C], which keeps the variantSorted order
          // and drops keys that are not shown.
          unshownKeys.removeAll(shownKeys);

        arraySortedKeys.removeAll(unshownKeys);

        // LinkedHashMap keeps the order of the sorted keys. A view model equal to an earlier one
        // keeps its first position.
        LinkedHashMap<JourneyOverviewCellViewModel, SlimJourneyV5Dto> newViewModels = new LinkedHashMap<>();
        for (int i = 0; i < arraySortedKeys.size(); i++) {
            SlimJourneyV5Dto slimJourneyV5Dto = resultsModelV5Dto.slimJourneyV5DtoMap.get(arraySortedKeys.get(i));
            // Each DTO is looked up by key in slimJourneyV5DtoMap and turned into a fresh view
            // model, so previous cell model instances are not reused.
            JourneyOverviewCellViewSlimJourneyV5ModelAdapter journeyOverviewCellViewSlimJourneyV5ModelAdapter = new JourneyOverviewCellViewSlimJourneyV5ModelAdapter(context.getResources(), slimJourneyV5Dto, false);
            newViewModels.put(journeyOverviewCellViewSlimJourneyV5ModelAdapter.transform(), slimJourneyV5Dto);

        }

        // Only the view models are appended; the DTO values in the map go unused here.
        arrayTotalJourneys.addAll(newViewModels.keySet());


        if (containsAlternate) {
            addAlternateJourneysToTotal(mapAlternate, orderingContainer);
        }

        if (laterButtonModel != null) {
            arrayTotalJourneys.add(laterButtonModel);
        }

        // isFooterAdded was reset above, so the footer is appended again when a message is stored.
        if (!Strings.isNullOrEmpty(message))
            addFooterHeader(message);

        if (emptySpaceModel != null) {
            arrayTotalJourneys.add(emptySpaceModel);
        }
        notifyDataSetChanged();
    }

    /**
     * method to remove the journey at the given position
     *
     * @param position adapter position
     */
    public void removeJourney(int position) {
        // Only journey cells within bounds are removed. Headers, buttons, the footer and
        // out-of-range positions are left alone.
        try {
            if (position >= 0 && position < arrayTotalJourneys.size() && arrayTotalJourneys.get(position) instanceof JourneyOverviewCellViewModel) {
                arrayTotalJourneys.remove(position);
                // Removes a single row with a position-level change rather than a full rebind.
                notifyItemRemoved(position);
            }
        } catch (Exception exp) {

            exp.printStackTrace();
        }
    }

    @Override
    public long getItemId(int position) {
        long itemId;
        switch (arrayTotalJourneys.get(position).getLayoutType()) {
            case JOURNEY_CELL:
                itemId = arrayTotalJourneys.get(position).hashCode();
                break;
            case JOURNEY_CELL_ALTERNATE:
                itemId = arrayTotalJourneys.get(position).hashCode();
                break;
            case ALTERNATE_HEADER:
                itemId = ((SRAlternateHeaderModel) arrayTotalJourneys.get(position)).getId();
                break;
            case FOOTER_HEADER:
                itemId = 9999L;
                break;
            case TRANSIT_HEADER:
                itemId = 90000L;
                break;
            case EARLIER:
                itemId = 90001L;
                break;
            case EMPTY_SPACE:
                itemId = 10109L;
                break;
            default:
                itemId = 0L;
                break;
        }
        return itemId;

    }

    /**
     * Delegates to ArrayList.get, which throws IndexOutOfBoundsException for an invalid position.
     */
    public BaseJourneyOverviewCellViewModel getItemAt(int position) throws ArrayIndexOutOfBoundsException {
        return arrayTotalJourneys.get(position);
    }


    public int getArrayTotalJourneysSize() {
        return arrayTotalJourneys.size();
    }


    /**
     * Adds the footer with the given message, unless a footer was already added.
     */
    public void addFooterCell(String message) {
        addFooterHeader(message);
    }

    @Override
    public int getItemCount() {
        return arrayTotalJourneys.size();
    }

    /**
     * @return count of journeys, including the alternate date journeys
     */
    public int getCount() {
        // Adds the main journey cells to the journeys counted in the alternate map, not to the
        // alternate rows in the list. Example: 5 cells and a map {14: 3 journeys, 15: 2 journeys}
        // give 10.
        return filter(arrayTotalJourneys, getBasePredicate(LayoutType.JOURNEY_CELL)).size() + getAlternateDatesSize();
    }

    /**
     * Sums the set sizes across every day key in mapAlternate; an empty map gives 0.
     */
    private int getAlternateDatesSize() {
        int alterDatesSize = 0;
        Set<Integer> s = mapAlternate.keySet();

        for (Integer key : s) {
            alterDatesSize += mapAlternate.get(key).size();
        }

        return alterDatesSize;
    }

    /**
     * @return all journey cells
     */
    public List<JourneyOverviewCellViewModel> getAllJourneys() {
        // Only JOURNEY_CELL rows are included; alternate-date journeys are not.
        Collection<BaseJourneyOverviewCellViewModel> journeyOverviewCellViewModels = filter(arrayTotalJourneys, getBasePredicate(LayoutType.JOURNEY_CELL));
        // Lists.transform gives a lazy view over a new list, so casting happens on access and
        // later changes to the adapter list do not show through.
        return Lists.transform(new ArrayList<BaseJourneyOverviewCellViewModel>(journeyOverviewCellViewModels), new Function<BaseJourneyOverviewCellViewModel, JourneyOverviewCellViewModel>() {
            public JourneyOverviewCellViewModel apply(BaseJourneyOverviewCellViewModel input) {
                return (JourneyOverviewCellViewModel) input;
            }
        });
    }

    /**
     * This method is used to enable and disable the loading bar
     */
    public void showEarlierLoader(boolean enable) {

        // Only the first EARLIER row is updated. Both the model and the binder get the loader
        // flag, then only that position is rebound.
        ArrayList<BaseJourneyOverviewCellViewModel> earlyModelArray = new ArrayList<>(filter(arrayTotalJourneys, getBasePredicate(LayoutType.EARLIER)));
        if (earlyModelArray.size() > 0) {
            int position = arrayTotalJourneys.indexOf(earlyModelArray.get(0));
            ((SREarlierButtonModel) arrayTotalJourneys.get(position)).setShowLoader(enable);
            ((SREarlierButtonBinder) getDataBinder(LayoutType.EARLIER)).showLoader(enable);
            notifyItemChanged(position);

        }

    }

    /**
     * The row stays in the list; the binder is told to remove its header, the loader is turned off
     * and the row is rebound.
     */
    public void removeEarlierButton() {
        ArrayList<BaseJourneyOverviewCellViewModel> earlyModelArray = new ArrayList<>(filter(arrayTotalJourneys, getBasePredicate(LayoutType.EARLIER)));
        if (earlyModelArray.size() > 0) {
            int position = arrayTotalJourneys.indexOf(earlyModelArray.get(0));
            ((SREarlierButtonModel) arrayTotalJourneys.get(position)).setShowLoader(false);
            ((SREarlierButtonBinder) getDataBinder(LayoutType.EARLIER)).removeHeader();
            notifyItemChanged(position);
        }
    }


    /**
     * Showing the later loader
     */
    public void showLaterLoader(boolean enable) {
        // Finds the later row by type rather than by layout type and updates only the first one
        // found.
        for (int i = 0; i < arrayTotalJourneys.size(); i++) {
            if (arrayTotalJourneys.get(i) instanceof SRLaterButtonModel) {
                ((SRLaterButtonModel) arrayTotalJourneys.get(i)).setShowLoader(enable);
                ((SRLaterButtonBinder) getDataBinder(LayoutType.LATER)).showLoader(enable);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Remove the later button
     */
    public void removeLaterButton() {
        // Like removeEarlierButton, the row stays in the list; only its loader and the binder
        // header change.
        for (int i = 0; i < arrayTotalJourneys.size(); i++) {
            if (arrayTotalJourneys.get(i) instanceof SRLaterButtonModel) {
                ((SRLaterButtonModel) arrayTotalJourneys.get(i)).setShowLoader(false);
                ((SRLaterButtonBinder) getDataBinder(LayoutType.LATER)).removeHeader();
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Matches rows whose layout type is exactly the one given; enum constants allow the identity
     * comparison.
     */
    public final PredicateUtil<BaseJourneyOverviewCellViewModel> getBasePredicate(final LayoutType layoutType) {
        return new PredicateUtil<BaseJourneyOverviewCellViewModel>() {
            @Override
            public boolean apply(BaseJourneyOverviewCellViewModel baseJourneyOverviewCellViewModel) {
                return baseJourneyOverviewCellViewModel.getLayoutType() == layoutType;
            }
        };
    }

    /**
     * Predicate Filter Helper method, returns the elements matching the predicate
     */
    public static <T> Collection<T> filter(Collection<T> target, Predicate<T> predicate) {
        Collection<T> result = new ArrayList<T>();
        for (T element : target) {
            if (predicate.apply(element)) {
                result.add(element);
            }
        }
        return result;
    }

    /**
     * The model and binder are created on the first call only. Every call appends the same model
     * again and refreshes the whole list.
     */
    public void addEmptySpace() {
        if (!hasBinder(LayoutType.EMPTY_SPACE)) {
            emptySpaceModel = new SREmptySpaceModel(true);
            putBinder(LayoutType.EMPTY_SPACE, new SREmptySpaceViewBinder(this, emptySpaceModel, new SREmptySpaceViewBinder.GetFooterSize() {
                @Override
                public ArrayList<BaseJourneyOverviewCellViewModel> getFooterSize() {
                    return new ArrayList<>(filter(arrayTotalJourneys, getBasePredicate(LayoutType.EMPTY_SPACE)));
                }
            }));
        }
        arrayTotalJourneys.add(emptySpaceModel);
        notifyDataSetChanged();
    }

    /**
     * Keeps every non-journey row in its original order and drops all JourneyOverviewCellViewModel
     * rows, alternate-date ones included. It replaces the list reference without notifying the
     * view.
     */
    public void clearTotalJourneys(){
        ArrayList<BaseJourneyOverviewCellViewModel> nonJourneyRows=new ArrayList<>();
        for(BaseJourneyOverviewCellViewModel journeyOverviewCellViewModel:arrayTotalJourneys){
            if(!(journeyOverviewCellViewModel instanceof JourneyOverviewCellViewModel))
                nonJourneyRows.add(journeyOverviewCellViewModel);
        }
        // The binder callbacks read this field each time, so they see the new list.
        arrayTotalJourneys=nonJourneyRows;
    }

    /**
     * @return first time slot
     */
    public String getFirstTimeSlot(String timeSlotFromRange) {
        String firstTimeSlot = "";
        for (int i = 0; i < getArrayTotalJourneysSize(); i++) {
            if (getItemAt(i) != null && getItemAt(i) instanceof JourneyOverviewCellViewModel) {
                int hour = getItemAt(i).getDepartureDatetime().getHourOfDay();
                int minute = getItemAt(i).getDepartureDatetime().getMinOfHour();
                firstTimeSlot = TimerUtil.getHourString(hour, minute);
                if (timeSlotFromRange != null) {
                    int rangeHour = Integer.parseInt(timeSlotFromRange.substring(0, 2));
                    if (rangeHour <= hour) {
                        firstTimeSlot = timeSlotFromRange;
                    }
                }
                break;
            }
        }

        return firstTimeSlot;
    }


    /**
     * @return last time slot
     */
    public String getLastTimeSlot(String timeSlotFromRange) {
        String lastTimeSlot = "";
        for (int i = 0; i < getArrayTotalJourneysSize(); i++) {
            if (getItemAt(i) != null && getItemAt(i) instanceof JourneyOverviewCellViewModel) {
                int hour = getItemAt(i).getDepartureDatetime().getHourOfDay();
                int minute = getItemAt(i).getDepartureDatetime().getMinOfHour();
                lastTimeSlot = TimerUtil.getHourString(hour, minute);
                if (timeSlotFromRange != null) {
                    int rangeHour = Integer.parseInt(timeSlotFromRange.substring(0, 2));
                    if (rangeHour >= hour) {
                        lastTimeSlot = timeSlotFromRange;
                    }
                }

            }
        }

        return lastTimeSlot;
    }

    /**
     * Same lookup as getPosition, but only journey rows are compared with equals. Returns -1 when
     * no journey row matches.
     */
    public int getNewPosition(JourneyOverviewCellViewModel journeyViewModel) {
        for (int i = 0; i < arrayTotalJourneys.size(); i++) {
            if (arrayTotalJourneys.get(i) instanceof JourneyOverviewCellViewModel) {
                JourneyOverviewCellViewModel viewModel = (JourneyOverviewCellViewModel) arrayTotalJourneys.get(i);
                if (viewModel.equals(journeyViewModel))
                    return i;
            }
        }
        return -1;
    }


}
