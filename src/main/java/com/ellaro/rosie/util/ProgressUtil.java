package com.ellaro.rosie.util;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

/**
 * Shows a determinate progress bar for a load whose real progress is unknown: it runs quickly up to
 * 90 % and waits there until stopLoading fills and hides it.
 */
public class ProgressUtil {

    private static final int MAX = 100;
    private static final int SIMULATED_END = 90;
    private static final long SIMULATED_DURATION_MS = 5000L;

    public static void simulateLoading(ProgressBar progressBar) {
        if (progressBar == null) {
            return;
        }
        progressBar.setIndeterminate(false);
        progressBar.setMax(MAX);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", 0, SIMULATED_END);
        animator.setDuration(SIMULATED_DURATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    public static void stopLoading(ProgressBar progressBar) {
        if (progressBar == null) {
            return;
        }
        progressBar.setProgress(MAX);
        progressBar.setVisibility(View.GONE);
    }
}
