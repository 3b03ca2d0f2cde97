/*
 * Finds the logo and dev-mode ImageViews by id in the source view and assigns them to a
 * SplashLogoAnimationView. unbind clears both fields and throws if called a second time, because
 * the first call sets its own target to null.
 */
package com.ellaro.rosie.ui.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class SplashLogoAnimationView_ViewBinding implements Unbinder {
  private SplashLogoAnimationView target;

  public SplashLogoAnimationView_ViewBinding(SplashLogoAnimationView target, View source) {
    this.target = target;

    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.tab_item_header, "field 'imgLogo'", ImageView.class);
    target.devMode = Utils.findRequiredViewAsType(source, R.id.dev_mode, "field 'devMode'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashLogoAnimationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.devMode = null;
  }
}
