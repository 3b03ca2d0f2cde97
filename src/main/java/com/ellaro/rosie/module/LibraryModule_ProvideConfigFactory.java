/*
 * Dagger factory for Config that asks LibraryModule.provideConfig on each get() and rejects null
 * with NullPointerException carrying the message. It caches nothing, so repeated calls return
 * whatever the module returns each time.
 */
package com.ellaro.rosie.module;

import com.typesafe.config.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryModule_ProvideConfigFactory implements Factory<Config> {
  private final LibraryModule module;
  
  public LibraryModule_ProvideConfigFactory(LibraryModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Config get() {  
    return Preconditions.checkNotNull(module.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Config> create(LibraryModule module) {  
    return new LibraryModule_ProvideConfigFactory(module);
  }
}
