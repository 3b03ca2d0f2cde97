/*
 * A results-list row that tells how many trips the default departure-time filter hid. The plural
 * string depends on the search mode: trains for directtrain, ferries for ferry, and buses for any
 * other mode.
 */
package com.ellaro.rosie.srp.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.srp.viewmodel.SearchResultsViewModel;
import com.ellaro.rosie.wsclient.model.SearchMode;

public class SrpCellDeparture7AMHeaderViewHolder extends RecyclerView.ViewHolder {

    public TextView departureDefaultFilterText;

    public SrpCellDeparture7AMHeaderViewHolder(View itemView) {
        super(itemView);
        departureDefaultFilterText = itemView.findViewById(R.id.departureDefaultFilterText);
    }

    public void bind(Context context, SearchResultsViewModel searchResultsViewModel) {
        int numberOfHiddenTrips = searchResultsViewModel.getFiltersViewModel().getHiddenNumberOfDefaultDepartureTime();
        if (searchResultsViewModel.getSearchMode() == SearchMode.directtrain) {
            // getQuantityString picks the plural form for the count, and String.format then
            // inserts the same count. For example, 3 hidden trips gives the "other" form formatted
            // with 3.
            departureDefaultFilterText.setText(String.format(context.getResources().getQuantityString(R.plurals.see_results_trains, numberOfHiddenTrips), numberOfHiddenTrips));
        } else if (searchResultsViewModel.getSearchMode() == SearchMode.ferry) {
            departureDefaultFilterText.setText(String.format(context.getResources().getQuantityString(R.plurals.see_results_ferries, numberOfHiddenTrips), numberOfHiddenTrips));
        } else {
            departureDefaultFilterText.setText(String.format(context.getResources().getQuantityString(R.plurals.see_results_buses, numberOfHiddenTrips), numberOfHiddenTrips));
        }
    }

}
