/*
 * A frame layout that slides itself down out of sight and back up. Both private animations move
 * translationY with a fast-out-slow-in interpolator: hide to the view's height, show to 0. The
 * public hide and show use 300 ms, and hideNoAnim uses 10 ms. mIsHiding and mIsShowing mark an
 * animation under way, and isOpened records the last settled direction, which toggle reads to
 * choose the next one. A cancelled hide starts a show unless one is running, and a cancelled show
 * starts a hide unless one is running.
 */
package com.ellaro.rosie.ui.view.FilterBar;

import android.animation.Animator;
import android.content.Context;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

public class SlideInContainerView extends FrameLayout {
    private boolean mIsHiding;
    private boolean mIsShowing;
    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();
    /**
     * Set only from animation end or cancel callbacks, so it stays false until the first show
     * settles.
     */
    boolean isOpened = false;

    public SlideInContainerView(Context context) {
        super(context);
    }

    public SlideInContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideInContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void hide() {
        hide(this,300);
    }
    public void hideNoAnim()
    {
        hide(this,10);
    }
    public void show()
    {
        show(this,300);
    }

    private void hide(final View view, final int time) {
        mIsHiding = true;
        // Moves the view down by its own height; for example, a height of 120 px gives
        // translationY 120, while a height of 0 before layout moves nothing.
        ViewPropertyAnimator animator = view.animate().translationY(view.getHeight())
                .setInterpolator(INTERPOLATOR).setDuration(time);

        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mIsHiding = false;
                isOpened = false;
                // GONE after the slide means the hidden view takes no layout space.
                view.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mIsHiding = false;
                isOpened = false;
                // The mIsShowing check stops a hide cancelled by a running show from starting a
                // second show.
                if (!mIsShowing) {
                    show(view,time);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animator.start();
    }

    public void show(final View view, final int time) {
        // Set before the animation is built so that a hide cancelled while this show runs sees it
        // and does not start another show.
        mIsShowing = true;
        ViewPropertyAnimator animator = view.animate().translationY(0)
                .setInterpolator(INTERPOLATOR).setDuration(time);

        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Made visible when the animation starts, because a view left GONE by an earlier
                // hide would otherwise slide up unseen.
                view.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mIsShowing = false;
                // isOpened changes only when the slide ends, so a toggle during a running show
                // still reads false and calls show again.
                isOpened = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mIsShowing = false;
                isOpened = true;
                if (!mIsHiding) {
                    hide(view,time);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animator.start();
    }

    public boolean isOpened()
    {
        return isOpened;
    }
    public void toggle()
    {
        // Example: after a completed show, isOpened is true, so toggle hides over 300 ms.
        if(isOpened())
            hide();
        else show();
    }
}
