/*
 * Dagger Factory for PersistentData. It holds Providers for Resources and SharedPreferences; each
 * get() resolves both and passes them to the module, which returns a DefaultPersistentData built
 * from them. The result is null-checked, so callers never receive null from this path. The static
 * create and providePersistentData methods wrap the constructor and the build-and-check step for
 * callers that assemble the graph themselves.
 */
package com.ellaro.rosie.di.module;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.ellaro.rosie.service.PersistentData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_ProvidePersistentDataFactory implements Factory<PersistentData> {
  private final LibraryModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public LibraryModule_ProvidePersistentDataFactory(
      LibraryModule module,
      Provider<Resources> resourcesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PersistentData get() {
    // Resources is requested before SharedPreferences because Java evaluates arguments left to
    // right; each get() asks both Providers again.
    return providePersistentData(module, resourcesProvider.get(), sharedPreferencesProvider.get());
  }

  public static LibraryModule_ProvidePersistentDataFactory create(
      LibraryModule module,
      Provider<Resources> resourcesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LibraryModule_ProvidePersistentDataFactory(
        module, resourcesProvider, sharedPreferencesProvider);
  }

  public static PersistentData providePersistentData(
      LibraryModule instance, Resources resources, SharedPreferences sharedPreferences) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.providePersistentData(resources, sharedPreferences));
  }
}
