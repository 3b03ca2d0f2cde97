/*
 * Supplies a Locale from DataModule.provideDefaultLocale, which takes no dependencies, so the
 * factory holds only the module instance.
 */
package com.ellaro.rosie.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

public final class DataModule_ProvideDefaultLocaleFactory implements Factory<Locale> {
  private final DataModule module;

  public DataModule_ProvideDefaultLocaleFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Locale get() {
    return provideDefaultLocale(module);
  }

  public static DataModule_ProvideDefaultLocaleFactory create(DataModule module) {
    return new DataModule_ProvideDefaultLocaleFactory(module);
  }

  public static Locale provideDefaultLocale(DataModule instance) {
    // Each call asks the module again, and a null Locale throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultLocale());
  }
}
