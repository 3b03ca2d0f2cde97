/*
 * Binds SignInFragment's five view fields to views found by id in the inflated layout, and clears
 * them again on unbind.
 */
package com.ellaro.rosie.signin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.view.OystrActionBar;
import com.ellaro.rosie.ui.view.SigninGenericButton;

public class SignInFragment_ViewBinding implements Unbinder {
  private SignInFragment target;

  /**
   * findRequiredViewAsType throws IllegalStateException when an id is missing or has the wrong
   * type, so the layout must contain all five views.
   */
  public SignInFragment_ViewBinding(SignInFragment target, View source) {
    this.target = target;

    target.signInTextBlockView = Utils.findRequiredViewAsType(source, R.id.signInTexts, "field 'signInTextBlockView'", SignInViewContainer.class);
    target.signInYellowButton = Utils.findRequiredViewAsType(source, R.id.signin_button, "field 'signInYellowButton'", SigninGenericButton.class);
    target.signInWhiteButton = Utils.findRequiredViewAsType(source, R.id.white_button, "field 'signInWhiteButton'", SigninGenericButton.class);
    target.footerHeader = Utils.findRequiredViewAsType(source, R.id.footerHeader, "field 'footerHeader'", TextView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionBar'", OystrActionBar.class);
  }

  /**
   * Drops the target reference before clearing the fields, so a second call throws instead of
   * acting twice.
   */
  @Override
  public void unbind() {
    SignInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signInTextBlockView = null;
    target.signInYellowButton = null;
    target.signInWhiteButton = null;
    target.footerHeader = null;
    target.actionBar = null;
  }
}
