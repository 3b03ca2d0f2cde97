/*
 * Binds multimode journey result cells for a shared DataBindAdapter. It reads rows from a
 * GetJourneyListListener on every count and bind instead of keeping its own copy. For each
 * position holding a JourneyOverviewCellViewModel, it fills the times, route, mode icons,
 * recommendations, durations, stops and price. It then loads the operator logo with Picasso. If
 * there is no logo or it fails to load, the company name is shown instead, and a failed load also
 * reports an exception event. The viewModel field is overwritten on each bind and read by
 * configureForNonFlightOverviewCell, so that field must be set before the helpers run.
 */
package com.ellaro.rosie.binder;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellaro.rosie.R;
import com.ellaro.rosie.adapter.recyclerview.DataBindAdapter;
import com.ellaro.rosie.adapter.recyclerview.DataBinder;
import com.ellaro.rosie.adapter.recyclerview.TrasportTypeAdapter;
import com.ellaro.rosie.analytics.OptimizelyHelper;
import com.ellaro.rosie.exception.MissingLogoException;
import com.ellaro.rosie.model.viewmodel.BaseJourneyOverviewCellViewModel;
import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tracking.model.ExceptionModel;
import com.ellaro.rosie.ui.FittedCustomLayoutManager;
import com.ellaro.rosie.ui.cell.JourneyOverviewCell;
import com.ellaro.rosie.ui.cell.JourneyOverviewCellRecyclerView;
import com.ellaro.rosie.util.Strings;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MMResultsBinder extends DataBinder<JourneyOverviewCellRecyclerView.ViewHolder> {

    private final View.OnClickListener listener;
    private final View.OnClickListener routeDetailsListener;
    /**
     * Holds the most recently bound model. configureForNonFlightOverviewCell reads the
     * recommendations from this field rather than from its parameter.
     */
    JourneyOverviewCellViewModel viewModel;
    int arraySize = 0;
    private GetJourneyListListener journeyListListener;
    private Context context;
    Picasso picasso;
    public static boolean isTransitIncluded;
    EventsAware mEventsAware;


    public MMResultsBinder(Context context, EventsAware mEventsAware, DataBindAdapter dataBindAdapter,
                           View.OnClickListener listen, View.OnClickListener providerDetailsListener,
                           GetJourneyListListener getJourneyListListener) {
        super(dataBindAdapter);
        this.context = context;
        this.listener = listen;
        this.routeDetailsListener = providerDetailsListener;
        this.journeyListListener = getJourneyListListener;
        this.mEventsAware = mEventsAware;
        picasso = Picasso.with(context);
    }

    @Override
    public JourneyOverviewCellRecyclerView.ViewHolder newViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating with a null parent means the root's XML layout params are not applied. The
        // cast requires the layout's root view to be a JourneyOverviewCell.
        JourneyOverviewCell view = (JourneyOverviewCell) inflater.inflate(R.layout.journey_overview_multimode_cell, null, false);
        view.setPadding(0, 0, 0, 0);
        return new JourneyOverviewCellRecyclerView
                .ViewHolder(view, listener, routeDetailsListener);
    }

    @Override
    public void bindViewHolder(JourneyOverviewCellRecyclerView.ViewHolder viewHolder, int position) {
        // Positions holding another model type are skipped here but still counted by getItemCount.
        if (journeyListListener.getJourneys().get(position) instanceof JourneyOverviewCellViewModel) {
                viewModel = (JourneyOverviewCellViewModel) journeyListListener.getJourneys().get(position);
                configureForNonFlightOverviewCell(viewModel, viewHolder);

                // The button is only ever made visible here, never hidden. With no listener it
                // keeps whatever visibility it already has.
                if (routeDetailsListener != null) {
                    viewHolder.routeDetailsButton.setVisibility(View.VISIBLE);

                }

                if (viewModel.isCarSharing()) {
                    viewHolder.txtCarSharing.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.txtCarSharing.setVisibility(View.GONE);
                }

                // The logo URL is resolved against the app resources before the fields and logo
                // are set.
                setHolderFields(viewHolder, viewModel, viewModel.getFullLogoUrl(context.getResources()));

                // The label is hidden when neither flag is set; if the round-trip flag is set the
                // text becomes the total string instead of the from text.
                if (viewModel.isDisplayFromLabel()) {
                    viewHolder.priceFromLabel.setVisibility(View.VISIBLE);
                } else if (!viewModel.isDisplayRoundTripLabel()) {
                    viewHolder.priceFromLabel.setVisibility(View.INVISIBLE);
                }

                if (viewModel.isDisplayRoundTripLabel()) {
                    viewHolder.priceFromLabel.setText(R.string.total);
                    viewHolder.priceFromLabel.setVisibility(View.VISIBLE);
                }

        }

    }

    @Override
    public int getItemCount() {
        return journeyListListener.getJourneys().size();
    }

    private void configureForNonFlightOverviewCell(JourneyOverviewCellViewModel
                                                           journeyOverviewCellViewModel, JourneyOverviewCellRecyclerView.ViewHolder viewHolder) {
        // The text is split on single spaces: part 0 fills arrivalDepartureTextView, part 1 is
        // skipped, and the rest forms the arrival time. For "08:15 - 10:40 +1", the parts are
        // 08:15, -, 10:40 and +1. Because there are more than three parts, parts 2 onward are
        // joined with trailing spaces, giving "10:40 +1 ". With exactly three parts only part 2 is
        // used. The text must contain at least three parts.
        String[] departureArrivalParts = journeyOverviewCellViewModel.getArrivalDepartureTextView().split(" ");
        viewHolder.arrivalDepartureTextView.setText(departureArrivalParts[0]);
        if (departureArrivalParts.length > 3) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 2; i < departureArrivalParts.length; i++) {
                stringBuilder.append(departureArrivalParts[i] + " ");
            }
            viewHolder.arrivalTime.setText(stringBuilder.toString());
        } else {
            viewHolder.arrivalTime.setText(departureArrivalParts[2]);
        }

        // Route shown as the two codes joined by " - ", for example "AAA - BBB".
        viewHolder.fromToJourney.setText(journeyOverviewCellViewModel.getDepartureIATA() + " - " + journeyOverviewCellViewModel.getArrivalIATA());

        // A new layout manager and adapter are built on each bind, so the icon strip always lists
        // this model's segment modes.
        FittedCustomLayoutManager linearLayoutManager = new FittedCustomLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.legDetailsIcons.setLayoutManager(linearLayoutManager);
        viewHolder.legDetailsIcons.setAdapter(new TrasportTypeAdapter(journeyOverviewCellViewModel.getSegmentModes()));
        // Only the segment duration is shown; setHolderFields writes the same total duration into
        // both views.
        viewHolder.segmentDuration.setVisibility(View.VISIBLE);
        viewHolder.totalDuration.setVisibility(View.GONE);

        if (!Strings.isNullOrEmpty(viewModel.getRecommendations())) {
            viewHolder.recommendations.setVisibility(View.VISIBLE);
            viewHolder.recommendations.setText(viewModel.getRecommendations());
        } else {
            viewHolder.recommendations.setVisibility(View.GONE);
        }

    }

    private void setHolderFields(JourneyOverviewCellRecyclerView.ViewHolder holder, final JourneyOverviewCellViewModel
            mViewModel, String
                                         companyLogoUrl) {

        // The logo is requested first, and the text fields are filled while it loads.
        loadCompanyLogoIntoHolder(mViewModel, holder.icon, companyLogoUrl, holder.iconText);
        holder.totalDuration.setText(mViewModel.getTotalDuration());
        holder.segmentDuration.setText(mViewModel.getTotalDuration());
        holder.stopsView.setText(mViewModel.getStopsLocalized());
        holder.moneyTextView.setPrice(mViewModel.getFormattedPrice());

    }

    private void loadCompanyLogoIntoHolder(final JourneyOverviewCellViewModel mViewModel, final ImageView iconView, String
            companyLogoUrl, final TextView
                                                   textView) {
        // The icon's description is set to the logo URL, and its tag holds the journey key of the
        // bound model.
        iconView.setContentDescription(companyLogoUrl);
        iconView.setTag(mViewModel.getJourneyKey());

        // A null or empty URL goes straight to the name fallback without a network request.
        if (!Strings.isNullOrEmpty(companyLogoUrl)) {
            Picasso.with(context)
                    .load(companyLogoUrl)
                    .into(iconView, new Callback() {
                        @Override
                        public void onSuccess() {
                            // On success the icon replaces any company name that was showing.
                            iconView.setVisibility(View.VISIBLE);
                            textView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            // The message uses getLogoURL, not the resolved companyLogoUrl, for
                            // example "<company> logo was not found. Looked for logo here: <logo
                            // url>".
                            final String formattedMsg = String.format("%s logo was not found. Looked for logo here: %s",
                                    mViewModel.getCompanyName(), mViewModel.getLogoURL());
                            // The event carries OptimizelyHelper.userUUID, which is the stored id
                            // only after initOptimizely has run.
                            mEventsAware.exception(new ExceptionModel(OptimizelyHelper.userUUID,
                                    null,
                                    null,
                                    null,
                                    null, new MissingLogoException(formattedMsg)));
                            logoNotFound(mViewModel, iconView, textView);
                        }
                    });
        } else {
            logoNotFound(mViewModel, iconView, textView);
        }
    }

    /**
     * Protected so that a subclass can replace the fallback shown when a logo is missing or fails.
     */
    protected void logoNotFound(JourneyOverviewCellViewModel mViewModel, final ImageView iconView, final TextView textView) {
        // The icon is hidden and the name shown; a later successful load shows the icon again.
        iconView.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        textView.setText(mViewModel.getCompanyName());
    }


    /**
     * Supplies the live journey list. It is queried on every count and bind, so its size must
     * match the positions the adapter asks for.
     */
    public interface GetJourneyListListener {
        ArrayList<BaseJourneyOverviewCellViewModel> getJourneys();
    }
}
