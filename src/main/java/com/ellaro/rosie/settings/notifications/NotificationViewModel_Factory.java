/*
 * Builds NotificationViewModel instances for Dagger. The constructor only stores five providers,
 * and each call to get asks every provider for its value and hands the values to newInstance,
 * which runs the view-model constructor. Nothing is resolved until get runs, so creating the
 * factory never touches the application, the services or the preference store. create and the
 * constructor are two equal ways to build the factory, while newInstance serves callers that
 * already hold all five dependencies.
 */
package com.ellaro.rosie.settings.notifications;

import android.app.Application;

import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.notifications.service.NotificationService;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<Application> appProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<EncryptedSharedPreferenceService> sharedPreferencesProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  public NotificationViewModel_Factory(Provider<Application> appProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesProvider,
      Provider<BigBrother> bigBrotherProvider) {
    this.appProvider = appProvider;
    this.notificationServiceProvider = notificationServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.bigBrotherProvider = bigBrotherProvider;
  }

  // Resolves the providers left to right in the constructor's parameter order; if any provider
  // throws, the exception propagates and no view model is built. Each call constructs a new view
  // model, so any sharing of one instance is up to whoever calls get.
  @Override
  public NotificationViewModel get() {
    return newInstance(appProvider.get(), notificationServiceProvider.get(), settingsServiceProvider.get(), sharedPreferencesProvider.get(), bigBrotherProvider.get());
  }

  public static NotificationViewModel_Factory create(Provider<Application> appProvider,
      Provider<NotificationService> notificationServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesProvider,
      Provider<BigBrother> bigBrotherProvider) {
    return new NotificationViewModel_Factory(appProvider, notificationServiceProvider, settingsServiceProvider, sharedPreferencesProvider, bigBrotherProvider);
  }

  public static NotificationViewModel newInstance(Application app,
      NotificationService notificationService, SettingsService settingsService,
      EncryptedSharedPreferenceService sharedPreferences, BigBrother bigBrother) {
    return new NotificationViewModel(app, notificationService, settingsService, sharedPreferences, bigBrother);
  }
}
