/*
 * Produces RetrieveAnonymousTicketsViewModel instances for Dagger from seven dependencies. The
 * constructor stores only providers. get resolves all seven on each call and passes them to
 * newInstance, which runs the view-model constructor, so every get builds a fresh view model.
 */
package com.ellaro.rosie.tickets;

import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrieveAnonymousTicketsViewModel_Factory implements Factory<RetrieveAnonymousTicketsViewModel> {
  private final Provider<EncryptedSharedPreferenceService> encryptedSharedPreferencesProvider;

  // Despite its name, this field is a Provider of OAuthTokenProvider, so get returns the token
  // provider object itself, not a token.
  private final Provider<OAuthTokenProvider> oAuthTokenProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<TicketRules> ticketRulesProvider;

  private final Provider<CompanionService> companionServiceProvider;

  private final Provider<TicketsRepository> ticketRepositoryProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  // Only stores the providers, so nothing is resolved until get runs.
  public RetrieveAnonymousTicketsViewModel_Factory(
      Provider<EncryptedSharedPreferenceService> encryptedSharedPreferencesProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<ConfigService> configServiceProvider, Provider<TicketRules> ticketRulesProvider,
      Provider<CompanionService> companionServiceProvider,
      Provider<TicketsRepository> ticketRepositoryProvider,
      Provider<BigBrother> bigBrotherProvider) {
    this.encryptedSharedPreferencesProvider = encryptedSharedPreferencesProvider;
    this.oAuthTokenProvider = oAuthTokenProvider;
    this.configServiceProvider = configServiceProvider;
    this.ticketRulesProvider = ticketRulesProvider;
    this.companionServiceProvider = companionServiceProvider;
    this.ticketRepositoryProvider = ticketRepositoryProvider;
    this.bigBrotherProvider = bigBrotherProvider;
  }

  // Arguments are resolved in the constructor's order; an exception from any provider propagates
  // and no view model is built.
  @Override
  public RetrieveAnonymousTicketsViewModel get() {
    return newInstance(encryptedSharedPreferencesProvider.get(), oAuthTokenProvider.get(), configServiceProvider.get(), ticketRulesProvider.get(), companionServiceProvider.get(), ticketRepositoryProvider.get(), bigBrotherProvider.get());
  }

  public static RetrieveAnonymousTicketsViewModel_Factory create(
      Provider<EncryptedSharedPreferenceService> encryptedSharedPreferencesProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<ConfigService> configServiceProvider, Provider<TicketRules> ticketRulesProvider,
      Provider<CompanionService> companionServiceProvider,
      Provider<TicketsRepository> ticketRepositoryProvider,
      Provider<BigBrother> bigBrotherProvider) {
    return new RetrieveAnonymousTicketsViewModel_Factory(encryptedSharedPreferencesProvider, oAuthTokenProvider, configServiceProvider, ticketRulesProvider, companionServiceProvider, ticketRepositoryProvider, bigBrotherProvider);
  }

  // Takes already resolved values, so callers that hold the dependencies can build the view model
  // without providers; the argument order mirrors the view-model constructor.
  public static RetrieveAnonymousTicketsViewModel newInstance(
      EncryptedSharedPreferenceService encryptedSharedPreferences,
      OAuthTokenProvider oAuthTokenProvider, ConfigService configService,
      TicketRules ticketRules, CompanionService companionService,
      TicketsRepository ticketRepository, BigBrother bigBrother) {
    return new RetrieveAnonymousTicketsViewModel(encryptedSharedPreferences, oAuthTokenProvider, configService, ticketRules, companionService, ticketRepository, bigBrother);
  }
}
