/*
 * Static setters that write each of ConfigServiceImpl's five dependencies into its fields. Sharing
 * its package lets them reach the protected and package-private fields. None checks its argument,
 * and nothing here makes sure all five run; a ConfigServiceImpl method whose field was never set
 * would throw a NullPointerException.
 */
package com.ellaro.rosie.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellaro.rosie.analytics.FirebaseHelper;
import com.ellaro.rosie.data.security.BaseObscuredSharedPreferences;

public final class ConfigServiceImpl_MembersInjector {
    public static void injectContext(ConfigServiceImpl instance, Context context) {
        instance.context = context;
    }

    public static void injectEncryptedSharedPreferences(ConfigServiceImpl instance, BaseObscuredSharedPreferences encryptedSharedPreferences) {
        instance.encryptedSharedPreferences = encryptedSharedPreferences;
    }

    public static void injectDefaultSharedPreferences(ConfigServiceImpl instance, SharedPreferences defaultSharedPreferences) {
        instance.defaultSharedPreferences = defaultSharedPreferences;
    }

    public static void injectSharedPreferencesService(ConfigServiceImpl instance, EncryptedSharedPreferenceService sharedPreferencesService) {
        instance.sharedPreferencesService = sharedPreferencesService;
    }

    public static void injectFirebaseHelper(ConfigServiceImpl instance, FirebaseHelper firebaseHelper) {
        instance.firebaseHelper = firebaseHelper;
    }
}
