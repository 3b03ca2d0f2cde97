/*
 * Provides the default Locale by feeding the Config from its provider into
 * AndroidModule.provideDefaultLocale. The Config is looked up only when get() runs, not when the
 * factory is built.
 */
package com.ellaro.rosie.module;

import com.typesafe.config.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

import javax.inject.Provider;

public final class AndroidModule_ProvideDefaultLocaleFactory implements Factory<Locale> {
  private final AndroidModule module;

  private final Provider<Config> configProvider;

  public AndroidModule_ProvideDefaultLocaleFactory(
      AndroidModule module, Provider<Config> configProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public Locale get() {
    // Each call repeats the lookup and the module call; a null Locale is rejected with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDefaultLocale(configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Locale> create(
      AndroidModule module, Provider<Config> configProvider) {
    return new AndroidModule_ProvideDefaultLocaleFactory(module, configProvider);
  }
}
