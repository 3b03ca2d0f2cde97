/*
 * Produces SearchWebService for Dagger through RetrofitModule.provideSearchWebService. Control
 * runs from get() to provideInstance, which resolves the RetrofitBuilderProvider, and then to the
 * proxy method, which calls the module. No value is cached, so each get() asks the module again
 * unless an outer scope intervenes.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.srp.api.SearchWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideSearchWebServiceFactory implements Factory<SearchWebService> {
  private final RetrofitModule module;

  /**
   * Only queried inside get(), once per call.
   */
  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  public RetrofitModule_ProvideSearchWebServiceFactory(
      RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public SearchWebService get() {
    return provideInstance(module, retrofitBuilderProvider);
  }

  public static RetrofitModule_ProvideSearchWebServiceFactory create(
      RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    return new RetrofitModule_ProvideSearchWebServiceFactory(module, retrofitBuilderProvider);
  }

  public static SearchWebService provideInstance(RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    return proxyProvideSearchWebService(module, retrofitBuilderProvider.get());
  }

  public static SearchWebService proxyProvideSearchWebService(RetrofitModule instance,
      RetrofitBuilderProvider retrofitBuilderProvider) {
    // Converts a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSearchWebService(retrofitBuilderProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
