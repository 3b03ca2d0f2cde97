/*
 * Produces TripDatePickerViewModel instances by calling the no-argument constructor and then
 * filling the settings service field. Each get() yields a new view model with settingsService
 * already set.
 */
package com.ellaro.rosie.search.editor.datePicker;

import com.ellaro.rosie.data.util.SettingsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TripDatePickerViewModel_Factory implements Factory<TripDatePickerViewModel> {
  private final Provider<SettingsService> settingsServiceProvider;

  public TripDatePickerViewModel_Factory(Provider<SettingsService> settingsServiceProvider) {
    this.settingsServiceProvider = settingsServiceProvider;
  }

  @Override
  public TripDatePickerViewModel get() {
    TripDatePickerViewModel instance = newInstance();
    // The field is written only after construction, so code running inside the constructor would
    // still see settingsService as null.
    TripDatePickerViewModel_MembersInjector.injectSettingsService(instance, settingsServiceProvider.get());
    return instance;
  }

  public static TripDatePickerViewModel_Factory create(
      Provider<SettingsService> settingsServiceProvider) {
    return new TripDatePickerViewModel_Factory(settingsServiceProvider);
  }

  /**
   * Returns a bare instance with settingsService unset; callers that use it directly must inject
   * the field themselves.
   */
  public static TripDatePickerViewModel newInstance() {
    return new TripDatePickerViewModel();
  }
}
