/*
 * Creates DevModeEnvUrlsViewModel instances. get resolves the config provider and then the
 * environment-URL provider, and passes both in that order to newInstance, which runs the view
 * model constructor. Both create and the public constructor only store the providers.
 */
package com.ellaro.rosie.devmode;

import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.util.EnvironmentURLsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevModeEnvUrlsViewModel_Factory implements Factory<DevModeEnvUrlsViewModel> {
  private final Provider<ConfigService> configServiceProvider;

  private final Provider<EnvironmentURLsService> envUrlsServiceProvider;

  public DevModeEnvUrlsViewModel_Factory(Provider<ConfigService> configServiceProvider,
      Provider<EnvironmentURLsService> envUrlsServiceProvider) {
    this.configServiceProvider = configServiceProvider;
    this.envUrlsServiceProvider = envUrlsServiceProvider;
  }

  /**
   * Nothing is cached: each call resolves both providers and returns a new view model.
   */
  @Override
  public DevModeEnvUrlsViewModel get() {
    return newInstance(configServiceProvider.get(), envUrlsServiceProvider.get());
  }

  public static DevModeEnvUrlsViewModel_Factory create(
      Provider<ConfigService> configServiceProvider,
      Provider<EnvironmentURLsService> envUrlsServiceProvider) {
    return new DevModeEnvUrlsViewModel_Factory(configServiceProvider, envUrlsServiceProvider);
  }

  public static DevModeEnvUrlsViewModel newInstance(ConfigService configService,
      EnvironmentURLsService envUrlsService) {
    return new DevModeEnvUrlsViewModel(configService, envUrlsService);
  }
}
