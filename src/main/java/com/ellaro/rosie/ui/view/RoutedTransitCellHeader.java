/*
 * OfferCellHeader variant for a transit row that uses its own layout and never sets a provider
 * label. After the parent populates it, it hides the offer container and blanks the fare name.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ellaro.rosie.R;
import com.ellaro.rosie.model.viewmodel.OfferCellViewModel;

import java.util.List;

public class RoutedTransitCellHeader extends OfferCellHeader {

    public RoutedTransitCellHeader(Context context) {
        this(context, null);
    }

    public RoutedTransitCellHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayout() {
        return R.layout.cell_routed_transit_overview;
    }

    @Override
    public void setProviderLabel(OfferCellViewModel offerCellViewModel, OfferCellView offerCellView) { }

    @Override
    public void populateView(List<OfferCellViewModel> offerCellViewModels, boolean isCarSharing, boolean isMultimode) {
        // The parent runs first so these two changes override whatever it set on the same views.
        super.populateView(offerCellViewModels, isCarSharing, isMultimode);
        offerContainer.setVisibility(GONE);
        txtOfferFareName.setText("");
    }
}
