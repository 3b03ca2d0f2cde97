/*
 * Assigns the activity's injectable fields directly, one static setter per dependency, so a Dagger
 * component can fill a TripDatePickerActivity after the platform has constructed it.
 */
package com.ellaro.rosie.datepicker;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.service.EventsAware;

import java.util.Locale;

@SuppressWarnings("WeakerAccess")
public final class TripDatePickerActivity_MembersInjector
{
    /**
     * Stores the factory with no null check, so whatever the caller passes is what the activity
     * later uses.
     */
    public static void injectViewModelFactory(TripDatePickerActivity instance, ViewModelProvider.Factory factory)
    {
        instance.viewModelFactory = factory;
    }

    public static void injectLocale(TripDatePickerActivity instance, Locale locale)
    {
        instance.locale = locale;
    }

    public static void injectEventsAware(TripDatePickerActivity instance, EventsAware eventsAware)
    {
        instance.eventsAware = eventsAware;
    }
}
