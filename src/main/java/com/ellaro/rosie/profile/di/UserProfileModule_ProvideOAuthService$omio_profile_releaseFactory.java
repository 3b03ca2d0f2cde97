/*
 * Supplies an OAuthService to Dagger by taking a RetrofitBuilderProvider and an
 * EnvironmentURLsService from their providers and handing both to the UserProfileModule method
 * that builds the service. get() and the static provide method share one path: get() resolves the
 * two providers, and the static method calls the module and rejects a null result.
 */
package com.ellaro.rosie.profile.di;

import com.ellaro.rosie.data.auth.OAuthService;
import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProfileModule_ProvideOAuthService$omio_profile_releaseFactory implements Factory<OAuthService> {
  private final UserProfileModule module;

  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public UserProfileModule_ProvideOAuthService$omio_profile_releaseFactory(
      UserProfileModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public OAuthService get() {
    // Arguments are evaluated left to right, so the Retrofit builder is fetched before the URL
    // service. The factory stores no result, so each call asks the module again.
    return provideOAuthService$omio_profile_release(module, retrofitBuilderProvider.get(), envURLsServiceProvider.get());
  }

  public static UserProfileModule_ProvideOAuthService$omio_profile_releaseFactory create(
      UserProfileModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    return new UserProfileModule_ProvideOAuthService$omio_profile_releaseFactory(module, retrofitBuilderProvider, envURLsServiceProvider);
  }

  public static OAuthService provideOAuthService$omio_profile_release(
      UserProfileModule instance, RetrofitBuilderProvider retrofitBuilderProvider,
      EnvironmentURLsService envURLsService) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // service never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideOAuthService$rosie(retrofitBuilderProvider, envURLsService));
  }
}
