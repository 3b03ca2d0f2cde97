/*
 * Extends ScrollView with one optional callback that fires after every scroll position change,
 * with no coordinates passed on.
 */
package com.ellaro.rosie.ui.view.livejourney;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ScrollViewWithListener extends ScrollView {

    /**
     * Null until setScrollViewListener is called; passing null later turns the callback off.
     */
    ScrollViewListener scrollViewListener;


    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public ScrollViewWithListener(Context context) {
        super(context);
    }

    public ScrollViewWithListener(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollViewWithListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface ScrollViewListener {
        void onScrollChanged();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so the listener sees the scroll state already updated.
        super.onScrollChanged(l, t, oldl, oldt);
        // Each change, horizontal or vertical, triggers the callback; the listener must read
        // offsets from the view itself.
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged();
        }
    }
}
