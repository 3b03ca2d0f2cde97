/*
 * Dagger Factory for Resources. Each get() goes through the module, which reads them from its
 * Application, and throws a NullPointerException if the module returns null.
 */
package com.ellaro.rosie.di.module;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryModule_ProvideResourcesFactory implements Factory<Resources> {
  private final LibraryModule module;

  public LibraryModule_ProvideResourcesFactory(LibraryModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return provideResources(module);
  }

  public static LibraryModule_ProvideResourcesFactory create(LibraryModule module) {
    return new LibraryModule_ProvideResourcesFactory(module);
  }

  /**
   * Used both by get() and by callers holding the module.
   */
  public static Resources provideResources(LibraryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideResources());
  }
}
