/*
 * Builds CompanionLocalDataSource objects from a SettingsService and a CompanionLocalRoomSource,
 * each taken from its own provider at the moment get() runs. The static create and newInstance
 * methods offer the same construction path without an existing factory instance; newInstance skips
 * providers entirely.
 */
package com.ellaro.rosie.bdp.data.datasource;

import com.ellaro.rosie.data.util.SettingsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionLocalDataSource_Factory implements Factory<CompanionLocalDataSource> {
  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<CompanionLocalRoomSource> companionLocalRoomSourceProvider;

  public CompanionLocalDataSource_Factory(Provider<SettingsService> settingsServiceProvider,
      Provider<CompanionLocalRoomSource> companionLocalRoomSourceProvider) {
    this.settingsServiceProvider = settingsServiceProvider;
    this.companionLocalRoomSourceProvider = companionLocalRoomSourceProvider;
  }

  @Override
  public CompanionLocalDataSource get() {
    // Java evaluates arguments left to right, so the settings provider is queried before the
    // room-source provider, and the argument order must match the constructor's parameter order.
    return newInstance(settingsServiceProvider.get(), companionLocalRoomSourceProvider.get());
  }

  public static CompanionLocalDataSource_Factory create(
      Provider<SettingsService> settingsServiceProvider,
      Provider<CompanionLocalRoomSource> companionLocalRoomSourceProvider) {
    return new CompanionLocalDataSource_Factory(settingsServiceProvider, companionLocalRoomSourceProvider);
  }

  public static CompanionLocalDataSource newInstance(SettingsService settingsService,
      CompanionLocalRoomSource companionLocalRoomSource) {
    return new CompanionLocalDataSource(settingsService, companionLocalRoomSource);
  }
}
