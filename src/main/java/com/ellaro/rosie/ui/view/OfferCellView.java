/*
 * Shows one offer row: a provider label with an optional left icon, a booking label and a white
 * price, all bound from the inflated offer_cell_view layout. Setters change single views directly.
 * setOfferViewModel stores the model and click callback and wires the container click, which
 * reports the stored model and the given list position back to the callback.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.R;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.model.viewmodel.OfferCellViewModel;

public class OfferCellView extends RelativeLayout {

    @BindView(R.id.offer_cell_provider_label)
    CustomTextView txtProvider;
    @BindView(R.id.book_button)
    CustomTextView txtBookTravelModeLabel;
    @BindView(R.id.cell_offer_overview_price)
    MoneyTextView offerPrice;

    @BindView(R.id.offer_container)
    ViewGroup offerContainer;

    /**
     * Read at click time by the container listener, so a later setOfferViewModel call changes
     * which model is reported.
     */
    private OfferCellViewModel offerCellViewModel;
    private IOfferClickables offerClickables;

    public OfferCellView(Context context) {
        this(context, null);
    }

    public OfferCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root adds the layout's views as children, which must exist before
        // ButterKnife.bind looks them up by id.
        LayoutInflater.from(getContext()).inflate(R.layout.offer_cell_view, this);
        ButterKnife.bind(this);
    }

    /**
     * Uses the fixed booking_clickouts_now string, whereas the overload below shows a
     * caller-supplied name.
     */
    public void setTravelMode() {
        this.txtBookTravelModeLabel.setText(R.string.booking_clickouts_now);
    }

    public void setTravelMode(String name) {
        this.txtBookTravelModeLabel.setText(name);
    }

    public void setProvider(String name) {
        this.txtProvider.setText(name);
    }

    public void removeProvider() {
        // GONE also frees the label's space in the layout, unlike INVISIBLE.
        txtProvider.setVisibility(GONE);
    }

    public void setofferPrice(Price price) {
        // The price is always shown in white; the false flag is passed to MoneyTextView.setPrice
        // unchanged.
        offerPrice.setTextColor(Color.WHITE);
        offerPrice.setPrice(false, price);
    }

    /**
     * Each call replaces the container's click listener; position is captured per call, while the
     * callback and model are read from fields when the click happens.
     */
    public void setOfferViewModel(final IOfferClickables offerClickables, OfferCellViewModel cellViewModel, final int position) {
        this.offerClickables = offerClickables;
        this.offerCellViewModel = cellViewModel;

        offerContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback makes the click do nothing.
                if (OfferCellView.this.offerClickables != null) {
                    OfferCellView.this.offerClickables.onOfferClicked(offerCellViewModel, position);
                }
            }
        });
    }


    public void setLeftIcon(int id) {
        // id is a drawable resource placed left of the text; 0 for the other sides means no
        // drawable there, and passing 0 as id clears the left one.
        txtProvider.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
    }


}
