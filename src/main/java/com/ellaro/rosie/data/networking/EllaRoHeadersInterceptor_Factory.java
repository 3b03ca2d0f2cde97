/*
 * Connects Dagger to EllaRoHeadersInterceptor: create() wraps three providers in a new factory,
 * get() delegates to newInstance, and newInstance hands the values straight to the interceptor
 * constructor.
 */
package com.ellaro.rosie.data.networking;

import android.content.Context;

import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a EllaRoHeadersInterceptor from a token provider, a Context and the environment URL
 * service, resolving all three on each get().
 */
public final class EllaRoHeadersInterceptor_Factory implements Factory<EllaRoHeadersInterceptor> {
  private final Provider<OAuthTokenProvider> oAuthTokenProvider;

  private final Provider<Context> contextProvider;

  private final Provider<EnvironmentURLsService> environmentURLsServiceProvider;

  public EllaRoHeadersInterceptor_Factory(Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<Context> contextProvider,
      Provider<EnvironmentURLsService> environmentURLsServiceProvider) {
    this.oAuthTokenProvider = oAuthTokenProvider;
    this.contextProvider = contextProvider;
    this.environmentURLsServiceProvider = environmentURLsServiceProvider;
  }

  @Override
  public EllaRoHeadersInterceptor get() {
    // Providers are resolved in this order: token provider, Context, then URL service. Whatever
    // each one returns, new or reused, is passed through unchanged.
    return newInstance(oAuthTokenProvider.get(), contextProvider.get(), environmentURLsServiceProvider.get());
  }

  public static EllaRoHeadersInterceptor_Factory create(
      Provider<OAuthTokenProvider> oAuthTokenProvider, Provider<Context> contextProvider,
      Provider<EnvironmentURLsService> environmentURLsServiceProvider) {
    return new EllaRoHeadersInterceptor_Factory(oAuthTokenProvider, contextProvider, environmentURLsServiceProvider);
  }

  /**
   * Can be called directly with concrete values when no providers are at hand. It adds no null
   * checks of its own, so any such checks happen only in the interceptor constructor.
   */
  public static EllaRoHeadersInterceptor newInstance(OAuthTokenProvider oAuthTokenProvider,
      Context context, EnvironmentURLsService environmentURLsService) {
    return new EllaRoHeadersInterceptor(oAuthTokenProvider, context, environmentURLsService);
  }
}
