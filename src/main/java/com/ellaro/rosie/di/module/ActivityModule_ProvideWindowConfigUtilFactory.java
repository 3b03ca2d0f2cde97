/*
 * Dagger Factory for WindowConfigUtil. The module builds it with no arguments, so this class holds
 * only the module. Each get() delegates to the module and throws a NullPointerException on a null
 * result.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.util.WindowConfigUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideWindowConfigUtilFactory implements Factory<WindowConfigUtil> {
  private final ActivityModule module;

  public ActivityModule_ProvideWindowConfigUtilFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public WindowConfigUtil get() {
    return provideWindowConfigUtil(module);
  }

  public static ActivityModule_ProvideWindowConfigUtilFactory create(ActivityModule module) {
    return new ActivityModule_ProvideWindowConfigUtilFactory(module);
  }

  /**
   * Static path shared by get() and direct callers.
   */
  public static WindowConfigUtil provideWindowConfigUtil(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWindowConfigUtil());
  }
}
