package com.ellaro.rosie.react;

import android.app.Application;
import android.content.SharedPreferences;
import androidx.preference.PreferenceManager;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.config.FirebaseConfig;
import com.ellaro.rosie.data.config.RemoteConfigTracker;
import com.ellaro.rosie.data.di.DataModule;
import com.ellaro.rosie.data.flagr.OmioRemoteConfig;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.BackendClients;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.model.UserInstallStatus;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/** The data-layer objects the React side is handed, built as the base component's data module builds them. */
final class AppParts {

    final Application app;
    final SharedPreferences defaults;
    final SharedPreferencesService preferences;
    final EnvironmentURLsService environment;
    final FirebaseConfig firebaseConfig;
    final OmioRemoteConfig remoteConfig = new OmioRemoteConfig();
    final EncryptedSharedPreferenceService encrypted;
    final ConfigService config;
    final OAuthTokenProvider tokens;

    AppParts(Application app) {
        this.app = app;
        DataModule data = new DataModule();
        defaults = data.provideSharedPreferences(app);
        preferences = new SharedPreferencesService(defaults);
        environment = new EnvironmentURLsService(preferences);
        firebaseConfig = new FirebaseConfig(app, unused(RemoteConfigTracker.class));
        encrypted = data.provideSharedPreferenceService(data.provideObscureSharedPref(app, BackendClients.TEST_KEYS), BackendClients.TEST_KEYS);
        config = data.provideConfigService(defaults, encrypted, firebaseConfig, remoteConfig,
                new UserInstallStatus(false), preferences, app);
        tokens = new OAuthTokenProvider(encrypted, app, config);
    }

    /** A collaborator the path under test never calls. */
    @SuppressWarnings("unchecked")
    static <T> T unused(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> null);
    }

    /** The app's React host over the given packages. */
    OmioReactHost host(ReactPackage... packages) {
        return new OmioReactHost(app, new BundleUriManager(PreferenceManager.getDefaultSharedPreferences(app)),
                Arrays.asList(packages), firebaseConfig);
    }

    /** A package registering one of the app package's native modules, as the app package builds it. */
    static ReactPackage moduleOf(Function<ReactApplicationContext, NativeModule> module) {
        return new ReactPackage() {
            @Override
            public List<NativeModule> createNativeModules(ReactApplicationContext context) {
                return Collections.singletonList(module.apply(context));
            }

            @Override
            public List<ViewManager> createViewManagers(ReactApplicationContext context) {
                return Collections.emptyList();
            }
        };
    }
}
