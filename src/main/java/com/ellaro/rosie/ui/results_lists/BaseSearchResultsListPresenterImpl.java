/*
 * Shared base for results list presenters that decides whether the "earlier" and "later"
 * time-extension controls apply to the current hour slot. getMode names the entry in the query's
 * search modes whose extension_info is read. getExtensionInfo picks its inbound or outbound period
 * list depending on whether the instance is an InboundResultsPresenterImpl.
 * getCurrentEarlierLaterRange expands the period holding the current slot into hour strings, and
 * isEarlierEnabled and isLaterEnabled test whether that range starts at "00" or ends at "24". Both
 * checks read the slot from the view field, so view must be set before they run.
 */
package com.ellaro.rosie.ui.results_lists;

import com.ellaro.rosie.adapter.viewdto.ResultsModelV5Dto;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.ui.inbound_results_list.InboundResultsPresenterImpl;
import com.ellaro.rosie.util.TimerUtil;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.ellaro.rosie.wsclient.model.TimeExtensionDirection;
import com.ellaro.rosie.wsclient.model.dto.v5.SegmentType;

import java.util.ArrayList;

import timber.log.Timber;

public abstract class BaseSearchResultsListPresenterImpl {

    /** Contains the current time, earlier and later slots which are loaded already... */
    protected ArrayList<String> loadedTimeSlots = new ArrayList<>();

    /**
     * Only ever switched on, by isEarlierEnabled or isLaterEnabled; nothing in this class resets
     * it.
     */
    protected boolean hasExtensionInfo = false;
    protected boolean isEarlierAdded = false;
    protected boolean isLaterAdded = false;
    protected boolean isLaterEnabled;
    protected boolean isEarlierEnabled;

    protected int retryCount;

    protected ResultView view;

    protected TimeExtensionDirection timeExtensionDirection;
    protected TransportMode selectedTransportMode;
    protected boolean resetEarlierLater;

    /**
     * The returned string is the key looked up in the query's search modes map;
     * getMode(SearchMode) below produces such keys.
     */
    protected abstract String getMode();

