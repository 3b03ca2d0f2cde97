/*
 * Hosts the sign-in fragment in a bare, action-bar-less window. It reads the signup state, auth
 * token, profile and UUID from the intent and passes them on. It reports the outcome to its caller
 * as a result code. Back presses are not handled here; they are posted to the event bus for the
 * fragment's presenter.
 */
package com.ellaro.rosie.signin;

import android.os.Bundle;
import android.view.WindowManager;

import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.BaseActivity;
import com.ellaro.rosie.event.SignInEvent;
import com.ellaro.rosie.ui.SignupState;
import com.ellaro.rosie.wsclient.model.dto.UserProfileDto;

public class SignInEmailActivity extends BaseActivity {

  private String uuId;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setBackgroundDrawable(null);
    createAndInject(R.layout.container);
    // The window resizes when the soft keyboard opens, so the form's fields stay visible.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    hideActionBar();

    try {

      // valueOf throws for an unknown state name; the catch below then swallows it and no fragment
      // is loaded.
      SignupState signupState = getIntent() != null && getIntent().hasExtra("signUpState") ? SignupState.valueOf(getIntent().getStringExtra("signUpState")) : SignupState.sign_in;
      String authToken = getIntent() != null && getIntent().hasExtra("authToken") ? getIntent().getStringExtra("authToken") : null;
      UserProfileDto userProfileDto = getIntent() != null ? (getIntent().hasExtra("profile") ? getIntent().getParcelableExtra("profile") : null) : null;
      uuId = getIntent() != null && getIntent().hasExtra("UUID") ? getIntent().getStringExtra("UUID") : null;

      // Without a token the shorter factory is used, so any profile in the intent is dropped.
      if (authToken == null) {
        loadFragmentNoAnim(SignInFragment.newInstance(uuId, signupState), true);
      } else {
        loadFragmentNoAnim(SignInFragment.newInstance(uuId, signupState, userProfileDto, authToken), true);
      }

    } catch (Exception e) {
      // failures while reading the intent or loading the fragment are ignored
    }

  }

public void startMainActivity(SignUpActivity.LoginStatus loginStatus) {
        // The caller receives 200 on success and 400 for any other status.
        setResult(loginStatus == SignUpActivity.LoginStatus.success ? 200 : 400);
        finish();
    }


 public void goBack() {
        finish();
    }


    @Override
 public void onBackPressed() {
        // Does not call super, so the activity does not close itself; SignInFragment.onEvent
        // forwards the event to the presenter, which decides whether to go back.
        eventBus.post(new SignInEvent.OnBackPressed());
    }
}
