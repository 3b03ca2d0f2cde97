/*
 * Exposes an ObscuredSharedPreferences under the BaseObscuredSharedPreferences type by passing it
 * through DataModule.provideBaseObscureSharedPref. The factory keeps only the module and one
 * provider. get() resolves that provider and delegates to the static method, which rejects a null
 * result.
 */
package com.ellaro.rosie.data.di;

import com.ellaro.rosie.data.security.BaseObscuredSharedPreferences;
import com.ellaro.rosie.data.security.ObscuredSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideBaseObscureSharedPrefFactory implements Factory<BaseObscuredSharedPreferences> {
  private final DataModule module;

  /**
   * Despite its name, this provider supplies the ObscuredSharedPreferences object, not the
   * platform SharedPreferences.
   */
  private final Provider<ObscuredSharedPreferences> sharedPreferencesProvider;

  public DataModule_ProvideBaseObscureSharedPrefFactory(DataModule module,
      Provider<ObscuredSharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BaseObscuredSharedPreferences get() {
    return provideBaseObscureSharedPref(module, sharedPreferencesProvider.get());
  }

  public static DataModule_ProvideBaseObscureSharedPrefFactory create(
      DataModule module,
      Provider<ObscuredSharedPreferences> sharedPreferencesProvider) {
    return new DataModule_ProvideBaseObscureSharedPrefFactory(module, sharedPreferencesProvider);
  }

  public static BaseObscuredSharedPreferences provideBaseObscureSharedPref(
      DataModule instance, ObscuredSharedPreferences sharedPreferences) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseObscureSharedPref(sharedPreferences));
  }
}
