/*
 * Supplies PreviewCardManager instances from a config service provider and a tickets repository
 * provider. get() reads both providers and passes the values to newInstance, which calls the
 * manager's constructor. create() builds the factory from the providers.
 */
package com.ellaro.rosie.companion.data;

import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.tickets.data.TicketsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewCardManager_Factory implements Factory<PreviewCardManager> {
  private final Provider<ConfigService> configServiceProvider;

  private final Provider<TicketsRepository> ticketsRepositoryProvider;

  public PreviewCardManager_Factory(Provider<ConfigService> configServiceProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider) {
    this.configServiceProvider = configServiceProvider;
    this.ticketsRepositoryProvider = ticketsRepositoryProvider;
  }

  @Override
  public PreviewCardManager get() {
    // Each call builds a fresh manager. Both dependencies are re-read from their providers every
    // time.
    return newInstance(configServiceProvider.get(), ticketsRepositoryProvider.get());
  }

  public static PreviewCardManager_Factory create(Provider<ConfigService> configServiceProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider) {
    return new PreviewCardManager_Factory(configServiceProvider, ticketsRepositoryProvider);
  }

  public static PreviewCardManager newInstance(ConfigService configService,
      TicketsRepository ticketsRepository) {
    return new PreviewCardManager(configService, ticketsRepository);
  }
}
