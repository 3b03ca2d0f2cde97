/*
 * A RelativeLayout cell that shows one journey leg from a JourneyOverviewCellViewModel: departure
 * and arrival text, duration, stops, the company logo or name, and either a price or a "get price
 * via" message. It also animates between a collapsed and an expanded state for single and round
 * trips. The constructor injects the event bus, inflates the layout from getLayoutID and binds the
 * child views into a ViewHolder. with() must then store the view model, because the logo
 * fallbacks, price updates and onDraw all read mViewModel. The toggle methods build ObjectAnimator
 * sets that slide the arrow, price, stops and duration. startInboundCellAnimation also records
 * shdExpand, which onDraw reads to clip the canvas for round-trip cells.
 */
package com.ellaro.rosie.ui.cell;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.ButterKnife;

import com.ellaro.rosie.HasDeprecatedInjector;
import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.BaseActivity;
import com.ellaro.rosie.analytics.OptimizelyHelper;
import com.ellaro.rosie.di.component.EllaRoComponent;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.event.SearchResultsEvent;
import com.ellaro.rosie.exception.MissingLogoException;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tracking.model.ExceptionModel;
import com.ellaro.rosie.ui.animation.OnAnimationEndListener;
import com.ellaro.rosie.ui.view.CustomTextView;
import com.ellaro.rosie.ui.view.MoneyTextView;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.util.ViewUtil;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Subclasses that are MultiModeJourneyOverviewCellTemp are detected with instanceof throughout,
 * and that check switches off the per-leg translations of stops, segment duration and time text
 * and changes getTopHalfHeight and clipping.
 */
public class JourneyOverviewCellTemp extends RelativeLayout {

    /**
     * Null until with() runs. logoNotFound, updatePrice, showNewPrice, nonBookablePrice and onDraw
     * all dereference it, so with() has to come before any of them.
     */
    private JourneyOverviewCellViewModel mViewModel;
    /**
     * Assigned in the constructor by viewHolder(isInbound), and replaced by a fresh holder
     * whenever viewHolder() is called again.
     */
    ViewHolder viewHolder;
    @Inject
    DefaultEventBus eventBus;
    /**
     * Starts true and is written only by startInboundCellAnimation; onDraw reads it to choose
     * between the expanded clip path and the full-width clip.
     */
    private boolean shdExpand = true;
    /**
     * Built lazily on the first expanded round-trip draw and then reused; this class only assigns
     * it while it is null, so later size changes keep the first rectangle.
     */
    Path path = null;
    /**
     * Set after the views are bound; with() reads it to replace the price label text with the
     * "total" string.
     */
    boolean isRoundTrip;
    /**
     * Receives a MissingLogoException report whenever Picasso fails to load a logo.
     */
    EventsAware mEventsAware;

    public JourneyOverviewCellTemp(Context context, EventsAware eventsAware, AttributeSet attrs, boolean isInbound, boolean isRoundTrip) {
        super(context, attrs);
        // The context must be a BaseActivity whose application holds the graph (HasDeprecatedInjector), otherwise
        // this cast throws a ClassCastException. Injection has to happen before
        // onAttachedToWindow, which registers eventBus.
        EllaRoComponent applicationComponent = ((HasDeprecatedInjector) (((BaseActivity) getContext()).getApplication())).getApplicationGraph();
        applicationComponent.inject(this);
        // A ViewGroup skips onDraw by default, so this is needed for the clipping logic in onDraw
        // to run at all.
        setWillNotDraw(false);
        // Inflation attaches the layout's children to this cell. Because getLayoutID is called
        // from the constructor, a subclass override runs before that subclass's own fields are
        // initialised.
        LayoutInflater.from(context).inflate(getLayoutID(), this);
        viewHolder(isInbound);
        this.isRoundTrip = isRoundTrip;
        mEventsAware = eventsAware;
    }

    protected int getLayoutID() {
        return R.layout.journey_overview_cell_temp;
    }

