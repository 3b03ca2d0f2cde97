/*
 * Builds a PersistentData for injection by calling LibraryModule.providePersistentData with a
 * Resources and a SharedPreferences taken from their providers. get() delegates to the static
 * provideInstance, which resolves both providers on each call and passes the values to
 * proxyProvidePersistentData. That method rejects a null result. The factory caches nothing, so
 * each get() returns whatever the module method produces for the current provider values.
 */
package com.ellaro.rosie.module;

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
    return provideInstance(module, resourcesProvider, sharedPreferencesProvider);
  }

  public static PersistentData provideInstance(
      LibraryModule module,
      Provider<Resources> resourcesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Resources is resolved before SharedPreferences, and both are fetched again on every call.
    return proxyProvidePersistentData(
        module, resourcesProvider.get(), sharedPreferencesProvider.get());
  }

  public static LibraryModule_ProvidePersistentDataFactory create(
      LibraryModule module,
      Provider<Resources> resourcesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new LibraryModule_ProvidePersistentDataFactory(
        module, resourcesProvider, sharedPreferencesProvider);
  }

  public static PersistentData proxyProvidePersistentData(
      LibraryModule instance, Resources resources, SharedPreferences sharedPreferences) {
    // If the module method returns null, this throws NullPointerException with the message below
    // instead of injecting null.
    return Preconditions.checkNotNull(
        instance.providePersistentData(resources, sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
