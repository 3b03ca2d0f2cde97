/*
 * Returns the SettingsService made by ActivityModule.provideSettingService. get() runs through
 * provideInstance to proxyProvideSettingService, which calls the module and rejects null. This
 * class has no static create method, so instances come from the public constructor.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.service.SettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideSettingServiceFactory implements Factory<SettingsService> {
  private ActivityModule module;

  public ActivityModule_ProvideSettingServiceFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public SettingsService get() {
    return provideInstance(module);
  }

  public static SettingsService provideInstance(ActivityModule module) {
    return proxyProvideSettingService(module);
  }

  public static SettingsService proxyProvideSettingService(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideSettingService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
