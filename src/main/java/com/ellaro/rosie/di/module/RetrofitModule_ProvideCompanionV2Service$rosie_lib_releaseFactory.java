/*
 * Builds CompanionWebService instances for injection by delegating to RetrofitModule's companion
 * provide method with a RetrofitBuilderProvider and an EnvironmentURLsService. The two Provider
 * fields are held unresolved and are only queried inside get(), which forwards their current
 * values and the module to the static helper. The helper is static, so code holding plain
 * instances can call it without wrapping them in Providers.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.bdp.data.api.CompanionWebService;
import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideCompanionV2Service$rosie_lib_releaseFactory implements Factory<CompanionWebService> {
  private final RetrofitModule module;

  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public RetrofitModule_ProvideCompanionV2Service$rosie_lib_releaseFactory(
      RetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public CompanionWebService get() {
    // No caching happens here: each call asks both providers again and calls the module again.
    return provideCompanionV2Service$rosie_lib_release(module, retrofitBuilderProvider.get(), envURLsServiceProvider.get());
  }

  public static RetrofitModule_ProvideCompanionV2Service$rosie_lib_releaseFactory create(
      RetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    return new RetrofitModule_ProvideCompanionV2Service$rosie_lib_releaseFactory(module, retrofitBuilderProvider, envURLsServiceProvider);
  }

  public static CompanionWebService provideCompanionV2Service$rosie_lib_release(
      RetrofitModule instance, RetrofitBuilderProvider retrofitBuilderProvider,
      EnvironmentURLsService envURLsService) {
    // A null from the module becomes a NullPointerException here instead of a null handed to
    // whoever asked for the service.
    return Preconditions.checkNotNullFromProvides(instance.provideCompanionV2Service$rosie(retrofitBuilderProvider, envURLsService));
  }
}
