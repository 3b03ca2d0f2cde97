/*
 * Fills the injectable fields of an already created SuggesterActivity from six providers given at
 * construction. injectMembers first sets the two inherited fields through the
 * DaggerAppCompatActivity and BaseActivity injectors. It then sets the location-aware service,
 * analytics tracker, view-model factory and geolocation fetcher on the activity, one provider
 * get() per field. The static inject methods each write a single field and can be used without an
 * injector instance.
 */
package com.ellaro.rosie.search.editor.suggester;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.data.service.LocationAwareService;
import com.ellaro.rosie.search.editor.suggester.location.GeoLocationFetcher;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * No state beyond the six final providers, so one injector can serve many activity instances.
 */
public final class SuggesterActivity_MembersInjector implements MembersInjector<SuggesterActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider;

  /**
   * Supplies the location-aware service; like the other fields, it is fetched on every
   * injectMembers call rather than cached here.
   */
  private final Provider<LocationAwareService> locationAwareServiceProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies the fetcher assigned last in injectMembers.
   */
  private final Provider<GeoLocationFetcher> geoLocationFetcherProvider;

  /**
   * The parameter order here must match the order used by create; swapping two providers of
   * distinct types would not compile, but the order itself carries no meaning.
   */
  public SuggesterActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<LocationAwareService> locationAwareServiceProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<GeoLocationFetcher> geoLocationFetcherProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.locationAwareServiceProvider = locationAwareServiceProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.geoLocationFetcherProvider = geoLocationFetcherProvider;
  }

  /**
   * Convenience factory returning a new injector; it performs no checks on the providers.
   */
  public static MembersInjector<SuggesterActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<LocationAwareService> locationAwareServiceProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<GeoLocationFetcher> geoLocationFetcherProvider) {
    return new SuggesterActivity_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, locationAwareServiceProvider, bigBrotherProvider, viewModelFactoryProvider, geoLocationFetcherProvider);
  }

  @Override
  public void injectMembers(SuggesterActivity instance) {
    // Superclass fields are assigned before the activity's own, each through the injector of the
    // class that declares them.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    // If any provider throws, the remaining fields stay unset and the activity is left partly
    // injected.
    injectLocationAwareService(instance, locationAwareServiceProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectGeoLocationFetcher(instance, geoLocationFetcherProvider.get());
  }

  /**
   * Writes the field directly, so it needs package-level or wider visibility on SuggesterActivity.
   */
  @InjectedFieldSignature("com.ellaro.rosie.search.editor.suggester.SuggesterActivity.locationAwareService")
  public static void injectLocationAwareService(SuggesterActivity instance,
      LocationAwareService locationAwareService) {
    instance.locationAwareService = locationAwareService;
  }

  @InjectedFieldSignature("com.ellaro.rosie.search.editor.suggester.SuggesterActivity.bigBrother")
  public static void injectBigBrother(SuggesterActivity instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  /**
   * The factory stored here is what the activity can later pass to a ViewModelProvider to build
   * SuggesterViewModel through its own factory.
   */
  @InjectedFieldSignature("com.ellaro.rosie.search.editor.suggester.SuggesterActivity.viewModelFactory")
  public static void injectViewModelFactory(SuggesterActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Last field written in injectMembers; like the others, passing null simply stores null.
   */
  @InjectedFieldSignature("com.ellaro.rosie.search.editor.suggester.SuggesterActivity.geoLocationFetcher")
  public static void injectGeoLocationFetcher(SuggesterActivity instance,
      GeoLocationFetcher geoLocationFetcher) {
    instance.geoLocationFetcher = geoLocationFetcher;
  }
}
