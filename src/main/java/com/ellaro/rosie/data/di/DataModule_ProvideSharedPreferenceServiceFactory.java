/*
 * Creates the EncryptedSharedPreferenceService from an ObscuredSharedPreferences and a
 * BaseHelloJni via DataModule.provideSharedPreferenceService. In this document that service type
 * is one of the inputs the ConfigService factory requests, so this factory sits between the
 * obscured preferences and configuration. get() resolves both providers and delegates to the
 * static method, which refuses a null result.
 */
package com.ellaro.rosie.data.di;

import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.security.ObscuredSharedPreferences;
import com.ellaro.rosie.data.security.nativedata.BaseHelloJni;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideSharedPreferenceServiceFactory implements Factory<EncryptedSharedPreferenceService> {
  private final DataModule module;

  /**
   * Holds a provider of ObscuredSharedPreferences, not of the platform SharedPreferences, despite
   * the field name.
   */
  private final Provider<ObscuredSharedPreferences> sharedPreferencesProvider;

  private final Provider<BaseHelloJni> helloJniProvider;

  public DataModule_ProvideSharedPreferenceServiceFactory(DataModule module,
      Provider<ObscuredSharedPreferences> sharedPreferencesProvider,
      Provider<BaseHelloJni> helloJniProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.helloJniProvider = helloJniProvider;
  }

  @Override
  public EncryptedSharedPreferenceService get() {
    // The obscured preferences are resolved before the BaseHelloJni, matching the parameter order
    // of the module method.
    return provideSharedPreferenceService(module, sharedPreferencesProvider.get(), helloJniProvider.get());
  }

  public static DataModule_ProvideSharedPreferenceServiceFactory create(
      DataModule module,
      Provider<ObscuredSharedPreferences> sharedPreferencesProvider,
      Provider<BaseHelloJni> helloJniProvider) {
    return new DataModule_ProvideSharedPreferenceServiceFactory(module, sharedPreferencesProvider, helloJniProvider);
  }

  public static EncryptedSharedPreferenceService provideSharedPreferenceService(
      DataModule instance,
      ObscuredSharedPreferences obscuredSharedPreferences,
      BaseHelloJni helloJni) {
    // A NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferenceService(obscuredSharedPreferences, helloJni));
  }
}
