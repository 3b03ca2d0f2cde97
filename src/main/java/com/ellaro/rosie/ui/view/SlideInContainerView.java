/*
 * Container that slides down out of view by its own height and back to its rest position with a
 * 300 ms fast-out-slow-in animation. hide and show each set a progress flag, start a
 * ViewPropertyAnimator and, on end, update isOpened and visibility. On cancel, each starts the
 * opposite animation unless that one is already running. isOpened starts false and changes only
 * when an animation ends or is cancelled, so it lags behind a call that is still animating.
 */
package com.ellaro.rosie.ui.view;

import android.animation.Animator;
import android.content.Context;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

public class SlideInContainerView extends FrameLayout {

    /**
     * Package-private, so code in the same package can read or set it directly, besides through
     * isOpened().
     */
    boolean isOpened = false;
    /**
     * One interpolator shared by all instances.
     */
    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();
    private boolean mIsHiding;
    private boolean mIsShowing;

    public SlideInContainerView(Context context) {
        super(context);
    }

    public SlideInContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideInContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void hide() {
        // Durations are in milliseconds.
        hide(this, 300);
    }

    public void show() {
        show(this, 300);
    }

    private void hide(final View view, final int time) {
        mIsHiding = true;
        // Translating by the view's own height moves it down out of its bounds; before the first
        // layout the height is 0, so nothing moves.
        ViewPropertyAnimator animator = view.animate().translationY(view.getHeight())
                .setInterpolator(INTERPOLATOR).setDuration(time);

        // view.animate() returns the view's single animator, so this listener replaces any
        // listener set by an earlier show or hide.
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hide the view once it has slid out
                mIsHiding = false;
                isOpened = false;
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mIsHiding = false;
                isOpened = false;
                // Slide the view back in unless a show is already running
                if (!mIsShowing) {
                    show(view, time);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    public void show(final View view, final int time) {
        // Cleared again when this animation ends or is cancelled.
        mIsShowing = true;
        // translationY(0) returns the view to its laid-out position from wherever a hide left it.
        ViewPropertyAnimator animator = view.animate().translationY(0)
                .setInterpolator(INTERPOLATOR).setDuration(time);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Prepare the View for the animation
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mIsShowing = false;
                // Set only when the slide has finished, so isOpened stays false while the view is
                // still moving in.
                isOpened = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mIsShowing = false;
                // A cancelled show still counts as opened before the hide that follows starts.
                isOpened = true;
                // Slide the view back out unless a hide is already running
                if (!mIsHiding) {
                    hide(view, time);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    public boolean isOpened() {
        // Reports the state after the last finished or cancelled animation, not one still in
        // progress.
        return isOpened;
    }


}
