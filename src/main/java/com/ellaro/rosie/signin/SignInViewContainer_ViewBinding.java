package com.ellaro.rosie.signin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.view.CustomEditText;
import com.ellaro.rosie.ui.view.OystrActionBar;
import com.ellaro.rosie.ui.view.SigninGenericButton;
import com.ellaro.rosie.ui.view.TextInputLayout;
import com.ellaro.rosie.ui.view.materialedittext.validation.PasswordEditText;

/**
 * Binds the container's views by id from signin_containter_view; each view is required, and a
 * missing id or wrong type throws while binding.
 */
public class SignInViewContainer_ViewBinding implements Unbinder {
  private SignInViewContainer target;

  public SignInViewContainer_ViewBinding(SignInViewContainer target, View source) {
    this.target = target;

    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.oystr_action_bar_root, "field 'mainContainer'", LinearLayout.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'actionBar'", OystrActionBar.class);
    target.signInYellowButton = Utils.findRequiredViewAsType(source, R.id.sign_in_generic_button_yellow, "field 'signInYellowButton'", SigninGenericButton.class);
    target.signInWhiteButton = Utils.findRequiredViewAsType(source, R.id.sign_in_generic_button_white, "field 'signInWhiteButton'", SigninGenericButton.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.sign_in_et_email_email, "field 'email'", CustomEditText.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.sign_in_et_email_layout, "field 'emailLayout'", TextInputLayout.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.sign_in_et_email_firstname, "field 'firstName'", CustomEditText.class);
    target.firstNameLayout = Utils.findRequiredViewAsType(source, R.id.sign_in_et_email_firstname_layout, "field 'firstNameLayout'", TextInputLayout.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.sign_in_et_email_lastname, "field 'lastName'", CustomEditText.class);
    target.lastNameLayout = Utils.findRequiredViewAsType(source, R.id.sign_in_et_email_lastname_layout, "field 'lastNameLayout'", TextInputLayout.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.sign_in_et_verification_code, "field 'code'", CustomEditText.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.sign_in_et_verification_code_layout, "field 'codeLayout'", TextInputLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.sign_in_et_email_password, "field 'password'", PasswordEditText.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.sign_in_et_email_password_layout, "field 'passwordLayout'", TextInputLayout.class);
    target.newPassord = Utils.findRequiredViewAsType(source, R.id.sign_in_et_email_new_password, "field 'newPassord'", PasswordEditText.class);
    target.newPasswordLayout = Utils.findRequiredViewAsType(source, R.id.sign_in_et_email_new_password_layout, "field 'newPasswordLayout'", TextInputLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.sign_in_tv_header, "field 'header'", TextView.class);
    target.subHeader = Utils.findRequiredViewAsType(source, R.id.sign_in_tv_sub_header, "field 'subHeader'", TextView.class);
    target.footerMessage = Utils.findRequiredViewAsType(source, R.id.sign_in_footer_message, "field 'footerMessage'", TextView.class);
    target.footerHeader = Utils.findRequiredViewAsType(source, R.id.sign_in_footer_header, "field 'footerHeader'", TextView.class);
    target.messageSwitcher = Utils.findRequiredViewAsType(source, R.id.sign_in_tv_intro_error, "field 'messageSwitcher'", TextSwitcher.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.sign_in_pb_loading, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Can only be called once: a second call throws because the target has already been cleared.
   */
  @Override
  public void unbind() {
    SignInViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContainer = null;
    target.actionBar = null;
    target.signInYellowButton = null;
    target.signInWhiteButton = null;
    target.email = null;
    target.emailLayout = null;
    target.firstName = null;
    target.firstNameLayout = null;
    target.lastName = null;
    target.lastNameLayout = null;
    target.code = null;
    target.codeLayout = null;
    target.password = null;
    target.passwordLayout = null;
    target.newPassord = null;
    target.newPasswordLayout = null;
    target.header = null;
    target.subHeader = null;
    target.footerMessage = null;
    target.footerHeader = null;
    target.messageSwitcher = null;
    target.progressBar = null;
  }
}
