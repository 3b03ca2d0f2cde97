/*
 * Dagger Factory for CompanionService. Each get() asks the module, which builds the service from
 * its held context, and rejects a null result with a NullPointerException.
 */
package com.ellaro.rosie.di.module;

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
    return provideCompanionService(module);
  }

  public static ActivityModule_ProvideCompanionServiceFactory create(ActivityModule module) {
    return new ActivityModule_ProvideCompanionServiceFactory(module);
  }

  /**
   * Shared by get() and by direct callers, so both follow the same null check.
   */
  public static CompanionService provideCompanionService(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCompanionService());
  }
}
