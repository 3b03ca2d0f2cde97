/*
 * Provides UserProfileWebService through UserProfileModule. Each get() resolves the Retrofit
 * builder and environment URL dependencies, then the static provide method asks the module to
 * build the service and fails fast if it gets null back. The static method can also be called
 * directly with already-resolved dependencies, skipping the Provider wrappers.
 */
package com.ellaro.rosie.profile.di;

import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.profile.service.UserProfileWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProfileModule_ProvideUserProfileWebService$omio_profile_releaseFactory implements Factory<UserProfileWebService> {
  private final UserProfileModule module;

  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public UserProfileModule_ProvideUserProfileWebService$omio_profile_releaseFactory(
      UserProfileModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public UserProfileWebService get() {
    // Dependencies come from the providers at call time, not at construction, so a provider that
    // yields a new object each time gives each web service its own inputs.
    return provideUserProfileWebService$omio_profile_release(module, retrofitBuilderProvider.get(), envURLsServiceProvider.get());
  }

  public static UserProfileModule_ProvideUserProfileWebService$omio_profile_releaseFactory create(
      UserProfileModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    return new UserProfileModule_ProvideUserProfileWebService$omio_profile_releaseFactory(module, retrofitBuilderProvider, envURLsServiceProvider);
  }

  public static UserProfileWebService provideUserProfileWebService$omio_profile_release(
      UserProfileModule instance, RetrofitBuilderProvider retrofitBuilderProvider,
      EnvironmentURLsService envURLsService) {
    // Throws a NullPointerException when the module returns null, so callers of get() can rely on
    // a non-null service.
    return Preconditions.checkNotNullFromProvides(instance.provideUserProfileWebService$rosie(retrofitBuilderProvider, envURLsService));
  }
}
