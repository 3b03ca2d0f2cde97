/*
 * Supplies the default Locale from LibraryModule.provideDefaultLocale. Every get() calls the
 * module again through provideInstance and the proxy, and the factory caches nothing. create lets
 * components build the factory statically.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.module.LibraryModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

public final class LibraryModule_ProvideDefaultLocaleFactory implements Factory<Locale> {
  private final LibraryModule module;

  public LibraryModule_ProvideDefaultLocaleFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public Locale get() {
    return provideInstance(module);
  }

  public static Locale provideInstance(LibraryModule module) {
    return proxyProvideDefaultLocale(module);
  }

  public static LibraryModule_ProvideDefaultLocaleFactory create(LibraryModule module) {
    return new LibraryModule_ProvideDefaultLocaleFactory(module);
  }

  public static Locale proxyProvideDefaultLocale(LibraryModule instance) {
    // Rejects a null Locale with a NullPointerException that carries this message, because the
    // provider is declared non-null.
    return Preconditions.checkNotNull(
        instance.provideDefaultLocale(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
