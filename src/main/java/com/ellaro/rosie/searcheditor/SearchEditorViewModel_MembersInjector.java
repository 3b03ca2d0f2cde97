/*
 * Static setters that write a session, preferences, locale and settings service into a
 * SearchEditorViewModel's fields. SearchEditorViewModel_Factory calls all four right after
 * construction, and each stores its argument unchecked, so a later call replaces the value.
 */
package com.ellaro.rosie.searcheditor;

import android.content.SharedPreferences;

import com.ellaro.Session;
import com.ellaro.rosie.service.SettingsService;

import java.util.Locale;

public final class SearchEditorViewModel_MembersInjector {
    public static void injectSession(SearchEditorViewModel instance, Session session) {
        instance.session = session;
    }

    public static void injectPrefernces(SearchEditorViewModel instance,
                                               SharedPreferences prefernces) {
        instance.prefernces = prefernces;
    }

    public static void injectLocale(SearchEditorViewModel instance, Locale locale) {
        instance.locale = locale;
    }

    public static void injectSettingsService(SearchEditorViewModel instance, SettingsService settingsService) {
        instance.settingsService = settingsService;
    }
}
