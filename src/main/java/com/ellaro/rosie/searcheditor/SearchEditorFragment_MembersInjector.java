/*
 * Static helpers that each write one dependency (locale, view-model factory or settings service)
 * straight into a SearchEditorFragment field. None checks its argument, so a null is stored as is,
 * and a second call overwrites the earlier value.
 */
package com.ellaro.rosie.searcheditor;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.service.SettingsService;

import java.util.Locale;

public final class SearchEditorFragment_MembersInjector {
    public static void injectLocale(SearchEditorFragment instance, Locale locale) {
        instance.locale = locale;
    }

    public static void injectViewModelFactory(SearchEditorFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectSettingsService(SearchEditorFragment instance,
                                             SettingsService settingsService) {
        instance.settingsService = settingsService;
    }
}
