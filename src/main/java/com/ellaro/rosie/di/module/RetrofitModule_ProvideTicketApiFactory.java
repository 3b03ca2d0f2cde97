/*
 * Provides TicketApi objects to the graph by delegating to RetrofitModule with a
 * RetrofitBuilderProvider and an EnvironmentURLsService. get() resolves both providers and calls
 * the static provideTicketApi, which invokes the module and refuses a null result. The factory
 * holds only the module and the two providers, fixed at construction.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.bdp.data.api.TicketApi;
import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideTicketApiFactory implements Factory<TicketApi> {
  private final RetrofitModule module;

  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public RetrofitModule_ProvideTicketApiFactory(RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public TicketApi get() {
    // Nothing is cached: every call resolves both providers and asks the module again.
    return provideTicketApi(module, retrofitBuilderProvider.get(), envURLsServiceProvider.get());
  }

  public static RetrofitModule_ProvideTicketApiFactory create(RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    return new RetrofitModule_ProvideTicketApiFactory(module, retrofitBuilderProvider, envURLsServiceProvider);
  }

  public static TicketApi provideTicketApi(RetrofitModule instance,
      RetrofitBuilderProvider retrofitBuilderProvider, EnvironmentURLsService envURLsService) {
    // Throws NullPointerException if the module returns null and otherwise returns the TicketApi
    // as is.
    return Preconditions.checkNotNullFromProvides(instance.provideTicketApi(retrofitBuilderProvider, envURLsService));
  }
}
