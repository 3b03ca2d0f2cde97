/*
 * Builds GeofenceHelper from a Context and a SharedPreferencesService, each taken from its own
 * provider. get fetches both on every call and delegates to newInstance, so each get constructs a
 * new helper. newInstance skips the providers when the values are already resolved.
 */
package com.ellaro.rosie.home.utils;

import android.content.Context;

import com.ellaro.rosie.data.util.SharedPreferencesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeofenceHelper_Factory implements Factory<GeofenceHelper> {
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferencesService> prefServiceProvider;

    public GeofenceHelper_Factory(Provider<Context> contextProvider, Provider<SharedPreferencesService> prefServiceProvider) {
        this.contextProvider = contextProvider;
        this.prefServiceProvider = prefServiceProvider;
    }

    public static GeofenceHelper_Factory create(Provider<Context> contextProvider, Provider<SharedPreferencesService> prefServiceProvider) {
        return new GeofenceHelper_Factory(contextProvider, prefServiceProvider);
    }

    @Override
    public GeofenceHelper get() {
        // Context is fetched before prefService, matching the order of newInstance's and the
        // constructor's parameters.
        return newInstance(contextProvider.get(), prefServiceProvider.get());
    }

    public static GeofenceHelper newInstance(Context context, SharedPreferencesService prefService) {
        return new GeofenceHelper(context, prefService);
    }
}
