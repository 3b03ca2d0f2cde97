/*
 * OfferCellHeader variant that only swaps in the cell_routed_offer_overview layout.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ellaro.rosie.R;

public class RoutedOfferCellHeader extends OfferCellHeader {

    public RoutedOfferCellHeader(Context context) {
        this(context, null);
    }

    public RoutedOfferCellHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayout() {
        return R.layout.cell_routed_offer_overview;
    }

}
