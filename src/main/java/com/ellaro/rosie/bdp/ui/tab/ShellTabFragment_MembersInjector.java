/*
 * Fills the injected fields of a ShellTabFragment once the fragment exists. injectMembers reads
 * each of the seven providers once per call. It first passes values to the member injectors of
 * DaggerFragment, BaseFragment and ShellFragment, then sets the three fields that ShellTabFragment
 * declares: a Locale, a LocationAwareService and an EncryptedSharedPreferenceService. The static
 * inject methods assign package-visible fields directly, so renaming or hiding those fields
 * requires matching changes here.
 */
package com.ellaro.rosie.bdp.ui.tab;

import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.service.LocationAwareService;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.react.shell.ShellFragment_MembersInjector;
import com.ellaro.rosie.react.shell.ShellInitialPropsCreator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class ShellTabFragment_MembersInjector implements MembersInjector<ShellTabFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;

  private final Provider<OmioReactHost> reactNativeHostProvider;

  /**
   * Resolved for ShellFragment's injector. The fragment reads this object through its superclass
   * field.
   */
  private final Provider<ShellInitialPropsCreator> initialPropsCreatorProvider;

  /**
   * The Locale is read only at injection time. The fragment keeps that value and does not follow
   * later locale changes unless it is injected again.
   */
  private final Provider<Locale> localeProvider;

  private final Provider<LocationAwareService> locationAwareServiceProvider;

  private final Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider;

  public ShellTabFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<OmioReactHost> reactNativeHostProvider,
      Provider<ShellInitialPropsCreator> initialPropsCreatorProvider, Provider<Locale> localeProvider,
      Provider<LocationAwareService> locationAwareServiceProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.reactNativeHostProvider = reactNativeHostProvider;
    this.initialPropsCreatorProvider = initialPropsCreatorProvider;
    this.localeProvider = localeProvider;
    this.locationAwareServiceProvider = locationAwareServiceProvider;
    this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
  }

  public static MembersInjector<ShellTabFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<OmioReactHost> reactNativeHostProvider,
      Provider<ShellInitialPropsCreator> initialPropsCreatorProvider, Provider<Locale> localeProvider,
      Provider<LocationAwareService> locationAwareServiceProvider,
      Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider) {
    // The order of the positional arguments must follow the constructor, or two same-shaped
    // Provider parameters could be swapped silently.
    return new ShellTabFragment_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, reactNativeHostProvider, initialPropsCreatorProvider, localeProvider, locationAwareServiceProvider, sharedPreferencesServiceProvider);
  }

  /**
   * Superclass layers are injected before the fragment's own fields, outermost first:
   * DaggerFragment, then BaseFragment, then ShellFragment. Each get happens once per call, so
   * running it again replaces every field with new provider results.
   */
  @Override
  public void injectMembers(ShellTabFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    // The React host and the initial-props creator are both ShellFragment fields, which is why
    // ShellFragment's injector sets them rather than this class.
    ShellFragment_MembersInjector.injectReactNativeHost(instance, reactNativeHostProvider.get());
    ShellFragment_MembersInjector.injectInitialPropsCreator(instance, initialPropsCreatorProvider.get());
    // The remaining three fields belong to ShellTabFragment, so the local static methods below
    // write them.
    injectLocale(instance, localeProvider.get());
    injectLocationAwareService(instance, locationAwareServiceProvider.get());
    injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
  }

  /**
   * A plain field assignment with no validation, so a null Locale from the provider is stored
   * unchanged.
   */
  public static void injectLocale(ShellTabFragment instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectLocationAwareService(ShellTabFragment instance,
      LocationAwareService locationAwareService) {
    instance.locationAwareService = locationAwareService;
  }

  /**
   * The parameter type is EncryptedSharedPreferenceService, while the field name says only
   * sharedPreferencesService.
   */
  public static void injectSharedPreferencesService(ShellTabFragment instance,
      EncryptedSharedPreferenceService sharedPreferencesService) {
    instance.sharedPreferencesService = sharedPreferencesService;
  }
}
