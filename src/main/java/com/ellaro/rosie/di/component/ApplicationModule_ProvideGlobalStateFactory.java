/*
 * Exposes ApplicationModule.provideGlobalState as a Dagger Factory. get forwards to the static
 * provideGlobalState, which calls the module method and rejects a null result.
 */
package com.ellaro.rosie.di.component;

import com.ellaro.rosie.data.util.GlobalState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideGlobalStateFactory implements Factory<GlobalState> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGlobalStateFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public GlobalState get() {
    return provideGlobalState(module);
  }

  public static ApplicationModule_ProvideGlobalStateFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGlobalStateFactory(module);
  }

  public static GlobalState provideGlobalState(ApplicationModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null GlobalState.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalState());
  }
}
