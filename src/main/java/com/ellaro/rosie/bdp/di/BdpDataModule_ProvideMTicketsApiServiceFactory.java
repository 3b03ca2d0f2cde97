/*
 * Supplies the MTicketsApi by calling BdpDataModule.provideMTicketsApiService with a Retrofit
 * builder provider and an environment URL service. The providers are resolved in field order on
 * each get call, and the result is checked for null before it is returned. This class caches
 * nothing, so whether successive calls share one API object depends on the module method.
 */
package com.ellaro.rosie.bdp.di;

import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.tickets.data.api.MTicketsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BdpDataModule_ProvideMTicketsApiServiceFactory implements Factory<MTicketsApi> {
  private final BdpDataModule module;

  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public BdpDataModule_ProvideMTicketsApiServiceFactory(BdpDataModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public MTicketsApi get() {
    // Resolution happens here, not at construction, so the graph can create this factory before
    // its dependencies are available.
    return provideMTicketsApiService(module, retrofitBuilderProvider.get(), envURLsServiceProvider.get());
  }

  public static BdpDataModule_ProvideMTicketsApiServiceFactory create(BdpDataModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    return new BdpDataModule_ProvideMTicketsApiServiceFactory(module, retrofitBuilderProvider, envURLsServiceProvider);
  }

  public static MTicketsApi provideMTicketsApiService(BdpDataModule instance,
      RetrofitBuilderProvider retrofitBuilderProvider, EnvironmentURLsService envURLsService) {
    // A null return from the module raises NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideMTicketsApiService(retrofitBuilderProvider, envURLsService));
  }
}