    /**
     * Binds a view model and positions the cell, returning this for chaining. The argument named y
     * becomes the X position, and the Y position is bottomHalfHeight + y1; for example, y1 = 100
     * and bottomHalfHeight = 40 give setY(140). The height is topHalfHeight.
     */
    public JourneyOverviewCellTemp with(JourneyOverviewCellViewModel journeyOverviewCellViewModel, float y, float y1, int topHalfHeight, int bottomHalfHeight, View.OnClickListener listener) {
        this.mViewModel = journeyOverviewCellViewModel;

        if (journeyOverviewCellViewModel.getTransportMode() == TransportMode.flight) {
            configureForNonFlightOverviewCell(journeyOverviewCellViewModel, viewHolder);

        } else {
            // For now FlightOverviewCell is also configured as NonFlightOverviewCell.
            configureForNonFlightOverviewCell(journeyOverviewCellViewModel, viewHolder);
        }

        if (journeyOverviewCellViewModel.isCarSharing()) {
            viewHolder.txtCarSharing.setVisibility(VISIBLE);
        } else {
            viewHolder.txtCarSharing.setVisibility(GONE);
        }
        // The total price is passed to setHolderFields, which does not read it. The shown price
        // comes from vm.getFormattedPrice().
        setHolderFields(viewHolder, journeyOverviewCellViewModel, journeyOverviewCellViewModel.getFullLogoUrl(getResources()), journeyOverviewCellViewModel.getTotalPrice());

        // Only shows the label here; its hidden state comes from the inflated layout.
        if (journeyOverviewCellViewModel.isDisplayFromLabel()) {
            viewHolder.priceFromLabel.setVisibility(View.VISIBLE);
        }

        // Runs after the visibility check, so a round-trip cell gets the "total" text even when
        // the label stays hidden.
        if (isRoundTrip) {
            viewHolder.priceFromLabel.setText(R.string.total);
        }

        // Recommendations are shown only for non-empty text. Both toggle animations later fade
        // this view only while it is VISIBLE.
        if (!Strings.isNullOrEmpty(journeyOverviewCellViewModel.getRecommendations())) {
            viewHolder.recommendations.setVisibility(VISIBLE);
            viewHolder.recommendations.setText(journeyOverviewCellViewModel.getRecommendations());
        }

        // A null listener leaves the route details button as inflated.
        if (listener != null) {
            viewHolder.routeDetailsButton.setVisibility(VISIBLE);
            viewHolder.routeDetailsButton.setOnClickListener(listener);
        }

        setX(y);
        setY(bottomHalfHeight + y1);

        // Replaces any existing layout params: full parent width, with topHalfHeight as the fixed
        // height.
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topHalfHeight);
        setLayoutParams(relativeLayoutParams);
        return this;
    }

    /**
     * totalTime and totalDuration get text even though configureForNonFlightOverviewCell has
     * hidden them; segmentDuration is the visible duration. Non-bookable legs show text instead of
     * a price, and that text reads mViewModel.
     */
    protected void setHolderFields(JourneyOverviewCellTemp.ViewHolder holder, JourneyOverviewCellViewModel vm, String companyLogoURL, Price totalPrice) {
        loadCompanyLogoIntoHolder(holder.icon, companyLogoURL, holder.iconText);

        holder.totalTime.setText(vm.getTotalTime());
        holder.totalDuration.setText((vm.getTotalDuration()));
        holder.segmentDuration.setText(vm.getTotalDuration());
        holder.stopsView.setText(vm.getStopsLocalized());
        if (vm.isBookable()) {
            holder.moneyTextView.setPrice(vm.getFormattedPrice());
        } else {
            nonBookablePrice();
        }
    }

    /**
     * The content description is set to the URL even when it is empty. An empty or null URL falls
     * back to the company name at once. Otherwise Picasso loads asynchronously, and on error the
     * failure is reported with the view model's company name and getLogoURL() before the same
     * fallback runs. onSuccess changes nothing, so the name view keeps its layout state.
     */
    private void loadCompanyLogoIntoHolder(final ImageView iv, String companyLogoURL,
                                           final TextView companyNameTV) {
        iv.setContentDescription(companyLogoURL);
        if (!Strings.isNullOrEmpty(companyLogoURL)) {
            Picasso.with(getContext()).load(companyLogoURL).into(iv, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    String formattedMsg = String.format(
                            "%s logo was not found. Looked for logo here: %s", mViewModel.getCompanyName(), mViewModel.getLogoURL());

                    mEventsAware.exception(new ExceptionModel(OptimizelyHelper.userUUID, null, null, null, null,
                            new MissingLogoException(formattedMsg)));
                    logoNotFound(iv, companyNameTV);
                }
            });
        } else {
            logoNotFound(iv, companyNameTV);
        }
    }

    /**
     * Hides the image and shows the company name text, taken from mViewModel.
     */
    protected void logoNotFound(final ImageView iv, final TextView companyNameTV) {
        iv.setVisibility(GONE);
        companyNameTV.setVisibility(View.VISIBLE);
        companyNameTV.setText(mViewModel.getCompanyName());
    }

    /**
     * Same fallback as logoNotFound, but with the name supplied by the caller, so the inbound logo
     * path does not depend on mViewModel.
     */
    protected void logoInboundNotFound(final ImageView iv, final TextView companyNameTV, String companyName) {
        iv.setVisibility(GONE);
        companyNameTV.setVisibility(View.VISIBLE);
        companyNameTV.setText(companyName);
    }

    /**
     * The divider is shown only for round-trip labels and only if the layout contains it. Its top
     * margin of -10 px pulls it up over the row above.
     */
    private void configureForNonFlightOverviewCell(JourneyOverviewCellViewModel journeyOverviewCellViewModel, ViewHolder viewHolder) {
        viewHolder.arrivalDepartureTextView.setText(journeyOverviewCellViewModel.getArrivalDepartureTextView());
        if (journeyOverviewCellViewModel.isDisplayRoundTripLabel() && viewHolder.dividerLine != null) {
            viewHolder.dividerLine.setVisibility(VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.dividerLine.getLayoutParams();
            layoutParams.topMargin = -10;
            viewHolder.dividerLine.setLayoutParams(layoutParams);
        }
        viewHolder.segmentDuration.setVisibility(VISIBLE);
        viewHolder.totalTime.setVisibility(GONE);
        viewHolder.totalDuration.setVisibility(GONE);
    }

    /**
     * findViewById returns null for ids the inflated layout lacks. That is why dividerLine,
     * recommendations, relativeLayout and overlayView are null-checked elsewhere while the other
     * fields are used directly.
     */
    public JourneyOverviewCellTemp.ViewHolder viewHolder(boolean isInBound) {
        viewHolder = new JourneyOverviewCellTemp.ViewHolder();

        ButterKnife.bind(this);
        viewHolder.moneyTextView = findViewById(R.id.list_item_single_mode_results_price);
        viewHolder.arrivalDepartureTextView = findViewById(R.id.list_item_single_mode_results_time);
        // Fixed content descriptions tell the inbound and outbound time views apart without
        // depending on their displayed text.
        if (isInBound) {
            viewHolder.arrivalDepartureTextView.setContentDescription("inbound_preview_text");
        } else {
            viewHolder.arrivalDepartureTextView.setContentDescription("outbound_preview_text");
        }
        viewHolder.stopsView = findViewById(R.id.list_item_single_mode_results_stops);
        viewHolder.icon = findViewById(R.id.list_item_single_mode_results_icon);
        viewHolder.iconText = findViewById(R.id.list_item_single_mode_results_text);
        viewHolder.cellLegContainer = findViewById(R.id.cell_leg_container);
        viewHolder.totalTime = findViewById(R.id.list_item_multi_mode_results_time);
        viewHolder.routeDetailsButton = findViewById(R.id.tmp_route_details_button);
        viewHolder.totalDuration = findViewById(R.id.list_item_multi_mode_results_duration);

        viewHolder.segmentDuration = findViewById(R.id.list_item_single_mode_results_duration);

        viewHolder.priceFromLabel = findViewById(R.id.list_item_single_mode_results_price_from_label);
        viewHolder.imgArrow = findViewById(R.id.img_arrow);
        viewHolder.linearPriceContainer = findViewById(R.id.list_item_single_mode_results_price_frame);
        viewHolder.linearIconContainer = findViewById(R.id.list_item_single_mode_results_icon_frame);
        viewHolder.txtOutbound = findViewById(R.id.txtOutbound);
        viewHolder.cellLegResult = findViewById(R.id.cell_leg_result);
        viewHolder.overlayView = findViewById(R.id.shadow_gradient);
        viewHolder.bottomSpace = findViewById(R.id.list_item_both_modes_results_bottompadding);
        viewHolder.middlePadding = findViewById(R.id.list_item_single_mode_results_middle_padding);
        viewHolder.iconInbound = findViewById(R.id.roundtrip_journey_details_inbound_logo);
        viewHolder.iconInboundText = findViewById(R.id.roundtrip_journey_details_inbound_text);
        viewHolder.txtCarSharing = findViewById(R.id.txtCarSharing);
        viewHolder.dividerLine = findViewById(R.id.divider_line);
        viewHolder.recommendations = findViewById(R.id.recommendations);
        viewHolder.relativeLayout = findViewById(R.id.relativeLayout);

        return viewHolder;
    }

    public JourneyOverviewCellTemp.ViewHolder getViewHolder() {
        return viewHolder;
    }

    public void showLine() {
        if (viewHolder.dividerLine != null) {
            viewHolder.dividerLine.setVisibility(VISIBLE);
        }
    }

    /**
     * INVISIBLE keeps the divider's layout space, so hiding it does not shift the rows below.
     */
    public void hideLine() {
        if (viewHolder.dividerLine != null) {
            viewHolder.dividerLine.setVisibility(INVISIBLE);
        }
    }

    /**
     * Bookable legs replace the MoneyTextView price; non-bookable ones rewrite the "get price via"
     * message.
     */
    public void updatePrice(Price price) {
        if (mViewModel.isBookable()) {
            viewHolder.moneyTextView.setPrice(false, price);
        } else {
            nonBookablePrice();
        }
    }

    /**
     * Expanding slides the arrow by twice its width, and the price, stops and segment duration by
     * one arrow width; collapsing sends them all back to 0. For example, an arrow 24 px wide moves
     * to 48 and the others to 24. Recommendations fade to 0 when expanding and back to 1 when
     * collapsing.
     */
    public void toggleCellAnimation(boolean shdExpand) {
        int imgArrowMeasuredWidth;
        // A measure spec of 0 is UNSPECIFIED, so the arrow reports its natural width even before
        // layout has run.
        viewHolder.imgArrow.measure(0, 0);

        if (shdExpand) {
            imgArrowMeasuredWidth = viewHolder.imgArrow.getMeasuredWidth();
        } else {
            imgArrowMeasuredWidth = 0;
        }

        ObjectAnimator longStops = null;
        ObjectAnimator longSegment = null;
        AnimatorSet animatorSet = new AnimatorSet();
        ArrayList<Animator> animatorArrayList = new ArrayList<>();
        ObjectAnimator translationArrowX = ObjectAnimator.ofFloat(viewHolder.imgArrow, "translationX", imgArrowMeasuredWidth * 2);
        ObjectAnimator translationPriceX = ObjectAnimator.ofFloat(viewHolder.linearPriceContainer, "translationX", imgArrowMeasuredWidth);
        ObjectAnimator translationPriceY = ObjectAnimator.ofFloat(viewHolder.linearPriceContainer, "translationY", 0);

        // Multi-mode cells keep stops and segment duration in place, so their animators stay null
        // and are skipped below.
        if (!(this instanceof MultiModeJourneyOverviewCellTemp)) {
            longStops = ObjectAnimator.ofFloat(viewHolder.stopsView, "translationX", imgArrowMeasuredWidth);
            longSegment = ObjectAnimator.ofFloat(viewHolder.segmentDuration, "translationX", imgArrowMeasuredWidth);
        }

        ObjectAnimator alpha = null;
        if (viewHolder.recommendations != null && viewHolder.recommendations.getVisibility() == VISIBLE) {
            alpha = ObjectAnimator.ofFloat(viewHolder.recommendations, "alpha", shdExpand ? 0 : 1);
            animatorArrayList.add(alpha);
        }

        // The set's 500 ms duration applies to every child animator. An overshoot tension of 0.5
        // gives a slight bounce past each target.
        animatorSet.setDuration(500).setInterpolator(
                new OvershootInterpolator(0.5f));
        animatorArrayList.add(translationPriceY);
        animatorArrayList.add(translationArrowX);
        animatorArrayList.add(translationPriceX);

        if (longStops != null) {
            animatorArrayList.add(longStops);
        }

        if (longSegment != null) {
            animatorArrayList.add(longSegment);
        }
        animatorSet.playTogether(animatorArrayList);
        animatorSet.start();
    }

    /**
     * Animation for expanding a round trip overview cell.
     */
    public void toggleCellAnimationRoundTrip(boolean shdExpand) {
        viewHolder.txtOutbound.setText(getResources().getString(R.string.Outbound));
        AnimatorSet animatorSet = new AnimatorSet();
        viewHolder.imgArrow.measure(0, 0);
        int imgArrowMeasuredWidth;
        int priceMeasuredWidth;

        ObjectAnimator translateTime = null;
        ObjectAnimator slideOutbound;

        ArrayList<Animator> animatorArrayList = new ArrayList<>();
        ObjectAnimator translationPriceY = ObjectAnimator.ofFloat(viewHolder.linearPriceContainer, "translationY", 0);
        animatorArrayList.add(translationPriceY);

        ObjectAnimator alpha = null;
        if (viewHolder.recommendations != null && viewHolder.recommendations.getVisibility() == VISIBLE) {
            alpha = ObjectAnimator.ofFloat(viewHolder.recommendations, "alpha", shdExpand ? 0 : 1);
            animatorArrayList.add(alpha);
        }

        if (shdExpand) {
            // Parks the label left of its place by the wider label width plus 40 dp, so the slide
            // to 0 brings it in from off-screen.
            viewHolder.txtOutbound.setTranslationX(-getMeasuredWithOutbound() - ViewUtil.pxFromDp(getContext(), 40));
            imgArrowMeasuredWidth = viewHolder.imgArrow.getMeasuredWidth();
            priceMeasuredWidth = viewHolder.linearPriceContainer.getMeasuredWidth();
            slideOutbound = ObjectAnimator.ofFloat(viewHolder.txtOutbound, "translationX", 0);
            if (!(this instanceof MultiModeJourneyOverviewCellTemp)) {
                translateTime = ObjectAnimator.ofFloat(viewHolder.arrivalDepartureTextView, "translationX",
                        getMeasuredWithOutbound() + getMeasuredWithOutbound() / 3);
            }

        } else {
            imgArrowMeasuredWidth = 0;
            priceMeasuredWidth = 0;
            // Collapsing slides the label back to the same off-screen offset it started from when
            // expanding.
            slideOutbound = ObjectAnimator.ofFloat(viewHolder.txtOutbound, "translationX", -getMeasuredWithOutbound() - ViewUtil.pxFromDp(getContext(), 40));
            if (!(this instanceof MultiModeJourneyOverviewCellTemp)) {
                translateTime = ObjectAnimator.ofFloat(viewHolder.arrivalDepartureTextView, "translationX", 0);
            }
        }

        ObjectAnimator longStops = null;
        ObjectAnimator longSegment = null;
        ObjectAnimator translationArrowX = ObjectAnimator.ofFloat(viewHolder.imgArrow, "translationX", imgArrowMeasuredWidth * 2);
        ObjectAnimator translationPriceX = ObjectAnimator.ofFloat(viewHolder.linearPriceContainer, "translationX", priceMeasuredWidth * 2);

        if (!(this instanceof MultiModeJourneyOverviewCellTemp)) {
            longStops = ObjectAnimator.ofFloat(viewHolder.stopsView, "translationX", imgArrowMeasuredWidth);
            longSegment = ObjectAnimator.ofFloat(viewHolder.segmentDuration, "translationX", imgArrowMeasuredWidth);
        }

        animatorSet.setDuration(500).setInterpolator(
                new OvershootInterpolator(0.5f));
        animatorArrayList.add(translationArrowX);
        animatorArrayList.add(translationPriceX);

        if (longStops != null) {
            animatorArrayList.add(longStops);
        }

        if (longSegment != null) {
            animatorArrayList.add(longSegment);
        }

        animatorArrayList.add(slideOutbound);
        if (translateTime != null) {
            animatorArrayList.add(translateTime);
        }

        animatorSet.playTogether(animatorArrayList);
        // Forces full opacity so the sliding label is visible whatever alpha earlier animations
        // left on it.
        viewHolder.txtOutbound.setAlpha(1.0f);
        animatorSet.start();

    }

    /**
     * Takes two color resource ids and returns nothing. With a duration of 0 the animator jumps
     * straight to whitecolor, so cellLegResult's background is effectively set to the second
     * color.
     */
    public void getTransitionBg(int graycolor, int whitecolor) {
        // Animation for Parent layout
        Integer colorFrom = getResources().getColor(graycolor);
        Integer colorTo = getResources().getColor(whitecolor);
        ObjectAnimator colorAnimation = ObjectAnimator.ofInt(viewHolder.cellLegResult, "backgroundColor", colorFrom, colorTo);

        colorAnimation.setDuration(0);

        colorAnimation.start();

    }

    /**
     * Expanding fades the icon and price out, slides the return label in and shifts the arrow,
     * stops, duration and time text right. Collapsing reverses each of these and restores the icon
     * and price containers. The 300 ms set is returned so callers can add listeners to it.
     * shdExpand is stored first so the next onDraw clips to match.
     */
    public Animator startInboundCellAnimation(boolean shdExpand) {
        this.shdExpand = shdExpand;
        float minAlpha = 1f;
        float minScale = 0f;
        float minAll = 0;
        // No measure call here, so this is the width from the last layout or from an earlier
        // measure(0, 0) in the toggle methods; it is 0 if the arrow was never measured.
        int arrowWidth = viewHolder.imgArrow.getMeasuredWidth();

        ObjectAnimator alphaIcon, alphaPrice, slideOutbound, backgroundFade = null;
        ObjectAnimator scalePrice;
        ObjectAnimator scaleIcon;
        ObjectAnimator imgArrowTranslateX;


        ObjectAnimator translationPriceY, alphaRecommendations = null;
        ObjectAnimator longStops = null;
        ObjectAnimator longSegment = null;
        ObjectAnimator translateTime = null;

        ArrayList<Animator> animatorArrayList = new ArrayList<>();

        // opaque white and fully transparent white
        int bgEndColor = 0xFFFFFFFF;
        int bgStartColor = 0x00FFFFFF;
        if (shdExpand) {
            if (viewHolder.relativeLayout != null) {
                // The animator's first frame starts from opaque white, so this direct transparent
                // value is immediately replaced.
                viewHolder.relativeLayout.setBackgroundColor(0x00000000);
                backgroundFade = ObjectAnimator.ofObject(viewHolder.relativeLayout, "backgroundColor", new ArgbEvaluator(), bgEndColor, bgStartColor);
            }
            // Uses 20 dp here rather than the 40 dp used in toggleCellAnimationRoundTrip.
            viewHolder.txtOutbound.setTranslationX(-getMeasuredWithOutbound() - ViewUtil.pxFromDp(getContext(), 20));
            minAlpha = 0f;
            minScale = 0f;
            alphaIcon = ObjectAnimator.ofFloat(viewHolder.icon, "alpha", minAlpha);
            scaleIcon = ObjectAnimator.ofFloat(viewHolder.linearIconContainer, "scaleY", minScale);
            alphaPrice = ObjectAnimator.ofFloat(viewHolder.linearPriceContainer, "alpha", minAlpha);
            scalePrice = ObjectAnimator.ofFloat(viewHolder.linearPriceContainer, "scaleY", minScale);

            imgArrowTranslateX = ObjectAnimator.ofFloat(viewHolder.imgArrow, "translationX", arrowWidth * 2);

            slideOutbound = ObjectAnimator.ofFloat(viewHolder.txtOutbound, "translationX", minAll);

            if (!(this instanceof MultiModeJourneyOverviewCellTemp)) {
                longStops = ObjectAnimator.ofFloat(viewHolder.stopsView, "translationX", arrowWidth);
                longSegment = ObjectAnimator.ofFloat(viewHolder.segmentDuration, "translationX", arrowWidth);
            }

            if (!(this instanceof MultiModeJourneyOverviewCellTemp)) {
                translateTime = ObjectAnimator.ofFloat(viewHolder.arrivalDepartureTextView, "translationX",
                        getMeasuredWithOutbound() + getMeasuredWithOutbound() / 3);
            }
            // Multi-mode cells remove the icon and price containers at once instead of relying on
            // the fades.
            if (this instanceof MultiModeJourneyOverviewCellTemp) {
                viewHolder.linearIconContainer.setVisibility(View.GONE);
                viewHolder.linearPriceContainer.setVisibility(View.GONE);
            }

            // Duration 0 makes cellLegResult's background transparent immediately.
            getTransitionBg(R.color.white, R.color.transparent);

        } else {

            minAlpha = 1f;
            minScale = 1f;
            // The collapsed label target: with a label width of 90 px and 20 dp equal to 40 px at
            // density 2, the label goes to -130.
            minAll = -getMeasuredWithOutbound() - ViewUtil.pxFromDp(getContext(), 20);

            scaleIcon = ObjectAnimator.ofFloat(viewHolder.linearIconContainer, "scaleY", minScale);
            alphaIcon = ObjectAnimator.ofFloat(viewHolder.icon, "alpha", minAlpha);

            if (viewHolder.relativeLayout != null) {
                backgroundFade = ObjectAnimator.ofObject(viewHolder.relativeLayout, "backgroundColor", new ArgbEvaluator(), bgStartColor, bgEndColor);
            }

            alphaPrice = ObjectAnimator.ofFloat(viewHolder.linearPriceContainer, "alpha", minAlpha);

            scalePrice = ObjectAnimator.ofFloat(viewHolder.linearPriceContainer, "scaleY", minScale);

            imgArrowTranslateX = ObjectAnimator.ofFloat(viewHolder.imgArrow, "translationX", 0);

            slideOutbound = ObjectAnimator.ofFloat(viewHolder.txtOutbound, "translationX", minAll);

            if (!(this instanceof MultiModeJourneyOverviewCellTemp)) {
                longStops = ObjectAnimator.ofFloat(viewHolder.stopsView, "translationX", 0);
            }

            if (!(this instanceof MultiModeJourneyOverviewCellTemp)) {
                longSegment = ObjectAnimator.ofFloat(viewHolder.segmentDuration, "translationX", 0);
                translateTime = ObjectAnimator.ofFloat(viewHolder.arrivalDepartureTextView, "translationX", 0);
            }
            // Restores the light grey background on cellLegResult immediately.
            getTransitionBg(R.color.transparent, R.color.background_light_grey);

            // Containers come back at once while their alpha and scale animate back to 1.
            viewHolder.linearIconContainer.setVisibility(View.VISIBLE);
            viewHolder.linearPriceContainer.setVisibility(View.VISIBLE);

        }

        translationPriceY = ObjectAnimator.ofFloat(viewHolder.linearPriceContainer, "translationY", 0);
        animatorArrayList.add(translationPriceY);

        if (viewHolder.recommendations != null && viewHolder.recommendations.getVisibility() == VISIBLE) {
            alphaRecommendations = ObjectAnimator.ofFloat(viewHolder.recommendations, "alpha", shdExpand ? 0 : 1);
            animatorArrayList.add(alphaRecommendations);
        }

        // These fades run on their own for 100 ms outside the set, so the icon and price finish
        // fading before the 300 ms slides end.
        alphaIcon.setDuration(100);
        alphaPrice.setDuration(100);
        // slideOutbound gets its own 100 ms duration here, then is also added to the set that has
        // 300 ms. It is also started directly below, so it runs twice.
        slideOutbound.setDuration(100);

        if (backgroundFade != null) {
            backgroundFade.setDuration(100);
            backgroundFade.start();
        }

        alphaIcon.start();
        alphaPrice.start();
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorArrayList.add(imgArrowTranslateX);

        if (longStops != null) {
            animatorArrayList.add(longStops);
        }

        if (longSegment != null) {
            animatorArrayList.add(longSegment);
        }

        animatorArrayList.add(slideOutbound);
        if (translateTime != null) {
            animatorArrayList.add(translateTime);
        }

        // Only multi-mode cells collapse or restore the containers' height by scaling; single-mode
        // cells rely on the alpha fades alone.
        if (this instanceof MultiModeJourneyOverviewCellTemp) {

            animatorArrayList.add(scaleIcon);
            animatorArrayList.add(scalePrice);

        }
        animatorSet.playTogether(animatorArrayList);
        // getMeasuredWithOutbound left the label reading "Outbound", so the return text is set
        // again after measuring.
        viewHolder.txtOutbound.setText(getResources().getString(R.string.booked_journey_return));
        viewHolder.txtOutbound.setAlpha(1.0f);
        slideOutbound.start();
        animatorSet.start();

        return animatorSet;
    }

    /**
     * In the bookable case the new price is shown with its label forced visible and opaque. The
     * price container then gets a translationX animation from ViewUtil.animateView, built from the
     * arrow's measured width minus 15 px.
     */
    public void showNewPrice(Price price) {
        if (mViewModel.isBookable()) {
            viewHolder.moneyTextView.setPrice(false, price);
            viewHolder.priceFromLabel.setVisibility(VISIBLE);
            viewHolder.priceFromLabel.setAlpha(1.0f);
            ObjectAnimator translationX = ViewUtil.animateView(viewHolder.linearPriceContainer, "translationX", viewHolder.imgArrow.getMeasuredWidth()
                    - 15, 0);
            translationX.start();
        } else {

            nonBookablePrice();
        }
    }

    public void nonBookablePrice() {
        // setTextSize(float) uses sp units, so the message is drawn at 14 sp, which is smaller
        // than a price.
        viewHolder.moneyTextView.setTextSize(14);
        viewHolder.moneyTextView.setText(viewHolder.moneyTextView.getResources()
                .getString(R.string.search_results_get_price_via, mViewModel.getCompanyName()));
    }

    /**
     * Animates the price container based on twice its measured width. The listener is added after
     * start() but still fires, because the end comes on a later frame; it then restores the price
     * label's alpha to 1.
     */
    public void hidePrice() {
        ObjectAnimator translationX = ViewUtil.animateView(viewHolder.linearPriceContainer, "translationX", viewHolder.linearPriceContainer.getMeasuredWidth() * 2, 0);
        translationX.start();
        translationX.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(final Animator animator) {
                viewHolder.priceFromLabel.setAlpha(1f);
            }
        });
    }

    /**
     * Multi-mode cells use their whole height. Others add the time text height to the bottom
     * spacer, for example 48 + 16 = 64; both read 0 before the first layout.
     */
    public int getTopHalfHeight() {
        if (this instanceof MultiModeJourneyOverviewCellTemp) {
            return getHeight();
        } else {
            return viewHolder.arrivalDepartureTextView.getHeight() + viewHolder.bottomSpace.getHeight() * 1;
        }
    }

    /**
     * Falls back to the given text when the URL is empty or loading fails; the icon's alpha is
     * then animated through ViewUtil.animateView.
     */
    public void showInboundIcon(String url, String text) {
        loadLogo(viewHolder.iconInbound, url, text, viewHolder.iconInboundText);
        viewHolder.iconInbound.setVisibility(View.VISIBLE);
        ViewUtil.animateView(viewHolder.iconInbound, "alpha", 1f, 0).start();
    }

    public void hideInboundIcon() {
        viewHolder.iconInbound.setVisibility(View.GONE);
        ViewUtil.animateView(viewHolder.iconInbound, "alpha", 0f, 0).start();
    }

    /**
     * Unlike loadCompanyLogoIntoHolder, this makes the image visible before loading, sets no
     * content description, and reports the failure with the caller's name and URL instead of view
     * model values.
     */
    private void loadLogo(final ImageView iv, final String companyLogoURL, final String name, final TextView tv) {
        if (Strings.isNullOrEmpty(companyLogoURL)) {
            logoInboundNotFound(iv, tv, name);
        } else {
            iv.setVisibility(VISIBLE);
            Picasso.with(getContext()).load(companyLogoURL).into(iv, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    String formattedMsg = String.format(
                            "%s logo was not found. Looked for logo here: %s", name, companyLogoURL);
                    mEventsAware.exception(new ExceptionModel(OptimizelyHelper.userUUID, null, null, null, null,
                            new MissingLogoException(formattedMsg)));
                    logoInboundNotFound(iv, tv, name);
                }
            });
        }
    }

    /**
     * Measures the label with both the return text and the "Outbound" text and returns the wider
     * width, so a slide clears the label whichever text it shows; 120 px against 90 px returns
     * 120. It also leaves the label set to "Outbound".
     */
    private int getMeasuredWithOutbound() {
        viewHolder.txtOutbound.setText(getResources().getString(R.string.booked_journey_return));
        int measureWidthLine1 = 0, measureWidthLine2 = 0;
        viewHolder.txtOutbound.measure(0, 0);
        measureWidthLine1 = viewHolder.txtOutbound.getMeasuredWidth();
        viewHolder.txtOutbound.setText(getResources().getString(R.string.Outbound));
        viewHolder.txtOutbound.measure(0, 0);
        measureWidthLine2 = viewHolder.txtOutbound.getMeasuredWidth();
        return measureWidthLine1 > measureWidthLine2 ? measureWidthLine1 : measureWidthLine2;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows the attach state, and eventBus must already be injected, which the
        // constructor ensures.
        eventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        eventBus.unregister(this);
    }

    /**
     * Called by the event bus for each JourneyOverlayGradient event; it copies the event's alpha
     * onto the shadow gradient view when the layout has one.
     */
    public void onEvent(SearchResultsEvent.JourneyOverlayGradient journeyOverlayGradient) {
        if (viewHolder.overlayView != null) {
            viewHolder.overlayView.setAlpha(journeyOverlayGradient.getAlpha());
        }
    }

    /**
     * Clipping applies only to cells showing the round-trip label. When expanded, drawing is
     * limited to the band from the label area down to the bottom. When collapsed, on API 21 and
     * later, it is clipped to the full canvas. Any exception, including a null mViewModel, ends
     * the draw silently and skips super.onDraw for that frame.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        try {
            if (mViewModel.isDisplayRoundTripLabel()) {
                int newLeftMargin;
                // In landscape the shadow side margin is reserved on the left and subtracted from
                // the width on the right; in portrait the margin is 0.
                if (ViewUtil.isLandscape(getResources())) {
                    newLeftMargin = (int) getResources().getDimension(R.dimen.search_margin_sides_shadow);
                } else {
                    newLeftMargin = 0;
                }
                int width = canvas.getWidth();
                if (shdExpand) {
                    width = canvas.getWidth() - newLeftMargin;
                    if (path == null) {
                        // clip away everything above the outbound label area
                        float top = getHeight() - viewHolder.txtOutbound.getHeight()
                                - viewHolder.bottomSpace.getHeight() - viewHolder.middlePadding.getHeight();
                        path = new Path();
                        // In landscape the path holds three rectangles with alternating
                        // directions, covering the left margin, the centre and the right margin
                        // below the top edge.
                        if (ViewUtil.isLandscape(getResources())) {
                            RectF leftRect = new RectF(0, top, newLeftMargin, canvas.getHeight());
                            path.addRect(leftRect, Path.Direction.CW);
                        }
                        RectF centerRect = new RectF(newLeftMargin, top, width, canvas.getHeight());
                        path.addRect(centerRect, Path.Direction.CCW);
                        if (ViewUtil.isLandscape(getResources())) {
                            RectF rightRect = new RectF(width, top, canvas.getWidth(), canvas.getHeight());
                            path.addRect(rightRect, Path.Direction.CW);
                        }
                    }
                    try {
                        // Multi-mode cells are never clipped, though their path is still built and
                        // cached.
                        if (!(this instanceof MultiModeJourneyOverviewCellTemp)) {
                            canvas.clipPath(path);
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                } else if (Build.VERSION.SDK_INT >= 21) {
                    try {
                        canvas.clipRect(0, 0, width, canvas.getHeight());
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                }
            }
            super.onDraw(canvas);
        } catch (Exception e) {
            // drawing errors are ignored
        }
    }

    public static class ViewLayoutParams {
    }

    /**
     * Public view references filled by viewHolder(). legDetailsIcons, arrivalTime and
     * fromToJourney are not assigned there, so they stay null unless something else sets them.
     */
    public static class ViewHolder {

        public View overlayView;

        public TextView txtOutbound;

        public LinearLayout linearPriceContainer;


        public ViewGroup linearIconContainer;


        public MoneyTextView moneyTextView;
        public TextView stopsView;
        public TextView iconText;
        public TextView totalDuration;
        public TextView segmentDuration;
        public RecyclerView legDetailsIcons;
        public TextView arrivalDepartureTextView;
        public TextView arrivalTime;
        public TextView fromToJourney;
        public ImageView icon;
        public ImageView imgArrow;
        public RelativeLayout cellLegResult;
        public View cellLegContainer;
        public TextView totalTime;
        public TextView priceFromLabel;
        public TextView iconInboundText;
        public RelativeLayout relativeLayout;

        public ImageView iconInbound;

        public Space bottomSpace;
        public Space middlePadding;

        public CustomTextView txtCarSharing;
        public View dividerLine;
        public TextView recommendations;
        public Button routeDetailsButton;
    }
}
