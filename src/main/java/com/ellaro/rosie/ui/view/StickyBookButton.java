package com.ellaro.rosie.ui.view;

import com.ellaro.rosie.model.viewmodel.SplitFareItem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ellaro.rosie.HasDeprecatedInjector;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.util.Strings;

import javax.inject.Inject;

public class StickyBookButton extends LinearLayout {

    // Button to perform click action
    public ConstraintLayout bookButton;

    // Text on the button
    public TextView buttonText;

    // Price on the button (property header)
    public MoneyTextView headerPrice;

    // Text next to the price that shows info about passengers
    public TextView totalPriceFor;

    // Button listener
    public OnClickListener onClickListener;

    /**
     * Filled by the application graph in the constructor, not by whoever creates the view.
     */
    @Inject
    public ConfigService mConfigService;


    public StickyBookButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((HasDeprecatedInjector) getContext().getApplicationContext()).getApplicationGraph().inject(this);
        // Inflates getLayout into this view, so a subclass can override getLayout to supply
        // another layout with the same child ids.
        LayoutInflater.from(getContext()).inflate(getLayout(), this);
        headerPrice = (MoneyTextView) findViewById(R.id.header_price);
        bookButton = (ConstraintLayout) findViewById(R.id.sticky_book_button);
        buttonText = (TextView) findViewById(R.id.button_text);
        totalPriceFor = findViewById(R.id.total_price_for);
        ((HasDeprecatedInjector) getContext().getApplicationContext()).getApplicationGraph().inject(this);
        // The button listener is attached once here. setListener only replaces the delegate, so a
        // listener set later still receives clicks.
        bookButton.setOnClickListener(view -> {
            // The listener may not be set yet
            if(onClickListener != null){
                onClickListener.onClick(view);
            } else if (offerClickables != null && selectedFare != null) {
                // the older leg-details screens book the selected split fare's offer
                offerClickables.onOfferClicked(selectedFare.getOriginalOffer(), selectedFare.getOriginalOrder());
            }
        });
    }

    private IOfferClickables offerClickables;
    private SplitFareItem selectedFare;

    /**
     * Receives a tap on the button as a tap on the selected split fare's offer (when no listener
     * is set).
     */
    public void setOfferClickables(IOfferClickables offerClickables) {
        this.offerClickables = offerClickables;
    }

    /**
     * The split fare the button books; its price shows in the header.
     */
    public void setSelectedFare(SplitFareItem selectedFare) {
        this.selectedFare = selectedFare;
        setPrice(selectedFare.getPrice());
    }

    public int getLayout() {
        return R.layout.sticky_book_button_refresh;
    }

    /**
     * Sets the listener invoked when the book button is clicked
     */
    public void setListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Setting button text
     */
    public void setButtonText(String text) {
        // A null or empty text keeps the previous button text.
        if (!Strings.isNullOrEmpty(text)) {
            buttonText.setText(text);
        }
    }

    public void setPrice(Price price) {
        headerPrice.setPrice(price);
    }

    /**
     * The filters sheet's header: how many train, bus and flight results the current filters
     * leave, shown next to the price.
     */
    public void setFilterHeader(int train, int bus, int flight) {
        totalPriceFor.setText(getResources().getString(R.string.filters_results_per_mode, train, bus, flight));
    }

    /**
     * Sets text next to the price
     */
    public void setNumberOfPassenger(final int numberOfPassengers, boolean oneWayTrip, final boolean isPriced) {
        if (isPriced) {
            String summaryFormat = getResources().getString(oneWayTrip ? R.string.bcp_trip_summary_oneway : R.string.bcp_trip_summary_roundtrip);
            // Replacing %d with %s to avoid exception (IllegalFormatConversionException)
            String passengerString = String.format(summaryFormat.replaceAll("%d", "%s"), numberOfPassengers + " " + getResources().getQuantityString(R.plurals.plural_person, numberOfPassengers));
            // Remove "{icon}"
            int startIndex = passengerString.indexOf("{icon}");
            // Cuts out the 6 characters of "{icon}". If the text has no placeholder, indexOf
            // returns -1 and substring throws.
            passengerString = passengerString.substring(0, startIndex) + passengerString.substring(startIndex + 6, passengerString.length());
            totalPriceFor.setText(passengerString);
        } else {
            totalPriceFor.setText(R.string.search_results_real_time_price);
            // Hidden as INVISIBLE, which still takes up layout space. The priced branch never
            // makes it visible again; setPriceVisibility does.
            headerPrice.setVisibility(View.INVISIBLE);
        }
    }

    public MoneyTextView getHeaderPrice() {
        return headerPrice;
    }

    public void setPriceVisibility(boolean visible){
        headerPrice.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
