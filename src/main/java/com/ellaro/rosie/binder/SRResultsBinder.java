/*
 * Binds journey result rows in a RecyclerView through a shared data-bind adapter, reading each
 * row's model from the list returned by GetJourneyListListener on every bind and count. For
 * journey cells it sets durations, stops, car-sharing and recommendation labels, a price or a
 * get-price-via text, and the company logo loaded with Picasso, falling back to the company name.
 * When highlightedSlot holds a departure time string, the first matching row bound flashes with a
 * fading highlight colour. Logo load failures are reported as exceptions through EventsAware.
 */
package com.ellaro.rosie.binder;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellaro.rosie.R;
import com.ellaro.rosie.adapter.recyclerview.DataBindAdapter;
import com.ellaro.rosie.adapter.recyclerview.DataBinder;
import com.ellaro.rosie.analytics.OptimizelyHelper;
import com.ellaro.rosie.exception.MissingLogoException;
import com.ellaro.rosie.model.viewmodel.BaseJourneyOverviewCellViewModel;
import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tracking.model.ExceptionModel;
import com.ellaro.rosie.ui.cell.JourneyOverviewCell;
import com.ellaro.rosie.ui.cell.JourneyOverviewCellRecyclerView;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.util.TimerUtil;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SRResultsBinder extends DataBinder<JourneyOverviewCellRecyclerView.ViewHolder> {
    /**
     * Overwritten on every bind, so it only reflects the row bound most recently.
     */
    JourneyOverviewCellViewModel viewModel;
    Picasso picasso;
    int arraySize = 0;
    /**
     * Time string of a departure to flash; the first row whose departure matches clears it, so the
     * flash plays once.
     */
    String highlightedSlot = null;
    boolean isRoundTrip;
    private Context context;
    private final View.OnClickListener listener;
    private final View.OnClickListener routeDetailsListener;
    private GetJourneyListListener journeyListListener;
    EventsAware mEventsAware;

    public SRResultsBinder(Context context, EventsAware eventsAware, DataBindAdapter dataBindAdapter,
                           View.OnClickListener onClickListener,
                           View.OnClickListener routeDetailsClickListener,
                           GetJourneyListListener journeyListListener, boolean isRoundTrip) {
        super(dataBindAdapter);
        this.context = context;
        this.listener = onClickListener;
        this.routeDetailsListener = routeDetailsClickListener;
        this.journeyListListener = journeyListListener;
        this.isRoundTrip = isRoundTrip;
        mEventsAware = eventsAware;
        // If Picasso cannot be created the trace is printed and the field stays null; logo loading
        // below calls Picasso.with again instead of using this field.
        try {
            picasso = Picasso.with(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public JourneyOverviewCellRecyclerView.ViewHolder newViewHolder(final ViewGroup parent) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflating with a null root means the inflater does not apply layout params from the XML
        // root element.
        JourneyOverviewCell journeyOverviewCell = (JourneyOverviewCell) layoutInflater.inflate(R.layout.journey_overview_cell, null, false);
        return new JourneyOverviewCellRecyclerView.ViewHolder(journeyOverviewCell, listener, routeDetailsListener);
    }

    @Override
    public void bindViewHolder(final JourneyOverviewCellRecyclerView.ViewHolder holder, int position) {
        // Rows whose model is not a JourneyOverviewCellViewModel are left untouched, so a recycled
        // holder keeps whatever it showed before.
        BaseJourneyOverviewCellViewModel itemModel = journeyListListener.getJourneys().get(position);
        if (itemModel instanceof JourneyOverviewCellViewModel) {
            // The route details button is only made visible here and is not hidden again for a
            // recycled holder.
            if (routeDetailsListener != null) {
                holder.routeDetailsButton.setVisibility(View.VISIBLE);
            }

            viewModel = (JourneyOverviewCellViewModel) journeyListListener.getJourneys().get(position);
            configureForNonFlightOverviewCell(viewModel, holder);

            if (viewModel.isCarSharing())
                holder.txtCarSharing.setVisibility(View.VISIBLE);
            else
                holder.txtCarSharing.setVisibility(View.GONE);

            if ((!Strings.isNullOrEmpty(viewModel.getRecommendations()))) {
                holder.recommendations.setVisibility(View.VISIBLE);
                holder.recommendations.setText(viewModel.getRecommendations());
            } else {
                holder.recommendations.setVisibility(View.GONE);
            }
            setHolderFields(holder, viewModel, viewModel.getFullLogoUrl(context.getResources()));


            // Both labels share one view, hidden unless a flag is set; the round-trip check runs
            // second, so its "total" text wins when both flags are set.
            holder.priceFromLabel.setVisibility(View.INVISIBLE);
            if (viewModel.isDisplayFromLabel()) {
                holder.priceFromLabel.setVisibility(View.VISIBLE);
            }

            if (viewModel.isDisplayRoundTripLabel()) {
                holder.priceFromLabel.setText(R.string.total);
                holder.priceFromLabel.setVisibility(View.VISIBLE);
            }
            // Matching compares highlightedSlot with TimerUtil's hour string for the departure's
            // hour and minute, so both strings must be produced the same way.
            if (highlightedSlot != null &&
                    highlightedSlot.equals(TimerUtil.getHourString(viewModel.getDepartureDatetime().getHourOfDay(), viewModel.getDepartureDatetime().getMinOfHour()))) {
                // Cleared before animating, so rebinding this row or binding a later matching row
                // does not start the flash again.
                highlightedSlot = null;
                final int color = context.getResources().getColor(R.color.alternative_date_label_text);
                // Alpha runs from 255 to 0 over 600 ms on the highlight colour's RGB; about
                // halfway through, the background is that colour at an alpha near 128.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(255, 0);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        holder.cellLegResult.setBackgroundColor(Color.argb(((Integer) animation.getAnimatedValue()).intValue(), Color.red(color), Color.green(color), Color.blue(color)));
                    }
                });
                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The selection background is dropped while fading so only the animated
                        // colour shows; end and cancel both restore it.
                        holder.cellLegResult.setBackgroundDrawable(null);
                        holder.cellLegResult.setPressed(false);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Context.getDrawable exists only from API 21, so older devices go through
                        // Resources.getDrawable.
                        if (Build.VERSION.SDK_INT >= 21)
                            holder.cellLegResult.setBackgroundDrawable(context.getDrawable(R.drawable.list_selection_bg));
                        else
                            holder.cellLegResult.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.list_selection_bg));
                        holder.cellLegResult.setPressed(false);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        if (Build.VERSION.SDK_INT >= 21)
                            holder.cellLegResult.setBackgroundDrawable(context.getDrawable(R.drawable.list_selection_bg));
                        else
                            holder.cellLegResult.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.list_selection_bg));
                        holder.cellLegResult.setPressed(false);
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                valueAnimator.setDuration(600);
                valueAnimator.start();
            }

        }
    }

    @Override
    public int getItemCount() {
        // Counts every journey, including models that bind nothing, so each position passed to
        // bindViewHolder indexes that same list.
        return journeyListListener.getJourneys().size();
    }


    private void configureForNonFlightOverviewCell(
            JourneyOverviewCellViewModel journeyOverviewCellViewModel,
            JourneyOverviewCellRecyclerView.ViewHolder viewHolder) {
        viewHolder.arrivalDepartureTextView.setText(journeyOverviewCellViewModel.getArrivalDepartureTextView());
        // Segment duration is shown and total duration hidden, though setHolderFields later writes
        // the total duration into both.
        viewHolder.segmentDuration.setVisibility(View.VISIBLE);
        viewHolder.totalDuration.setVisibility(View.GONE);
    }

    private void setHolderFields(final JourneyOverviewCellRecyclerView.ViewHolder viewHolder, final JourneyOverviewCellViewModel mViewModel, final String logoUrl) {
        loadCompanyLogoIntoHolder(mViewModel, viewHolder.icon, logoUrl, viewHolder.iconText);

        viewHolder.totalDuration.setText(mViewModel.getTotalDuration());
        viewHolder.segmentDuration.setText(mViewModel.getTotalDuration());

        viewHolder.stopsView.setText(mViewModel.getStopsLocalized());

        // Bookable journeys show the formatted price; others show smaller 14sp text asking the
        // user to get the price via the company.
        if (mViewModel.isBookable()) {
            viewHolder.moneyTextView.setPrice(mViewModel.getFormattedPrice());
        } else {
            viewHolder.moneyTextView.setTextSize(14f);
            viewHolder.moneyTextView.setText(viewHolder.moneyTextView.getResources().getString(R.string.search_results_get_price_via, mViewModel.getCompanyName()));
        }
    }


    private void loadCompanyLogoIntoHolder(final JourneyOverviewCellViewModel mViewModel, final ImageView iconView, String companyLogoUrl, final TextView textView) {
        // The logo URL doubles as the content description, and the journey key is stored as the
        // view's tag.
        iconView.setContentDescription(companyLogoUrl);
        iconView.setTag(mViewModel.getJourneyKey());

        // A null or empty URL skips loading and shows the company name instead of the icon.
        if (!Strings.isNullOrEmpty(companyLogoUrl)) {
            iconView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            Picasso.with(context)
                    .load(companyLogoUrl)
                    .into(iconView, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // On a failed load the name text stays hidden and the icon stays
                            // visible; the failure is only reported, with the company name and
                            // logo URL in the message.
                            String formattedMsg = String.format("%s logo was not found. Looked for logo here: %s", mViewModel.getCompanyName(), mViewModel.getLogoURL());
                            mEventsAware.exception(new ExceptionModel(OptimizelyHelper.userUUID, null, null, null, null, new MissingLogoException(formattedMsg)));
                        }
                    });
        } else {
            logoNotFound(mViewModel, iconView, textView);
        }
    }

    /**
     * Only called when the URL is null or empty; a failed Picasso load does not reach it.
     */
    protected void logoNotFound(JourneyOverviewCellViewModel mViewModel, ImageView icon, TextView iconText) {
        icon.setVisibility(View.GONE);
        iconText.setVisibility(View.VISIBLE);
        iconText.setText(mViewModel.getCompanyName());
    }

    /**
     * Queried on every bind and count, so changes to the returned list show once the adapter is
     * notified.
     */
    public interface GetJourneyListListener {
        ArrayList<BaseJourneyOverviewCellViewModel> getJourneys();
    }
}
