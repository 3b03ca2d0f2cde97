/*
 * Creates a BotKillerTokenProvider from RetrofitBuilderModule using a Context taken from its
 * provider. get() passes through provideInstance, which resolves the Context on each call, to
 * proxyProvidesBotKillerTokenProvider. That method calls the module's
 * providesBotKillerTokenProvider and throws NullPointerException if the result is null. The module
 * constructs a new token provider on every call, and this factory caches none.
 */
package com.ellaro.rosie.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitBuilderModule_ProvidesBotKillerTokenProviderFactory
    implements Factory<BotKillerTokenProvider> {
  private final RetrofitBuilderModule module;

  private final Provider<Context> contextProvider;

  public RetrofitBuilderModule_ProvidesBotKillerTokenProviderFactory(
      RetrofitBuilderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BotKillerTokenProvider get() {
    return provideInstance(module, contextProvider);
  }

  public static BotKillerTokenProvider provideInstance(
      RetrofitBuilderModule module, Provider<Context> contextProvider) {
    return proxyProvidesBotKillerTokenProvider(module, contextProvider.get());
  }

  public static RetrofitBuilderModule_ProvidesBotKillerTokenProviderFactory create(
      RetrofitBuilderModule module, Provider<Context> contextProvider) {
    return new RetrofitBuilderModule_ProvidesBotKillerTokenProviderFactory(
        module, contextProvider);
  }

  public static BotKillerTokenProvider proxyProvidesBotKillerTokenProvider(
      RetrofitBuilderModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.providesBotKillerTokenProvider(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
