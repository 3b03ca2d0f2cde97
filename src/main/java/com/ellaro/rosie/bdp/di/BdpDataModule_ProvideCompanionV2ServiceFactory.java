/*
 * Exposes the CompanionWebService that BdpDataModule.provideCompanionV2Service builds from a
 * Retrofit builder provider and an environment URL service. get resolves both dependencies and
 * goes through the static helper to the module instance held since construction. A null from the
 * module becomes an exception instead of being injected.
 */
package com.ellaro.rosie.bdp.di;

import com.ellaro.rosie.bdp.data.api.CompanionWebService;
import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BdpDataModule_ProvideCompanionV2ServiceFactory implements Factory<CompanionWebService> {
  /**
   * The module instance is kept so its non-static provider method can be called, and it must be
   * non-null by the time get runs.
   */
  private final BdpDataModule module;

  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public BdpDataModule_ProvideCompanionV2ServiceFactory(BdpDataModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public CompanionWebService get() {
    return provideCompanionV2Service(module, retrofitBuilderProvider.get(), envURLsServiceProvider.get());
  }

  public static BdpDataModule_ProvideCompanionV2ServiceFactory create(BdpDataModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    return new BdpDataModule_ProvideCompanionV2ServiceFactory(module, retrofitBuilderProvider, envURLsServiceProvider);
  }

  public static CompanionWebService provideCompanionV2Service(BdpDataModule instance,
      RetrofitBuilderProvider retrofitBuilderProvider, EnvironmentURLsService envURLsService) {
    // checkNotNullFromProvides returns the value unchanged when it is non-null and throws
    // NullPointerException otherwise, so consumers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideCompanionV2Service(retrofitBuilderProvider, envURLsService));
  }
}
