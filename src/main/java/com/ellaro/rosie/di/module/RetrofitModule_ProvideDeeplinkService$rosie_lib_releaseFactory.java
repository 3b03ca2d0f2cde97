/*
 * Turns RetrofitModule's deeplink provide method into a Factory the graph can call. get() resolves
 * a RetrofitBuilderProvider and an EnvironmentURLsService and passes them, with the module, to the
 * static helper. The helper makes the module call and stops a null return from leaving the
 * factory. Construction only stores references, and nothing is resolved until get() runs.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.booking.service.DeeplinkService;
import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideDeeplinkService$rosie_lib_releaseFactory implements Factory<DeeplinkService> {
  private final RetrofitModule module;

  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public RetrofitModule_ProvideDeeplinkService$rosie_lib_releaseFactory(
      RetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public DeeplinkService get() {
    return provideDeeplinkService$rosie_lib_release(module, retrofitBuilderProvider.get(), envURLsServiceProvider.get());
  }

  /**
   * Has the same effect as calling the constructor, offered as a static entry point that takes the
   * module and both providers unchanged.
   */
  public static RetrofitModule_ProvideDeeplinkService$rosie_lib_releaseFactory create(
      RetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    return new RetrofitModule_ProvideDeeplinkService$rosie_lib_releaseFactory(module, retrofitBuilderProvider, envURLsServiceProvider);
  }

  public static DeeplinkService provideDeeplinkService$rosie_lib_release(RetrofitModule instance,
      RetrofitBuilderProvider retrofitBuilderProvider, EnvironmentURLsService envURLsService) {
    // checkNotNullFromProvides returns its argument when it is non-null and throws
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(instance.provideDeeplinkService$rosie(retrofitBuilderProvider, envURLsService));
  }
}
