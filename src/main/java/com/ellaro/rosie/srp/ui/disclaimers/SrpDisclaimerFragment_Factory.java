package com.ellaro.rosie.srp.ui.disclaimers;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.shared.di.DaggerBaseBottomSheetDialogFragment_MembersInjector;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the fragment and fills its injected fields; the providers are public and must be set
 * before get is called.
 */
public final class SrpDisclaimerFragment_Factory implements Factory<SrpDisclaimerFragment> {
  public Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  @Override
  public SrpDisclaimerFragment get() {
    // Construction comes first because both injectors write onto the instance.
    SrpDisclaimerFragment instance = newInstance();
    // The base class field is filled before the subclass field, so base setup is in place first.
    DaggerBaseBottomSheetDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    SrpDisclaimerFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Builds a bare fragment with nothing injected; callers must inject it themselves.
   */
  public static SrpDisclaimerFragment newInstance() {
    return new SrpDisclaimerFragment();
  }
}
