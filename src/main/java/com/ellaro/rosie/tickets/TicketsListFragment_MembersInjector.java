/*
 * Fills the dependency fields of an already created TicketsListFragment under Dagger's
 * MembersInjector contract; it does not create the fragment. injectMembers reads twelve providers
 * once each. The first two values go to fields of the DaggerFragment and BaseFragment base types
 * through their own member injectors, and the other ten go through the static setters below, in
 * declaration order. Those setters assign fields directly, so the matching TicketsListFragment
 * fields must be visible within this package, and each setter can be called alone to set one
 * dependency.
 */
package com.ellaro.rosie.tickets;

import android.content.SharedPreferences;

import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.navigation.RosieExternalRouter;
import com.ellaro.rosie.react.search.PassengerRepository;
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tickets.viewmodel.TicketsViewModelFactory;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class TicketsListFragment_MembersInjector implements MembersInjector<TicketsListFragment> {
  /**
   * Each provider is stored, not called, so building this injector resolves no dependency. The
   * same injector can fill several fragments, and each call reads every provider again.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;

  private final Provider<Locale> mLocaleProvider;

  private final Provider<TicketsViewModelFactory> ticketsViewModelFactoryProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<SharedPreferences> defaultSharedPreferencesProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<EventsAware> mEventsAwareProvider;

  private final Provider<SearchDeeplinkParser> searchDeeplinkParserProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  private final Provider<RosieExternalRouter> routerProvider;

  /**
   * The twelve parameters map one to one, by name and order, onto the fields above.
   */
  public TicketsListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<Locale> mLocaleProvider,
      Provider<TicketsViewModelFactory> ticketsViewModelFactoryProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<SharedPreferences> defaultSharedPreferencesProvider,
      Provider<BigBrother> bigBrotherProvider, Provider<EventsAware> mEventsAwareProvider,
      Provider<SearchDeeplinkParser> searchDeeplinkParserProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<RosieExternalRouter> routerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.mLocaleProvider = mLocaleProvider;
    this.ticketsViewModelFactoryProvider = ticketsViewModelFactoryProvider;
    this.configServiceProvider = configServiceProvider;
    this.defaultSharedPreferencesProvider = defaultSharedPreferencesProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.mEventsAwareProvider = mEventsAwareProvider;
    this.searchDeeplinkParserProvider = searchDeeplinkParserProvider;
    this.navigatorProvider = navigatorProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Static form of the constructor, with the same twelve providers in the same order.
   */
  public static MembersInjector<TicketsListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<Locale> mLocaleProvider,
      Provider<TicketsViewModelFactory> ticketsViewModelFactoryProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<SharedPreferences> defaultSharedPreferencesProvider,
      Provider<BigBrother> bigBrotherProvider, Provider<EventsAware> mEventsAwareProvider,
      Provider<SearchDeeplinkParser> searchDeeplinkParserProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<RosieExternalRouter> routerProvider) {
    return new TicketsListFragment_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, mLocaleProvider, ticketsViewModelFactoryProvider, configServiceProvider, defaultSharedPreferencesProvider, bigBrotherProvider, mEventsAwareProvider, searchDeeplinkParserProvider, navigatorProvider, passengerRepositoryProvider, routerProvider);
  }

  @Override
  public void injectMembers(TicketsListFragment instance) {
    // Base-type fields are set first, then the fragment's own fields in the order of the setters
    // below.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    // A null value from any provider is stored as it is, because no setter checks its value.
    injectMLocale(instance, mLocaleProvider.get());
    injectTicketsViewModelFactory(instance, ticketsViewModelFactoryProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectDefaultSharedPreferences(instance, defaultSharedPreferencesProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
    injectMEventsAware(instance, mEventsAwareProvider.get());
    injectSearchDeeplinkParser(instance, searchDeeplinkParserProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPassengerRepository(instance, passengerRepositoryProvider.get());
    // The router is set last, so fragment code that runs after injectMembers returns can rely on
    // every field being set.
    injectRouter(instance, routerProvider.get());
  }

  /**
   * Writes the field named mLocale; the value stays as given until injection runs again.
   */
  public static void injectMLocale(TicketsListFragment instance, Locale mLocale) {
    instance.mLocale = mLocale;
  }

  public static void injectTicketsViewModelFactory(TicketsListFragment instance,
      TicketsViewModelFactory ticketsViewModelFactory) {
    instance.ticketsViewModelFactory = ticketsViewModelFactory;
  }

  public static void injectConfigService(TicketsListFragment instance,
      ConfigService configService) {
    instance.configService = configService;
  }

  /**
   * Stores the SharedPreferences bound as the default preferences, without reading or editing
   * them.
   */
  public static void injectDefaultSharedPreferences(TicketsListFragment instance,
      SharedPreferences defaultSharedPreferences) {
    instance.defaultSharedPreferences = defaultSharedPreferences;
  }

  public static void injectBigBrother(TicketsListFragment instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  public static void injectMEventsAware(TicketsListFragment instance, EventsAware mEventsAware) {
    instance.mEventsAware = mEventsAware;
  }

  public static void injectSearchDeeplinkParser(TicketsListFragment instance,
      SearchDeeplinkParser searchDeeplinkParser) {
    // Only stores the parser; this class calls none of its methods.
    instance.searchDeeplinkParser = searchDeeplinkParser;
  }

  public static void injectNavigator(TicketsListFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPassengerRepository(TicketsListFragment instance,
      PassengerRepository passengerRepository) {
    instance.passengerRepository = passengerRepository;
  }

  /**
   * Stores the router in the field named router; like the other setters, it only assigns and
   * returns nothing.
   */
  public static void injectRouter(TicketsListFragment instance, RosieExternalRouter router) {
    instance.router = router;
  }
}
