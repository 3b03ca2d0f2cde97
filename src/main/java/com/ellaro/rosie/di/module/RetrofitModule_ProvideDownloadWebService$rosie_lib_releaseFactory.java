/*
 * Provides DownloadWebService to the dependency graph. get() pulls the current builder and
 * environment URL service from their providers and forwards them to the static helper. The helper
 * asks RetrofitModule to create the service and checks that the result is not null. The module,
 * the two providers and this factory are tied together only at construction, and the final fields
 * never change afterwards.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.tickets.service.DownloadWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideDownloadWebService$rosie_lib_releaseFactory implements Factory<DownloadWebService> {
  private final RetrofitModule module;

  /**
   * Held as a Provider rather than a value, so the builder is looked up each time get() runs
   * instead of once at construction.
   */
  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public RetrofitModule_ProvideDownloadWebService$rosie_lib_releaseFactory(
      RetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public DownloadWebService get() {
    return provideDownloadWebService$rosie_lib_release(module, retrofitBuilderProvider.get(), envURLsServiceProvider.get());
  }

  public static RetrofitModule_ProvideDownloadWebService$rosie_lib_releaseFactory create(
      RetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    return new RetrofitModule_ProvideDownloadWebService$rosie_lib_releaseFactory(module, retrofitBuilderProvider, envURLsServiceProvider);
  }

  public static DownloadWebService provideDownloadWebService$rosie_lib_release(
      RetrofitModule instance, RetrofitBuilderProvider retrofitBuilderProvider,
      EnvironmentURLsService envURLsService) {
    // Throws NullPointerException when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadWebService$rosie(retrofitBuilderProvider, envURLsService));
  }
}
