/*
 * Builds OmioRemoteConfigService objects for Dagger from six providers. The constructor only
 * stores the providers; each get() call takes one value from every provider and passes them to
 * newInstance, which calls the service constructor. The static create method is how a component
 * obtains the factory. newInstance lets a caller that already holds the six dependencies skip the
 * providers. No value is cached here, so whether repeated get() calls see the same dependencies
 * depends entirely on how each provider is bound.
 */
package com.ellaro.rosie.data.flagr;

import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.shared.util.KibanaAssignmentLoggerInterceptor;
import com.ellaro.rosie.shared.util.KibanaErrorLoggingInterceptor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OmioRemoteConfigService_Factory implements Factory<OmioRemoteConfigService> {
  /**
   * The six provider fields are final and are set once in the constructor; the factory keeps no
   * other state.
   */
  private final Provider<ABProxyAPI> abProxyAPIProvider;

  private final Provider<OmioRemoteConfig> omioRemoteConfigProvider;

  private final Provider<SharedPreferencesService> sharedPreferencesServiceProvider;

  private final Provider<OmioLocale> apiLocaleProvider;

  private final Provider<KibanaErrorLoggingInterceptor> kibanaErrorLoggingInterceptorProvider;

  private final Provider<KibanaAssignmentLoggerInterceptor> kibanaAssignmentLoggerInterceptorProvider;

  public OmioRemoteConfigService_Factory(Provider<ABProxyAPI> abProxyAPIProvider,
      Provider<OmioRemoteConfig> omioRemoteConfigProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<OmioLocale> apiLocaleProvider,
      Provider<KibanaErrorLoggingInterceptor> kibanaErrorLoggingInterceptorProvider,
      Provider<KibanaAssignmentLoggerInterceptor> kibanaAssignmentLoggerInterceptorProvider) {
    this.abProxyAPIProvider = abProxyAPIProvider;
    this.omioRemoteConfigProvider = omioRemoteConfigProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.apiLocaleProvider = apiLocaleProvider;
    this.kibanaErrorLoggingInterceptorProvider = kibanaErrorLoggingInterceptorProvider;
    this.kibanaAssignmentLoggerInterceptorProvider = kibanaAssignmentLoggerInterceptorProvider;
  }

  @Override
  public OmioRemoteConfigService get() {
    // On every call the providers are resolved in declaration order, one get() each. If any
    // provider throws, construction stops before the service constructor runs.
    return newInstance(abProxyAPIProvider.get(), omioRemoteConfigProvider.get(), sharedPreferencesServiceProvider.get(), apiLocaleProvider.get(), kibanaErrorLoggingInterceptorProvider.get(), kibanaAssignmentLoggerInterceptorProvider.get());
  }

  public static OmioRemoteConfigService_Factory create(Provider<ABProxyAPI> abProxyAPIProvider,
      Provider<OmioRemoteConfig> omioRemoteConfigProvider,
      Provider<SharedPreferencesService> sharedPreferencesServiceProvider,
      Provider<OmioLocale> apiLocaleProvider,
      Provider<KibanaErrorLoggingInterceptor> kibanaErrorLoggingInterceptorProvider,
      Provider<KibanaAssignmentLoggerInterceptor> kibanaAssignmentLoggerInterceptorProvider) {
    return new OmioRemoteConfigService_Factory(abProxyAPIProvider, omioRemoteConfigProvider, sharedPreferencesServiceProvider, apiLocaleProvider, kibanaErrorLoggingInterceptorProvider, kibanaAssignmentLoggerInterceptorProvider);
  }

  /**
   * Arguments reach the constructor in this same positional order, so any change to this parameter
   * list has to follow the service constructor's signature.
   */
  public static OmioRemoteConfigService newInstance(ABProxyAPI abProxyAPI,
      OmioRemoteConfig omioRemoteConfig, SharedPreferencesService sharedPreferencesService,
      OmioLocale OmioLocale, KibanaErrorLoggingInterceptor kibanaErrorLoggingInterceptor,
      KibanaAssignmentLoggerInterceptor kibanaAssignmentLoggerInterceptor) {
    return new OmioRemoteConfigService(abProxyAPI, omioRemoteConfig, sharedPreferencesService, OmioLocale, kibanaErrorLoggingInterceptor, kibanaAssignmentLoggerInterceptor);
  }
}
