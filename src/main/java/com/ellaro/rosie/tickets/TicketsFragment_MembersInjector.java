/*
 * Fills the dependency fields of an already created TicketsFragment under Dagger's MembersInjector
 * contract. injectMembers reads nine providers once each and writes the values in a fixed order:
 * the two base-type fields through the DaggerFragment and BaseFragment member injectors, then the
 * fragment's own seven fields through the static setters below. Those setters assign fields
 * directly, so the matching TicketsFragment fields must be visible within this package.
 * TicketsFragment_Factory calls the same setters, which keeps both creation paths aligned.
 */
package com.ellaro.rosie.tickets;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.analytics.NotificationBadgeTracker;
import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.tickets.viewmodel.TicketsViewModelFactory;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class TicketsFragment_MembersInjector implements MembersInjector<TicketsFragment> {
  /**
   * Providers are held without being called, so nothing is resolved until injectMembers runs.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<TicketsViewModelFactory> ticketsViewModelFactoryProvider;

  private final Provider<NotificationBadgeTracker> notificationBadgeTrackerProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<OmioReactHost> reactNativeHostProvider;

  public TicketsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TicketsViewModelFactory> ticketsViewModelFactoryProvider,
      Provider<NotificationBadgeTracker> notificationBadgeTrackerProvider,
      Provider<Locale> localeProvider, Provider<BigBrother> bigBrotherProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<OmioReactHost> reactNativeHostProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.ticketsViewModelFactoryProvider = ticketsViewModelFactoryProvider;
    this.notificationBadgeTrackerProvider = notificationBadgeTrackerProvider;
    this.localeProvider = localeProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.configServiceProvider = configServiceProvider;
    this.reactNativeHostProvider = reactNativeHostProvider;
  }

  /**
   * Builds the injector from the nine providers, in constructor order.
   */
  public static MembersInjector<TicketsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TicketsViewModelFactory> ticketsViewModelFactoryProvider,
      Provider<NotificationBadgeTracker> notificationBadgeTrackerProvider,
      Provider<Locale> localeProvider, Provider<BigBrother> bigBrotherProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<OmioReactHost> reactNativeHostProvider) {
    return new TicketsFragment_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, viewModelFactoryProvider, ticketsViewModelFactoryProvider, notificationBadgeTrackerProvider, localeProvider, bigBrotherProvider, configServiceProvider, reactNativeHostProvider);
  }

  @Override
  public void injectMembers(TicketsFragment instance) {
    // Base-type fields are set before the fragment's own, the same order TicketsFragment_Factory
    // uses.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    // Each following line reads a provider once and passes the value to a setter. A provider that
    // returns null leaves that field null, because no setter checks its value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTicketsViewModelFactory(instance, ticketsViewModelFactoryProvider.get());
    injectNotificationBadgeTracker(instance, notificationBadgeTrackerProvider.get());
    injectLocale(instance, localeProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectReactNativeHost(instance, reactNativeHostProvider.get());
  }

  /**
   * Each setter writes one field and can be called on its own, as TicketsFragment_Factory does, to
   * set that dependency without touching the others.
   */
  public static void injectViewModelFactory(TicketsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTicketsViewModelFactory(TicketsFragment instance,
      TicketsViewModelFactory ticketsViewModelFactory) {
    instance.ticketsViewModelFactory = ticketsViewModelFactory;
  }

  public static void injectNotificationBadgeTracker(TicketsFragment instance,
      NotificationBadgeTracker notificationBadgeTracker) {
    instance.notificationBadgeTracker = notificationBadgeTracker;
  }

  /**
   * The fragment keeps the Locale the provider gave when injection ran; a later change of the
   * provider's value is not seen until injection runs again.
   */
  public static void injectLocale(TicketsFragment instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectBigBrother(TicketsFragment instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  public static void injectConfigService(TicketsFragment instance, ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectReactNativeHost(TicketsFragment instance,
      OmioReactHost reactNativeHost) {
    instance.reactNativeHost = reactNativeHost;
  }
}
