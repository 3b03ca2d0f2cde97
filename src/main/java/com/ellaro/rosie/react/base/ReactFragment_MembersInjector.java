/*
 * Sets the injected fields of a ReactFragment from seven providers. injectMembers fills the
 * superclass fields first through the DaggerFragment and BaseFragment injectors, then writes the
 * React host, the two preference services, the booking service and the config service straight
 * into the fragment's fields. The create method and the constructor take the providers in the same
 * fixed order and store them unchanged; nothing is resolved until injectMembers runs. Each call
 * resolves every provider once, so a provider that yields new objects gives every fragment its own
 * instances.
 */
package com.ellaro.rosie.react.base;

import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.BookingService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.react.OmioReactHost;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ReactFragment_MembersInjector implements MembersInjector<ReactFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;

  private final Provider<OmioReactHost> reactNativeHostProvider;

  /**
   * Despite its name, this provider supplies the EncryptedSharedPreferenceService, which is stored
   * in the fragment's sharedPreferencesService field.
   */
  private final Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider;

  private final Provider<BookingService> bookingServiceProvider;

  /**
   * Supplies the SharedPreferencesService that goes into the separate prefService field; the two
   * preference providers feed different fields and must not be swapped.
   */
  private final Provider<SharedPreferencesService> prefServiceProvider;

  private final Provider<ConfigService> configServiceProvider;

  public ReactFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<OmioReactHost> reactNativeHostProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<BookingService> bookingServiceProvider,
      Provider<SharedPreferencesService> prefServiceProvider,
      Provider<ConfigService> configServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.reactNativeHostProvider = reactNativeHostProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
    this.bookingServiceProvider = bookingServiceProvider;
    this.prefServiceProvider = prefServiceProvider;
    this.configServiceProvider = configServiceProvider;
  }

  public static MembersInjector<ReactFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<OmioReactHost> reactNativeHostProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider,
      Provider<BookingService> bookingServiceProvider,
      Provider<SharedPreferencesService> prefServiceProvider,
      Provider<ConfigService> configServiceProvider) {
    return new ReactFragment_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, reactNativeHostProvider, sharedPreferencesServiceProvider, bookingServiceProvider, prefServiceProvider, configServiceProvider);
  }

  @Override
  public void injectMembers(ReactFragment instance) {
    // Inherited fields come first, then the fragment's own fields, in the order the providers are
    // listed.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    injectReactNativeHost(instance, reactNativeHostProvider.get());
    // Each value comes from its provider at the moment of injection, so injecting a fragment again
    // replaces all five fields with whatever the providers return then.
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
    injectBookingService(instance, bookingServiceProvider.get());
    injectPrefService(instance, prefServiceProvider.get());
    injectConfigService(instance, configServiceProvider.get());
  }

  /**
   * Plain assignment into the fragment, so every injected field must stay visible to this package.
   */
  public static void injectReactNativeHost(ReactFragment instance, OmioReactHost reactNativeHost) {
    instance.reactNativeHost = reactNativeHost;
  }

  public static void injectSharedPreferencesService(ReactFragment instance,
      EncryptedSharedPreferenceService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }

  /**
   * Public and static so a value can be set without a Provider, in the same way injectMembers uses
   * the DaggerFragment and BaseFragment injectors.
   */
  public static void injectBookingService(ReactFragment instance, BookingService bookingService) {
    instance.bookingService = bookingService;
  }

  public static void injectPrefService(ReactFragment instance,
      SharedPreferencesService prefService) {
    instance.prefService = prefService;
  }

  /**
   * Sets the last field; injectMembers calls it after the booking and preference services.
   */
  public static void injectConfigService(ReactFragment instance, ConfigService configService) {
    instance.configService = configService;
  }
}
