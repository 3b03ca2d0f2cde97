/*
 * Creates NotificationWebService instances for injection through RetrofitModule, feeding it a
 * RetrofitBuilderProvider and an EnvironmentURLsService. Control runs from get() to the static
 * helper and then to the module method. The helper's null check sits between the module and any
 * caller. The module and both providers are final references fixed at construction.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.notifications.service.NotificationWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideNotificationWebService$rosie_lib_releaseFactory implements Factory<NotificationWebService> {
  private final RetrofitModule module;

  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public RetrofitModule_ProvideNotificationWebService$rosie_lib_releaseFactory(
      RetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public NotificationWebService get() {
    // Each call resolves the builder provider, then the environment URL provider, and then invokes
    // the module once.
    return provideNotificationWebService$rosie_lib_release(module, retrofitBuilderProvider.get(), envURLsServiceProvider.get());
  }

  public static RetrofitModule_ProvideNotificationWebService$rosie_lib_releaseFactory create(
      RetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    return new RetrofitModule_ProvideNotificationWebService$rosie_lib_releaseFactory(module, retrofitBuilderProvider, envURLsServiceProvider);
  }

  /**
   * Static, so a caller that already holds the module and both dependencies can build the service
   * without creating this factory object.
   */
  public static NotificationWebService provideNotificationWebService$rosie_lib_release(
      RetrofitModule instance, RetrofitBuilderProvider retrofitBuilderProvider,
      EnvironmentURLsService envURLsService) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationWebService$rosie(retrofitBuilderProvider, envURLsService));
  }
}
