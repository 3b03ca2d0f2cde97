/*
 * Sets the ViewModelProvider.Factory on a HomeCityPreferencesSheet. injectMembers asks the single
 * stored provider for a factory and passes it to the static setter, which other injectors can also
 * call directly with a factory they already hold.
 */
package com.ellaro.rosie.home.feedback;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeCityPreferencesSheet_MembersInjector implements MembersInjector<HomeCityPreferencesSheet> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HomeCityPreferencesSheet_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HomeCityPreferencesSheet> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HomeCityPreferencesSheet_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HomeCityPreferencesSheet instance) {
    // A new get() runs for each sheet, so which factory instance a sheet receives depends on the
    // provider's scope, not on any caching here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(HomeCityPreferencesSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
