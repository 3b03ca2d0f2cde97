/*
 * Writes the settingsService field of an existing TripDatePickerViewModel from a single provider.
 * TripDatePickerViewModel_Factory reuses the static injectSettingsService right after
 * construction, and injectMembers does the same for an instance created elsewhere.
 */
package com.ellaro.rosie.search.editor.datePicker;

import com.ellaro.rosie.data.util.SettingsService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class TripDatePickerViewModel_MembersInjector implements MembersInjector<TripDatePickerViewModel> {
  private final Provider<SettingsService> settingsServiceProvider;

  public TripDatePickerViewModel_MembersInjector(
      Provider<SettingsService> settingsServiceProvider) {
    this.settingsServiceProvider = settingsServiceProvider;
  }

  public static MembersInjector<TripDatePickerViewModel> create(
      Provider<SettingsService> settingsServiceProvider) {
    return new TripDatePickerViewModel_MembersInjector(settingsServiceProvider);
  }

  @Override
  public void injectMembers(TripDatePickerViewModel instance) {
    // Each call fetches a value from the provider and overwrites whatever the field held, so
    // injecting twice replaces the first service.
    injectSettingsService(instance, settingsServiceProvider.get());
  }

  /**
   * The field must stay non-private and in this package for the plain assignment below to compile.
   */
  @InjectedFieldSignature("com.ellaro.rosie.search.editor.datePicker.TripDatePickerViewModel.settingsService")
  public static void injectSettingsService(TripDatePickerViewModel instance,
      SettingsService settingsService) {
    instance.settingsService = settingsService;
  }
}
