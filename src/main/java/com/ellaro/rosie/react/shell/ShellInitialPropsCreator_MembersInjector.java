/*
 * Writes seven dependency fields into an already-constructed ShellInitialPropsCreator, taking one
 * value from each stored provider per injectMembers call. The locale and context that the
 * creator's constructor needs are not handled here. ShellInitialPropsCreator_Factory supplies
 * those and then reuses this class's static inject methods for the field step, so both paths share
 * one set of assignment code. A new creator can therefore be completed either by the factory's
 * get() or by calling injectMembers on an object built with
 * ShellInitialPropsCreator_Factory.newInstance.
 */
package com.ellaro.rosie.react.shell;

import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.networking.OmioCookiesJar;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides final providers, so one injector can fill any number of creators.
 */
public final class ShellInitialPropsCreator_MembersInjector implements MembersInjector<ShellInitialPropsCreator> {
    private final Provider<ConfigService> configServiceProvider;

    private final Provider<OAuthTokenProvider> oAuthTokenProvider;

    private final Provider<BigBrother> bigBrotherProvider;

    private final Provider<EnvironmentURLsService> envURLServiceProvider;

    private final Provider<OmioCookiesJar> omioCookiesJarProvider;

    private final Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider;

    private final Provider<SharedPreferencesService> prefServiceProvider;

    /**
     * All seven providers have distinct type arguments, and generic Provider types are not
     * interchangeable, so unlike the activity injector any swap of two parameters fails to
     * compile.
     */
    public ShellInitialPropsCreator_MembersInjector(Provider<ConfigService> configServiceProvider,
            Provider<OAuthTokenProvider> oAuthTokenProvider, Provider<BigBrother> bigBrotherProvider,
            Provider<EnvironmentURLsService> envURLServiceProvider,
            Provider<OmioCookiesJar> omioCookiesJarProvider,
            Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider,
            Provider<SharedPreferencesService> prefServiceProvider) {
        this.configServiceProvider = configServiceProvider;
        this.oAuthTokenProvider = oAuthTokenProvider;
        this.bigBrotherProvider = bigBrotherProvider;
        this.envURLServiceProvider = envURLServiceProvider;
        this.omioCookiesJarProvider = omioCookiesJarProvider;
        this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
        this.prefServiceProvider = prefServiceProvider;
    }

    /**
     * Forwards to the constructor unchanged and returns the injector typed as
     * MembersInjector<ShellInitialPropsCreator>.
     */
    public static MembersInjector<ShellInitialPropsCreator> create(
            Provider<ConfigService> configServiceProvider,
            Provider<OAuthTokenProvider> oAuthTokenProvider,
            Provider<BigBrother> bigBrotherProvider,
            Provider<EnvironmentURLsService> envURLServiceProvider,
            Provider<OmioCookiesJar> omioCookiesJarProvider,
            Provider<EncryptedSharedPreferenceService> sharedPreferencesServiceProvider,
            Provider<SharedPreferencesService> prefServiceProvider) {
        return new ShellInitialPropsCreator_MembersInjector(
                configServiceProvider,
                oAuthTokenProvider,
                bigBrotherProvider,
                envURLServiceProvider,
                omioCookiesJarProvider,
                sharedPreferencesServiceProvider,
                prefServiceProvider);
    }

    /**
     * Each provider is called once per call. A failure in one get() leaves the fields before it
     * assigned and the later ones untouched. Calling it again on the same instance overwrites all
     * seven fields with fresh provider values.
     */
    @Override
    public void injectMembers(ShellInitialPropsCreator instance) {
        injectConfigService(instance, configServiceProvider.get());
        injectOAuthTokenProvider(instance, oAuthTokenProvider.get());
        injectBigBrother(instance, bigBrotherProvider.get());
        injectEnvURLService(instance, envURLServiceProvider.get());
        injectOmioCookiesJar(instance, omioCookiesJarProvider.get());
        injectSharedPreferencesService(instance, sharedPreferencesServiceProvider.get());
        injectPrefService(instance, prefServiceProvider.get());
    }

    public static void injectConfigService(ShellInitialPropsCreator instance,
            ConfigService configService) {
        instance.configService = configService;
    }

    public static void injectOAuthTokenProvider(ShellInitialPropsCreator instance,
            OAuthTokenProvider oAuthTokenProvider) {
        instance.oAuthTokenProvider = oAuthTokenProvider;
    }

    public static void injectBigBrother(ShellInitialPropsCreator instance, BigBrother bigBrother) {
        instance.bigBrother = bigBrother;
    }

    public static void injectEnvURLService(ShellInitialPropsCreator instance,
            EnvironmentURLsService envURLService) {
        instance.envURLService = envURLService;
    }

    public static void injectOmioCookiesJar(ShellInitialPropsCreator instance,
            OmioCookiesJar omioCookiesJar) {
        instance.omioCookiesJar = omioCookiesJar;
    }

    /**
     * Takes the encrypted preference service despite the field name; injectPrefService below takes
     * the plain SharedPreferencesService.
     */
    public static void injectSharedPreferencesService(ShellInitialPropsCreator instance,
            EncryptedSharedPreferenceService sharedPreferencesService) {
        instance.sharedPreferencesService = sharedPreferencesService;
    }

    /**
     * Last field set, both here and in the factory's get(). There is no null check, so a null
     * value passes straight into the creator.
     */
    public static void injectPrefService(ShellInitialPropsCreator instance,
            SharedPreferencesService prefService) {
        instance.prefService = prefService;
    }
}
