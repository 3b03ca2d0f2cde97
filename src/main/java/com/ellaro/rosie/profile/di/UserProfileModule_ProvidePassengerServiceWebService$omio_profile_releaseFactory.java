/*
 * Builds the UserProfilePassengersWebService binding. get() pulls a RetrofitBuilderProvider and an
 * EnvironmentURLsService from their providers, then passes them to the static provide method,
 * which delegates to UserProfileModule and null-checks what it returns. The module instance and
 * both providers are fixed at construction and reused for every call.
 */
package com.ellaro.rosie.profile.di;

import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.profile.service.UserProfilePassengersWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserProfileModule_ProvidePassengerServiceWebService$omio_profile_releaseFactory implements Factory<UserProfilePassengersWebService> {
  private final UserProfileModule module;

  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public UserProfileModule_ProvidePassengerServiceWebService$omio_profile_releaseFactory(
      UserProfileModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public UserProfilePassengersWebService get() {
    // Both providers are resolved on every get(), and no instance is kept here, so reuse across
    // calls depends on the providers and the module rather than on this factory.
    return providePassengerServiceWebService$omio_profile_release(module, retrofitBuilderProvider.get(), envURLsServiceProvider.get());
  }

  /**
   * Only wraps the constructor; the providers are stored as given and none is resolved until
   * get().
   */
  public static UserProfileModule_ProvidePassengerServiceWebService$omio_profile_releaseFactory create(
      UserProfileModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    return new UserProfileModule_ProvidePassengerServiceWebService$omio_profile_releaseFactory(module, retrofitBuilderProvider, envURLsServiceProvider);
  }

  public static UserProfilePassengersWebService providePassengerServiceWebService$omio_profile_release(
      UserProfileModule instance, RetrofitBuilderProvider retrofitBuilderProvider,
      EnvironmentURLsService envURLsService) {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException instead
    // of returning null.
    return Preconditions.checkNotNullFromProvides(instance.providePassengerServiceWebService$rosie(retrofitBuilderProvider, envURLsService));
  }
}
