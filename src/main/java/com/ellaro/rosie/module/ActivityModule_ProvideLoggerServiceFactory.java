/*
 * Exposes ActivityModule.provideLoggerService as a Factory with no further dependencies; every
 * get() calls the module method anew and rejects a null result with NullPointerException.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.service.LoggerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideLoggerServiceFactory implements Factory<LoggerService> {
  private final ActivityModule module;

  public ActivityModule_ProvideLoggerServiceFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LoggerService get() {
    return Preconditions.checkNotNull(
        module.provideLoggerService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor with the same module.
   */
  public static Factory<LoggerService> create(ActivityModule module) {
    return new ActivityModule_ProvideLoggerServiceFactory(module);
  }
}
