package com.ellaro.rosie.tickets.views;

import android.content.Context;
import android.util.AttributeSet;

import com.ellaro.rosie.ui.view.BetterViewPager;

/**
 * The tickets screen's pager (TicketsActivity): swiping between the upcoming and past tabs can be
 * locked.
 */
public class TicketsViewPager extends BetterViewPager {

    public TicketsViewPager(Context context) {
        super(context);
    }

    public TicketsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeLocked(boolean swipeLocked) {
        if (swipeLocked) {
            disableSwipe();
        } else {
            enableSwipe();
        }
    }
}
