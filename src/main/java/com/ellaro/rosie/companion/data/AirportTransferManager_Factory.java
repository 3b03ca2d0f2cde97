/*
 * Builds AirportTransferManager instances from four providers: shared preferences, the
 * recent-search Room source, the local tickets data source and the ticket rules. get() takes one
 * value from each provider and passes them to newInstance, which calls the manager's constructor.
 * create() builds the factory from providers, and newInstance builds a manager from values the
 * caller already holds.
 */
package com.ellaro.rosie.companion.data;

import android.content.SharedPreferences;

import com.ellaro.rosie.srp.data.RecentSearchLocalRoomSource;
import com.ellaro.rosie.tickets.TicketRules;
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AirportTransferManager_Factory implements Factory<AirportTransferManager> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RecentSearchLocalRoomSource> recentSearchLocalRoomSourceProvider;

  private final Provider<TicketsLocalDataSource> localDataSourceProvider;

  private final Provider<TicketRules> ticketRulesProvider;

  public AirportTransferManager_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RecentSearchLocalRoomSource> recentSearchLocalRoomSourceProvider,
      Provider<TicketsLocalDataSource> localDataSourceProvider,
      Provider<TicketRules> ticketRulesProvider) {
    // The providers are only stored here, so nothing is created until get() runs.
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.recentSearchLocalRoomSourceProvider = recentSearchLocalRoomSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.ticketRulesProvider = ticketRulesProvider;
  }

  @Override
  public AirportTransferManager get() {
    // Each call reads all four providers again and builds a new manager. Whether the dependencies
    // are shared between managers depends on how each provider is scoped.
    return newInstance(sharedPreferencesProvider.get(), recentSearchLocalRoomSourceProvider.get(), localDataSourceProvider.get(), ticketRulesProvider.get());
  }

  public static AirportTransferManager_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RecentSearchLocalRoomSource> recentSearchLocalRoomSourceProvider,
      Provider<TicketsLocalDataSource> localDataSourceProvider,
      Provider<TicketRules> ticketRulesProvider) {
    return new AirportTransferManager_Factory(sharedPreferencesProvider, recentSearchLocalRoomSourceProvider, localDataSourceProvider, ticketRulesProvider);
  }

  public static AirportTransferManager newInstance(SharedPreferences sharedPreferences,
      RecentSearchLocalRoomSource recentSearchLocalRoomSource,
      TicketsLocalDataSource localDataSource, TicketRules ticketRules) {
    return new AirportTransferManager(sharedPreferences, recentSearchLocalRoomSource, localDataSource, ticketRules);
  }
}
