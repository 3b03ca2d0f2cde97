/*
 * Dagger factory that builds a new GoogleAuthHelper from the Context given by its single provider
 * each time get() is called.
 */
package com.ellaro.rosie.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleAuthHelper_Factory implements Factory<GoogleAuthHelper> {
  public final Provider<Context> contextProvider;

  public GoogleAuthHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleAuthHelper get() {
    return newInstance(contextProvider.get());
  }

  public static GoogleAuthHelper_Factory create(Provider<Context> contextProvider) {
    return new GoogleAuthHelper_Factory(contextProvider);
  }

  public static GoogleAuthHelper newInstance(Context context) {
    return new GoogleAuthHelper(context);
  }
}
