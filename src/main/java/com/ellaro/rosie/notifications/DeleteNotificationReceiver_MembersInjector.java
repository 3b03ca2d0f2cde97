/*
 * Dagger members injector that fills a DeleteNotificationReceiver's defaultSharedPreferences
 * field. injectMembers takes one SharedPreferences from the provider on each call and passes it to
 * the static setter, which writes the field directly, so the field must be visible from this
 * package.
 */
package com.ellaro.rosie.notifications;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteNotificationReceiver_MembersInjector implements MembersInjector<DeleteNotificationReceiver> {
  private final Provider<SharedPreferences> defaultSharedPreferencesProvider;

  public DeleteNotificationReceiver_MembersInjector(Provider<SharedPreferences> defaultSharedPreferencesProvider) {
    this.defaultSharedPreferencesProvider = defaultSharedPreferencesProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<DeleteNotificationReceiver> create(Provider<SharedPreferences> defaultSharedPreferencesProvider) {
    return new DeleteNotificationReceiver_MembersInjector(defaultSharedPreferencesProvider);
  }

  @Override
  public void injectMembers(DeleteNotificationReceiver instance) {
    injectDefaultSharedPreferences(instance, defaultSharedPreferencesProvider.get());
  }

  public static void injectDefaultSharedPreferences(DeleteNotificationReceiver instance, SharedPreferences defaultSharedPreferences) {
    instance.defaultSharedPreferences = defaultSharedPreferences;
  }
}
