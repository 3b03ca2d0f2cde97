/*
 * Builds a two-state switch between one-way and round-trip: a tap anywhere toggles it, the
 * indicator slides to one half or the other, and the chosen label is enabled and fully opaque
 * while the other fades. Listeners get a CompoundButton callback with a null button, and the state
 * survives recreation through a Bundle.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellaro.rosie.R;
import com.ellaro.rosie.analytics.AnalyticsHelper;

public class CustomCheckBox extends LinearLayout {

    View indicator;
    TextView onewayLabel;
    TextView roundTripLabel;
    private CompoundButton.OnCheckedChangeListener listener;
    private boolean isRoundTripEnabled;

    /**
     * A view built in code gets no onFinishInflate call from XML inflation, so it is called here
     * to look up children and attach the click handler.
     */
    public CustomCheckBox(final Context context) {
        this(context, null);
        onFinishInflate();
    }

    public CustomCheckBox(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this view adds the layout's children directly to the switch.
        inflate(context, R.layout.custom_checkbox, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        indicator = findViewById(R.id.custom_checkbox_indicator);
        onewayLabel = findViewById(R.id.custom_checkbox_label_oneway);
        roundTripLabel = findViewById(R.id.custom_checkbox_label_roundtrip);

        // The initial state is false, so the one-way label starts enabled and the round-trip label
        // disabled.
        onewayLabel.setEnabled(!isRoundTripEnabled);
        roundTripLabel.setEnabled(isRoundTripEnabled);

        // The whole widget is the click target. The analytics event is sent after toggle, so it
        // carries the new state as "true" or "false".
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                toggle();

                AnalyticsHelper.simpleEventCallback(getContext().getString(R.string.ga_category_search),
                        getContext().getString(R.string.ga_action_search_roundtrip_switch_clicked_tabs), String.valueOf(isRoundTripEnabled));
            }
        });
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putBoolean("isRoundTripEnabled", isRoundTripEnabled);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(final Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The key read here is the same key written on save.
            isRoundTripEnabled = bundle.getBoolean("isRoundTripEnabled", false);
            super.onRestoreInstanceState(bundle.getParcelable("instanceState"));
            return;
        }
        super.onRestoreInstanceState(state);
    }

    public boolean isRoundTripEnabled() {
        return isRoundTripEnabled;
    }

    public void setRoundTripEnabled(final boolean roundTripEnabled) {
        // Setting the same value again does nothing: no animation and no listener call.
        if (isRoundTripEnabled != roundTripEnabled) {
            this.isRoundTripEnabled = roundTripEnabled;

            onewayLabel.setEnabled(!isRoundTripEnabled);
            roundTripLabel.setEnabled(isRoundTripEnabled);

            // The indicator moves by half the widget width in whole pixels. For example, a width
            // of 601 gives 300, and before layout the width is 0, so it does not move.
            indicator.animate().setDuration(400).setInterpolator(new AccelerateDecelerateInterpolator())
                    .translationX(isRoundTripEnabled ? getWidth() / 2 : 0);

            roundTripLabel.animate().setDuration(400).setInterpolator(new AccelerateDecelerateInterpolator())
                    .alpha(isRoundTripEnabled ? 1 : 0.3f);
            onewayLabel.animate().setDuration(400).setInterpolator(new AccelerateDecelerateInterpolator())
                    .alpha(isRoundTripEnabled ? 0.3f : 1);

            if (listener != null) {
                // There is no real CompoundButton here, so the button argument is always null, and
                // listeners must use only the boolean.
                listener.onCheckedChanged(null, roundTripEnabled);
            }
        }
    }

    /**
     * Goes through setRoundTripEnabled, so the labels, animations and listener call all happen on
     * every toggle.
     */
    public void toggle() {
        setRoundTripEnabled(!isRoundTripEnabled);
    }

    public void setOnCheckedChangeListener(final CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}
