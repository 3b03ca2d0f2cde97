/*
 * Creates a TicketsFragment for Dagger by calling its no-argument constructor and then setting its
 * fields from nine providers. The first two values go to fields declared by the DaggerFragment and
 * BaseFragment base types, through those types' own member injectors. The other seven go through
 * the static setters of TicketsFragment_MembersInjector, so both classes write the same fields in
 * the same order. Each get call asks every provider once, so whether fragments share a dependency
 * depends on how that dependency is bound.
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

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class TicketsFragment_Factory implements Factory<TicketsFragment> {
  /**
   * Each provider is held, not called, until get runs, so building the factory resolves no
   * dependency.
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

  public TicketsFragment_Factory(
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

  @Override
  public TicketsFragment get() {
    // The fragment is built bare first, so its fields stay unset until the calls below run; the
    // base-type fields are set before the fragment's own.
    TicketsFragment instance = newInstance();
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    TicketsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    TicketsFragment_MembersInjector.injectTicketsViewModelFactory(instance, ticketsViewModelFactoryProvider.get());
    TicketsFragment_MembersInjector.injectNotificationBadgeTracker(instance, notificationBadgeTrackerProvider.get());
    TicketsFragment_MembersInjector.injectLocale(instance, localeProvider.get());
    TicketsFragment_MembersInjector.injectBigBrother(instance, bigBrotherProvider.get());
    TicketsFragment_MembersInjector.injectConfigService(instance, configServiceProvider.get());
    TicketsFragment_MembersInjector.injectReactNativeHost(instance, reactNativeHostProvider.get());
    // Returns a fully injected fragment, so no further injectMembers call is needed on it.
    return instance;
  }

  /**
   * Static form of the constructor, taking the same nine providers in the same order.
   */
  public static TicketsFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TicketsViewModelFactory> ticketsViewModelFactoryProvider,
      Provider<NotificationBadgeTracker> notificationBadgeTrackerProvider,
      Provider<Locale> localeProvider, Provider<BigBrother> bigBrotherProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<OmioReactHost> reactNativeHostProvider) {
    return new TicketsFragment_Factory(androidInjectorProvider, injectableEmptyClassProvider, viewModelFactoryProvider, ticketsViewModelFactoryProvider, notificationBadgeTrackerProvider, localeProvider, bigBrotherProvider, configServiceProvider, reactNativeHostProvider);
  }

  /**
   * Gives a fragment with no field set; a caller that uses it directly has to inject it, for
   * example through TicketsFragment_MembersInjector.
   */
  public static TicketsFragment newInstance() {
    return new TicketsFragment();
  }
}
