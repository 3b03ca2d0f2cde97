/*
 * Multimode variant of the journey overview cell. It swaps in its own layout and adds the
 * multimode views to the view holder. When filling the holder, it splits the combined time text
 * into departure and arrival, shows recommendations and the IATA route, and lists each segment's
 * transport mode as horizontal icons. The base class's holder and field setup run first in each
 * override.
 */
package com.ellaro.rosie.ui.cell;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import com.ellaro.rosie.R;
import com.ellaro.rosie.adapter.recyclerview.TrasportTypeAdapter;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.ui.FittedCustomLayoutManager;
import com.ellaro.rosie.util.Strings;

/**
 * Used for showing Multi Mode Journey in List View
 */
public class MultiModeJourneyOverviewCellTemp extends JourneyOverviewCellTemp {


    public MultiModeJourneyOverviewCellTemp(Context context, EventsAware eventsAware , AttributeSet attrs, boolean isInbound, boolean isRoundTrip) {
        super(context, eventsAware,  attrs, isInbound, isRoundTrip);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.journey_overview_multimode_cell;
    }

    @Override
    public ViewHolder viewHolder(boolean isInbound) {
        ViewHolder viewHolder = super.viewHolder(isInbound);

        // Looked up in this cell's own hierarchy after the base holder is built;
        // routeDetailsButton is replaced by the view with ID tmp_route_details_button.
        viewHolder.legDetailsIcons = (RecyclerView) findViewById(R.id.list_item_single_mode_results_time_leg_details_icons);
        viewHolder.arrivalTime = (TextView) findViewById(R.id.list_item_single_mode_results_time_arrival);
        viewHolder.fromToJourney = (TextView) findViewById(R.id.list_item_single_mode_results_leg_details);
        viewHolder.routeDetailsButton = (Button) findViewById(R.id.tmp_route_details_button);
        viewHolder.recommendations = (TextView) findViewById(R.id.recommendations);

        return viewHolder;
    }

    @Override
    protected void setHolderFields(ViewHolder holder, JourneyOverviewCellViewModel vm, String logoUrl, Price price) {
        super.setHolderFields(holder, vm, logoUrl, price);

        // First token is the departure time, tokens from the third on form the arrival time
        String[] time = vm.getArrivalDepartureTextView().split(" ");
        holder.arrivalDepartureTextView.setText(time[0]);
        // With more than three tokens, the arrival is rebuilt from token two onward, each followed
        // by a space, so "08:15 - 11:40 +1" gives "11:40 +1 ". With exactly three, "08:15 - 11:40"
        // gives "11:40". Fewer than three tokens throw ArrayIndexOutOfBoundsException at time[2].
        if (time.length > 3) {
            StringBuilder builder = new StringBuilder();
            for (int i = 2; i < time.length; i++) {
                builder.append(time[i] + " ");
            }
            holder.arrivalTime.setText(builder.toString());
        } else {
            holder.arrivalTime.setText(time[2]);
        }

       // Visibility is only turned on here; an empty value leaves the view as it was.
       if(!Strings.isNullOrEmpty(vm.getRecommendations())){
            viewHolder.recommendations.setVisibility(VISIBLE);
            viewHolder.recommendations.setText(vm.getRecommendations());
       }

        holder.fromToJourney.setText(vm.getDepartureIATA() + " - " + vm.getArrivalIATA());

        // A fresh horizontal layout manager, and an adapter over the view model's segment modes,
        // are set on every call.
        FittedCustomLayoutManager layoutManager = new FittedCustomLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.legDetailsIcons.setLayoutManager(layoutManager);
        holder.legDetailsIcons.setAdapter(new TrasportTypeAdapter(vm.getSegmentModes()));
    }

}
