/*
 * Gives Dagger an OAuthService built by RetrofitModule.provideOAuthService. get() calls
 * provideInstance, which resolves the RetrofitBuilderProvider, and the proxy method then passes
 * that builder to the module. Nothing is memoised here, so scoping, if any, comes from whatever
 * wraps this factory.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.wsclient.ws.OAuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideOAuthServiceFactory implements Factory<OAuthService> {
  private final RetrofitModule module;

  /**
   * Resolved lazily; each get() call invokes it once.
   */
  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  public RetrofitModule_ProvideOAuthServiceFactory(RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public OAuthService get() {
    return provideInstance(module, retrofitBuilderProvider);
  }

  public static OAuthService provideInstance(RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    return proxyProvideOAuthService(module, retrofitBuilderProvider.get());
  }

  public static RetrofitModule_ProvideOAuthServiceFactory create(RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    return new RetrofitModule_ProvideOAuthServiceFactory(module, retrofitBuilderProvider);
  }

  public static OAuthService proxyProvideOAuthService(RetrofitModule instance,
      RetrofitBuilderProvider retrofitBuilderProvider) {
    // Throws NullPointerException with this message when the module yields null, so get() cannot
    // return null.
    return Preconditions.checkNotNull(instance.provideOAuthService(retrofitBuilderProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
