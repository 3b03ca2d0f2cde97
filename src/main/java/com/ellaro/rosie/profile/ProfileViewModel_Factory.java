/*
 * Builds ProfileViewModel instances from ten providers. The providers are kept at construction and
 * only resolved inside get(). get() pulls one value from each provider and passes them, in fixed
 * order, to newInstance, which calls the ProfileViewModel constructor. Every call to get()
 * therefore re-resolves every provider and constructs a new view model, and nothing here keeps an
 * earlier one alive.
 */
package com.ellaro.rosie.profile;

import com.ellaro.rosie.bookings.domain.usecase.SyncBookingsUseCase;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.config.FirebaseConfig;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.navigation.RosieExternalRouter;
import com.ellaro.rosie.profile.service.UserProfileWebService;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<FirebaseConfig> firebaseConfigProvider;

  private final Provider<UserProfileWebService> userProfileServiceProvider;

  private final Provider<EncryptedSharedPreferenceService> encryptedSharedPreferencesServiceProvider;

  /**
   * This field is a Provider that yields an OAuthTokenProvider, so its get() returns the token
   * provider object itself, not a token.
   */
  private final Provider<OAuthTokenProvider> oAuthTokenProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<RosieExternalRouter> routerProvider;

  private final Provider<SyncBookingsUseCase> syncBookingsUseCaseProvider;

  /**
   * Which CoroutineDispatcher arrives here is decided by the binding that supplies this provider,
   * not by this class.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<Navigator> navigatorProvider;

  public ProfileViewModel_Factory(Provider<FirebaseConfig> firebaseConfigProvider,
      Provider<UserProfileWebService> userProfileServiceProvider,
      Provider<EncryptedSharedPreferenceService> encryptedSharedPreferencesServiceProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<ConfigService> configServiceProvider, Provider<BigBrother> bigBrotherProvider,
      Provider<RosieExternalRouter> routerProvider,
      Provider<SyncBookingsUseCase> syncBookingsUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Navigator> navigatorProvider) {
    this.firebaseConfigProvider = firebaseConfigProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.encryptedSharedPreferencesServiceProvider = encryptedSharedPreferencesServiceProvider;
    this.oAuthTokenProvider = oAuthTokenProvider;
    this.configServiceProvider = configServiceProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.routerProvider = routerProvider;
    this.syncBookingsUseCaseProvider = syncBookingsUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The ten arguments are evaluated left to right, so providers are resolved in declaration
    // order. If one throws, the providers after it are never called and no view model is created.
    return newInstance(firebaseConfigProvider.get(), userProfileServiceProvider.get(), encryptedSharedPreferencesServiceProvider.get(), oAuthTokenProvider.get(), configServiceProvider.get(), bigBrotherProvider.get(), routerProvider.get(), syncBookingsUseCaseProvider.get(), ioDispatcherProvider.get(), navigatorProvider.get());
  }

  /**
   * Only forwards to the constructor, keeping the same argument order.
   */
  public static ProfileViewModel_Factory create(Provider<FirebaseConfig> firebaseConfigProvider,
      Provider<UserProfileWebService> userProfileServiceProvider,
      Provider<EncryptedSharedPreferenceService> encryptedSharedPreferencesServiceProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<ConfigService> configServiceProvider, Provider<BigBrother> bigBrotherProvider,
      Provider<RosieExternalRouter> routerProvider,
      Provider<SyncBookingsUseCase> syncBookingsUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Navigator> navigatorProvider) {
    return new ProfileViewModel_Factory(firebaseConfigProvider, userProfileServiceProvider, encryptedSharedPreferencesServiceProvider, oAuthTokenProvider, configServiceProvider, bigBrotherProvider, routerProvider, syncBookingsUseCaseProvider, ioDispatcherProvider, navigatorProvider);
  }

  /**
   * Builds a view model from values that are already resolved, with no providers involved. All ten
   * parameter types differ, so passing arguments in the wrong order fails to compile instead of
   * mismatching silently.
   */
  public static ProfileViewModel newInstance(FirebaseConfig firebaseConfig,
      UserProfileWebService userProfileService,
      EncryptedSharedPreferenceService encryptedSharedPreferencesService,
      OAuthTokenProvider oAuthTokenProvider, ConfigService configService, BigBrother bigBrother,
      RosieExternalRouter router, SyncBookingsUseCase syncBookingsUseCase,
      CoroutineDispatcher ioDispatcher, Navigator navigator) {
    return new ProfileViewModel(firebaseConfig, userProfileService, encryptedSharedPreferencesService, oAuthTokenProvider, configService, bigBrother, router, syncBookingsUseCase, ioDispatcher, navigator);
  }
}
