/*
 * Produces an RNSettingsScreenInterceptor by collecting eight services and passing them to
 * RNBookingStorageModule.rnSettingsScreenInterceptor. The eight are plain and encrypted shared
 * preferences, an OAuth token provider, the tickets repository, settings, BigBrother, the
 * companion service and notifications. create records the module and the eight providers without
 * resolving any of them. get resolves all eight on each call and goes through the static helper,
 * whose null check turns a null module result into an exception.
 */
package com.ellaro.rosie.bdp.di;

import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.notifications.service.NotificationService;
import com.ellaro.rosie.react.modules.RNSettingsScreenInterceptor;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RNBookingStorageModule_RnSettingsScreenInterceptorFactory implements Factory<RNSettingsScreenInterceptor> {
  private final RNBookingStorageModule module;

  /**
   * Supplies the plain SharedPreferencesService, which goes first in the module call.
   */
  private final Provider<SharedPreferencesService> prefServiceProvider;

  /**
   * Holds the provider of the EncryptedSharedPreferenceService, which is passed second, after the
   * plain preferences service.
   */
  private final Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider;

  /**
   * Wraps an OAuthTokenProvider in a Provider, so get yields the token provider object itself, not
   * a token.
   */
  private final Provider<OAuthTokenProvider> oAuthTokenProvider;

  private final Provider<TicketsRepository> ticketsRepositoryProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<CompanionService> companionServiceProvider;

  private final Provider<NotificationService> notificationServiceProvider;

  public RNBookingStorageModule_RnSettingsScreenInterceptorFactory(RNBookingStorageModule module,
      Provider<SharedPreferencesService> prefServiceProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<BigBrother> bigBrotherProvider, Provider<CompanionService> companionServiceProvider,
      Provider<NotificationService> notificationServiceProvider) {
    this.module = module;
    this.prefServiceProvider = prefServiceProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.oAuthTokenProvider = oAuthTokenProvider;
    this.ticketsRepositoryProvider = ticketsRepositoryProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.companionServiceProvider = companionServiceProvider;
    this.notificationServiceProvider = notificationServiceProvider;
  }

  @Override
  public RNSettingsScreenInterceptor get() {
    // The nine arguments are evaluated left to right, so the providers are asked in field order;
    // if one throws, the module method is never reached.
    return rnSettingsScreenInterceptor(module, prefServiceProvider.get(), sharedPreferencesServiceProvider.get(), oAuthTokenProvider.get(), ticketsRepositoryProvider.get(), settingsServiceProvider.get(), bigBrotherProvider.get(), companionServiceProvider.get(), notificationServiceProvider.get());
  }

  /**
   * Entry point for wiring the graph; it only stores the providers, so none of the eight services
   * is created until get runs.
   */
  public static RNBookingStorageModule_RnSettingsScreenInterceptorFactory create(
      RNBookingStorageModule module, Provider<SharedPreferencesService> prefServiceProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<BigBrother> bigBrotherProvider, Provider<CompanionService> companionServiceProvider,
      Provider<NotificationService> notificationServiceProvider) {
    return new RNBookingStorageModule_RnSettingsScreenInterceptorFactory(module, prefServiceProvider, sharedPreferencesServiceProvider, oAuthTokenProvider, ticketsRepositoryProvider, settingsServiceProvider, bigBrotherProvider, companionServiceProvider, notificationServiceProvider);
  }

  public static RNSettingsScreenInterceptor rnSettingsScreenInterceptor(
      RNBookingStorageModule instance, SharedPreferencesService prefService,
      EncryptedSharedPreferenceService sharedPreferencesService,
      OAuthTokenProvider oAuthTokenProvider, TicketsRepository ticketsRepository,
      SettingsService settingsService, BigBrother bigBrother,
      CompanionService companionService, NotificationService notificationService) {
    // The eight service types are all distinct, so the compiler catches any reordering against the
    // module method; only the result is checked for null.
    return Preconditions.checkNotNullFromProvides(instance.rnSettingsScreenInterceptor(prefService, sharedPreferencesService, oAuthTokenProvider, ticketsRepository, settingsService, bigBrother, companionService, notificationService));
  }
}
