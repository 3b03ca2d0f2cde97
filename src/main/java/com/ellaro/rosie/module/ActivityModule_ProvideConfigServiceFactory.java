/*
 * Supplies ConfigService by calling ActivityModule.provideConfigService on each get(), giving a
 * new ConfigServiceImpl per request, and throws NullPointerException if the module method returns
 * null.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.service.ConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideConfigServiceFactory implements Factory<ConfigService> {
  private final ActivityModule module;

  public ActivityModule_ProvideConfigServiceFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public ConfigService get() {
    return provideInstance(module);
  }

  public static ConfigService provideInstance(ActivityModule module) {
    return proxyProvideConfigService(module);
  }

  public static ActivityModule_ProvideConfigServiceFactory create(ActivityModule module) {
    return new ActivityModule_ProvideConfigServiceFactory(module);
  }

  public static ConfigService proxyProvideConfigService(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideConfigService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
