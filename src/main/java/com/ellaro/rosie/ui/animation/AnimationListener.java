package com.ellaro.rosie.ui.animation;

/**
 * Callback fired once an Animation finishes.
 */
public interface AnimationListener {
    void onAnimationEnd(Animation animation);
}
