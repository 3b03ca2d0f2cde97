/*
 * Supplies a LocationAwareService by calling ActivityModule.providerLocationAwareService. get()
 * reaches that method through provideInstance and proxyProviderLocationAwareService; the last of
 * these turns a null return into a NullPointerException. create and the constructor both wrap a
 * given module.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.service.LocationAwareService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProviderLocationAwareServiceFactory implements Factory<LocationAwareService> {
  private final ActivityModule module;

  public ActivityModule_ProviderLocationAwareServiceFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public LocationAwareService get() {
    return provideInstance(module);
  }

  public static LocationAwareService provideInstance(ActivityModule module) {
    return proxyProviderLocationAwareService(module);
  }

  public static ActivityModule_ProviderLocationAwareServiceFactory create(ActivityModule module) {
    return new ActivityModule_ProviderLocationAwareServiceFactory(module);
  }

  public static LocationAwareService proxyProviderLocationAwareService(ActivityModule instance) {
    // Nothing is cached, so each get() call invokes the module method again.
    return Preconditions.checkNotNull(instance.providerLocationAwareService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
