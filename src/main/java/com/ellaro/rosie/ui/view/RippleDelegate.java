package com.ellaro.rosie.ui.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handling of the ripple views: a press starts the view's pressed state (its ripple
 * background) at the touch point, and lifting, cancelling or hiding the view ends it.
 */
public class RippleDelegate {

    /**
     * Never consumes the touch, so the view's clicks still happen.
     */
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.drawableHotspotChanged(event.getX(), event.getY());
                view.setPressed(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setPressed(false);
                break;
            default:
                break;
        }
        return false;
    }

    public void setVisibility(View view, int visibility) {
        if (visibility != View.VISIBLE) {
            view.setPressed(false);
        }
    }
}
