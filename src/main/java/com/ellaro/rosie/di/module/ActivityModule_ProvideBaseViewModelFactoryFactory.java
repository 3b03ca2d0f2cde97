/*
 * Dagger Factory for BaseViewModelFactory. It needs no Provider because the module builds the
 * factory from its own context. Each get() delegates to the module and null-checks the result.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.viewmodel.BaseViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideBaseViewModelFactoryFactory
    implements Factory<BaseViewModelFactory> {
  private final ActivityModule module;

  public ActivityModule_ProvideBaseViewModelFactoryFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public BaseViewModelFactory get() {
    return provideBaseViewModelFactory(module);
  }

  public static ActivityModule_ProvideBaseViewModelFactoryFactory create(ActivityModule module) {
    return new ActivityModule_ProvideBaseViewModelFactoryFactory(module);
  }

  public static BaseViewModelFactory provideBaseViewModelFactory(ActivityModule instance) {
    // Throws a NullPointerException if the module returns null; otherwise it passes the module's
    // new instance straight through.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseViewModelFactory());
  }
}
