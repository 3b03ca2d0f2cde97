/*
 * Renders a journey's route cells in a three-column grid, with one left, center and right view per
 * row. populateWithCells stores the search mode, a copy of the cells and the ticket flag in fields
 * that every GroupedRow it builds reads, then calls putCellsIntoMap and drawRows in that order.
 * putCellsIntoMap can first merge consecutive cells of the same transport mode. It adds waiting
 * rows between segments and expands each GroupedRow into Rows, which it keeps in mModelViewMap in
 * insertion order. drawRows then adds each Row's three views with layout params, pulling some of
 * them up with negative margins.
 */
package com.ellaro.rosie.ui.view.journeydetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.gridlayout.widget.GridLayout;

import com.ellaro.rosie.HasDeprecatedInjector;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.model.JourneyDetailsRouteCell;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.util.ResourceUtil;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.util.ViewUtil;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Lists;

import hirondelle.date4j.BetterDateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class Grid extends GridLayout {

    /**
     * Rows keyed by the cell they belong to, in the order they were put. A waiting row is stored
     * under the key of the cell that follows it, so a key's rows are its waiting rows first, then
     * its own. Rebuilt on each putCellsIntoMap call.
     */
    public LinkedHashMultimap<JourneyDetailsRouteCell, Row> mModelViewMap;

    /**
     * Copy of the unmerged cell list, handed to every GroupedRow even when putCellsIntoMap groups
     * cells.
     */
    public ArrayList<JourneyDetailsRouteCell> cellModels;

    public SearchMode searchMode;

    /**
     * Set from showDatePlan in populateWithCells and passed to each GroupedRow.
     */
    public boolean showTicketInfo;

    /**
     * Filled in by the application graph's inject call in the constructor, so it is set before any
     * rows are built.
     */
    @Inject
    public ConfigService configService;

    public Grid(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((HasDeprecatedInjector) context.getApplicationContext()).getApplicationGraph().inject(this);
        setAlignmentMode(ALIGN_MARGINS);
        setUseDefaultMargins(true);
        // Three columns match the left, center and right views drawRows adds for each row, so each
        // row fills one grid line.
        setColumnCount(3);
        // Only bottom padding is set: 10dp converted to pixels.
        setPadding(0, 0, 0, ViewUtil.INSTANCE.dpToPx(context, 10));
    }

    public enum IconType {
        train,
        bus,
        flight,
        car,
        car_sharing,
        publictransportation,
        luggage,
        taxi,
        transfer,
        placeholder,
        walking,
        train_multimode,
        bus_multimode,
        car_multimode,
        car_sharing_multimode,
        publictransportation_multimode,
        taxi_multimode,
        ferry,
    }

    /**
     * Generates waiting sub-segment (Waiting/Stay).
     *
     * @param segment       route segment
     * @param segmentType   TransportType of current route segment
     * @param lastCellModel last processed route segment
     * @return waiting sub-segment
     */
    public static JourneyDetailsRouteCell genWaitingSubSegment(JourneyDetailsRouteCell segment, TransportMode segmentType,
                                                                JourneyDetailsRouteCell lastCellModel) {
        // The waiting cell runs from the previous arrival (or the journey start) to this segment's
        // departure at one place, so its arrival station is the segment's departure station. It
        // has no company, vehicle or sub-elements. Duration, seats and wagons come from the
        // segment, and lastCellModel becomes its previous sub-segment.
        return new JourneyDetailsRouteCell(segmentType,
                makeWaitingSubDepartureDate(segment, lastCellModel),
                makeWaitingSubDeparturePosition(segment, lastCellModel),
                segment.getDepartureDate(),
                segment.getDepartureStationName(),
                null,
                null, null,
                segment.getJourneyStartDate(),
                Collections.emptyList(),
                segment.getDurationInMinutes(),
                segment.getSeatNumbers(),
                segment.getWagonNumbers(),
                lastCellModel, null
        );
    }

    public static BetterDateTime makeWaitingSubDepartureDate(JourneyDetailsRouteCell segment, JourneyDetailsRouteCell lastCellModel) {
        // For the first cell, for example with a journey start of 08:00 and a departure of 09:15,
        // the wait starts at 08:00. Otherwise it starts at the previous cell's arrival.
        if (lastCellModel == null) {
            return segment.getJourneyStartDate();
        }
        return lastCellModel.getArrivalDate();
    }

    public static String makeWaitingSubDeparturePosition(JourneyDetailsRouteCell segment, JourneyDetailsRouteCell lastCellModel) {
        // For the first cell the wait is at its own departure station; otherwise it is at the
        // previous cell's arrival station.
        if (lastCellModel == null) {
            return segment.getDepartureStationName();
        }
        return lastCellModel.getArrivalStationName();
    }

    public void putCellsIntoMap(List<JourneyDetailsRouteCell> cells, boolean showDatePlan) {
        mModelViewMap = LinkedHashMultimap.create();

        JourneyDetailsRouteCell lastCellModel = null;
        int i = 0;

        // With showDatePlan true the cells are used as given. Otherwise consecutive same-mode
        // cells are merged first, and lastCellModel and i follow the merged list.
        List<JourneyDetailsRouteCell> filterCells = cells;
        if (!showDatePlan) {
            filterCells = groupSameTransitTypeCells(cells);
        }

        for (JourneyDetailsRouteCell cellModel : filterCells) {

            // Every flight gets a transfer waiting row before it, even the first one; a header is
            // added unless the previous cell was also a flight.
            if (cellModel.getTransportMode() == TransportMode.flight) {
                // The third argument is true only while mModelViewMap is still empty, that is, for
                // the first GroupedRow built in this pass.
                GroupedRow waitingRow = new GroupedRow(getContext(), genWaitingSubSegment(
                        cellModel, TransportMode.transfer, lastCellModel), cellModels,
                        !(mModelViewMap.values().size() > 0), null, false, searchMode, showTicketInfo,
                        configService);

                saveModelToGroupedRow(cellModel, waitingRow, lastCellModel == null
                        || lastCellModel.getTransportMode() != TransportMode.flight);

            }
            // flight-specific stuff is supposed to be above
            else if (lastCellModel != null) {

                // Any later non-flight cell also gets a transfer waiting row. lastCellModel is
                // non-null here, so the header depends only on whether the previous cell was a
                // flight.
                GroupedRow waitingRow = new GroupedRow(getContext(), genWaitingSubSegment(
                        cellModel, TransportMode.transfer, lastCellModel), cellModels,
                        !(mModelViewMap.values().size() > 0), null, false, searchMode, showTicketInfo,
                        configService);

                saveModelToGroupedRow(cellModel, waitingRow, lastCellModel == null
                        || lastCellModel.getTransportMode() != TransportMode.flight);
            } else if (cellModel.getJourneyStartDate().lt(cellModel.getDepartureDate())) {
                GroupedRow waitingRow = new GroupedRow(getContext(), genWaitingSubSegment(
                        cellModel, TransportMode.transit, lastCellModel), cellModels,
                        !(mModelViewMap.values().size() > 0), null, false, searchMode, showTicketInfo,
                        configService);

                saveModelToGroupedRow(cellModel, waitingRow, true);
            }


            // Only a flight that is not the first cell of the possibly merged list starts
            // expanded, and only if it is expandable and marked expanded. i counts cells, not
            // waiting rows.
            boolean isExpanded = cellModel.getTransportMode().equals(TransportMode.flight) && i > 0 && cellModel.isExpandable() && cellModel.isExpanded();


            GroupedRow row = new GroupedRow(getContext(), cellModel, cellModels,
                    !(mModelViewMap.values().size() > 0), null, isExpanded, searchMode,
                    showTicketInfo, configService);

            saveModelToGroupedRow(cellModel, row, true);

            // This cell drives the next cell's waiting row and header choice.
            lastCellModel = cellModel;

            i++;
        }
    }


    public final List<JourneyDetailsRouteCell> groupSameTransitTypeCells(List<JourneyDetailsRouteCell> cells) {
        JourneyDetailsRouteCell lastCell = null;
        try {

            List<JourneyDetailsRouteCell> resultCells = new ArrayList<>();

            // Example: train A to B, train B to C, then bus C to D gives a merged train A to C
            // with sub-elements [A-B, B-C], followed by the bus. The merged cell becomes lastCell,
            // so a third train joins that same cell, with its sub-elements flattened rather than
            // nested.
            for (JourneyDetailsRouteCell cell : cells) {
                if (null != lastCell && lastCell.getTransportMode() == cell.getTransportMode()) {
                    // Drops the previous entry so that the merged cell takes its place at the end
                    // of the list.
                    resultCells.remove(lastCell);
                    List<JourneyDetailsRouteCell> subElements = new ArrayList<>();

                    if (lastCell.getSubElements() != null && !lastCell.getSubElements().isEmpty()) {
                        subElements.addAll(lastCell.getSubElements());
                    } else {
                        subElements.add(lastCell);
                    }

                    if (cell.getSubElements() != null && !cell.getSubElements().isEmpty()) {
                        subElements.addAll(cell.getSubElements());
                    } else {
                        subElements.add(cell);
                    }

                    // The merged cell's company-name slot holds the mode's text in sentence case,
                    // for example "TRAIN" becomes "Train".
                    String transportMode = ResourceUtil.transportModeToText(getContext().getResources(), lastCell.getTransportMode());

                    transportMode = Strings.capitalizeSentenceCase(transportMode);

                    // This is the whole span from the first departure to the last arrival, in
                    // whole minutes. Leaving at 10:00 and arriving at 12:30 gives 150, stored as
                    // the string "150" in the duration slot.
                    long waitTime = TimeUnit.MILLISECONDS.toMinutes(Math.abs(cell.getArrivalDate().millisecondsUntil(lastCell.getDepartureDate())));

                    // Departure data, vehicle, journey start, seats and wagons come from the
                    // earlier cell and arrival data from the later one. The earlier cell is kept
                    // as the previous sub-segment.
                    JourneyDetailsRouteCell mergedCell = new JourneyDetailsRouteCell(lastCell.getTransportMode(),
                            lastCell.getDepartureDate(), lastCell.getDepartureStationName(), cell.getArrivalDate(), cell.getArrivalStationName(),
                            transportMode, lastCell.getVehicleNumber(), lastCell.getVehicleId(), lastCell.getJourneyStartDate(),
                            subElements, waitTime + "", lastCell.getSeatNumbers(), lastCell.getWagonNumbers(), lastCell,
                            null);

                    resultCells.add(mergedCell);
                    lastCell = mergedCell;
                } else {
                    resultCells.add(cell);
                    lastCell = cell;
                }
            }

            Timber.d("groupSameTransitTypeCells from " + cells.size() + " to " + resultCells.size());

            return resultCells;

        } catch (Exception e) {
            // On any exception the list is left ungrouped and the input is returned as given.
            Timber.e(e);
            return cells;
        }
    }

    /**
     * The older form: route cells of the older view model, with the uuid and locale its callers
     * (the older results flow's sheets and saved-journey details) pass; the rows need neither.
     */
    public void populateWithCells(final List<com.ellaro.rosie.model.viewmodel.JourneyDetailsRouteCell> cells,
                                  SearchMode searchMode, String uuid, boolean showDatePlan, java.util.Locale locale) {
        populateWithCells(toRouteCells(cells), searchMode, showDatePlan);
    }

    /** The older view model's route cells as the current ones (also for the route-details view model). */
    public static ArrayList<JourneyDetailsRouteCell> toRouteCells(
            List<com.ellaro.rosie.model.viewmodel.JourneyDetailsRouteCell> cells) {
        // A null list gives null. Each element goes through toRouteCell, so null elements stay
        // null.
        if (cells == null) {
            return null;
        }
        ArrayList<JourneyDetailsRouteCell> routeCells = new ArrayList<>();
        for (com.ellaro.rosie.model.viewmodel.JourneyDetailsRouteCell cell : cells) {
            routeCells.add(toRouteCell(cell));
        }
        return routeCells;
    }

    private static JourneyDetailsRouteCell toRouteCell(com.ellaro.rosie.model.viewmodel.JourneyDetailsRouteCell cell) {
        // Converts recursively: sub-elements go through toRouteCells and the previous sub-segment
        // through toRouteCell, so nested chains are copied all the way down. The last argument is
        // always null.
        return cell == null ? null : new JourneyDetailsRouteCell(cell.getTransportMode(), cell.getDepartureDate(),
                cell.getDepartureStationName(), cell.getArrivalDate(), cell.getArrivalStationName(), cell.getCompanyName(),
                cell.getVehicleNumber(), cell.getVehicleId(), cell.getJourneyStartDate(), toRouteCells(cell.getSubElements()),
                cell.getDuration(), cell.getSeatNumbers(), cell.getWagonNumbers(), toRouteCell(cell.getPrevSub()), null);
    }

    /**
     * Puts given cells into the grid.
     *
     * @param cells        the cells to be displayed
     * @param searchMode   the search mode of the journey
     * @param showDatePlan Used to switch between ticket relevant grouped UI vs the
     *                     pure tech schedule UI
     */
    public void populateWithCells(final List<JourneyDetailsRouteCell> cells, SearchMode searchMode, boolean showDatePlan) {
        this.searchMode = searchMode;
        // This, searchMode and showTicketInfo must be set before putCellsIntoMap, since each
        // GroupedRow is given these fields when it is built.
        cellModels = new ArrayList<>(cells);
        this.showTicketInfo = showDatePlan;

        putCellsIntoMap(cells, showDatePlan);

        // Draws every Row in the map's insertion order, so waiting rows come before the cells they
        // precede.
        drawRows(mModelViewMap.values());
    }


    public final void drawRows(Iterable<Row> rows) {

        // Copied to a list for indexed access; each row's three views take the next grid line.
        List<Row> rowList = getRows(rows);

        for (int i = 0; i < rowList.size(); i++) {
            Row row = rowList.get(i);
            // Left wraps its content, center is a fixed 20dp column, and right has width 0 with
            // column weight 1 so it takes the remaining width. All three fill vertically, so the
            // views of a row share one height.
            LayoutParams leftParams = new LayoutParams();
            leftParams.width = LayoutParams.WRAP_CONTENT;
            leftParams.height = LayoutParams.WRAP_CONTENT;
            leftParams.setGravity(Gravity.FILL_VERTICAL);
            LayoutParams centerParams = new LayoutParams();
            centerParams.width = (int) ViewUtil.INSTANCE.pxFromDp(getContext(), 20);
            centerParams.height = LayoutParams.WRAP_CONTENT;
            centerParams.setGravity(Gravity.FILL_VERTICAL);
            LayoutParams rightParams = new LayoutParams();
            rightParams.width = 0;
            rightParams.columnSpec = spec(UNDEFINED, 1f);
            rightParams.height = LayoutParams.WRAP_CONTENT;
            rightParams.setGravity(Gravity.FILL_VERTICAL);
            // Negative margins pull views into the neighbouring rows: -9dp for lines and main
            // info, -3dp for switchers.
            final int negativeVerticalMargin = (int) ViewUtil.INSTANCE.pxFromDp(getContext(), -9);
            final int negativeSwitcherMargin =(int) ViewUtil.INSTANCE.pxFromDp(getContext(), -3);
            // A center line overlaps the rows above and below by 9dp, so consecutive lines join
            // up.
            if (row.isCenterIsLine()) {

                centerParams.setMargins(centerParams.getMarginStart(), negativeVerticalMargin, centerParams.getMarginEnd(), negativeVerticalMargin);
            }

            if (row.isPaddingSwitcher()) {

                setRowPadding(leftParams, centerParams, rightParams, negativeSwitcherMargin);
            }

            // Applied after the switcher padding, so when both flags are set the -9dp top margins
            // win.
            if (row.isPaddingMainInfo()) {

                setRowPadding(leftParams, centerParams, rightParams, negativeVerticalMargin);
            }

            // addView throws IllegalStateException when a view already has a parent. The exception
            // is logged and the rest of that row's views are skipped, while later rows are still
            // added.
            try {
                addView(row.getLeft(), leftParams);
                addView(row.getCenter(), centerParams);
                addView(row.getRight(), rightParams);
            } catch (IllegalStateException e) {
                Timber.e(e);
            }
        }
    }

    /**
     * Sets the given top margin on all three views but the bottom margin only on the center view;
     * left and right keep their bottom margins. The method is also called with the -3dp switcher
     * value.
     */
    public final void setRowPadding(LayoutParams leftParams, LayoutParams centerParams, LayoutParams rightParams, int negativeVerticalMargin) {
        centerParams.setMargins(centerParams.getMarginStart(), negativeVerticalMargin, centerParams.getMarginEnd(), negativeVerticalMargin);
        rightParams.setMargins(rightParams.getMarginStart(), negativeVerticalMargin, rightParams.getMarginEnd(), rightParams.bottomMargin);
        leftParams.setMargins(leftParams.getMarginStart(), negativeVerticalMargin, leftParams.getMarginEnd(), leftParams.bottomMargin);
    }

    public final List<Row> getRows(Iterable<Row> rows) {
        return Lists.newArrayList(rows);
    }

    /**
     * Adds every Row the GroupedRow makes under the given cell key, in order, passing addHeader on
     * to makeGroupedRows.
     */
    public final void saveModelToGroupedRow(JourneyDetailsRouteCell model, GroupedRow groupedRow, boolean addHeader) {
        for (Row row : groupedRow.makeGroupedRows(addHeader)) {
            mModelViewMap.put(model, row);
        }
    }
}
