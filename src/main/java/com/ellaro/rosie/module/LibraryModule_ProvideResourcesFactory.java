/*
 * Supplies Resources by calling LibraryModule.provideResources through get(), provideInstance and
 * proxyProvideResources in turn. The last step throws NullPointerException if the module returns
 * null. Nothing is cached, so each get() calls the module again.
 */
package com.ellaro.rosie.module;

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
    return provideInstance(module);
  }

  public static Resources provideInstance(LibraryModule module) {
    return proxyProvideResources(module);
  }

  public static LibraryModule_ProvideResourcesFactory create(LibraryModule module) {
    return new LibraryModule_ProvideResourcesFactory(module);
  }

  public static Resources proxyProvideResources(LibraryModule instance) {
    return Preconditions.checkNotNull(
        instance.provideResources(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
