/*
 * A results-list row that shows one journey: the operator logo or company name, times, duration,
 * stops, price and price labels. The constructor injects dependencies. init must run once the
 * child views exist, because it caches them in a ViewHolder and saves the layout's original
 * price-label text. with() binds a view model and keeps it in mViewModel. The logo error callback,
 * updatePrice and setRoundTripMode read that model later. Price text is written only for bookable
 * models.
 */
package com.ellaro.rosie.ui.cell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellaro.rosie.HasDeprecatedInjector;
import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.BaseActivity;
import com.ellaro.rosie.analytics.OptimizelyHelper;
import com.ellaro.rosie.di.component.EllaRoComponent;
import com.ellaro.rosie.exception.MissingLogoException;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tracking.model.ExceptionModel;
import com.ellaro.rosie.ui.view.CustomTextView;
import com.ellaro.rosie.ui.view.MoneyTextView;
import com.ellaro.rosie.util.ScopedContext;
import com.ellaro.rosie.util.Strings;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class JourneyOverviewCell extends RelativeLayout {

    /**
     * Filled by ObjectGraph.inject in the constructor. Used to report logos that fail to load.
     */
    EventsAware mEventsAware;

    ViewHolder viewHolder;
    private JourneyOverviewCellViewModel mViewModel;
    /**
     * The price label's text from the inflated layout, captured once. with() restores it on each
     * bind after a round-trip bind has replaced it with the "total" string.
     */
    private CharSequence mFromLabelText;

    public static class ViewHolder {
        public MoneyTextView moneyTextView;
        public TextView totalTime;
        public TextView totalDuration;
        public TextView arrivalDepartureTextView;
        public TextView segmentDuration;
        public TextView stopsView;
        public ImageView icon;
        public TextView iconText;
        public TextView txtCarSharing;
        public ImageView imgArrow;
        public View linearPriceContainer;
        public CustomTextView directionHeader;
        public TextView recommendations;
        public TextView priceFromLabel;
    }

    public static class ViewLayoutParams {
    }

    public JourneyOverviewCell(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The dependency graph comes from a ScopedContext if the context is one; otherwise the
        // context must be a BaseActivity whose application holds the graph (HasDeprecatedInjector), or the cast
        // throws.
        EllaRoComponent ObjectGraph = context instanceof ScopedContext?
                ((ScopedContext) context).getGraph():
                ((HasDeprecatedInjector) ((BaseActivity) context).getApplication()).getApplicationGraph();
        ObjectGraph.inject(this);
    }

    /**
     * Must precede with, setDirectionHeader and setRoundTripMode, which use viewHolder without a
     * null check. updatePrice is the only method that checks for null.
     */
    public void init() {
        viewHolder = viewHolder();
    }

    /**
     * Both transport-mode branches run the same configuration. For the label, bookability wins
     * last: a model with the round-trip label but not bookable gets the "total" text, yet the
     * label ends up INVISIBLE.
     */
    public View with(JourneyOverviewCellViewModel itineraryViewModel, boolean isBsp) {
        mViewModel = itineraryViewModel;
        if (itineraryViewModel.getTransportMode() == TransportMode.flight) {
            configureForNonFlightOverviewCell(itineraryViewModel);
        } else {
            configureForNonFlightOverviewCell(itineraryViewModel);
        }
        setHolderFields(viewHolder, itineraryViewModel, itineraryViewModel.getFullLogoUrl(getResources()), isBsp);

        // Text and visibility are reset on every bind, so recycled rows do not keep the label
        // state of a previous model.
        viewHolder.priceFromLabel.setText(mFromLabelText);
        if (itineraryViewModel.isDisplayFromLabel()){
            viewHolder.priceFromLabel.setVisibility(VISIBLE);
        } else {
            viewHolder.priceFromLabel.setVisibility(INVISIBLE);
        }

        if (itineraryViewModel.isDisplayRoundTripLabel()){
            viewHolder.priceFromLabel.setText(R.string.total);
            viewHolder.priceFromLabel.setVisibility(VISIBLE);
        }

        if(!itineraryViewModel.isBookable()) {
            viewHolder.priceFromLabel.setVisibility(INVISIBLE);
        }

        // Every bind leaves the header visible. Its text comes from setDirectionHeader or
        // setRoundTripMode.
        viewHolder.directionHeader.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Picks the direction from the bound model: the round-trip label means the return header,
     * otherwise the outbound header. Needs with() to have set mViewModel.
     */
    private void setDirectionHeader(){

        if (this.mViewModel.isDisplayRoundTripLabel())
            viewHolder.directionHeader.setText(R.string.routed_connection_return_header);
        else viewHolder.directionHeader.setText(R.string.routed_connection_outbound_header);


    }

    /**
     * Same header choice, but the caller passes the direction instead of it being read from the
     * model.
     */
    public void setDirectionHeader(boolean isOutbound){
        if (!isOutbound)
            viewHolder.directionHeader.setText(R.string.routed_connection_return_header);
        else viewHolder.directionHeader.setText(R.string.routed_connection_outbound_header);

    }

    /**
     * Both duration views get the total duration. The price is written only outside BSP and for
     * bookable models. In every other case moneyTextView keeps whatever it showed before.
     */
    private void setHolderFields(ViewHolder viewHolder, JourneyOverviewCellViewModel itineraryViewModel, String logoUrl, boolean isBsp) {
        loadCompanyLogoIntoHolder(viewHolder.icon, logoUrl, viewHolder.iconText);
        viewHolder.totalTime.setText(itineraryViewModel.getTotalTime());
        viewHolder.totalDuration.setText(itineraryViewModel.getTotalDuration());
        viewHolder.segmentDuration.setText(itineraryViewModel.getTotalDuration());
        viewHolder.stopsView.setText(itineraryViewModel.getStopsLocalized());
        if (!isBsp) {
            if (itineraryViewModel.isBookable()) {
                viewHolder.moneyTextView.setPrice(itineraryViewModel.getFormattedPrice());
            }
        }
    }

    /**
     * The URL is also set as the image's content description. For a non-empty URL the image is
     * shown and the text is hidden while Picasso loads it asynchronously. A load failure reports a
     * MissingLogoException tagged with the user UUID and then falls back to the name. A null or
     * empty URL falls back at once.
     */
    private void loadCompanyLogoIntoHolder(final ImageView imageView, String logoUrl, final TextView iconText) {
        imageView.setContentDescription(logoUrl);
        if (!Strings.isNullOrEmpty(logoUrl)) {
            imageView.setVisibility(VISIBLE);
            iconText.setVisibility(GONE);
            final Picasso picasso = Picasso.with(getContext());
            picasso.load(logoUrl)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            String formattedMsg = String.format(
                                    "%s logo was not found. Looked for logo here: %s",
                                    mViewModel.getCompanyName(),
                                    mViewModel.getLogoURL()
                            );
                            mEventsAware.exception(
                                    new ExceptionModel(OptimizelyHelper.userUUID, null, null, null, null,
                                            new MissingLogoException(formattedMsg)));
                            logoNotFound(imageView, iconText);
                        }
                    });
        } else {
            logoNotFound(imageView, iconText);
        }
    }

    /**
     * Hides the image and shows the bound model's company name in the text view instead.
     */
    protected void logoNotFound(final ImageView imageView, final TextView iconText) {
        imageView.setVisibility(GONE);
        // Without a logo, the company name is displayed in its place
        iconText.setVisibility(VISIBLE);
        iconText.setText(mViewModel.getCompanyName());
    }

    /**
     * Shifts the arrow right by two measured widths and the duration, price and stops by one. With
     * a 24 px arrow that gives 48 and 24. Before measurement the width is 0, so nothing moves.
     * totalTime and totalDuration are hidden, so only segmentDuration shows the duration.
     */
    private void configureForNonFlightOverviewCell(JourneyOverviewCellViewModel journeyOverviewCellViewModel) {
        viewHolder.arrivalDepartureTextView.setText(journeyOverviewCellViewModel.getArrivalDepartureTextView());
        if (journeyOverviewCellViewModel.isCarSharing()) {
            viewHolder.txtCarSharing.setVisibility(VISIBLE);
        } else {
            viewHolder.txtCarSharing.setVisibility(GONE);
        }
        int imageWidth = viewHolder.imgArrow.getMeasuredWidth();
        viewHolder.imgArrow.setTranslationX(2 * imageWidth);
        viewHolder.segmentDuration.setTranslationX(imageWidth);
        viewHolder.linearPriceContainer.setTranslationX(imageWidth);
        viewHolder.stopsView.setTranslationX(imageWidth);
        viewHolder.segmentDuration.setVisibility(VISIBLE);
        viewHolder.totalTime.setVisibility(GONE);
        viewHolder.totalDuration.setVisibility(GONE);
    }

    /**
     * Assigns the viewHolder field as well as returning it. mFromLabelText is captured only while
     * it is still null, so a later call cannot overwrite the original text with "total".
     */
    public ViewHolder viewHolder() {
        viewHolder = new ViewHolder();
        viewHolder.moneyTextView = (MoneyTextView) findViewById(R.id.list_item_single_mode_results_price);
        viewHolder.arrivalDepartureTextView = (TextView) findViewById(R.id.list_item_single_mode_results_time);
        viewHolder.stopsView = (TextView) findViewById(R.id.list_item_single_mode_results_stops);
        viewHolder.icon = (ImageView) findViewById(R.id.list_item_single_mode_results_icon);
        viewHolder.iconText = (TextView) findViewById(R.id.list_item_single_mode_results_text);
        viewHolder.txtCarSharing = (TextView) findViewById(R.id.txtCarSharing);
        viewHolder.imgArrow = (ImageView) findViewById(R.id.img_arrow);
        viewHolder.linearPriceContainer = findViewById(R.id.list_item_single_mode_results_price_frame);
        viewHolder.directionHeader = (CustomTextView) findViewById(R.id.direction_header);
        viewHolder.totalTime = (TextView) findViewById(R.id.list_item_multi_mode_results_time);
        viewHolder.totalDuration = (TextView) findViewById(R.id.list_item_multi_mode_results_duration);
        viewHolder.segmentDuration = (TextView) findViewById(R.id.list_item_single_mode_results_duration);
        viewHolder.priceFromLabel= (TextView) findViewById(R.id.list_item_single_mode_results_price_from_label);
        if (mFromLabelText == null) {
            mFromLabelText = viewHolder.priceFromLabel.getText();
        }
        viewHolder.recommendations= (TextView) findViewById(R.id.recommendations);
        return viewHolder;
    }

    /**
     * Does nothing for a null price, before init, before any bind, or for a model that is not
     * bookable.
     */
    public void updatePrice(Price bestPrice) {

        if (bestPrice != null && viewHolder != null && mViewModel != null && mViewModel.isBookable()) {
            viewHolder.moneyTextView.setPrice(false, bestPrice);
        }

    }

    /**
     * true hides the segment duration, times and stops and forces the outbound header. false shows
     * them again and takes the header from the bound model, which requires an earlier with() call.
     */
    public void setRoundTripMode(boolean inRoundTripFlow) {

       if (inRoundTripFlow){
           viewHolder.segmentDuration.setVisibility(View.GONE);
           viewHolder.arrivalDepartureTextView.setVisibility(View.GONE);
           viewHolder.stopsView.setVisibility(View.GONE);

           viewHolder.directionHeader.setText(R.string.routed_connection_outbound_header);

       } else {
           viewHolder.segmentDuration.setVisibility(View.VISIBLE);
           viewHolder.arrivalDepartureTextView.setVisibility(View.VISIBLE);
           viewHolder.stopsView.setVisibility(View.VISIBLE);
           setDirectionHeader();

       }


    }


}
