/*
 * Holds the fixed list of search-result sort options and tracks the selected one in a LiveData
 * that views observe. The constructor fills five rows, each with an int id, a string resource and
 * an ordering container, then selects the cheapest. Later changes look rows up either by id
 * (setSelected) or by SortByMode (updateSort, setDefaultSortForTab), and
 * getSelectedOrderingContainer hands the current ordering to whoever sorts.
 */
package com.ellaro.rosie.srp.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.model.OrderingContainer;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.parameter.SlimJourneyOrderings;
import com.ellaro.rosie.search.model.SortByMode;
import com.ellaro.rosie.viewmodel.BaseViewModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Sort view model, it has all information on available sorts
 */
public class SrpSortViewModel extends BaseViewModel implements OnSortListener {

    // A copy of sort list data
    public final List<SortRow> sortData = new ArrayList<>();

    /**
     * Set synchronously in the constructor, so it holds the cheapest row straight after
     * construction.
     */
    public final MutableLiveData<SortRow> selectedSort = new MutableLiveData<>();

    public TransportMode transportMode;

    public void setState(final States state) {

    }

    /**
     * Kept only in source, it marks int parameters meant to be row ids (0, 1, 2, 4 or 5) and adds
     * no runtime check.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SORT_BY {
    }

    public enum States {
        OPEN, CLOSE
    }

    public class SortRow {
        public int id;
        public int stringId;
        public OrderingContainer orderingContainer;

        public SortRow(final int id, final int stringId, OrderingContainer orderingContainer) {
            this.id = id;
            this.stringId = stringId;
            this.orderingContainer = orderingContainer;
        }

        public int getId() {
            return id;
        }

        public int getStringId() {
            return stringId;
        }

        public OrderingContainer getOrdering() {
            return orderingContainer;
        }
    }

    public SrpSortViewModel(final Context context) {
        super(context);
        States state = States.CLOSE;
        // This order fixes the list indices (recommended 0, cheapest 1, fastest 2, departure 3,
        // arrival 4), which the default below and the updateSort fallback depend on; the ids skip
        // 3.
        sortData.add(new SortRow(5, R.string.recommended, new OrderingContainer(SlimJourneyOrderings.instance().getRecommendOrdering(), SortByMode.RECOMMEND)));
        sortData.add(new SortRow(0, R.string.recommendations_label_cheapest, new OrderingContainer(SlimJourneyOrderings.instance().getPriceOrdering(), SortByMode.CHEAPEST_PRICE)));
        sortData.add(new SortRow(1, R.string.fastest, new OrderingContainer(SlimJourneyOrderings.instance().getDurationOrdering(), SortByMode.FASTEST)));
        sortData.add(new SortRow(2, R.string.departure_time, new OrderingContainer(SlimJourneyOrderings.instance().getDepartureTimeOrdering(), SortByMode.DEPARTURE_TIME)));
        sortData.add(new SortRow(4, R.string.arrival_time, new OrderingContainer(SlimJourneyOrderings.instance().getArrivalTimeOrdering(), SortByMode.ARRIVAL_TIME)));
        // cheapest by default
        selectedSort.setValue(sortData.get(1));
    }

    public void setTransportMode(TransportMode transportMode) {
        this.transportMode = transportMode;
    }

    public TransportMode getTransportMode() {
        return transportMode;
    }

    /**
     * Sets default sort for tabbed search results page
     */
    public void setDefaultSortForTab(final SortByMode sortByMode) {
        // Unlike updateSort, an unmatched mode leaves the current selection unchanged.
        SortRow sortRow = findSortRowBySortByMode(sortByMode);
        if (sortRow != null) {
            selectedSort.setValue(sortRow);
        }
    }

    /**
     * Resets the sort for tabbed search results page, falling back to the first row
     */
    @Override
    public void updateSort(final SortByMode sortByMode) {
        SortRow sortRow = findSortRowBySortByMode(sortByMode);
        // When no row matches, this falls back to index 0, the recommended row, not the cheapest
        // row chosen at construction.
        selectedSort.setValue(sortRow == null ? sortData.get(0) : sortRow);
    }

    /**
     * Scans in list order and returns the first row whose ordering mode is == sortByMode, or null
     * if none is.
     */
    public final SortRow findSortRowBySortByMode(SortByMode sortByMode) {
        for (SortRow row : sortData) {
            if(sortByMode == row.getOrdering().getOrderingMode()) {
                return row;
            }
        }
        return null;
    }

    /**
     * @return all available sort rows
     */
    public List<SortRow> getAll() {
        return sortData;
    }

    /**
     * Data binding for sort list
     */
    public LiveData<SortRow> getSelected() {
        return selectedSort;
    }

    /**
     *
     * @return Sort ordering container
     */
    public OrderingContainer getSelectedOrderingContainer(){
        SortRow sortRow = selectedSort.getValue();
        return sortRow != null ? sortRow.getOrdering() : null;
    }

    public void setSelected(final SortRow sortRow) {
        // Compares by reference, so choosing the current row again posts nothing; postValue
        // delivers later, so getSelected may still show the old row just after this call.
        if(sortRow != selectedSort.getValue()) {
            selectedSort.postValue(sortRow);
        }
    }

    /**
     * Matches by id, not by index: id 2 selects the departure row at index 3, and id 3 changes
     * nothing.
     */
    public void setSelected(final @SORT_BY int sortId) {
        for (SortRow sRow : getAll()) {
            if (sRow.getId() == sortId) {
                setSelected(sRow);
                break;
            }
        }
    }

    public void sortByDepartureTime(){
        // 2 is the id of the departure time row
        setSelected(2);
    }
}
