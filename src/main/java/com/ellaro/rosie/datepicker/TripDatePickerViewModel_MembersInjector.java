/*
 * Sets the view model's settings service field directly, for use by its factory after
 * construction.
 */
package com.ellaro.rosie.datepicker;

import com.ellaro.rosie.service.SettingsService;

@SuppressWarnings("WeakerAccess")
public final class TripDatePickerViewModel_MembersInjector
{
    public static void injectSettingsService(TripDatePickerViewModel instance, SettingsService settingsService)
    {
        instance.settingsService = settingsService;
    }
}
