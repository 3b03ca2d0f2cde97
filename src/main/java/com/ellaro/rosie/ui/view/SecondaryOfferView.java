/*
 * Shows one secondary offer row, inflated from cell_offer_overview_secondary, with a white price,
 * a fare name and an optional info button. setTicketInfo must be called before populateView
 * because the flag is read only there; setOfferClickables can come at any point before a click,
 * since the callback is read at click time. Clicks on the fare name report the model to
 * onInfoClicked, and clicks on the container report the model and position to onOfferClicked. The
 * remove methods adjust spacing and the divider afterwards.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.R;
import com.ellaro.rosie.model.viewmodel.OfferCellViewModel;
import com.ellaro.rosie.util.Strings;

public class SecondaryOfferView extends RelativeLayout {

    @BindView(R.id.cell_offer_price)
    MoneyTextView offerPrice;
    @BindView(R.id.offer_fare_name)
    CustomTextView txtOfferFareName;

    @BindView(R.id.div_offer)
    View ticketInfoDivider;
    @BindView(R.id.fare_name_container)
    ViewGroup fareNameContainer;
    @BindView(R.id.offer_container)
    ViewGroup offerContainer;
    @BindView(R.id.topSpacing)
    Space topSpace;
    @BindView(R.id.btmSpacing)
    Space btmSpacing;
    @BindView(R.id.imgInfo)
    ImageView imgInfo;

    /**
     * Read by both listeners at click time, so the latest populateView call decides which model is
     * reported.
     */
    private OfferCellViewModel viewModel;

    private IOfferClickables offerClickables;

    /**
     * Defaults to true, so the info button is active unless setTicketInfo(false) precedes
     * populateView.
     */
    private boolean isTicketInfoAvailable = true;

    public SecondaryOfferView(Context context) {
        this(context, null);
    }

    public SecondaryOfferView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecondaryOfferView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.cell_offer_overview_secondary, this);
        // Binding follows inflation so the ids exist among the children.
        ButterKnife.bind(this);
    }

    public void populateView(final OfferCellViewModel viewModel, final int position) {
        this.viewModel = viewModel;

        offerPrice.setTextColor(Color.WHITE);

        offerPrice.setPrice(false, viewModel.getPrice());

        // A null or empty fare name falls back to the default display name resource.
        if (Strings.isNullOrEmpty(viewModel.getFareName())) {
            txtOfferFareName.setText(R.string.fare_type_default_display_name);
        } else {
            txtOfferFareName.setText(viewModel.getFareName());
        }
        // When ticket info is off, the icon is hidden and this call attaches no info listener.
        if (isTicketInfoAvailable) {
            fareNameContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null callback makes the click do nothing.
                    if (offerClickables != null) {
                        offerClickables.onInfoClicked(SecondaryOfferView.this.viewModel);

                    }
                }
            });
        } else {
            imgInfo.setVisibility(GONE);
        }

        offerContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (offerClickables != null) {
                    // position is captured per populateView call, while the model comes from the
                    // field at click time.
                    offerClickables.onOfferClicked(SecondaryOfferView.this.viewModel, position);

                }
            }
        });
    }

    public void removeTopSpacing() {

        // Assumes the container's layout params are RelativeLayout params; passing 0 as the
        // subject removes the CENTER_VERTICAL rule.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fareNameContainer.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_VERTICAL, 0);
        // Setting the params again makes the layout pick up the changed rule.
        fareNameContainer.setLayoutParams(lp);

        topSpace.setVisibility(GONE);
    }

    public void removeDivider() {
        // INVISIBLE hides the divider but keeps its space, so the row height does not change.
        ticketInfoDivider.setVisibility(INVISIBLE);
    }

    public void setOfferClickables(IOfferClickables offerClickables) {
        this.offerClickables = offerClickables;
    }

    public void setTicketInfo(boolean isEnabled) {
        isTicketInfoAvailable = isEnabled;

    }

}
