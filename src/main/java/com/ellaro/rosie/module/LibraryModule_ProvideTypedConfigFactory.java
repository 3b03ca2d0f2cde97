/*
 * Dagger factory for TypedConfig: each get() takes the current Config from its provider and hands
 * it to LibraryModule.provideTypedConfig, rejecting a null result with NullPointerException and
 * the given message.
 */
package com.ellaro.rosie.module;

import com.typesafe.config.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_ProvideTypedConfigFactory implements Factory<TypedConfig> {
  private final LibraryModule module;
  private final Provider<Config> configProvider;
  
  /**
   * The asserts run only when assertions are enabled; otherwise a null provider fails later, when
   * get() calls it.
   */
  public LibraryModule_ProvideTypedConfigFactory(LibraryModule module, Provider<Config> configProvider) {  
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public TypedConfig get() {  
    return Preconditions.checkNotNull(module.provideTypedConfig(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TypedConfig> create(LibraryModule module, Provider<Config> configProvider) {  
    return new LibraryModule_ProvideTypedConfigFactory(module, configProvider);
  }
}
