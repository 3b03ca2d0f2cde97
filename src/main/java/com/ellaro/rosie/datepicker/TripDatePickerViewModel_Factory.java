/*
 * Builds a TripDatePickerViewModel for Dagger. The no-argument constructor creates the object, and
 * the members injector then sets its settings service from the provider. The static methods let
 * callers build an instance without holding a factory object.
 */
package com.ellaro.rosie.datepicker;

import com.ellaro.rosie.service.SettingsService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class TripDatePickerViewModel_Factory implements Factory<TripDatePickerViewModel>
{
    private final Provider<SettingsService> settingsServiceProvider;

    public TripDatePickerViewModel_Factory(Provider<SettingsService> settingsServiceProvider)
    {
        this.settingsServiceProvider = settingsServiceProvider;
    }

    @Override
    public TripDatePickerViewModel get()
    {
        return provideInstance(settingsServiceProvider);
    }

    /**
     * Each call asks the provider again and makes a new view model, so whether the settings
     * service is shared depends only on what the provider returns.
     */
    public static TripDatePickerViewModel provideInstance(Provider<SettingsService> settingsServiceProvider)
    {
        TripDatePickerViewModel instance = new TripDatePickerViewModel();
        TripDatePickerViewModel_MembersInjector.injectSettingsService(instance, settingsServiceProvider.get());
        return instance;
    }

    public static TripDatePickerViewModel_Factory create(Provider<SettingsService> settingsServiceProvider)
    {
        return new TripDatePickerViewModel_Factory(settingsServiceProvider);
    }
}
