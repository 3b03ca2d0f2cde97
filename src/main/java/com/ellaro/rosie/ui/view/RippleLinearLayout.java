/*
 * LinearLayout that hands its touch events and visibility changes to its own RippleDelegate. Each
 * constructor registers the view as its own touch listener. onTouch passes the event to the
 * delegate and returns the delegate's answer as whether the event was consumed. setVisibility
 * informs the delegate only after the normal visibility change has been applied.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

@Deprecated
public class RippleLinearLayout extends LinearLayout implements View.OnTouchListener {

    private final RippleDelegate rippleDelegate = new RippleDelegate();

    public RippleLinearLayout(final Context context) {
        super(context);
        init(context);
    }

    public RippleLinearLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RippleLinearLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return rippleDelegate.onTouch(this, event);
    }

    @Override
    public void setVisibility(final int viewVisibility) {
        super.setVisibility(viewVisibility);
        rippleDelegate.setVisibility(this, viewVisibility);
    }
}
