/*
 * Dagger Factory that yields the Navigator held by an ActivityModule. Both get() and the static
 * navigator method go through the module and throw a NullPointerException if it returns null.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.navigation.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_NavigatorFactory implements Factory<Navigator> {
  private final ActivityModule module;

  public ActivityModule_NavigatorFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Navigator get() {
    return navigator(module);
  }

  public static ActivityModule_NavigatorFactory create(ActivityModule module) {
    return new ActivityModule_NavigatorFactory(module);
  }

  public static Navigator navigator(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.navigator());
  }
}
