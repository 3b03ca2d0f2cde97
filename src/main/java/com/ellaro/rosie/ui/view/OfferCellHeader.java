/*
 * Renders a header cell for a list of fare offers: one OfferCellView per offer inside a container,
 * shared route and fare-name labels, a single mode icon, and an expandable section that a click on
 * the more-offers row opens and closes. The constructor inflates the layout, binds the views and
 * injects the event bus from the application graph. Callers set the clickables and the flight
 * flag, and choose a header, before populateView, because populateView reads isFlight and
 * addHeader. populateView picks a fill method for each offer by its cell type. Those methods and
 * setModeIcon all write to the shared labels and icon, so whichever offer is processed last
 * decides them. The view is registered on the event bus only while it is attached to a window.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.di.component.EllaRoComponent;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.model.OfferCellType;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.viewmodel.OfferCellViewModel;
import com.ellaro.rosie.ui.cell.OfferCell;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.util.ViewUtil;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class OfferCellHeader extends LinearLayout {

    /**
     * Holds the per-offer cells; populateView empties it on every call.
     */
    @BindView(R.id.offer_container_stub)
    LinearLayout offerContainer;

    /**
     * One icon for the whole header, which setModeIcon rewrites for each offer in turn.
     */
    @BindView(R.id.cell_offer_overview_tr_mode)
    ImageView transportModeIcon;

    @BindView(R.id.offer_mode_type)
    CustomTextView txtOfferTravelMode;

    @BindView(R.id.offer_fare_name)
    CustomTextView txtOfferFareName;

    @BindView(R.id.offer_from_to_destination)
    CustomTextView txtFromDestinationPlaces;

    @BindView(R.id.more_offer_container)
    RelativeLayout moreOffersContainer;

    @BindView(R.id.more_offer_white_space)
    View moreOfferWhiteSpace;

    @BindView(R.id.img_more_offer_arrow)
    ImageView imgOfferArrow;

    @BindView(R.id.label_toggle_offers)
    CustomTextView txtTogglerOffers;

    @BindView(R.id.empty_space_three)
    Space spaceOfferFareName;

    /**
     * Set by appGraph.inject in the constructor; onAttachedToWindow registers with it, so it must
     * be set before the view is attached.
     */
    @Inject
    DefaultEventBus eventBus;

    @BindView(R.id.linear_expandable_ticket_one)
    ExpandableLinearLayout expandableLayout;

    /**
     * The list last given to populateView. It is reversed in place there, so the caller's own list
     * changes order too.
     */
    private List<OfferCellViewModel> viewModel;
    boolean showMoreOffers = false;
    /**
     * Set by setOfferClickables; it chooses provider wording instead of fare-type wording for the
     * toggle label.
     */
    private boolean isFlight;
    /**
     * Set by the addHeaderFor methods. When it is false, populateView either shows the roundtrip
     * label or hides the mode text, and hideMoreOffersLabel also hides the white space.
     */
    private boolean addHeader;

    private IOfferClickables offerClickables;
    private int linearChild;

    public OfferCellHeader(Context context) {
        this(context, null);
    }

    public OfferCellHeader(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating into this view must come before binding, because the bound ids are looked up
        // among the inflated children.
        LayoutInflater.from(getContext()).inflate(getLayout(), this);
        ButterKnife.bind(this);

        // The application Context must be a EllaRoApplication, or this cast fails.
        EllaRoComponent appGraph = ((EllaRoApplication) getContext().getApplicationContext())
                .getApplicationGraph();
        appGraph.inject(this);
    }

    /**
     * The constructor calls this method, so a subclass override runs before that subclass's own
     * fields are initialised.
     */
    public int getLayout() {
        return R.layout.cell_offer_overview_new;
    }

    /**
     * Returns this so calls can be chained. Passing false leaves the labels as they are but still
     * records addHeader, which changes what populateView does with the mode text. Unlike the
     * inbound variant, this one also shows the white space.
     */
    public OfferCellHeader addHeaderForOutbound(boolean needToAddHeader) {
        this.addHeader = needToAddHeader;
        if (needToAddHeader) {
            txtOfferTravelMode.setText(getResources().getString(R.string.Outbound));
            txtOfferTravelMode.setVisibility(VISIBLE);
            moreOfferWhiteSpace.setVisibility(VISIBLE);
        }
        return this;
    }

    public OfferCellHeader addHeaderForInbound(boolean needToAddHeader) {
        this.addHeader = needToAddHeader;
        if (needToAddHeader) {
            txtOfferTravelMode.setText(getResources().getString(R.string.routed_connection_return_header));
            txtOfferTravelMode.setVisibility(VISIBLE);
        }
        return this;
    }


    /**
     * Rebuilds the cell from the offers. When addHeader is false the first element is read, so an
     * empty list throws there. isMultimode selects the green icon variants, and junction replaces
     * the mode icon with the carshare icon.
     */
    public void populateView(final List<OfferCellViewModel> viewModel, boolean junction, boolean isMultimode) {
        this.viewModel = viewModel;


        // Emptying the container and collapsing the section first means a repeated call on the
        // same view starts with no old cells and a closed section.
        offerContainer.removeAllViews();
        expandableLayout.collapse();
        txtFromDestinationPlaces.setVisibility(VISIBLE);
        if (isFlight)
            txtTogglerOffers.setText(getResources().getString(R.string.flight_show_more_providers));
        else
            txtTogglerOffers.setText(getResources().getString(R.string.show_more_faretypes));

        // Each click flips showMoreOffers, expands or collapses the section, swaps the label
        // wording, and rotates the arrow from 0 to 180 degrees when opening and from 180 to 0 when
        // closing.
        moreOffersContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showMoreOffers = !showMoreOffers;
                int rotationFrom = 0, rotationTo = 0;
                expandableLayout.initLayout();
                if (showMoreOffers) {
                    expandableLayout.expand();
                    expandableLayout.initLayout();

                    rotationFrom = 0;
                    rotationTo = 180;
                    if (isFlight)
                        txtTogglerOffers.setText(getResources().getString(R.string.flight_show_less_providers));
                    else
                        txtTogglerOffers.setText(getResources().getString(R.string.show_less_fare_types));
                } else {
                    expandableLayout.collapse();
                    expandableLayout.initLayout();
                    rotationFrom = 180;
                    rotationTo = 0;
                    if (isFlight)
                        txtTogglerOffers.setText(getResources().getString(R.string.flight_show_more_providers));
                    else
                        txtTogglerOffers.setText(getResources().getString(R.string.show_more_faretypes));
                }

                ViewUtil.rotateView(imgOfferArrow, rotationFrom, rotationTo);


            }
        });
        // With no header, journey type 0 hides the mode text; any other value labels it as a
        // roundtrip.
        if (!addHeader) {
            if (viewModel.get(0).getJourneyType() == 0)
                txtOfferTravelMode.setVisibility(GONE);
            else {
                txtOfferTravelMode.setText(getResources().getString(R.string.roundtrip));
                txtOfferTravelMode.setVisibility(VISIBLE);
            }
        }

        // The list is reversed and each view is inserted at index 0, so the container ends up in
        // the caller's original order. For example, [A,B,C] becomes [C,B,A]; inserting C, then B,
        // then A at the front gives A,B,C. The index i given to each cell is its position in the
        // reversed list, so A gets 2.
        Collections.reverse(viewModel);
        for (int i = 0; i < viewModel.size(); i++) {

            OfferCellViewModel offer = viewModel.get(i);
            final OfferCellView ofcView = new OfferCellView(getContext());
            // More than one offer marks a split journey, which makes setModeIcon label each cell
            // as outbound or inbound.
            boolean splitJourney = false;
            if (viewModel.size() > 1)
                splitJourney = true;

            ofcView.setOfferViewModel(offerClickables, offer, i);
            setModeIcon(offer, junction, ofcView, splitJourney, isMultimode);
            if (offer.isMobileFriendly()==false){
                ofcView.setLeftIcon(0);
            }else{
                ofcView.setLeftIcon(R.drawable.ic_mobile_friendly);
            }

            // SAVED_JOURNEY_MODE cells get only what setOfferViewModel, setModeIcon and the left
            // icon give them. Every type not listed here, MULTI_MODE included, goes to
            // populateMultiModeView.
            switch (offer.getType()) {
                case SINGLE_MODE_SINGLE_OFFER:
                    populateSingleModeView(offer, ofcView);
                    break;
                case SINGLE_MODE_MULTIPLE_OFFERS:
                    populateSingleModeViewMultipleOffer(offer, ofcView);
                    break;
                case SAVED_JOURNEY_MODE:
                    break;
                default:
                    populateMultiModeView(junction, offer, ofcView, splitJourney, isMultimode);
                    break;
            }

            offerContainer.addView(ofcView, 0);
        }

        // Any count other than one, zero included, hides the shared fare name and its spacer,
        // overriding what the fill methods set. With exactly one offer they stay as that method
        // left them.
        if (viewModel.size() != 1) {
            txtOfferFareName.setVisibility(GONE);
            spaceOfferFareName.setVisibility(GONE);
        }
        // The click reports element 0 of the reversed list, which is the caller's last offer.
        // Nothing happens when no clickables have been set.
        txtOfferFareName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (offerClickables != null) {
                    offerClickables.onInfoClicked(viewModel.get(0));
                }
            }
        });
    }

    /**
     * A null or empty fare name shows the default fare-type name. The route label is joined as
     * origin, " - ", destination from the two positions' primary names, for example "A - B".
     */
    private void populateSingleModeViewMultipleOffer(OfferCellViewModel offer, OfferCellView ofcView) {
        ofcView.setofferPrice(offer.getPrice());
        if (Strings.isNullOrEmpty(offer.getFareName()))
            txtOfferFareName.setText(R.string.fare_type_default_display_name);
        else
            txtOfferFareName.setText(offer.getFareName());
        String orig = offer.getDeparturePosition().primaryName;
        String dest = offer.getArrivalPosition().primaryName;
        txtFromDestinationPlaces.setText(orig + " - " + dest);
        setProviderLabel(offer, ofcView);
        txtOfferFareName.setVisibility(VISIBLE);
        spaceOfferFareName.setVisibility(VISIBLE);
    }

    /**
     * Public, so callers can relabel a cell directly. The booking URL is only written to the debug
     * log.
     */
    public void setProviderLabel(OfferCellViewModel offer, OfferCellView ofcView) {
        Timber.d("setProviderLabel URL" + offer.getBookingUrl());

        // EllaRo bookings show no provider. A provider name containing "blablacar" gets a fixed
        // display name; any other name, even null, is formatted into the via_provider string.
        if (offer.isEllaRoBooking())
            ofcView.removeProvider();
        else if (offer.getProviderName() != null && (offer.getProviderName().contains("blablacar"))) {
            ofcView.setProvider(String.format(getResources().getString(R.string.via_provider), "Bla Bla Car"));
        } else {
            ofcView.setProvider(String.format(getResources().getString(R.string.via_provider), offer.getProviderName()));
        }

    }

    /**
     * Fills the same labels as the multiple-offers variant and makes the fare name and its spacer
     * visible.
     */
    public void populateSingleModeView(final OfferCellViewModel offer, OfferCellView ofcView) {
        ofcView.setofferPrice(offer.getPrice());
        String orig = offer.getDeparturePosition().primaryName;
        String dest = offer.getArrivalPosition().primaryName;
        txtFromDestinationPlaces.setText(orig + " - " + dest);

        if (Strings.isNullOrEmpty(offer.getFareName()))
            txtOfferFareName.setText(R.string.fare_type_default_display_name);
        else
            txtOfferFareName.setText(offer.getFareName());

        setProviderLabel(offer, ofcView);

        txtOfferFareName.setVisibility(VISIBLE);
        spaceOfferFareName.setVisibility(VISIBLE);

    }

    /**
     * Every branch of the visibility check shows the fare name and its spacer except a MULTI_MODE
     * offer whose mode is flight, which hides both.
     */
    private void populateMultiModeView(boolean junction, OfferCellViewModel offer, OfferCellView ofcView, boolean splitJourney, boolean isMultimode) {

        ofcView.setofferPrice(offer.getPrice());
        if (offer.isMobileFriendly()==false){
            ofcView.setLeftIcon(0);
        }


        if (offer.getType() == OfferCellType.MULTI_MODE
                && offer.getRelatedTransportMode() == TransportMode.flight) {
            txtOfferFareName.setVisibility(GONE);
            spaceOfferFareName.setVisibility(GONE);
        } else if (offer.getType() == OfferCellType.MULTI_MODE
                && offer.getRelatedTransportMode() != TransportMode.flight) {
            txtOfferFareName.setVisibility(VISIBLE);
            spaceOfferFareName.setVisibility(VISIBLE);
        } else {
            txtOfferFareName.setVisibility(VISIBLE);
            spaceOfferFareName.setVisibility(VISIBLE);
        }


        setProviderLabel(offer, ofcView);

        setModeIcon(offer, junction, ofcView, splitJourney, isMultimode);
        if (offer.getRelatedTransportMode().equals(TransportMode.flight)) {
            if (!Strings.isNullOrEmpty(offer.getProviderName())) {

            }
        }
        String orig = offer.getDeparturePosition().primaryName;
        String dest = offer.getArrivalPosition().primaryName;
        txtFromDestinationPlaces.setText(orig + " - " + dest);
        if (Strings.isNullOrEmpty(offer.getFareName()))
            txtOfferFareName.setText(R.string.fare_type_default_display_name);
        else
            txtOfferFareName.setText(offer.getFareName());

    }

    /**
     * Switching on a null transport mode throws, so when junction is false every offer needs a
     * mode. Modes without their own case, flight among them, get the flight transfer icon.
     * setTravelMode() is called for train, bus, the default case and junction, but not for public
     * transport, car or taxi.
     */
    private void setModeIcon(OfferCellViewModel offer, boolean junction, OfferCellView ofcView, boolean splitJourney, boolean isMultimode) {
        transportModeIcon.setVisibility(VISIBLE);
        if (!junction) {
            switch (offer.getRelatedTransportMode()) {
                case train:
                    ofcView.setTravelMode();
                    if (isMultimode)
                        transportModeIcon.setImageResource(R.drawable.ic_details_train_green);
                    else
                        transportModeIcon.setImageResource(R.drawable.ic_details_train);
                    break;
                case publictransp:
                    transportModeIcon.setImageResource(R.drawable.ic_details_public_green);
                    break;
                case bus:
                    ofcView.setTravelMode();
                    if (isMultimode)
                        transportModeIcon.setImageResource(R.drawable.ic_details_bus_green);
                    else
                        transportModeIcon.setImageResource(R.drawable.ic_details_bus);
                    break;
                case car:
                    if (isMultimode)
                        transportModeIcon.setImageResource(R.drawable.ic_details_car_green);
                    else
                        transportModeIcon.setImageResource(R.drawable.ic_details_car);
                    break;
                case taxi:
                    if (isMultimode)
                        transportModeIcon.setImageResource(R.drawable.ic_details_taxi_green);
                    else
                        transportModeIcon.setImageResource(R.drawable.ic_details_taxi);
                    break;
                default:
                    ofcView.setTravelMode();
                    transportModeIcon.setImageResource(R.drawable.ic_transfer_flight);
                    break;
            }
        } else {
            ofcView.setTravelMode();
            if (isMultimode)
                transportModeIcon.setImageResource(R.drawable.ic_details_carshare_green);
            else
                transportModeIcon.setImageResource(R.drawable.ic_details_carshare);
        }

        // For split journeys each cell gets book-outbound or book-inbound wording, chosen by
        // isOutbound.
        if (splitJourney) {
            ofcView.setTravelMode(offer.isOutbound() ? getResources().getString(R.string.book_outbound) : getResources().getString(R.string.book_inbound));
        }

    }

    /**
     * Keeps the white space visible when addHeader is true, matching addHeaderForOutbound, which
     * shows it.
     */
    public void hideMoreOffersLabel() {
        moreOffersContainer.setVisibility(GONE);
        if (!addHeader)
            moreOfferWhiteSpace.setVisibility(GONE);
        expandableLayout.setVisibility(GONE);

    }

    /**
     * Shows the white space whatever addHeader is.
     */
    public void showMoreOffersLabel() {
        moreOffersContainer.setVisibility(VISIBLE);
        moreOfferWhiteSpace.setVisibility(VISIBLE);
        expandableLayout.setVisibility(VISIBLE);
    }

    /**
     * The offerClickables given here are passed to every OfferCellView when populateView runs, so
     * this call has to come first. The fare-name click reads the field only at click time.
     */
    public void setOfferClickables(IOfferClickables offerClickables, boolean isFlight, int linearChild) {
        this.offerClickables = offerClickables;
        this.isFlight = isFlight;
        this.linearChild = linearChild;

    }

    @Override
    protected void onAttachedToWindow() {
        // Paired with the unregister in onDetachedFromWindow, so each attach registers the view
        // once and each detach removes it.
        super.onAttachedToWindow();
        eventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        eventBus.unregister(this);

    }
}
