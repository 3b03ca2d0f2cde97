/*
 * Creates OmioAccountAuthenticator instances. get() resolves the Context, OAuthService and
 * OAuthTokenProvider providers in that order and passes them to newInstance, which calls the
 * constructor. The constructor and create only store the providers, so nothing is resolved before
 * get().
 */
package com.ellaro.rosie.profile.account;

import android.content.Context;

import com.ellaro.rosie.data.auth.OAuthService;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OmioAccountAuthenticator_Factory implements Factory<OmioAccountAuthenticator> {
  private final Provider<Context> contextProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<OAuthTokenProvider> oAuthTokenProvider;

  public OmioAccountAuthenticator_Factory(Provider<Context> contextProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider) {
    this.contextProvider = contextProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.oAuthTokenProvider = oAuthTokenProvider;
  }

  @Override
  public OmioAccountAuthenticator get() {
    // Builds a new authenticator on every call. AccountAuthenticatorService_MembersInjector
    // reaches this only if its provider is bound to this factory.
    return newInstance(contextProvider.get(), oAuthServiceProvider.get(), oAuthTokenProvider.get());
  }

  public static OmioAccountAuthenticator_Factory create(Provider<Context> contextProvider,
      Provider<OAuthService> oAuthServiceProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider) {
    return new OmioAccountAuthenticator_Factory(contextProvider, oAuthServiceProvider, oAuthTokenProvider);
  }

  public static OmioAccountAuthenticator newInstance(Context context, OAuthService oAuthService,
      OAuthTokenProvider oAuthTokenProvider) {
    return new OmioAccountAuthenticator(context, oAuthService, oAuthTokenProvider);
  }
}
