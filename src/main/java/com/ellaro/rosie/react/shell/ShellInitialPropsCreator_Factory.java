/*
 * Builds ShellInitialPropsCreator objects in two stages: the locale and context go to the
 * constructor, then seven more dependencies are written into fields through the static methods of
 * ShellInitialPropsCreator_MembersInjector. Every get() call creates a new instance and pulls a
 * fresh value from each of the nine providers, so any sharing between instances comes only from
 * how those providers are scoped. newInstance offers the constructor step on its own.
 */
package com.ellaro.rosie.react.shell;

import android.content.Context;

import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.networking.OmioCookiesJar;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

/**
 * As a Dagger Factory it is itself a Provider, so it can be passed wherever a
 * Provider<ShellInitialPropsCreator> is expected, such as the activity and fragment injectors.
 */
public final class ShellInitialPropsCreator_Factory implements Factory<ShellInitialPropsCreator> {
    private final Provider<Locale> localeProvider;

    private final Provider<Context> contextProvider;

    private final Provider<ConfigService> configServiceProvider;

    private final Provider<OAuthTokenProvider> oAuthTokenProvider;

    private final Provider<BigBrother> bigBrotherProvider;

    private final Provider<EnvironmentURLsService> envURLServiceProvider;

    private final Provider<OmioCookiesJar> omioCookiesJarProvider;

    /**
     * The names cross over here. This provider of EncryptedSharedPreferenceService fills the field
     * called sharedPreferencesService, while prefServiceProvider supplies the plain
     * SharedPreferencesService for the prefService field.
     */
    private final Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider;

    private final Provider<SharedPreferencesService> prefServiceProvider;

    public ShellInitialPropsCreator_Factory(Provider<Locale> localeProvider,
            Provider<Context> contextProvider, Provider<ConfigService> configServiceProvider,
            Provider<OAuthTokenProvider> oAuthTokenProvider, Provider<BigBrother> bigBrotherProvider,
            Provider<EnvironmentURLsService> envURLServiceProvider,
            Provider<OmioCookiesJar> omioCookiesJarProvider,
            Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider,
            Provider<SharedPreferencesService> prefServiceProvider) {
        this.localeProvider = localeProvider;
        this.contextProvider = contextProvider;
        this.configServiceProvider = configServiceProvider;
        this.oAuthTokenProvider = oAuthTokenProvider;
        this.bigBrotherProvider = bigBrotherProvider;
        this.envURLServiceProvider = envURLServiceProvider;
        this.omioCookiesJarProvider = omioCookiesJarProvider;
        this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
        this.prefServiceProvider = prefServiceProvider;
    }

    /**
     * Construction must come first because the field writes need an instance. As a result, the
     * ShellInitialPropsCreator constructor runs while all seven injected fields still hold their
     * default values. If a provider throws midway, the exception propagates and the partly filled
     * instance is never returned.
     */
    @Override
    public ShellInitialPropsCreator get() {
        ShellInitialPropsCreator instance = newInstance(localeProvider.get(), contextProvider.get());
        // These are the same seven assignments, in the same order, as
        // ShellInitialPropsCreator_MembersInjector.injectMembers; adding a field to the creator
        // means adding it in both places.
        ShellInitialPropsCreator_MembersInjector.injectConfigService(instance, configServiceProvider.get());
        ShellInitialPropsCreator_MembersInjector.injectOAuthTokenProvider(instance, oAuthTokenProvider.get());
        ShellInitialPropsCreator_MembersInjector.injectBigBrother(instance, bigBrotherProvider.get());
        ShellInitialPropsCreator_MembersInjector.injectEnvURLService(instance, envURLServiceProvider.get());
        ShellInitialPropsCreator_MembersInjector.injectOmioCookiesJar(instance, omioCookiesJarProvider.get());
        ShellInitialPropsCreator_MembersInjector.injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
        ShellInitialPropsCreator_MembersInjector.injectPrefService(instance, prefServiceProvider.get());
        return instance;
    }

    public static ShellInitialPropsCreator_Factory create(Provider<Locale> localeProvider,
            Provider<Context> contextProvider, Provider<ConfigService> configServiceProvider,
            Provider<OAuthTokenProvider> oAuthTokenProvider, Provider<BigBrother> bigBrotherProvider,
            Provider<EnvironmentURLsService> envURLServiceProvider,
            Provider<OmioCookiesJar> omioCookiesJarProvider,
            Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider,
            Provider<SharedPreferencesService> prefServiceProvider) {
        return new ShellInitialPropsCreator_Factory(
                localeProvider,
                contextProvider,
                configServiceProvider,
                oAuthTokenProvider,
                bigBrotherProvider,
                envURLServiceProvider,
                omioCookiesJarProvider,
                sharedPreferencesServiceProvider,
                prefServiceProvider);
    }

    /**
     * Calls only the constructor, so the returned object has none of the seven field dependencies
     * set until they are injected separately.
     */
    public static ShellInitialPropsCreator newInstance(Locale locale, Context context) {
        return new ShellInitialPropsCreator(locale, context);
    }
}
