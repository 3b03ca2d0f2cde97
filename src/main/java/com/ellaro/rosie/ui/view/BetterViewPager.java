package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose paging by swipe can be switched off, or limited to one direction.
 */
public class BetterViewPager extends ViewPager {

    /**
     * Which way a swipe may turn the page: left goes to the previous page, right to the next.
     */
    public enum SwipeDirection {
        all, left, right, none
    }

    private boolean swipeEnabled = true;
    private SwipeDirection allowedSwipeDirection = SwipeDirection.all;
    private float lastX;

    public BetterViewPager(Context context) {
        super(context);
    }

    public BetterViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableSwipe() {
        swipeEnabled = true;
    }

    public void disableSwipe() {
        swipeEnabled = false;
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        allowedSwipeDirection = direction;
    }

    /**
     * While a page is being dragged or settles, the pager keeps its parents (the scrolling screen
     * around it) from taking over the gesture; enableScroll gives it back.
     */
    public void disableScroll() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    public void enableScroll() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onTouchEvent(event);
    }

    private boolean isSwipeAllowed(MotionEvent event) {
        if (!swipeEnabled || allowedSwipeDirection == SwipeDirection.none) {
            return false;
        }
        if (allowedSwipeDirection == SwipeDirection.all) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = event.getX();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float diffX = event.getX() - lastX;
            // a finger moving right turns to the previous (left) page
            if (diffX > 0 && allowedSwipeDirection == SwipeDirection.right) {
                return false;
            }
            if (diffX < 0 && allowedSwipeDirection == SwipeDirection.left) {
                return false;
            }
        }
        return true;
    }
}
