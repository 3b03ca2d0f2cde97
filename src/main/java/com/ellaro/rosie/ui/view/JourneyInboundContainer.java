/*
 * Inflates an inbound journey layout into itself, and can be placed at absolute list coordinates.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ellaro.rosie.R;
import com.ellaro.rosie.model.ListViewCellParams;

public class JourneyInboundContainer extends RelativeLayout {
    public JourneyInboundContainer(Context context) {
        this(context, null);
    }

    public JourneyInboundContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(getLayoutID(), this);
    }

    /**
     * Subclasses override this to inflate another layout. It runs inside the constructor, before
     * subclass fields are set.
     */
    protected int getLayoutID() {
        return R.layout.journey_inbound_view;
    }

    /**
     * Moves the view to the cell's list position, shifted down by spaceY pixels, and returns
     * itself for chaining.
     */
    public JourneyInboundContainer with(ListViewCellParams cellParams, int spaceY) {
        setX(cellParams.getListViewX());
        setY(cellParams.getListViewY() + spaceY);
        return this;
    }
}
