/*
 * Builds an EllaRoHeadersInterceptor from RetrofitBuilderModule for injection. get() calls
 * provideInstance, which resolves the BotKillerTokenProvider and passes it to
 * proxyProvideEllaRoHeadersInterceptor. That method calls the module and throws
 * NullPointerException if the result is null. Because the module wraps whichever token provider it
 * receives, the scope of the BotKillerTokenProvider binding decides whether several interceptors
 * share one token provider.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.module.interceptors.EllaRoHeadersInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies EllaRoHeadersInterceptor. The BotKillerTokenProvider it wraps is pulled from its own
 * provider on every get().
 */
public final class RetrofitBuilderModule_ProvideEllaRoHeadersInterceptorFactory
    implements Factory<EllaRoHeadersInterceptor> {
  private final RetrofitBuilderModule module;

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

  public static EllaRoHeadersInterceptor provideInstance(
      RetrofitBuilderModule module, Provider<BotKillerTokenProvider> botKillerTokenProvider) {
    // The token provider is resolved before the module runs, so if resolving it throws, no
    // interceptor is created.
    return proxyProvideEllaRoHeadersInterceptor(module, botKillerTokenProvider.get());
  }

  public static RetrofitBuilderModule_ProvideEllaRoHeadersInterceptorFactory create(
      RetrofitBuilderModule module, Provider<BotKillerTokenProvider> botKillerTokenProvider) {
    return new RetrofitBuilderModule_ProvideEllaRoHeadersInterceptorFactory(
        module, botKillerTokenProvider);
  }

  public static EllaRoHeadersInterceptor proxyProvideEllaRoHeadersInterceptor(
      RetrofitBuilderModule instance, BotKillerTokenProvider botKillerTokenProvider) {
    return Preconditions.checkNotNull(
        instance.provideEllaRoHeadersInterceptor(botKillerTokenProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
