/*
 * Fills the dependency fields of a ProfileFragment from sixteen providers captured at
 * construction. The constructor or create stores the providers, and injectMembers later calls
 * get() on each one and writes the result into the fragment. The two members owned by the
 * DaggerFragment and BaseFragment layers go first, through those layers' own injectors, and the
 * remaining fourteen fields follow through the static setters below. Until injectMembers has run
 * on an instance, every one of those fields keeps its default null. The static setters can also be
 * called one at a time to set a single field without any provider.
 */
package com.ellaro.rosie.profile;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.companion.NotificationTestUtil;
import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.CurrencyPreferences;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  /**
   * Providers are stored, not resolved, so nothing is looked up until injectMembers runs. A
   * binding that fails therefore fails at injection time, not when this injector is built.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;

  private final Provider<OmioLocale> appLocaleProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SharedPreferences> defaultSharedPreferencesProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<NotificationTestUtil> notificationTestUtilProvider;

  private final Provider<SharedPreferencesService> prefServiceProvider;

  /**
   * currencyPreferenceProvider and currencyPreferencesProvider have the same type but feed two
   * different fields, currencyPreference and currencyPreferences. They are two separate get()
   * calls, so both fields hold the same object only if the binding behind them returns one shared
   * instance.
   */
  private final Provider<CurrencyPreferences> currencyPreferenceProvider;

  private final Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider;

  private final Provider<CompanionService> companionServiceProvider;

  private final Provider<TicketsRepository> ticketsRepositoryProvider;

  private final Provider<CurrencyPreferences> currencyPreferencesProvider;

  private final Provider<OmioReactHost> reactNativeHostProvider;

  /**
   * Arguments are matched by position to the fields. Because the two CurrencyPreferences providers
   * share a type, swapping them here or in create would still compile and would quietly route each
   * one to the other field.
   */
  public ProfileFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<OmioLocale> appLocaleProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferences> defaultSharedPreferencesProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<NotificationTestUtil> notificationTestUtilProvider,
      Provider<SharedPreferencesService> prefServiceProvider,
      Provider<CurrencyPreferences> currencyPreferenceProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<CompanionService> companionServiceProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<CurrencyPreferences> currencyPreferencesProvider,
      Provider<OmioReactHost> reactNativeHostProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.appLocaleProvider = appLocaleProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.defaultSharedPreferencesProvider = defaultSharedPreferencesProvider;
    this.configServiceProvider = configServiceProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.notificationTestUtilProvider = notificationTestUtilProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.currencyPreferenceProvider = currencyPreferenceProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.companionServiceProvider = companionServiceProvider;
    this.ticketsRepositoryProvider = ticketsRepositoryProvider;
    this.currencyPreferencesProvider = currencyPreferencesProvider;
    this.reactNativeHostProvider = reactNativeHostProvider;
  }

  /**
   * Only forwards to the constructor, keeping the same argument order.
   */
  public static MembersInjector<ProfileFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<OmioLocale> appLocaleProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SharedPreferences> defaultSharedPreferencesProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<NotificationTestUtil> notificationTestUtilProvider,
      Provider<SharedPreferencesService> prefServiceProvider,
      Provider<CurrencyPreferences> currencyPreferenceProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<CompanionService> companionServiceProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<CurrencyPreferences> currencyPreferencesProvider,
      Provider<OmioReactHost> reactNativeHostProvider) {
    return new ProfileFragment_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, appLocaleProvider, viewModelFactoryProvider, defaultSharedPreferencesProvider, configServiceProvider, settingsServiceProvider, bigBrotherProvider, notificationTestUtilProvider, prefServiceProvider, currencyPreferenceProvider, sharedPreferencesServiceProvider, companionServiceProvider, ticketsRepositoryProvider, currencyPreferencesProvider, reactNativeHostProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // The supertype members go first, through the injectors of the classes that own those fields.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    // From here on, each value goes through a static setter of this class, in the order the
    // providers were declared.
    injectAppLocale(instance, appLocaleProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDefaultSharedPreferences(instance, defaultSharedPreferencesProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectSettingsService(instance, settingsServiceProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
    injectNotificationTestUtil(instance, notificationTestUtilProvider.get());
    injectPrefService(instance, prefServiceProvider.get());
    injectCurrencyPreference(instance, currencyPreferenceProvider.get());
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectCompanionService(instance, companionServiceProvider.get());
    injectTicketsRepository(instance, ticketsRepositoryProvider.get());
    injectCurrencyPreferences(instance, currencyPreferencesProvider.get());
    injectReactNativeHost(instance, reactNativeHostProvider.get());
  }

  /**
   * Each setter writes straight into the field, so that field must not be private. A null argument
   * is stored as null without any check.
   */
  public static void injectAppLocale(ProfileFragment instance, OmioLocale appLocale) {
    instance.appLocale = appLocale;
  }

  public static void injectViewModelFactory(ProfileFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectDefaultSharedPreferences(ProfileFragment instance,
      SharedPreferences defaultSharedPreferences) {
    instance.defaultSharedPreferences = defaultSharedPreferences;
  }

  public static void injectConfigService(ProfileFragment instance, ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectSettingsService(ProfileFragment instance,
      SettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  public static void injectBigBrother(ProfileFragment instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  public static void injectNotificationTestUtil(ProfileFragment instance,
      NotificationTestUtil notificationTestUtil) {
    instance.notificationTestUtil = notificationTestUtil;
  }

  public static void injectPrefService(ProfileFragment instance,
      SharedPreferencesService prefService) {
    instance.prefService = prefService;
  }

  public static void injectCurrencyPreference(ProfileFragment instance,
      CurrencyPreferences currencyPreference) {
    instance.currencyPreference = currencyPreference;
  }

  public static void injectSharedPreferencesService(ProfileFragment instance,
      EncryptedSharedPreferenceService sharedPreferencesService) {
    // The names differ from the types. sharedPreferencesService holds the encrypted preference
    // service, prefService holds SharedPreferencesService, and defaultSharedPreferences holds the
    // platform SharedPreferences.
    instance.sharedPreferencesService = sharedPreferencesService;
  }

  public static void injectCompanionService(ProfileFragment instance,
      CompanionService companionService) {
    instance.companionService = companionService;
  }

  public static void injectTicketsRepository(ProfileFragment instance,
      TicketsRepository ticketsRepository) {
    instance.ticketsRepository = ticketsRepository;
  }

  /**
   * This writes the plural-named field, which is separate from the currencyPreference field set by
   * injectCurrencyPreference.
   */
  public static void injectCurrencyPreferences(ProfileFragment instance,
      CurrencyPreferences currencyPreferences) {
    instance.currencyPreferences = currencyPreferences;
  }

  public static void injectReactNativeHost(ProfileFragment instance,
      OmioReactHost reactNativeHost) {
    instance.reactNativeHost = reactNativeHost;
  }
}
