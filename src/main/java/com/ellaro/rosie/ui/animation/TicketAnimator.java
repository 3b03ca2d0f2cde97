/*
 * Drives registered callbacks from a single Rebound spring with tension 150 and friction 20. Each
 * spring update passes the current value to either the forward or the reverse list of
 * AnimationUpdater, chosen by revertAnimation, and skips null entries. When the spring comes to
 * rest with a listener set, the value is pinned to 100 and the listener's onAnimationEnd is called
 * with null. The listener is then cleared, so it fires only once.
 */
package com.ellaro.rosie.ui.animation;

import android.animation.Animator;
import com.google.android.material.appbar.AppBarLayout;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;

import java.util.ArrayList;

public class TicketAnimator implements SpringListener {
    /**
     * Read on every spring update, so flipping it mid-run switches which list receives the
     * following values.
     */
    boolean revertAnimation = false;
    ArrayList<AnimationUpdater> animationUpdaters = new ArrayList<>();
    ArrayList<AnimationUpdater> reverseAnimationUpdaters = new ArrayList<>();
    Spring mSpring;
    Animator.AnimatorListener listener;
    AppBarLayout toolbar;
    interface AnimationUpdater{

        void onAnimationUpdated(double currentValue);

    }

    public TicketAnimator() {
        mSpring = SpringSystem.create().createSpring();
        SpringConfig config = new SpringConfig(150, 20);
        mSpring.setSpringConfig(config);
        mSpring.addListener(this);
    }

    @Override
    public void onSpringUpdate(Spring spring) {
        if (revertAnimation) {
            for (AnimationUpdater updater : reverseAnimationUpdaters) {
                if (updater != null)
                    updater.onAnimationUpdated(spring.getCurrentValue());
            }
        } else {
            for (AnimationUpdater updater : animationUpdaters) {
                if (updater != null)
                    updater.onAnimationUpdated(spring.getCurrentValue());
            }
        }
    }

    @Override
    public void onSpringAtRest(Spring spring) {
        if (listener != null) {
            mSpring.setCurrentValue(100);
            listener.onAnimationEnd(null);
            listener = null;
        }
    }

    @Override
    public void onSpringActivate(Spring spring) {

    }

    @Override
    public void onSpringEndStateChange(Spring spring) {

    }

    public void setToolbar(AppBarLayout toolbar) {
        this.toolbar = toolbar;
    }
}
