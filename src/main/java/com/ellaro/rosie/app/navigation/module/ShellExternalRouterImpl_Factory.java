/*
 * Supplies ShellExternalRouterImpl objects, which need eight collaborators: the app Router,
 * encrypted preferences, OAuth tokens, tickets, settings, analytics, the companion service and
 * config. The constructor stores one provider for each collaborator. get() resolves all eight
 * providers in the order they are declared and passes the results to newInstance(), which calls
 * the router constructor. create() and newInstance() are static entry points, so callers can build
 * the factory or the object without going through get().
 */
package com.ellaro.rosie.app.navigation.module;

import com.ellaro.rosie.app.navigation.base.Router;
import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShellExternalRouterImpl_Factory implements Factory<ShellExternalRouterImpl> {
  private final Provider<Router> appRouterProvider;

  private final Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider;

  // Despite its name, this field is a Provider of OAuthTokenProvider. In newInstance() the
  // parameter with the same name is the resolved OAuthTokenProvider itself.
  private final Provider<OAuthTokenProvider> oAuthTokenProvider;

  private final Provider<TicketsRepository> ticketsRepositoryProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  // Supplies the analytics tracker of type BigBrother that the router receives.
  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<CompanionService> companionServiceProvider;

  private final Provider<ConfigService> configServiceProvider;

  // Each parameter goes into the field of the same role. Keeping the parameter order identical to
  // create() and newInstance() matters, because several adjacent parameters could be swapped
  // silently if their types were ever made compatible.
  public ShellExternalRouterImpl_Factory(Provider<Router> appRouterProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider, Provider<BigBrother> bigBrotherProvider,
      Provider<CompanionService> companionServiceProvider,
      Provider<ConfigService> configServiceProvider) {
    this.appRouterProvider = appRouterProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.oAuthTokenProvider = oAuthTokenProvider;
    this.ticketsRepositoryProvider = ticketsRepositoryProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.companionServiceProvider = companionServiceProvider;
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public ShellExternalRouterImpl get() {
    // The eight providers are resolved left to right, in the order of the constructor's
    // parameters. Any provider that does work or throws when asked does so before the ones after
    // it are touched, and a failure anywhere means no router is built.
    return newInstance(appRouterProvider.get(), sharedPreferencesServiceProvider.get(), oAuthTokenProvider.get(), ticketsRepositoryProvider.get(), settingsServiceProvider.get(), bigBrotherProvider.get(), companionServiceProvider.get(), configServiceProvider.get());
  }

  // Static entry point that only forwards to the constructor, so both take the same eight
  // providers in the same order.
  public static ShellExternalRouterImpl_Factory create(Provider<Router> appRouterProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider, Provider<BigBrother> bigBrotherProvider,
      Provider<CompanionService> companionServiceProvider,
      Provider<ConfigService> configServiceProvider) {
    return new ShellExternalRouterImpl_Factory(appRouterProvider, sharedPreferencesServiceProvider, oAuthTokenProvider, ticketsRepositoryProvider, settingsServiceProvider, bigBrotherProvider, companionServiceProvider, configServiceProvider);
  }

  public static ShellExternalRouterImpl newInstance(Router appRouter,
      EncryptedSharedPreferenceService sharedPreferencesService,
      OAuthTokenProvider oAuthTokenProvider, TicketsRepository ticketsRepository,
      SettingsService settingsService, BigBrother bigBrother,
      CompanionService companionService, ConfigService configService) {
    // Builds the router from already resolved objects. The parameter order must stay in step with
    // the ShellExternalRouterImpl constructor and with the argument list in get().
    return new ShellExternalRouterImpl(appRouter, sharedPreferencesService, oAuthTokenProvider, ticketsRepository, settingsService, bigBrother, companionService, configService);
  }
}
