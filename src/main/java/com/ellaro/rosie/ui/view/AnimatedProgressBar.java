package com.ellaro.rosie.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar that, while loading, runs from its current progress to full again and
 * again until it is stopped.
 */
public class AnimatedProgressBar extends ProgressBar {

    private static final long DEFAULT_ANIMATION_DURATION_MS = 1000;

    private boolean keepAnimating;
    private ValueAnimator animator;

    public AnimatedProgressBar(Context context) {
        this(context, null);
    }

    public AnimatedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public boolean getKeepAnimating() {
        return keepAnimating;
    }

    public void setKeepAnimating(boolean keepAnimating) {
        this.keepAnimating = keepAnimating;
    }

    public void startDefaultAnimation() {
        keepAnimating = true;
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getProgress(), getMax());
        animator.setDuration(DEFAULT_ANIMATION_DURATION_MS);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> setProgress((Integer) animation.getAnimatedValue()));
        animator.start();
    }

    public void stopDefaultAnimation() {
        keepAnimating = false;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
