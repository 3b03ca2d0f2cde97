/*
 * Fills a HomeFragment's injected fields from seven Dagger Providers. The constructor, or create,
 * stores the providers once. Each injectMembers call then asks every provider for a value and
 * writes it into the fragment. The two fields owned by the fragment's base classes go through
 * those classes' injectors, and the five HomeFragment fields go through the static inject methods
 * here. Those static methods are public because HomeRemnantFragment_MembersInjector calls them for
 * the same fields on its subclass instances.
 */
package com.ellaro.rosie.home;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.search.editor.suggester.location.GeoLocationFetcher;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call fetches afresh; whether that
   * returns a new object or a shared one is up to each provider's own binding.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<GeoLocationFetcher> geoLocationFetcherProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<GeoLocationFetcher> geoLocationFetcherProvider,
      Provider<Locale> localeProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.configServiceProvider = configServiceProvider;
    this.geoLocationFetcherProvider = geoLocationFetcherProvider;
    this.localeProvider = localeProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Same result as the constructor. The arguments are positional, but each has a distinct Provider
   * type, so a misordered call fails to compile rather than wiring the wrong field.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<GeoLocationFetcher> geoLocationFetcherProvider,
      Provider<Locale> localeProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HomeFragment_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, bigBrotherProvider, configServiceProvider, geoLocationFetcherProvider, localeProvider, viewModelFactoryProvider);
  }

  /**
   * Writes the field directly with no null check, so the bigBrother field must stay visible from
   * this package; making it private would break this method and the subclass injector that calls
   * it.
   */
  public static void injectBigBrother(HomeFragment instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  public static void injectConfigService(HomeFragment instance, ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectGeoLocationFetcher(HomeFragment instance,
      GeoLocationFetcher geoLocationFetcher) {
    instance.geoLocationFetcher = geoLocationFetcher;
  }

  public static void injectLocale(HomeFragment instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectViewModelFactory(HomeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Base-class fields are filled before HomeFragment's own, so the android injector is already
    // set when the five setters below run. Each provider's get() is called exactly once per
    // injectMembers call.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectGeoLocationFetcher(instance, geoLocationFetcherProvider.get());
    injectLocale(instance, localeProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
