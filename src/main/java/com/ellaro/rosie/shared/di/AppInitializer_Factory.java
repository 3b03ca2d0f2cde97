/*
 * Builds AppInitializer for Dagger from a provided set of Initializer values; get resolves the
 * whole set at call time and passes it unchanged to the constructor, so each get yields a new
 * AppInitializer over whatever set the provider returns.
 */
package com.ellaro.rosie.shared.di;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppInitializer_Factory implements Factory<AppInitializer> {
  private final Provider<Set<Initializer>> modulesInitializerProvider;

  public AppInitializer_Factory(Provider<Set<Initializer>> modulesInitializerProvider) {
    this.modulesInitializerProvider = modulesInitializerProvider;
  }

  @Override
  public AppInitializer get() {
    return newInstance(modulesInitializerProvider.get());
  }

  public static AppInitializer_Factory create(
      Provider<Set<Initializer>> modulesInitializerProvider) {
    return new AppInitializer_Factory(modulesInitializerProvider);
  }

  public static AppInitializer newInstance(Set<Initializer> modulesInitializer) {
    return new AppInitializer(modulesInitializer);
  }
}
