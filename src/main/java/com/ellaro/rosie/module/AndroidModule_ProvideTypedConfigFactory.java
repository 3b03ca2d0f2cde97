/*
 * Builds a TypedConfig from the Config supplied by its provider via
 * AndroidModule.provideTypedConfig; the Config is requested only when get() runs.
 */
package com.ellaro.rosie.module;

import com.typesafe.config.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideTypedConfigFactory implements Factory<TypedConfig> {
  private final AndroidModule module;

  private final Provider<Config> configProvider;

  public AndroidModule_ProvideTypedConfigFactory(
      AndroidModule module, Provider<Config> configProvider) {
    // Null checks by assert are active only when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public TypedConfig get() {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTypedConfig(configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TypedConfig> create(
      AndroidModule module, Provider<Config> configProvider) {
    return new AndroidModule_ProvideTypedConfigFactory(module, configProvider);
  }
}
