/*
 * Supplies EllaRoHeadersInterceptor by passing a resolved BotKillerTokenProvider to
 * RetrofitBuilderModule.provideEllaRoHeadersInterceptor. That module method is unscoped, so each
 * get() yields a new interceptor. BotKillerTokenProvider, however, is @Singleton in the module, so
 * all of those interceptors share one token provider. The call path is get(), then
 * provideInstance, the proxy and the module method, followed by a null check.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.module.BotKillerTokenProvider;
import com.ellaro.rosie.module.interceptors.EllaRoHeadersInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for EllaRoHeadersInterceptor that pulls a BotKillerTokenProvider on each call.
 */
public final class RetrofitBuilderModule_ProvideEllaRoHeadersInterceptorFactory implements Factory<EllaRoHeadersInterceptor> {
  private final RetrofitBuilderModule module;

  /**
   * A Provider is used so that creating the token provider, which needs a Context, waits until an
   * interceptor is requested.
   */
  private final Provider<BotKillerTokenProvider> botKillerTokenProvider;

  public RetrofitBuilderModule_ProvideEllaRoHeadersInterceptorFactory(
      RetrofitBuilderModule module, Provider<BotKillerTokenProvider> botKillerTokenProvider) {
    this.module = module;
    this.botKillerTokenProvider = botKillerTokenProvider;
  }

  @Override
  public EllaRoHeadersInterceptor get() {
    return provideInstance(module, botKillerTokenProvider);
  }

  public static EllaRoHeadersInterceptor provideInstance(RetrofitBuilderModule module,
      Provider<BotKillerTokenProvider> botKillerTokenProvider) {
    // The token provider is resolved before the interceptor is constructed. Any failure while
    // creating it surfaces from this call.
    return proxyProvideEllaRoHeadersInterceptor(module, botKillerTokenProvider.get());
  }

  public static RetrofitBuilderModule_ProvideEllaRoHeadersInterceptorFactory create(
      RetrofitBuilderModule module, Provider<BotKillerTokenProvider> botKillerTokenProvider) {
    return new RetrofitBuilderModule_ProvideEllaRoHeadersInterceptorFactory(module, botKillerTokenProvider);
  }

  public static EllaRoHeadersInterceptor proxyProvideEllaRoHeadersInterceptor(
      RetrofitBuilderModule instance, BotKillerTokenProvider botKillerTokenProvider) {
    // A null interceptor from the module results in a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideEllaRoHeadersInterceptor(botKillerTokenProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
