/*
 * Binds the signUpContainer view to SignUpFragment.signUpViewContainer, and reset clears it again.
 * A missing view throws IllegalStateException instead of leaving the field null.
 */
package com.ellaro.rosie.signup;

import android.view.View;

import butterknife.ButterKnife;

import com.ellaro.rosie.R;

public class SignUpFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.ellaro.rosie.signup.SignUpFragment target, Object source) {
    View view;
    
    view = finder.findById(source, R.id.signUpContainer);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131952226' for field 'signUpViewContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.signUpViewContainer = (com.ellaro.rosie.signup.SignUpViewContainer) view;
    
  }

  public static void reset(com.ellaro.rosie.signup.SignUpFragment target) {
    target.signUpViewContainer = null;
  }
}
