/*
 * Creates SignInViewModel instances from nine providers. The constructor and the static create
 * only store the providers. get() resolves each one in field order and hands the values to
 * newInstance, which invokes the SignInViewModel constructor. newInstance can also be called alone
 * with ready-made values.
 */
package com.ellaro.rosie.profile.account;

import com.ellaro.rosie.bookings.domain.usecase.SyncBookingsUseCase;
import com.ellaro.rosie.data.auth.OAuthService;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.profile.service.UserProfileWebService;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<OAuthService> oAuthServiceProvider;

  private final Provider<UserProfileWebService> mUserProfileWebServiceProvider;

  private final Provider<EncryptedSharedPreferenceService> preferencesProvider;

  // Unlike AccountViewModel_Factory, this factory takes an EventsAware dependency and has no
  // Context, LoggerService, ConfigService or SettingsService provider.
  private final Provider<EventsAware> eventsAwareProvider;

  // Supplies the only locale this view model receives; there is no separate OmioLocale provider
  // here.
  private final Provider<Locale> localeProvider;

  private final Provider<OAuthTokenProvider> oAuthTokenProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<SyncBookingsUseCase> syncBookingsUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Stores the nine providers without calling any of them, so constructing the factory cannot fail
  // because of a dependency.
  public SignInViewModel_Factory(Provider<OAuthService> oAuthServiceProvider,
      Provider<UserProfileWebService> mUserProfileWebServiceProvider,
      Provider<EncryptedSharedPreferenceService> preferencesProvider,
      Provider<EventsAware> eventsAwareProvider, Provider<Locale> localeProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider, Provider<BigBrother> bigBrotherProvider,
      Provider<SyncBookingsUseCase> syncBookingsUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.mUserProfileWebServiceProvider = mUserProfileWebServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.eventsAwareProvider = eventsAwareProvider;
    this.localeProvider = localeProvider;
    this.oAuthTokenProvider = oAuthTokenProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.syncBookingsUseCaseProvider = syncBookingsUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SignInViewModel get() {
    // Resolves all nine providers and builds a fresh SignInViewModel on each call. An exception
    // from any provider propagates before the constructor runs.
    return newInstance(oAuthServiceProvider.get(), mUserProfileWebServiceProvider.get(), preferencesProvider.get(), eventsAwareProvider.get(), localeProvider.get(), oAuthTokenProvider.get(), bigBrotherProvider.get(), syncBookingsUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static SignInViewModel_Factory create(Provider<OAuthService> oAuthServiceProvider,
      Provider<UserProfileWebService> mUserProfileWebServiceProvider,
      Provider<EncryptedSharedPreferenceService> preferencesProvider,
      Provider<EventsAware> eventsAwareProvider, Provider<Locale> localeProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider, Provider<BigBrother> bigBrotherProvider,
      Provider<SyncBookingsUseCase> syncBookingsUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SignInViewModel_Factory(oAuthServiceProvider, mUserProfileWebServiceProvider, preferencesProvider, eventsAwareProvider, localeProvider, oAuthTokenProvider, bigBrotherProvider, syncBookingsUseCaseProvider, ioDispatcherProvider);
  }

  // Takes resolved values directly, so a view model can be built without any providers. The values
  // pass through unchanged, in the SignInViewModel constructor's parameter order.
  public static SignInViewModel newInstance(OAuthService oAuthService,
      UserProfileWebService mUserProfileWebService,
      EncryptedSharedPreferenceService preferences, EventsAware eventsAware, Locale locale,
      OAuthTokenProvider oAuthTokenProvider, BigBrother bigBrother,
      SyncBookingsUseCase syncBookingsUseCase, CoroutineDispatcher ioDispatcher) {
    return new SignInViewModel(oAuthService, mUserProfileWebService, preferences, eventsAware, locale, oAuthTokenProvider, bigBrother, syncBookingsUseCase, ioDispatcher);
  }
}
