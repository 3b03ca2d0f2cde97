/*
 * Lets the object graph obtain BlackListUrl through ApplicationModule. get() goes to
 * provideInstance, then to the proxy, and then to provideBlackListUrl. The binding has no scope,
 * so every get() returns a new BlackListUrl.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.deeplink.BlackListUrl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideBlackListUrlFactory implements Factory<BlackListUrl> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideBlackListUrlFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public BlackListUrl get() {
    return provideInstance(module);
  }

  public static BlackListUrl provideInstance(ApplicationModule module) {
    return proxyProvideBlackListUrl(module);
  }

  public static ApplicationModule_ProvideBlackListUrlFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBlackListUrlFactory(module);
  }

  public static BlackListUrl proxyProvideBlackListUrl(ApplicationModule instance) {
    // A null from the module method causes a NullPointerException here rather than being injected,
    // since the provider is not @Nullable.
    return Preconditions.checkNotNull(
        instance.provideBlackListUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
