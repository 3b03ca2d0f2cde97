/*
 * Supplies BaseViewModelFactory by calling ActivityModule.provideBaseViewModelFactory each time
 * get() runs. Nothing is cached, so every request builds a new factory from the application. A
 * null result throws NullPointerException with the message shown.
 */
package com.ellaro.rosie.module;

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
    return provideInstance(module);
  }

  public static ActivityModule_ProvideBaseViewModelFactoryFactory create(ActivityModule module) {
    return new ActivityModule_ProvideBaseViewModelFactoryFactory(module);
  }

  public static BaseViewModelFactory provideInstance(ActivityModule instance) {
    return proxyProvideBaseViewModelFactory(instance);
  }

  public static BaseViewModelFactory proxyProvideBaseViewModelFactory(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBaseViewModelFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
