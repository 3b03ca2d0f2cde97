/*
 * Runs a callback when an animation ends, applying the stored isChecked flag to the component's
 * inbound date field.
 */
package com.ellaro.rosie.search;

import android.animation.Animator;

import com.ellaro.rosie.ui.animation.OnAnimationEndListener;

class InboundToggleAnimationListener extends OnAnimationEndListener {
    boolean isChecked;
    MainSearchComponent component;

    @Override
    public void onAnimationEnd(Animator animation) {
        component.enableInboundDatefield(isChecked);
    }
}
