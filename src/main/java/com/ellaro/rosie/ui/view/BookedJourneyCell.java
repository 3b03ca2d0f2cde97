/*
 * Shows one saved journey as a list cell: the constructor inflates the layout, keeps references to
 * its child views and wires the clicks, and populateView fills the outbound leg, an optional
 * inbound leg, the price and the company logos. Logos load through Picasso; when a load succeeds,
 * the image view is rendered to a bitmap and passed to SavedJourneyServiceImpl.saveLogo. Each
 * click is logged and forwarded as an ActionType, together with the last view model and
 * journeyPrice, to a single listener. Until populateView has run, those actions carry a null view
 * model.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ellaro.rosie.R;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.viewmodel.SavedJourneyOverviewViewModel;
import com.ellaro.rosie.service.SavedJourneyService;
import com.ellaro.rosie.service.SavedJourneyServiceImpl;
import com.ellaro.rosie.util.ViewUtil;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import net.tribe7.common.base.Strings;

import timber.log.Timber;

public class BookedJourneyCell extends RelativeLayout {
    private static SavedJourneyService savedJourneyService = new SavedJourneyServiceImpl();
    /**
     * Set from outside this class and passed unchanged as the price argument of every action;
     * populateView never writes it, so it stays empty unless a caller assigns it.
     */
    public String journeyPrice = "";
    private final ImageView transportModeImageView;
    private final ImageView companyLogoImageView;
    private final ImageView inboundCompanyLogoImageView;
    private final BookedJourneyLegView outboundBookedJourneyLegView;
    private final View inboundDivider;
    private final View inboundLabel;
    private final BookedJourneyLegView inboundBookedJourneyLegView;
    private final View deleteButton;
    private final View shareButton;
    private final View tbdButton;
    private final View buttonDivider;
    private final MoneyTextView priceMoneyTextView;
    /**
     * Only one listener is kept; while it is null, clicks are logged and dropped.
     */
    private DetailedJourneyCellActionListener actionListener;
    /**
     * The model from the latest populateView call. Actions report whatever it holds when the click
     * happens.
     */
    private SavedJourneyOverviewViewModel viewModel;

    public BookedJourneyCell(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated children become children of this cell, and the
        // findViewById calls below can find them.
        inflater.inflate(R.layout.book_journey_cell, this, true);

        transportModeImageView = (ImageView) findViewById(R.id.booked_list_cell_transport_logo);
        companyLogoImageView = (ImageView) findViewById(R.id.booked_list_cell_company_logo);
        inboundCompanyLogoImageView = (ImageView) findViewById(R.id.booked_list_cell_inbound_company_logo);
        outboundBookedJourneyLegView = (BookedJourneyLegView) findViewById(R.id.booked_list_cell_trip_details);
        inboundDivider = findViewById(R.id.booked_list_cell_trip_inbound_divider);
        inboundLabel = findViewById(R.id.booked_list_cell_trip_inbound_label);
        inboundBookedJourneyLegView = (BookedJourneyLegView) findViewById(R.id.booked_list_cell_trip_inbound_details);
        deleteButton = findViewById(R.id.booked_list_cell_bnt_delete);
        shareButton = findViewById(R.id.booked_list_cell_bnt_share);
        tbdButton = findViewById(R.id.booked_list_cell_bnt_tbd);
        buttonDivider = findViewById(R.id.booked_list_cell_bnt_devider);
        priceMoneyTextView = (MoneyTextView) findViewById(R.id.booked_list_cell_price);

        // Wires the click handlers below.
        findViewById(R.id.booked_list_cell).setOnClickListener(v -> onClickOutbound());
        // Only the inbound leg view has its own handler. A tap anywhere else on the
        // booked_list_cell container, including the outbound leg, raises the outbound action.
        inboundBookedJourneyLegView.setOnClickListener(v -> onClickInbound());
        deleteButton.setOnClickListener(v -> onClickDelete());
        shareButton.setOnClickListener(v -> onClickShare());
        tbdButton.setOnClickListener(v -> onClickTbd());
    }

    /**
     * Can be called again on a recycled cell. Hiding the inbound section first resets it before
     * makeOutbound decides from svm whether to show it again.
     */
    public void populateView(SavedJourneyOverviewViewModel svm) {
        this.viewModel = svm;

        hideInbound();
        makeOutbound(svm);

        priceMoneyTextView.setPriceWithCurrency(false, svm.getPrice());

        String logourl =  svm.getLogoURL();
        displayCompanyLogo(companyLogoImageView, logourl);

        // A second logo is shown only for an inbound operated by another company; an equal URL
        // would just repeat the outbound logo. Two null URLs count as equal.
        if (svm.getInbound() != null && !(logourl == null ? svm.getInbound().getLogoURL() == null : logourl.equals(svm.getInbound().getLogoURL()))) {
            // Example: an outbound logo "a/x.png" and an inbound logo "a/y.png" differ, so the
            // inbound logo is loaded and shown next to the outbound one.
            final String inboundLogoUrl = svm.getInbound().getLogoURL();
            displayCompanyLogo(inboundCompanyLogoImageView, inboundLogoUrl);
            inboundCompanyLogoImageView.setVisibility(View.VISIBLE);
        } else {
            // Reached when there is no inbound leg or both URLs match, both null included. This
            // hides any inbound logo left visible by an earlier populate.
            inboundCompanyLogoImageView.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty URL skips loading entirely. The stored name is the text after the last '/':
     * "a/b/logo.png" gives "logo.png", and "a/b/" gives "b", because split drops trailing empty
     * parts.
     */
    private void displayCompanyLogo(final ImageView imageView, final String logourl) {

        if (!Strings.isNullOrEmpty(logourl)) {
            final String[] urlParts = logourl.split("/");
            final String logoName = urlParts[urlParts.length - 1];
            // The load is asynchronous, and the callback runs only after Picasso has put the image
            // into the view.
            Picasso.with(getContext()).load(logourl).into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    // Render the loaded logo into a bitmap and store it locally
                    imageView.setDrawingCacheEnabled(true);
                    // Measuring with UNSPECIFIED and laying out at the origin gives the view its
                    // natural image size, so the drawing cache has content to copy.
                    imageView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    imageView.layout(0, 0, imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
                    imageView.buildDrawingCache(true);
                    // The cache is copied before it is turned off, because disabling the drawing
                    // cache discards the cached bitmap.
                    Bitmap b = Bitmap.createBitmap(imageView.getDrawingCache());
                    imageView.setDrawingCacheEnabled(false);
                    // Logos are stored by file name only, so two URLs ending in the same segment
                    // share one stored logo.
                    new SavedJourneyServiceImpl().saveLogo(getContext(), b, logoName);
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * The outbound leg is filled from svm itself, and the inbound leg from svm.getInbound(), which
     * has the same view model type.
     */
    private void makeOutbound(SavedJourneyOverviewViewModel svm) {
        transportModeImageView.setImageResource(resourceIdForTransportMode(svm.getTransportMode()));
        outboundBookedJourneyLegView.populateView(svm);
        if (svm.getInbound() != null) {
            inboundBookedJourneyLegView.populateView(svm.getInbound());
            showInbound();
        } else {
            hideInbound();
        }
    }

    private void hideInbound() {
        inboundDivider.setVisibility(GONE);
        inboundLabel.setVisibility(GONE);
        inboundBookedJourneyLegView.setVisibility(GONE);
    }

    private void showInbound() {
        inboundDivider.setVisibility(VISIBLE);
        inboundLabel.setVisibility(VISIBLE);
        inboundBookedJourneyLegView.setVisibility(VISIBLE);
    }

    /**
     * Nothing in this class makes these views visible again, so a cell that has called this keeps
     * its buttons hidden.
     */
    public void hideButtons(){
        buttonDivider.setVisibility(GONE);
        deleteButton.setVisibility(GONE);
        shareButton.setVisibility(GONE);
        tbdButton.setVisibility(GONE);
    }

    private int resourceIdForTransportMode(TransportMode transportMode) {

        int resID;

        // Switching on a null enum throws NullPointerException. Any mode other than bus, train or
        // car_sharing gets the flight icon.
        switch (transportMode) {
            case bus:
                resID = R.drawable.ic_transfer_bus;
                break;
            case train:
                resID = R.drawable.ic_transfer_train;
                break;
            case car_sharing:
                resID = R.drawable.ic_transfer_carshare;
                break;
            default:
                resID = R.drawable.ic_transfer_flight;
        }
        return resID;
    }

    /**
     * Replaces any earlier listener; passing null turns forwarding off.
     */
    public void setDetailedJourneyCellActionListener(DetailedJourneyCellActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Public so that the view injector can also call it; it only logs and forwards OUTBOUND_CLICK.
     */
    public void onClickOutbound() {
        Timber.d("outbound cell clicked");
        notifyBookedJourneyCellActionListeners(DetailedJourneyCellActionListener.ActionType.OUTBOUND_CLICK);
    }

    public void onClickInbound() {
        Timber.d("inbound cell clicked");
        notifyBookedJourneyCellActionListeners(DetailedJourneyCellActionListener.ActionType.INBOUND_CLICK);
    }

    public void onClickDelete() {
        Timber.d("delete button clicked");
        notifyBookedJourneyCellActionListeners(DetailedJourneyCellActionListener.ActionType.DELETE_CLICK);
    }

    public void onClickShare() {
        Timber.d("share button clicked");
        notifyBookedJourneyCellActionListeners(DetailedJourneyCellActionListener.ActionType.SHARE_CLICK);
    }

    public void onClickTbd() {
        Timber.d("tbd button clicked");
        notifyBookedJourneyCellActionListeners(DetailedJourneyCellActionListener.ActionType.TDB_CLICK);
    }

    /**
     * Reads the listener and view model at click time, so a listener or model changed later is
     * what gets reported.
     */
    private void notifyBookedJourneyCellActionListeners(final DetailedJourneyCellActionListener.ActionType actionType) {
        if (actionListener != null) {
            actionListener.onAction(actionType, viewModel, journeyPrice);
        }
    }

    /**
     * Only the inbound leg has its own click handler, so disabling mainly stops INBOUND_CLICK. The
     * Boolean is unboxed, and null throws NullPointerException.
     */
    public void setLegsInfoClickable(Boolean areLegInfoClickable) {
        outboundBookedJourneyLegView.setEnabled(areLegInfoClickable);
        inboundBookedJourneyLegView.setEnabled(areLegInfoClickable);
    }

    /**
     * Does nothing in portrait. In landscape it hides the three shadows, and nothing here shows
     * them again.
     */
    public void hideShadows(){
        if (ViewUtil.isLandscape(getResources())) {
            findViewById(R.id.shadow_bottom).setVisibility(View.GONE);
            findViewById(R.id.shadow_right).setVisibility(View.GONE);
            findViewById(R.id.shadow_left).setVisibility(View.GONE);
        }
    }

    /**
     * The callback receives the action, the cell's current view model and its journeyPrice string.
     */
    public interface DetailedJourneyCellActionListener {
        void onAction(ActionType actionType, SavedJourneyOverviewViewModel svm, final String price);

        enum ActionType {
            INBOUND_CLICK,
            OUTBOUND_CLICK,
            DELETE_CLICK,
            SHARE_CLICK,
            TDB_CLICK
        }
    }

}
