/*
 * Constructs NotificationLocalDataSource from two SettingsService values, each obtained through
 * its own provider when get() runs.
 */
package com.ellaro.rosie.bdp.data.datasource;

import com.ellaro.rosie.data.util.SettingsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationLocalDataSource_Factory implements Factory<NotificationLocalDataSource> {
  private final Provider<SettingsService> settingsServiceProvider;

  /**
   * This field has the same type as settingsServiceProvider, so the compiler cannot catch the two
   * being swapped. The constructor receives this one as its second argument.
   */
  private final Provider<SettingsService> sharedPreferencesProvider;

  public NotificationLocalDataSource_Factory(Provider<SettingsService> settingsServiceProvider,
      Provider<SettingsService> sharedPreferencesProvider) {
    this.settingsServiceProvider = settingsServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public NotificationLocalDataSource get() {
    // The two providers may resolve to the same SettingsService object or to different ones,
    // depending on how each is bound. Nothing here forces them apart.
    return newInstance(settingsServiceProvider.get(), sharedPreferencesProvider.get());
  }

  public static NotificationLocalDataSource_Factory create(
      Provider<SettingsService> settingsServiceProvider,
      Provider<SettingsService> sharedPreferencesProvider) {
    return new NotificationLocalDataSource_Factory(settingsServiceProvider, sharedPreferencesProvider);
  }

  public static NotificationLocalDataSource newInstance(SettingsService settingsService,
      SettingsService sharedPreferences) {
    return new NotificationLocalDataSource(settingsService, sharedPreferences);
  }
}
