/*
 * Provides ShowLeanSearchUseCase, which takes no constructor arguments, so a single shared factory
 * object serves all callers.
 */
package com.ellaro.rosie.home.usecase;

import dagger.internal.Factory;

public final class ShowLeanSearchUseCase_Factory implements Factory<ShowLeanSearchUseCase> {
  @Override
  public ShowLeanSearchUseCase get() {
    // A new use case is built on every call; only the factory itself is shared.
    return newInstance();
  }

  public static ShowLeanSearchUseCase_Factory create() {
    // Every call returns the same object. The nested holder class is not initialised until it is
    // first accessed, so the factory is created lazily and only once, by Java class-initialisation
    // rules.
    return InstanceHolder.INSTANCE;
  }

  public static ShowLeanSearchUseCase newInstance() {
    return new ShowLeanSearchUseCase();
  }

  public static final class InstanceHolder {
    private static final ShowLeanSearchUseCase_Factory INSTANCE = new ShowLeanSearchUseCase_Factory();

    private InstanceHolder() {}
  }
}
