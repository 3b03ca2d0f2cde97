/*
 * Fills the injectable fields of an already created TripDatePickerActivity from six providers
 * captured at construction. injectMembers pulls one value from each provider in a fixed order. It
 * sets the two fields declared higher in the class hierarchy through the DaggerAppCompatActivity
 * and BaseActivity injectors, then the locale, React host, view-model factory and analytics
 * tracker declared on the activity. Each static inject method assigns exactly one field and can be
 * called on its own when the value is already at hand.
 */
package com.ellaro.rosie.search.editor.datePicker;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import java.util.Locale;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so every injectMembers call asks them afresh; whether two
 * activities share an instance depends on each provider's own scoping.
 */
public final class TripDatePickerActivity_MembersInjector implements MembersInjector<TripDatePickerActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<OmioReactHost> reactNativeHostProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  /**
   * Arguments are stored as given; a null provider is only noticed when injectMembers calls get()
   * on it.
   */
  public TripDatePickerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider, Provider<Locale> localeProvider,
      Provider<OmioReactHost> reactNativeHostProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BigBrother> bigBrotherProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.localeProvider = localeProvider;
    this.reactNativeHostProvider = reactNativeHostProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bigBrotherProvider = bigBrotherProvider;
  }

  /**
   * Static entry point that does the same as the constructor, returning the injector through its
   * MembersInjector interface.
   */
  public static MembersInjector<TripDatePickerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider, Provider<Locale> localeProvider,
      Provider<OmioReactHost> reactNativeHostProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BigBrother> bigBrotherProvider) {
    return new TripDatePickerActivity_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, localeProvider, reactNativeHostProvider, viewModelFactoryProvider, bigBrotherProvider);
  }

  @Override
  public void injectMembers(TripDatePickerActivity instance) {
    // Inherited fields come first and go through the superclasses' own injectors, so this class
    // only writes the four fields TripDatePickerActivity declares itself.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    // These assignments are independent of one another, so their order changes no result unless a
    // provider's get() has side effects.
    injectLocale(instance, localeProvider.get());
    injectReactNativeHost(instance, reactNativeHostProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
  }

  /**
   * The annotation records which field the method writes. The direct assignment needs the field to
   * be visible from this package, so making it private would break compilation here.
   */
  @InjectedFieldSignature("com.ellaro.rosie.search.editor.datePicker.TripDatePickerActivity.locale")
  public static void injectLocale(TripDatePickerActivity instance, Locale locale) {
    instance.locale = locale;
  }

  @InjectedFieldSignature("com.ellaro.rosie.search.editor.datePicker.TripDatePickerActivity.reactNativeHost")
  public static void injectReactNativeHost(TripDatePickerActivity instance,
      OmioReactHost reactNativeHost) {
    instance.reactNativeHost = reactNativeHost;
  }

  /**
   * The stored factory is what the activity can later hand to a ViewModelProvider to obtain view
   * models such as TripDatePickerViewModel.
   */
  @InjectedFieldSignature("com.ellaro.rosie.search.editor.datePicker.TripDatePickerActivity.viewModelFactory")
  public static void injectViewModelFactory(TripDatePickerActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.ellaro.rosie.search.editor.datePicker.TripDatePickerActivity.bigBrother")
  public static void injectBigBrother(TripDatePickerActivity instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }
}
