/*
 * Wraps AndroidModule.provideConfig in a Factory so the Config can be injected; it needs no other
 * inputs.
 */
package com.ellaro.rosie.module;

import com.typesafe.config.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideConfigFactory implements Factory<Config> {

  private final AndroidModule module;

  public AndroidModule_ProvideConfigFactory(AndroidModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Config get() {
    // The module is asked again on each call; a null Config becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Config> create(AndroidModule module) {
    return new AndroidModule_ProvideConfigFactory(module);
  }
}
