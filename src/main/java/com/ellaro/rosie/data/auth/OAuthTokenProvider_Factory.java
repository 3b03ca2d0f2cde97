package com.ellaro.rosie.data.auth;

import android.content.Context;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OAuthTokenProvider_Factory implements Factory<OAuthTokenProvider> {
  private final Provider<EncryptedSharedPreferenceService> encryptedSharedPreferenceServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigService> configServiceProvider;

  public OAuthTokenProvider_Factory(
      Provider<EncryptedSharedPreferenceService> encryptedSharedPreferenceServiceProvider,
      Provider<Context> contextProvider, Provider<ConfigService> configServiceProvider) {
    this.encryptedSharedPreferenceServiceProvider = encryptedSharedPreferenceServiceProvider;
    this.contextProvider = contextProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public OAuthTokenProvider get() {
    return new OAuthTokenProvider(encryptedSharedPreferenceServiceProvider.get(), contextProvider.get(),
        configServiceProvider.get());
  }

  public static OAuthTokenProvider_Factory create(
      Provider<EncryptedSharedPreferenceService> encryptedSharedPreferenceServiceProvider,
      Provider<Context> contextProvider, Provider<ConfigService> configServiceProvider) {
    return new OAuthTokenProvider_Factory(encryptedSharedPreferenceServiceProvider, contextProvider,
        configServiceProvider);
  }
}
