/*
 * Builds AccountViewModel instances from fourteen dependency providers. The constructor and the
 * static create only store the providers, so nothing is resolved when the factory is built. Each
 * call to get() asks every provider for a value, left to right, and passes the results to
 * newInstance, which calls the AccountViewModel constructor. newInstance can also be called on its
 * own with ready-made values, bypassing the providers entirely.
 */
package com.ellaro.rosie.profile.account;

import android.content.Context;

import com.ellaro.rosie.bookings.domain.usecase.SyncBookingsUseCase;
import com.ellaro.rosie.data.auth.OAuthService;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.profile.service.UserProfileWebService;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  // Each provider field lines up with one AccountViewModel constructor parameter, and get() reads
  // the fields in the same order the constructor expects.
  private final Provider<UserProfileWebService> userProfileServiceProvider;

  private final Provider<EncryptedSharedPreferenceService> encryptedSharedPreferenceServiceProvider;

  private final Provider<LoggerService> loggerServiceProvider;

  // Supplies the OmioLocale passed as apiLocale, which is distinct from the plain java.util.Locale
  // in localeProvider.
  private final Provider<OmioLocale> apiLocaleProvider;

  private final Provider<ConfigService> mConfigServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<OAuthService> oAuthServiceProvider;

  // Supplies the device Locale; newInstance forwards it as deviceLocale, separate from the
  // OmioLocale above.
  private final Provider<Locale> localeProvider;

  // Yields the SignInViewModel that AccountViewModel receives as an argument. If this provider is
  // backed by SignInViewModel_Factory, each get() here also resolves that factory's nine
  // providers.
  private final Provider<SignInViewModel> signInViewModelProvider;

  private final Provider<OAuthTokenProvider> oAuthTokenProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<SyncBookingsUseCase> syncBookingsUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Only assigns the providers and calls none of them, so building the factory cannot trigger
  // dependency creation or fail because of a dependency.
  public AccountViewModel_Factory(Provider<UserProfileWebService> userProfileServiceProvider,
      Provider<EncryptedSharedPreferenceService> encryptedSharedPreferenceServiceProvider,
      Provider<LoggerService> loggerServiceProvider, Provider<OmioLocale> apiLocaleProvider,
      Provider<ConfigService> mConfigServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<OAuthService> oAuthServiceProvider, Provider<Locale> localeProvider,
      Provider<SignInViewModel> signInViewModelProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider, Provider<Context> contextProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<SyncBookingsUseCase> syncBookingsUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.encryptedSharedPreferenceServiceProvider = encryptedSharedPreferenceServiceProvider;
    this.loggerServiceProvider = loggerServiceProvider;
    this.apiLocaleProvider = apiLocaleProvider;
    this.mConfigServiceProvider = mConfigServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.oAuthServiceProvider = oAuthServiceProvider;
    this.localeProvider = localeProvider;
    this.signInViewModelProvider = signInViewModelProvider;
    this.oAuthTokenProvider = oAuthTokenProvider;
    this.contextProvider = contextProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.syncBookingsUseCaseProvider = syncBookingsUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AccountViewModel get() {
    // Resolves all fourteen providers on every call and builds a new AccountViewModel each time.
    // If any provider's get() throws, the exception propagates and no view model is created.
    // Whether the dependencies inside two such view models are shared depends on each provider's
    // binding.
    return newInstance(userProfileServiceProvider.get(), encryptedSharedPreferenceServiceProvider.get(), loggerServiceProvider.get(), apiLocaleProvider.get(), mConfigServiceProvider.get(), settingsServiceProvider.get(), oAuthServiceProvider.get(), localeProvider.get(), signInViewModelProvider.get(), oAuthTokenProvider.get(), contextProvider.get(), bigBrotherProvider.get(), syncBookingsUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  // A static alternative to the constructor. It takes the same fourteen providers in the same
  // order and returns a new factory without resolving any of them.
  public static AccountViewModel_Factory create(
      Provider<UserProfileWebService> userProfileServiceProvider,
      Provider<EncryptedSharedPreferenceService> encryptedSharedPreferenceServiceProvider,
      Provider<LoggerService> loggerServiceProvider, Provider<OmioLocale> apiLocaleProvider,
      Provider<ConfigService> mConfigServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<OAuthService> oAuthServiceProvider, Provider<Locale> localeProvider,
      Provider<SignInViewModel> signInViewModelProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider, Provider<Context> contextProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<SyncBookingsUseCase> syncBookingsUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AccountViewModel_Factory(userProfileServiceProvider, encryptedSharedPreferenceServiceProvider, loggerServiceProvider, apiLocaleProvider, mConfigServiceProvider, settingsServiceProvider, oAuthServiceProvider, localeProvider, signInViewModelProvider, oAuthTokenProvider, contextProvider, bigBrotherProvider, syncBookingsUseCaseProvider, ioDispatcherProvider);
  }

  // Builds the view model from already-resolved values. Arguments pass straight through to the
  // AccountViewModel constructor in the same positional order, so reordering either signature
  // without the other would misroute values of matching types.
  public static AccountViewModel newInstance(UserProfileWebService userProfileService,
      EncryptedSharedPreferenceService encryptedSharedPreferenceService,
      LoggerService loggerService, OmioLocale apiLocale, ConfigService configService,
      SettingsService settingsService, OAuthService oAuthService, Locale deviceLocale,
      SignInViewModel signInViewModel, OAuthTokenProvider oAuthTokenProvider, Context context,
      BigBrother bigBrother, SyncBookingsUseCase syncBookingsUseCase,
      CoroutineDispatcher ioDispatcher) {
    return new AccountViewModel(userProfileService, encryptedSharedPreferenceService, loggerService, apiLocale, configService, settingsService, oAuthService, deviceLocale, signInViewModel, oAuthTokenProvider, context, bigBrother, syncBookingsUseCase, ioDispatcher);
  }
}
