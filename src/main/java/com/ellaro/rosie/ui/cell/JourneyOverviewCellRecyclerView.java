package com.ellaro.rosie.ui.cell;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.R;
import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;
import com.ellaro.rosie.ui.view.CustomTextView;
import com.ellaro.rosie.ui.view.MoneyTextView;

/**
 * Relative layout for one journey overview cell; keeps its ViewHolder and the view model that
 * logoNotFound reads the company name from.
 */
public class JourneyOverviewCellRecyclerView extends RelativeLayout {
    ViewHolder viewHolder;
    JourneyOverviewCellViewModel mViewModel;

    protected JourneyOverviewCellRecyclerView(Context context) {
        super(context);
    }

    /**
     * Holds the cell's child views so they are looked up once per view and reused when new data is
     * bound.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cell_leg_container) public View cellLegResult;
        @BindView(R.id.list_item_single_mode_results_price_frame) public ViewGroup priceLayout;
        @BindView(R.id.list_item_single_mode_results_text) public TextView iconText;
        @BindView(R.id.list_item_multi_mode_results_duration) public TextView totalDuration;
        @BindView(R.id.list_item_single_mode_results_stops) public TextView stopsView;
        @BindView(R.id.list_item_single_mode_results_duration) public TextView segmentDuration;
        @BindView(R.id.list_item_single_mode_results_price_from_label) public TextView priceFromLabel;
        @BindView(R.id.txtCarSharing) public CustomTextView txtCarSharing;
        @BindView(R.id.list_item_single_mode_results_price) public MoneyTextView moneyTextView;
        @BindView(R.id.recommendations) public CustomTextView recommendations;
        @BindView(R.id.list_item_single_mode_results_icon) public ImageView icon;
        @BindView(R.id.list_item_single_mode_results_time) public TextView arrivalDepartureTextView;
        @BindView(R.id.route_details_button) public Button routeDetailsButton;
        /**
         * Nullable views exist only in some cell layouts, so callers must check for null before
         * using them.
         */
        @BindView(R.id.list_item_single_mode_results_time_leg_details_icons) @Nullable public RecyclerView legDetailsIcons;
        @BindView(R.id.divider_line) public View dividerLine;
        @BindView(R.id.list_item_single_mode_results_time_arrival) @Nullable public TextView arrivalTime;
        @BindView(R.id.list_item_single_mode_results_leg_details) @Nullable public TextView fromToJourney;

        /**
         * Constructor storing references to view values and other information
         * for reuse when data is rebound to new recyclerview.
         *
         * @param v                    view which is being used for the recyclerview
         * @param listener             click listener for the whole cell, may be null
         * @param routeDetailsListener click listener for the route details button, may be null
         */
        public ViewHolder(View v, View.OnClickListener listener, OnClickListener routeDetailsListener) {
            // The base class must get the view first; binding then looks up every annotated field
            // inside v.
            super(v);
            // A required view missing from v makes binding throw, so the layout must contain every
            // non-nullable id above.
            ButterKnife.bind(this, v);
            // Bind click listener to this recyclerview cell
            if (listener != null) {
                v.setOnClickListener(listener);
            }
            // Each listener is attached only when given, so a null listener leaves any earlier
            // click handler on the view in place.
            if (routeDetailsListener != null) {
                routeDetailsButton.setOnClickListener(routeDetailsListener);
            }
        }
    }

    public static class ViewLayoutParams {
    }

    public ViewHolder getViewHolder() {
        return viewHolder;
    }

    /**
     * Overridable method hiding the logo and showing the company name instead.
     * @param logo
     * @param companyNameText
     */
    protected void logoNotFound(ImageView logo, TextView companyNameText) {
        logo.setVisibility(View.GONE);
        companyNameText.setVisibility(View.VISIBLE);
        companyNameText.setText(mViewModel.getCompanyName());
    }

}
