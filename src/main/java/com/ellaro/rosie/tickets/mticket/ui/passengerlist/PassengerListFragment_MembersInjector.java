/*
 * Fills the injectable fields of a PassengerListFragment after the fragment is created.
 * injectMembers() first runs the DaggerFragment and BaseFragment injectors for the inherited
 * Android injector and base dependency. It then assigns five fields of the fragment itself: view
 * model factory, location-aware service, config service, locale and BigBrother. Each provider is
 * read once per injectMembers() call, in that order. The static setters write the fields directly,
 * so those fields must stay visible to this package.
 */
package com.ellaro.rosie.tickets.mticket.ui.passengerlist;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.service.LocationAwareService;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class PassengerListFragment_MembersInjector implements MembersInjector<PassengerListFragment> {
  /**
   * Seven providers are kept unresolved; each is called only inside injectMembers().
   */
  private final Provider<DispatchingAndroidInjector> androidInjectorProvider;

  private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<LocationAwareService> locationAwareServiceProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  /**
   * Stores the providers in constructor order; nothing is resolved until injection.
   */
  public PassengerListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LocationAwareService> locationAwareServiceProvider,
      Provider<ConfigService> configServiceProvider, Provider<Locale> localeProvider,
      Provider<BigBrother> bigBrotherProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.locationAwareServiceProvider = locationAwareServiceProvider;
    this.configServiceProvider = configServiceProvider;
    this.localeProvider = localeProvider;
    this.bigBrotherProvider = bigBrotherProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<PassengerListFragment> create(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<LocationAwareService> locationAwareServiceProvider,
      Provider<ConfigService> configServiceProvider, Provider<Locale> localeProvider,
      Provider<BigBrother> bigBrotherProvider) {
    return new PassengerListFragment_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, viewModelFactoryProvider, locationAwareServiceProvider, configServiceProvider, localeProvider, bigBrotherProvider);
  }

  @Override
  public void injectMembers(PassengerListFragment instance) {
    // The superclass injections come first, so inherited fields are set before the fragment's own.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    // Each line resolves one provider and writes the result to the matching field. If a provider
    // throws, the fields after it stay unset because injection stops at that exception.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLocationAwareService(instance, locationAwareServiceProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    // The Locale is taken from its provider at injection time and stored on the fragment; later
    // changes to the provider's value do not update this field.
    injectLocale(instance, localeProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
  }

  public static void injectViewModelFactory(PassengerListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Assigns the location-aware service directly; the setter does no validation, so it stores
   * whatever value it receives, including null.
   */
  public static void injectLocationAwareService(PassengerListFragment instance,
      LocationAwareService locationAwareService) {
    instance.locationAwareService = locationAwareService;
  }

  public static void injectConfigService(PassengerListFragment instance,
      ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectLocale(PassengerListFragment instance, Locale locale) {
    instance.locale = locale;
  }

  /**
   * Last assignment of the injection sequence; once it returns, every field this injector handles
   * has been written.
   */
  public static void injectBigBrother(PassengerListFragment instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }
}
