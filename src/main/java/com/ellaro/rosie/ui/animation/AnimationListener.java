/*
 * A callback that receives a view animation once it has ended.
 */
package com.ellaro.rosie.ui.animation;

import android.view.animation.Animation;

public interface AnimationListener {
    void onAnimationEnd(Animation animation);
}