    /*
    * Returns the hour slots of the first extension period that contains the current slot
    * (any period when no slot is given), bounded by the period's start and end times.
    * */
    protected ArrayList<String> getCurrentEarlierLaterRange(String currentSlot, ResultsModelV5Dto totalResults) {
        ArrayList<String> loadedTimes = new ArrayList<>();
        // Without results, a query, search modes or extension info, the method skips straight to
        // logging and returns an empty list.
        if (totalResults != null && totalResults.query != null && totalResults.query.getSearchModes() != null
                && totalResults.query.getSearchModes().get(this.getMode()).getExtension_info() != null) {
            ArrayList<ArrayList<String>> extensionInfo = getExtensionInfo(totalResults);

            StringBuilder extensionInfoString = new StringBuilder();
            extensionInfoString.append("CurrentEarlierLaterRange instance INBOUND " + (this instanceof InboundResultsPresenterImpl) + " \n");
            extensionInfoString.append("CurrentEarlierLaterRange extensionInfo ");
            for (ArrayList<String> strings : extensionInfo) {
                for (String string : strings) {
                    extensionInfoString.append(string);
                    extensionInfoString.append(" ");
                }
                extensionInfoString.append(" - ");
            }
            Timber.d("CurrentEarlierLaterRange currentSlot " + currentSlot);
            Timber.d(extensionInfoString.toString());

            // Periods are tried in list order, and the loop stops at the first one that contains
            // the slot.
            int i = 0;
            while (i < extensionInfo.size()) {
                // Each period holds its start time at index 0 and its end time at index 1; either
                // entry may be null.
                String startTime = extensionInfo.get(i).get(0);
                String endTime = extensionInfo.get(i).get(1);
                try {
                    boolean periodFound = false;
                    if (currentSlot != null) {
                        // Normalises the slot to its leading two-digit hour, so "08:15" becomes
                        // getHourString(8). A slot without two leading digits throws here, the
                        // catch below logs it, and the period is skipped.
                        currentSlot = TimerUtil.getHourString(Integer.parseInt(currentSlot.substring(0, 2)));
                    }

                    // A null bound is treated as the start (0) or end (24) of the day. A bound
                    // that fails to parse keeps that default, because the inner catch swallows the
                    // error.
                    int startTimeParsed = 0;
                    int endTimeParsed = 24;
                    try {
                        if (startTime != null) {
                            startTimeParsed = Integer.parseInt(startTime.substring(0, 2));
                        }
                        if (endTime != null) {
                            endTimeParsed = Integer.parseInt(endTime.substring(0, 2));
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }

                    // The bounds are inclusive, and a null slot matches the first period it
                    // reaches. Example: for period "06:00"–"09:30" and slot "08:15", the hours 6
                    // to 9 are scanned and 8 matches.
                    for (int j = startTimeParsed; j <= endTimeParsed; j++) {
                        String slotString = TimerUtil.getHourString(j);
                        if (currentSlot == null || slotString.equals(currentSlot)) {
                            periodFound = true;
                            break;
                        }
                    }

                    if (periodFound) {
                        // The raw server times, when present, bracket the hour strings. For the
                        // example above the list is "06:00", hour 6, 7, 8, 9, "09:30", so its
                        // first and last entries are the exact bounds.
                        if (startTime != null) {
                            loadedTimes.add(startTime);
                        }
                        loadedTimes.add(TimerUtil.getHourString(startTimeParsed));
                        for (int j = startTimeParsed + 1; j < endTimeParsed; j ++) {
                            String slotString = TimerUtil.getHourString(j);
                            loadedTimes.add(slotString);
                        }
                        loadedTimes.add(TimerUtil.getHourString(endTimeParsed));
                        if (endTime != null) {
                            loadedTimes.add(endTime);
                        }
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                i ++;
            }
        }


        StringBuilder loadedTimesString = new StringBuilder();
        loadedTimesString.append("CurrentEarlierLaterRange ");
        for (String string : loadedTimes) {
            loadedTimesString.append(string);
            loadedTimesString.append(" ");
        }
        Timber.d(loadedTimesString.toString());
        return loadedTimes;
    }

    /**
     * The instanceof test chooses the direction, so any subclass of InboundResultsPresenterImpl
     * reads the inbound periods and every other class reads the outbound ones.
     */
    private ArrayList<ArrayList<String>> getExtensionInfo(ResultsModelV5Dto totalResults) {
        return this instanceof InboundResultsPresenterImpl ? totalResults.query.getSearchModes().get(this.getMode()).getExtension_info().getInbounds() :
                totalResults.query.getSearchModes().get(this.getMode()).getExtension_info().getOutbounds();
    }

    /**
     * Earlier is offered when the slot lies in no period but periods exist, or when the matched
     * range does not start with "00". For example, a range starting "06:00" returns true. Without
     * results, a mode entry or period list, the result is false.
     */
    protected boolean isEarlierEnabled(ResultsModelV5Dto totalResults) {
        if (totalResults != null && totalResults.query.getSearchModes().containsKey(this.getMode()) &&
                totalResults.query.getSearchModes().get(this.getMode()).getExtension_info() != null && getExtensionInfo(totalResults) != null) {
            ArrayList<String> earlierLaterRange = getCurrentEarlierLaterRange(view.getCurrentTimeSlot(), totalResults);
            ArrayList<ArrayList<String>> extensionInfo = getExtensionInfo(totalResults);
            if (earlierLaterRange.isEmpty() && extensionInfo.isEmpty()) {
                return false;
            }
            if (earlierLaterRange.isEmpty() && !extensionInfo.isEmpty()) {
                hasExtensionInfo = true;
                return true;
            } else {
                // The flag is ORed, so once it is true it stays true across calls.
                hasExtensionInfo = hasExtensionInfo || !earlierLaterRange.get(0).startsWith("00");
            }
            // Only a non-empty range reaches this get(0).
            return !(earlierLaterRange.get(0).startsWith("00"));
        }

        return false;
    }

    /**
     * Mirror of isEarlierEnabled, but it tests the range's last entry: a range ending "09:30"
     * allows later, while one ending with a string starting "24" does not.
     */
    protected boolean isLaterEnabled(ResultsModelV5Dto totalResults) {
        if (totalResults != null && totalResults.query.getSearchModes().containsKey(this.getMode()) &&
                totalResults.query.getSearchModes().get(this.getMode()).getExtension_info() != null && getExtensionInfo(totalResults) != null) {
            ArrayList<String> earlierLaterRange = getCurrentEarlierLaterRange(view.getCurrentTimeSlot(), totalResults);
            ArrayList<ArrayList<String>> extensionInfo = getExtensionInfo(totalResults);
            if (earlierLaterRange.isEmpty() && extensionInfo.isEmpty()) {
                return false;
            }
            if (earlierLaterRange.isEmpty() && !extensionInfo.isEmpty()) {
                hasExtensionInfo = true;
                return true;
            } else {
                // As in isEarlierEnabled, the flag can only go from false to true.
                hasExtensionInfo = hasExtensionInfo || !earlierLaterRange.get(earlierLaterRange.size() - 1).startsWith("24");
            }
            return !(earlierLaterRange.get(earlierLaterRange.size() - 1).startsWith("24"));
        }

        return false;
    }

    /**
     * Maps directbus to bus, directtrain to train and multimode to flight; any other mode gives
     * none. A null searchMode throws a NullPointerException at the switch.
     */
    protected String getMode(SearchMode searchMode) {
        String mode;
        switch (searchMode) {
            case directbus:
                mode = SegmentType.bus.name();
                break;
            case directtrain:
                mode = SegmentType.train.name();
                break;
            case multimode:
                mode = SegmentType.flight.name();
                break;
            default :
                mode = SegmentType.none.name();
                break;
        }
        return mode;
    }
}
