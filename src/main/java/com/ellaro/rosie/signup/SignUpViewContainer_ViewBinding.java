/*
 * Connects SignUpViewContainer's view fields to the inflated layout and clears them again.
 * ButterKnife.bind in the container's constructor creates this class, so the lookups run right
 * after inflation. The constructor finds each child in source by its id and assigns it to the
 * matching field, checking the type where one is given. unbind then nulls all fifteen fields and
 * the stored target.
 */
package com.ellaro.rosie.signup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.view.SigninGenericButton;
import com.ellaro.rosie.ui.view.progressview.MaterialProgressBar;

public class SignUpViewContainer_ViewBinding implements Unbinder {
  private SignUpViewContainer target;

  public SignUpViewContainer_ViewBinding(SignUpViewContainer target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has the
    // wrong type; the field description is used only in that error message.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.tab_item_header, "field 'imgLogo'", ImageView.class);
    // No type check here, because backButton is declared as a plain View.
    target.backButton = Utils.findRequiredView(source, R.id.back_button, "field 'backButton'");
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.txtOrLbl = Utils.findRequiredViewAsType(source, R.id.or, "field 'txtOrLbl'", TextView.class);
    target.dppLegalText = Utils.findRequiredViewAsType(source, R.id.dpp_legal, "field 'dppLegalText'", TextView.class);
    target.yellowButton = Utils.findRequiredViewAsType(source, R.id.signin_button, "field 'yellowButton'", SigninGenericButton.class);
    target.fbLoginButton = Utils.findRequiredViewAsType(source, R.id.login_button_fb, "field 'fbLoginButton'", ViewGroup.class);
    target.googleLoginButton = Utils.findRequiredViewAsType(source, R.id.login_button_google, "field 'googleLoginButton'", ViewGroup.class);
    target.footerHeader = Utils.findRequiredViewAsType(source, R.id.footerHeader, "field 'footerHeader'", TextView.class);
    target.whiteButton = Utils.findRequiredViewAsType(source, R.id.white_button, "field 'whiteButton'", SigninGenericButton.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.indeterminate_horizontal_progress_library, "field 'progressBar'", MaterialProgressBar.class);
    target.backButtonText = Utils.findRequiredViewAsType(source, R.id.back_button_text, "field 'backButtonText'", TextView.class);
    target.txtAccountExist = Utils.findRequiredViewAsType(source, R.id.txtAccountExist, "field 'txtAccountExist'", TextView.class);
    target.signInWelcom = Utils.findRequiredViewAsType(source, R.id.white_button_signin, "field 'signInWelcom'", SigninGenericButton.class);
  }

  @Override
  public void unbind() {
    SignUpViewContainer target = this.target;
    // Clearing target first makes a second unbind fail with this exception rather than clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the container's references to the views it had bound.
    target.imgLogo = null;
    target.backButton = null;
    target.header = null;
    target.txtOrLbl = null;
    target.dppLegalText = null;
    target.yellowButton = null;
    target.fbLoginButton = null;
    target.googleLoginButton = null;
    target.footerHeader = null;
    target.whiteButton = null;
    target.linearLayout = null;
    target.progressBar = null;
    target.backButtonText = null;
    target.txtAccountExist = null;
    target.signInWelcom = null;
  }
}
