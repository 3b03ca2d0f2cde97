/*
 * Supplies PersistentData by combining Android Resources and SharedPreferences, each drawn from
 * its own provider, through AndroidModule.providePersistentData. Both providers are kept from
 * construction and consulted on every get(), so the factory itself holds no PersistentData between
 * calls.
 */
package com.ellaro.rosie.module;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.ellaro.rosie.service.PersistentData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvidePersistentDataFactory
    implements Factory<PersistentData> {
  private final AndroidModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AndroidModule_ProvidePersistentDataFactory(
      AndroidModule module,
      Provider<Resources> resourcesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // The asserts guard against a null module or provider only when the JVM enables assertions;
    // without that, a null surfaces as an exception at get().
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PersistentData get() {
    // Resources are fetched before SharedPreferences, following Java's left-to-right argument
    // order.
    return Preconditions.checkNotNull(
        module.providePersistentData(resourcesProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersistentData> create(
      AndroidModule module,
      Provider<Resources> resourcesProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AndroidModule_ProvidePersistentDataFactory(
        module, resourcesProvider, sharedPreferencesProvider);
  }
}
