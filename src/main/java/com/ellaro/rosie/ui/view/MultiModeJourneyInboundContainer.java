/*
 * An inbound journey container that differs from JourneyInboundContainer only in the layout
 * resource it returns from getLayoutID.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;

import com.ellaro.rosie.R;

public class MultiModeJourneyInboundContainer extends JourneyInboundContainer {

    public MultiModeJourneyInboundContainer(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.journey_multimode_inbound_view;
    }
}
