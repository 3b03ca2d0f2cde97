/*
 * Drives a horizontal scale "bounce" on a tab indicator view with a spring. setSpringValue sets
 * the spring's target, and while the listener is attached each spring update sets the view's
 * scaleX. setX moves the view directly, without the spring. The listener must be added with
 * addSpringListener before changes to the spring reach the view.
 */
package com.ellaro.rosie.ui;

import android.view.View;

import com.facebook.rebound.BaseSpringSystem;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringSystem;
import com.facebook.rebound.SpringUtil;

public class TabIndicatorSpringView {

    public View tabIndicator;

    public Spring mScaleSpring;
    public final BaseSpringSystem mSpringSystem = SpringSystem.create();

    public final TabSpringListener mSpringListener = new TabSpringListener();

    public TabIndicatorSpringView(View tabIndicator) {
        this.tabIndicator = tabIndicator;
        mScaleSpring = mSpringSystem.createSpring();
    }

    public void addSpringListener() {
        mScaleSpring.addListener(mSpringListener);
    }

    public void removeSpringListener() {
        mScaleSpring.removeListener(mSpringListener);
    }

    public void setSpringValue(float newValue)
    {
        mScaleSpring.setEndValue(newValue);
    }

    /**
     * Moves the indicator to the given x position
     */
    public void setX(float newX)
    {
        tabIndicator.setX(newX);
    }

    public class TabSpringListener extends SimpleSpringListener {

        private TabSpringListener() {
        }

        @Override
        public void onSpringUpdate(Spring spring) {
            // Clamped to 0.85 through 1.15, so overshoot past those bounds stops there; for
            // example, a current value of 1.3 gives a scale of 1.15.
            float scale = (float) SpringUtil.clamp(spring.getCurrentValue(), .85f, 1.15f);
            tabIndicator.setScaleX(scale);
        }
    }
}
