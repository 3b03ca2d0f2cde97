/*
 * Supplies SrpDisclaimerFragment instances for dependency injection. Each get() call builds a new
 * fragment through newInstance, then writes the Android injector into the base bottom-sheet fields
 * and the view-model factory into the fragment's own field. Both providers are read on every
 * get(), so each fragment receives whatever instances they hand out at that moment.
 */
package com.ellaro.rosie.srp.ui.disclaimers;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.shared.di.DaggerBaseBottomSheetDialogFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the fragment and fills its injected fields from the providers passed to the constructor
 * (or create()).
 */
public final class SrpDisclaimerFragment_Factory implements Factory<SrpDisclaimerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SrpDisclaimerFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public SrpDisclaimerFragment get() {
    SrpDisclaimerFragment instance = newInstance();
    // Base-class members go in before the subclass field, and both calls must finish before the
    // fragment is returned, or its fields stay null.
    DaggerBaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    SrpDisclaimerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  public static SrpDisclaimerFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SrpDisclaimerFragment_Factory(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Constructs without injection, so a caller using this directly must fill both fields itself.
   */
  public static SrpDisclaimerFragment newInstance() {
    return new SrpDisclaimerFragment();
  }
}
