package com.ellaro.rosie.ui.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

/**
 * Fills a progress bar over a set time while results load: the bar runs from its current progress
 * to its end, slowing down as it gets there. The bar's scale is MAX steps, so a progress of 500
 * starts it at 5 %.
 */
public class TimedProgressBarHolder {

    public static final int MAX = 10000;

    private final ProgressBar progressBar;
    private long duration;

    public TimedProgressBarHolder(ProgressBar progressBar) {
        this.progressBar = progressBar;
        progressBar.setMax(MAX);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * An animator, not started yet, that moves the bar from where it is to its end in the set time.
     */
    public Animator startAnimator() {
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), progressBar.getMax());
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        return animator;
    }
}
