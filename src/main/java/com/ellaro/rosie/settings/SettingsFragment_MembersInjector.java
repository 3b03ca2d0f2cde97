package com.ellaro.rosie.settings;

import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.bookings.di.IoDispatcher;
import com.ellaro.rosie.bookings.domain.usecase.SyncBookingsUseCase;
import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;
import java.util.Locale;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;

  private final Provider<OmioReactHost> reactNativeHostProvider;

  private final Provider<OAuthTokenProvider> oAuthTokenProviderProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider;

  private final Provider<EnvironmentURLsService> envRLsServiceProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<TicketsRepository> ticketsRepositoryProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<CompanionService> companionServiceProvider;

  private final Provider<SyncBookingsUseCase> syncBookingsUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<SharedPreferencesService> prefServiceProvider;

  private final Provider<EventsAware> mEventsAwareProvider;

  public SettingsFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<OmioReactHost> reactNativeHostProvider,
      Provider<OAuthTokenProvider> oAuthTokenProviderProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<EnvironmentURLsService> envRLsServiceProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<CompanionService> companionServiceProvider,
      Provider<SyncBookingsUseCase> syncBookingsUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<Locale> localeProvider,
      Provider<SharedPreferencesService> prefServiceProvider,
      Provider<EventsAware> mEventsAwareProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.reactNativeHostProvider = reactNativeHostProvider;
    this.oAuthTokenProviderProvider = oAuthTokenProviderProvider;
    this.configServiceProvider = configServiceProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.envRLsServiceProvider = envRLsServiceProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.ticketsRepositoryProvider = ticketsRepositoryProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.companionServiceProvider = companionServiceProvider;
    this.syncBookingsUseCaseProvider = syncBookingsUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.localeProvider = localeProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.mEventsAwareProvider = mEventsAwareProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<OmioReactHost> reactNativeHostProvider,
      Provider<OAuthTokenProvider> oAuthTokenProviderProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<EnvironmentURLsService> envRLsServiceProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<CompanionService> companionServiceProvider,
      Provider<SyncBookingsUseCase> syncBookingsUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<Locale> localeProvider,
      Provider<SharedPreferencesService> prefServiceProvider,
      Provider<EventsAware> mEventsAwareProvider) {
    return new SettingsFragment_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, reactNativeHostProvider, oAuthTokenProviderProvider, configServiceProvider, sharedPreferencesServiceProvider, envRLsServiceProvider, bigBrotherProvider, ticketsRepositoryProvider, settingsServiceProvider, companionServiceProvider, syncBookingsUseCaseProvider, ioDispatcherProvider, localeProvider, prefServiceProvider, mEventsAwareProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    injectReactNativeHost(instance, reactNativeHostProvider.get());
    injectOAuthTokenProvider(instance, oAuthTokenProviderProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectEnvRLsService(instance, envRLsServiceProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
    injectTicketsRepository(instance, ticketsRepositoryProvider.get());
    injectSettingsService(instance, settingsServiceProvider.get());
    injectCompanionService(instance, companionServiceProvider.get());
    injectSyncBookingsUseCase(instance, syncBookingsUseCaseProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectLocale(instance, localeProvider.get());
    injectPrefService(instance, prefServiceProvider.get());
    injectMEventsAware(instance, mEventsAwareProvider.get());
  }

  @InjectedFieldSignature("com.ellaro.rosie.settings.SettingsFragment.reactNativeHost")
  public static void injectReactNativeHost(SettingsFragment instance, OmioReactHost reactNativeHost) {
    instance.reactNativeHost = reactNativeHost;
  }

  @InjectedFieldSignature("com.ellaro.rosie.settings.SettingsFragment.oAuthTokenProvider")
  public static void injectOAuthTokenProvider(SettingsFragment instance, OAuthTokenProvider oAuthTokenProvider) {
    instance.oAuthTokenProvider = oAuthTokenProvider;
  }

  @InjectedFieldSignature("com.ellaro.rosie.settings.SettingsFragment.configService")
  public static void injectConfigService(SettingsFragment instance, ConfigService configService) {
    instance.configService = configService;
  }

  @InjectedFieldSignature("com.ellaro.rosie.settings.SettingsFragment.sharedPreferencesService")
  public static void injectSharedPreferencesService(SettingsFragment instance, EncryptedSharedPreferenceService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }

  @InjectedFieldSignature("com.ellaro.rosie.settings.SettingsFragment.envRLsService")
  public static void injectEnvRLsService(SettingsFragment instance, EnvironmentURLsService envRLsService) {
    instance.envRLsService = envRLsService;
  }

  @InjectedFieldSignature("com.ellaro.rosie.settings.SettingsFragment.bigBrother")
  public static void injectBigBrother(SettingsFragment instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  @InjectedFieldSignature("com.ellaro.rosie.settings.SettingsFragment.ticketsRepository")
  public static void injectTicketsRepository(SettingsFragment instance, TicketsRepository ticketsRepository) {
    instance.ticketsRepository = ticketsRepository;
  }

  @InjectedFieldSignature("com.ellaro.rosie.settings.SettingsFragment.settingsService")
  public static void injectSettingsService(SettingsFragment instance, SettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  @InjectedFieldSignature("com.ellaro.rosie.settings.SettingsFragment.companionService")
  public static void injectCompanionService(SettingsFragment instance, CompanionService companionService) {
    instance.companionService = companionService;
  }

  @InjectedFieldSignature("com.ellaro.rosie.settings.SettingsFragment.syncBookingsUseCase")
  public static void injectSyncBookingsUseCase(SettingsFragment instance, SyncBookingsUseCase syncBookingsUseCase) {
    instance.syncBookingsUseCase = syncBookingsUseCase;
  }

  @InjectedFieldSignature("com.ellaro.rosie.settings.SettingsFragment.ioDispatcher")
  @IoDispatcher
  public static void injectIoDispatcher(SettingsFragment instance, CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  @InjectedFieldSignature("com.ellaro.rosie.settings.SettingsFragment.locale")
  public static void injectLocale(SettingsFragment instance, Locale locale) {
    instance.locale = locale;
  }

  @InjectedFieldSignature("com.ellaro.rosie.settings.SettingsFragment.prefService")
  public static void injectPrefService(SettingsFragment instance, SharedPreferencesService prefService) {
    instance.prefService = prefService;
  }

  @InjectedFieldSignature("com.ellaro.rosie.settings.SettingsFragment.mEventsAware")
  public static void injectMEventsAware(SettingsFragment instance, EventsAware mEventsAware) {
    instance.mEventsAware = mEventsAware;
  }
}
