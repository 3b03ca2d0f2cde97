/*
 * Fills a HomeRemnantFragment's ten injected fields from Dagger Providers. The first seven
 * providers mirror the HomeFragment injector's, and three more serve the tickets repository,
 * reactNativeHost and logger service fields declared on HomeRemnantFragment itself. injectMembers
 * works from the top of the class chain down: base-class injectors first, then
 * HomeFragment_MembersInjector's static setters for the five inherited fields, then the three
 * setters defined here. Because inherited fields go through HomeFragment's setters, a change to
 * how a HomeFragment field is injected reaches both injectors.
 */
package com.ellaro.rosie.home;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.search.editor.suggester.location.GeoLocationFetcher;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class HomeRemnantFragment_MembersInjector implements MembersInjector<HomeRemnantFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<GeoLocationFetcher> geoLocationFetcherProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * These three providers feed only fields that HomeRemnantFragment declares; the seven above
   * match HomeFragment_MembersInjector's field for field, in the same order.
   */
  private final Provider<TicketsRepository> ticketsRepositoryProvider;

  private final Provider<OmioReactHost> reactNativeHostProvider;

  private final Provider<LoggerService> loggerServiceProvider;

  public HomeRemnantFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<GeoLocationFetcher> geoLocationFetcherProvider,
      Provider<Locale> localeProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<OmioReactHost> reactNativeHostProvider,
      Provider<LoggerService> loggerServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.configServiceProvider = configServiceProvider;
    this.geoLocationFetcherProvider = geoLocationFetcherProvider;
    this.localeProvider = localeProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.ticketsRepositoryProvider = ticketsRepositoryProvider;
    this.reactNativeHostProvider = reactNativeHostProvider;
    this.loggerServiceProvider = loggerServiceProvider;
  }

  /**
   * Takes ten positional providers in constructor order. The first seven have the same types and
   * order as HomeFragment_MembersInjector.create, and the last three are specific to this
   * subclass.
   */
  public static MembersInjector<HomeRemnantFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<GeoLocationFetcher> geoLocationFetcherProvider,
      Provider<Locale> localeProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<OmioReactHost> reactNativeHostProvider,
      Provider<LoggerService> loggerServiceProvider) {
    return new HomeRemnantFragment_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, bigBrotherProvider, configServiceProvider, geoLocationFetcherProvider, localeProvider, viewModelFactoryProvider, ticketsRepositoryProvider, reactNativeHostProvider, loggerServiceProvider);
  }

  /**
   * A plain field write without a null check, like the HomeFragment setters; the target field must
   * stay visible from this package.
   */
  public static void injectTicketsRepository(HomeRemnantFragment instance,
      TicketsRepository ticketsRepository) {
    instance.ticketsRepository = ticketsRepository;
  }

  public static void injectReactNativeHost(HomeRemnantFragment instance,
      OmioReactHost reactNativeHost) {
    instance.reactNativeHost = reactNativeHost;
  }

  /**
   * The last of the three subclass setters; none of them is reused elsewhere in the shown code,
   * unlike the HomeFragment ones.
   */
  public static void injectLoggerService(HomeRemnantFragment instance,
      LoggerService loggerService) {
    instance.loggerService = loggerService;
  }

  @Override
  public void injectMembers(HomeRemnantFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    // Uses HomeFragment_MembersInjector's setters because these five fields belong to
    // HomeFragment; passing a HomeRemnantFragment there compiles only because it is a
    // HomeFragment.
    HomeFragment_MembersInjector.injectBigBrother(instance, bigBrotherProvider.get());
    HomeFragment_MembersInjector.injectConfigService(instance, configServiceProvider.get());
    HomeFragment_MembersInjector.injectGeoLocationFetcher(instance, geoLocationFetcherProvider.get());
    HomeFragment_MembersInjector.injectLocale(instance, localeProvider.get());
    HomeFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Subclass-only fields are filled last, so every inherited field is already set when these
    // three arrive; each of the ten get() calls happens once per injectMembers call.
    injectTicketsRepository(instance, ticketsRepositoryProvider.get());
    injectReactNativeHost(instance, reactNativeHostProvider.get());
    injectLoggerService(instance, loggerServiceProvider.get());
  }
}
