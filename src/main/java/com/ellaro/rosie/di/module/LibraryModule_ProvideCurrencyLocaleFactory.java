/*
 * Produces the currency Locale by calling LibraryModule.provideCurrencyLocale on each get() and
 * checking the result is not null. It has no static create method, so instances come from the
 * constructor. The module field is the only state.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.module.LibraryModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

public final class LibraryModule_ProvideCurrencyLocaleFactory implements Factory<Locale> {
  private LibraryModule module;

  public LibraryModule_ProvideCurrencyLocaleFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public Locale get() {
    return provideInstance(module);
  }

  public static Locale provideInstance(LibraryModule instance) {
    return proxyProvideCurrencyLocale(instance);
  }

  public static Locale proxyProvideCurrencyLocale(LibraryModule instance) {
    // Throws NullPointerException with this message if the module returns a null Locale.
    return Preconditions.checkNotNull(
        instance.provideCurrencyLocale(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
