/*
 * Holds the Application passed to its constructor and returns that same instance from
 * provideEllaRoApplication, with no null check.
 */
package com.ellaro.rosie.module;

import android.app.Application;

/**
 * Dagger module providing the application instance.
 */
public class LiveApiClient {

    private final Application application;

    public LiveApiClient(Application application) {
        this.application = application;
    }

    Application provideEllaRoApplication() {
        return application;
    }

}
