/*
 * Application setup that runs once per process. It chooses the debug logging tree, configures
 * Adjust only in an instant app, and sets the user agent code by app type. It then initializes
 * Firebase, tags the analytics user as "instant" or "installed" and logs an "app_init" event.
 * Finally it builds the Dagger component, which later callers read through
 * getBaseApplicationGraph.
 */
package com.ellaro.rosie;

import android.os.Bundle;
import android.support.multidex.MultiDexApplication;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.ellaro.rosie.component.DaggerEllaRoLibraryComponent;
import com.ellaro.rosie.component.EllaRoGraph;
import com.ellaro.rosie.component.EllaRoLibraryComponent;
import com.ellaro.rosie.module.BaseRetrofitModule;
import com.ellaro.rosie.module.InstantModule;
import com.ellaro.rosie.module.LibraryModule;
import com.ellaro.rosie.util.InstantAppsUtil;
import com.ellaro.rosie.util.filter.AppUtil;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import timber.log.Timber;

public class EllaRoBaseApplication extends MultiDexApplication {

    /**
     * Static and null until onCreate runs; set to "EllaRoAndroidInstant" in an instant app and
     * "EllaRoAndroid" otherwise.
     */
    public static String USER_AGENT_CODE;

    EllaRoLibraryComponent graph;

    @Override
    public void onCreate() {
        super.onCreate();
        // Debug log output is planted only in dev mode, so the Timber.d calls below print nothing
        // otherwise.
        if (AppUtil.isDevModeOn()) {
            Timber.plant(new Timber.DebugTree());
        }


        if (InstantAppsUtil.isInstantApp(this)) {

            String appToken = "YOUR_ADJUST_APP_TOKEN";
            String environment = AdjustConfig.ENVIRONMENT_PRODUCTION; // Set your environment
            // Adjust is started only for the instant app, with the production environment and only
            // errors logged.
            AdjustConfig config = new AdjustConfig(this, appToken, environment);
            config.setLogLevel(LogLevel.ERROR);
            Adjust.onCreate(config);
        }

        if (InstantAppsUtil.isInstantApp(this)) {
            USER_AGENT_CODE = "EllaRoAndroidInstant";
        } else {
            USER_AGENT_CODE = "EllaRoAndroid";
        }
        FirebaseApp mFirebaseApp = FirebaseApp.initializeApp(this);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Timber.d("FirebaseApp " + mFirebaseApp);
        Timber.d("FirebaseAnalytics " + mFirebaseAnalytics);
        if (InstantAppsUtil.isInstantApp(this)) {
            // The app_type user property lets analytics split events by instant and installed
            // installs.
            mFirebaseAnalytics.setUserProperty("app_type", "instant");
        } else {
            mFirebaseAnalytics.setUserProperty("app_type", "installed");
        }
        Timber.d("FirebaseAnalytics " + FirebaseAnalytics.getInstance(this));
        // Logged with an empty Bundle, so the event carries no parameters.
        FirebaseAnalytics.getInstance(this).logEvent("app_init", new Bundle());
        Timber.d("DAGGER create graph");
        createGraph();
    }

    /**
     * Idempotent: the component is built and injected into the application only while graph is
     * null, so repeated calls reuse the first one.
     */
    public void createGraph() {
        if (graph == null) {
            graph = DaggerLibraryComponentInitializer.init(this);
            graph.inject(this);
        }
    }

    /**
     * Always returns null in this class; the component built by createGraph is returned by
     * getBaseApplicationGraph.
     */
    public EllaRoGraph getApplicationGraph() {
        return null;
    }


    /**
     * Null until createGraph has run.
     */
    public EllaRoGraph getBaseApplicationGraph() {
        return graph;
    }

    public static final class DaggerLibraryComponentInitializer {
        private DaggerLibraryComponentInitializer() {
        }

        /**
         * Builds the library component from three modules; the library and Retrofit modules
         * receive the application instance.
         */
        public static EllaRoLibraryComponent init(EllaRoBaseApplication app) {
            Timber.d("DAGGER init modules");
            return DaggerEllaRoLibraryComponent.builder()
                    .libraryModule(new LibraryModule(app))
                    .baseRetrofitModule(new BaseRetrofitModule(app))
                    .instantModule(new InstantModule())
                    .build();
        }

    }
}
