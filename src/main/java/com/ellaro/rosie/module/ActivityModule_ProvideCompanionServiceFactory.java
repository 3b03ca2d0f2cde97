/*
 * Supplies CompanionService by calling ActivityModule.provideCompanionService on each get(), which
 * builds a new service on the application with no caching. A null result is rejected with a
 * NullPointerException.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.companion.v2.service.CompanionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideCompanionServiceFactory
    implements Factory<CompanionService> {
  private final ActivityModule module;

  public ActivityModule_ProvideCompanionServiceFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public CompanionService get() {
    return provideInstance(module);
  }

  public static CompanionService provideInstance(ActivityModule module) {
    return proxyProvideCompanionService(module);
  }

  public static ActivityModule_ProvideCompanionServiceFactory create(ActivityModule module) {
    return new ActivityModule_ProvideCompanionServiceFactory(module);
  }

  public static CompanionService proxyProvideCompanionService(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCompanionService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
