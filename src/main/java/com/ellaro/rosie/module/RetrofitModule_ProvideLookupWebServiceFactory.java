/*
 * Hands Dagger a LookupWebService produced by RetrofitModule.provideLookupWebService. The path is
 * get() to provideInstance to proxyProvideLookupWebService. Along that path the
 * RetrofitBuilderProvider is resolved from its Provider on every request. No result is stored, so
 * repeated get() calls ask the module again unless an outer scope caches.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.wsclient.ws.LookupWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideLookupWebServiceFactory implements Factory<LookupWebService> {
  private final RetrofitModule module;

  /**
   * Not resolved in the constructor; get() asks it each time.
   */
  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  public RetrofitModule_ProvideLookupWebServiceFactory(
      RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public LookupWebService get() {
    return provideInstance(module, retrofitBuilderProvider);
  }

  public static RetrofitModule_ProvideLookupWebServiceFactory create(
      RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    return new RetrofitModule_ProvideLookupWebServiceFactory(module, retrofitBuilderProvider);
  }

  public static LookupWebService provideInstance(RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    return proxyProvideLookupWebService(module, retrofitBuilderProvider.get());
  }

  public static LookupWebService proxyProvideLookupWebService(RetrofitModule instance,
      RetrofitBuilderProvider retrofitBuilderProvider) {
    // Rejects a null return from the module by throwing NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLookupWebService(retrofitBuilderProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
