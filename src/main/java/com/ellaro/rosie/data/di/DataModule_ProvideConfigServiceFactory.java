/*
 * Assembles the ConfigService from seven dependencies: the default SharedPreferences, an
 * EncryptedSharedPreferenceService, a FirebaseConfig, a remote config object, the
 * UserInstallStatus, a SharedPreferencesService and a Context. Each dependency arrives as its own
 * provider stored in a final field. get() resolves all seven and forwards them, in declaration
 * order, to the static provideConfigService, which calls DataModule.provideConfigService and
 * rejects a null result. The constructor and create take the same argument list. Adding or
 * removing a dependency therefore means changing the fields, the constructor, create, get and
 * provideConfigService together.
 */
package com.ellaro.rosie.data.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.config.FirebaseConfig;
import com.ellaro.rosie.data.flagr.OmioRemoteConfig;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.model.UserInstallStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideConfigServiceFactory implements Factory<ConfigService> {
  private final DataModule module;

  /**
   * Supplies the platform SharedPreferences, which is passed to the module first, ahead of the
   * encrypted service.
   */
  private final Provider<SharedPreferences> defaultSharedPreferencesProvider;

  private final Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider;

  private final Provider<FirebaseConfig> firebaseConfigProvider;

  private final Provider<OmioRemoteConfig> omioRemoteConfigProvider;

  /**
   * Despite the name, this provider yields a UserInstallStatus object, not a boolean, and the
   * module receives that whole object.
   */
  private final Provider<UserInstallStatus> isFreshInstallProvider;

  /**
   * This is distinct from sharedPreferencesServiceProvider above: it supplies the
   * SharedPreferencesService type, while that field supplies the encrypted service.
   */
  private final Provider<SharedPreferencesService> preferencesServiceProvider;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideConfigServiceFactory(
      DataModule module,
      Provider<SharedPreferences> defaultSharedPreferencesProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<FirebaseConfig> firebaseConfigProvider,
      Provider<OmioRemoteConfig> omioRemoteConfigProvider,
      Provider<UserInstallStatus> isFreshInstallProvider,
      Provider<SharedPreferencesService> preferencesServiceProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.defaultSharedPreferencesProvider = defaultSharedPreferencesProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
    this.omioRemoteConfigProvider = omioRemoteConfigProvider;
    this.isFreshInstallProvider = isFreshInstallProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigService get() {
    // Java evaluates arguments left to right, so the providers are asked in this order on every
    // call. All seven are resolved even if the module uses only some of them.
    return provideConfigService(
        module,
        defaultSharedPreferencesProvider.get(),
        sharedPreferencesServiceProvider.get(),
        firebaseConfigProvider.get(),
        omioRemoteConfigProvider.get(),
        isFreshInstallProvider.get(),
        preferencesServiceProvider.get(),
        contextProvider.get());
  }

  public static DataModule_ProvideConfigServiceFactory create(
      DataModule module,
      Provider<SharedPreferences> defaultSharedPreferencesProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<FirebaseConfig> firebaseConfigProvider,
      Provider<OmioRemoteConfig> omioRemoteConfigProvider,
      Provider<UserInstallStatus> isFreshInstallProvider,
      Provider<SharedPreferencesService> preferencesServiceProvider,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideConfigServiceFactory(
        module,
        defaultSharedPreferencesProvider,
        sharedPreferencesServiceProvider,
        firebaseConfigProvider,
        omioRemoteConfigProvider,
        isFreshInstallProvider,
        preferencesServiceProvider,
        contextProvider);
  }

  public static ConfigService provideConfigService(
      DataModule instance,
      SharedPreferences defaultSharedPreferences,
      EncryptedSharedPreferenceService sharedPreferencesService,
      FirebaseConfig firebaseConfig,
      OmioRemoteConfig omioRemoteConfig,
      UserInstallStatus isFreshInstall,
      SharedPreferencesService preferencesService,
      Context context) {
    // Any null coming back from the module method becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigService(
        defaultSharedPreferences,
        sharedPreferencesService,
        firebaseConfig,
        omioRemoteConfig,
        isFreshInstall,
        preferencesService,
        context));
  }
}
