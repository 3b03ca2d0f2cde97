/*
 * Yields the app's UserInstallStatus by asking DataModule.provideAppInstallStatus to derive it
 * from the injected SharedPreferences. get() fetches the preferences from the provider and
 * delegates to the static method of the same name.
 */
package com.ellaro.rosie.data.di;

import android.content.SharedPreferences;

import com.ellaro.rosie.model.UserInstallStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideAppInstallStatusFactory implements Factory<UserInstallStatus> {
  private final DataModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public DataModule_ProvideAppInstallStatusFactory(DataModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UserInstallStatus get() {
    // The preferences are fetched on each call and the module computes the status anew, so this
    // factory caches no status.
    return provideAppInstallStatus(module, sharedPreferencesProvider.get());
  }

  public static DataModule_ProvideAppInstallStatusFactory create(DataModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new DataModule_ProvideAppInstallStatusFactory(module, sharedPreferencesProvider);
  }

  public static UserInstallStatus provideAppInstallStatus(DataModule instance,
      SharedPreferences sharedPreferences) {
    // A null result fails fast with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppInstallStatus(sharedPreferences));
  }
}
