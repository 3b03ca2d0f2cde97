/*
 * Puts the target view on a hardware layer while an animator runs. When the animator ends, it
 * restores the layer type the view had before.
 */
package com.ellaro.rosie.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class LayerEnablingAnimatorListener extends AnimatorListenerAdapter {

  private final View mTargetView;
  /**
   * Holds the layer type saved in onAnimationStart. It stays zero until a start has been seen.
   */
  private int mLayerType;

  public LayerEnablingAnimatorListener(View targetView) {
    mTargetView = targetView;
  }

  public View getTargetView() {
    return mTargetView;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);

    if (mTargetView != null) {
      mTargetView.setLayerType(mLayerType, null);
    }
  }

  @Override
  public void onAnimationStart(Animator animation) {
    super.onAnimationStart(animation);

    if (mTargetView != null) {
      mLayerType = mTargetView.getLayerType();

      mTargetView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
  }
}
