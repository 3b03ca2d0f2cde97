/*
 * Fills the dependency fields of a ShellActivity from sixteen javax.inject providers. The
 * providers are captured once, through the constructor or the static create method. Each
 * injectMembers call pulls one value from every provider and writes it into the activity, starting
 * with fields set through the supertypes' injector helpers and ending with the activity's own
 * twelve fields. The static inject methods do those twelve assignments and can also be called
 * alone to set one field without a provider. The injector keeps no state besides the providers, so
 * one instance can fill any number of activities.
 */
package com.ellaro.rosie.react.shell;

import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.react.base.BaseReactHolderActivity_MembersInjector;
import com.ellaro.rosie.react.modules.RNSettingsScreenInterceptor;
import com.ellaro.rosie.react.modules.booking.RNBookingInterceptor;
import com.ellaro.rosie.react.modules.booking.RNOpenTicketFallBackInterceptor;
import com.ellaro.rosie.react.navigation.ShellExternalRouter;
import com.ellaro.rosie.react.shell.nativehandlers.ShellNativeHandlersMap;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Implements MembersInjector, so injectMembers is the single entry point that populates an
 * already-constructed ShellActivity; the activity is never created here.
 */
public final class ShellActivity_MembersInjector implements MembersInjector<ShellActivity> {
    /**
     * Supplies the dispatching injector that is handed to the DaggerAppCompatActivity helper, the
     * first value written in injectMembers.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider;

    private final Provider<OmioReactHost> reactNativeHostProvider;

    /**
     * Feeds the OAuthTokenProvider set through the BaseReactHolderActivity helper, while
     * oAuthTokenProvider below feeds the field ShellActivity sets for itself. Both have the same
     * type, so they are told apart only by position, and whether they yield the same object
     * depends on how the two providers are bound.
     */
    private final Provider<OAuthTokenProvider> baseReactOAuthTokenProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<ShellInitialPropsCreator> initialPropsCreatorProvider;

    private final Provider<ShellExternalRouter> externalRouterProvider;

    private final Provider<OAuthTokenProvider> oAuthTokenProvider;

    private final Provider<LoggerService> loggerProvider;

    private final Provider<RNBookingInterceptor> rnBookingInterceptorProvider;

    private final Provider<RNOpenTicketFallBackInterceptor> rnOpenTicketFallBackInterceptorProvider;

    private final Provider<BigBrother> bigBrotherProvider;

    private final Provider<SharedPreferencesService> prefServiceProvider;

    private final Provider<ConfigService> configServiceProvider;

    private final Provider<RNSettingsScreenInterceptor> rnSettingsScreenInterceptorProvider;

    private final Provider<ShellNativeHandlersMap> nativeHandlerMapProvider;

    /**
     * Stores the providers without calling them, so no dependency is resolved until injectMembers
     * runs. Parameter order matters: the fourth and eighth parameters share the type
     * Provider<OAuthTokenProvider>, so swapping them still compiles but routes each provider into
     * the other field.
     */
    public ShellActivity_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider,
            Provider<OmioReactHost> reactNativeHostProvider,
            Provider<OAuthTokenProvider> baseReactOAuthTokenProvider,
            Provider<Navigator> navigatorProvider,
            Provider<ShellInitialPropsCreator> initialPropsCreatorProvider,
            Provider<ShellExternalRouter> externalRouterProvider,
            Provider<OAuthTokenProvider> oAuthTokenProvider,
            Provider<LoggerService> loggerProvider,
            Provider<RNBookingInterceptor> rnBookingInterceptorProvider,
            Provider<RNOpenTicketFallBackInterceptor> rnOpenTicketFallBackInterceptorProvider,
            Provider<BigBrother> bigBrotherProvider,
            Provider<SharedPreferencesService> prefServiceProvider,
            Provider<ConfigService> configServiceProvider,
            Provider<RNSettingsScreenInterceptor> rnSettingsScreenInterceptorProvider,
            Provider<ShellNativeHandlersMap> nativeHandlerMapProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.injectableEmptyClassProvider = injectableEmptyClassProvider;
        this.reactNativeHostProvider = reactNativeHostProvider;
        this.baseReactOAuthTokenProvider = baseReactOAuthTokenProvider;
        this.navigatorProvider = navigatorProvider;
        this.initialPropsCreatorProvider = initialPropsCreatorProvider;
        this.externalRouterProvider = externalRouterProvider;
        this.oAuthTokenProvider = oAuthTokenProvider;
        this.loggerProvider = loggerProvider;
        this.rnBookingInterceptorProvider = rnBookingInterceptorProvider;
        this.rnOpenTicketFallBackInterceptorProvider = rnOpenTicketFallBackInterceptorProvider;
        this.bigBrotherProvider = bigBrotherProvider;
        this.prefServiceProvider = prefServiceProvider;
        this.configServiceProvider = configServiceProvider;
        this.rnSettingsScreenInterceptorProvider = rnSettingsScreenInterceptorProvider;
        this.nativeHandlerMapProvider = nativeHandlerMapProvider;
    }

    /**
     * Forwards its arguments to the constructor in the same order and returns the injector typed
     * as MembersInjector<ShellActivity>.
     */
    public static MembersInjector<ShellActivity> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider,
            Provider<OmioReactHost> reactNativeHostProvider,
            Provider<OAuthTokenProvider> baseReactOAuthTokenProvider,
            Provider<Navigator> navigatorProvider,
            Provider<ShellInitialPropsCreator> initialPropsCreatorProvider,
            Provider<ShellExternalRouter> externalRouterProvider,
            Provider<OAuthTokenProvider> oAuthTokenProvider,
            Provider<LoggerService> loggerProvider,
            Provider<RNBookingInterceptor> rnBookingInterceptorProvider,
            Provider<RNOpenTicketFallBackInterceptor> rnOpenTicketFallBackInterceptorProvider,
            Provider<BigBrother> bigBrotherProvider,
            Provider<SharedPreferencesService> prefServiceProvider,
            Provider<ConfigService> configServiceProvider,
            Provider<RNSettingsScreenInterceptor> rnSettingsScreenInterceptorProvider,
            Provider<ShellNativeHandlersMap> nativeHandlerMapProvider) {
        return new ShellActivity_MembersInjector(
                androidInjectorProvider,
                injectableEmptyClassProvider,
                reactNativeHostProvider,
                baseReactOAuthTokenProvider,
                navigatorProvider,
                initialPropsCreatorProvider,
                externalRouterProvider,
                oAuthTokenProvider,
                loggerProvider,
                rnBookingInterceptorProvider,
                rnOpenTicketFallBackInterceptorProvider,
                bigBrotherProvider,
                prefServiceProvider,
                configServiceProvider,
                rnSettingsScreenInterceptorProvider,
                nativeHandlerMapProvider);
    }

    /**
     * Calls get() on each provider exactly once per call, in the order written. A provider bound
     * without a scope may hand back a fresh object each time, so two injected activities can
     * receive different instances. If any get() throws, the fields assigned before it stay set and
     * the rest keep whatever they held before.
     */
    @Override
    public void injectMembers(ShellActivity instance) {
        // The first four assignments go through helpers on the supertypes' injector classes; the
        // remaining twelve use this class's own static methods.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
        BaseReactHolderActivity_MembersInjector.injectReactNativeHost(instance, reactNativeHostProvider.get());
        // Uses baseReactOAuthTokenProvider, not oAuthTokenProvider; the later
        // injectOAuthTokenProvider call fills ShellActivity's own field from the other provider.
        BaseReactHolderActivity_MembersInjector.inject_oAuthTokenProvider(instance, baseReactOAuthTokenProvider.get());
        injectNavigator(instance, navigatorProvider.get());
        injectInitialPropsCreator(instance, initialPropsCreatorProvider.get());
        injectExternalRouter(instance, externalRouterProvider.get());
        injectOAuthTokenProvider(instance, oAuthTokenProvider.get());
        injectLogger(instance, loggerProvider.get());
        injectRnBookingInterceptor(instance, rnBookingInterceptorProvider.get());
        injectRnOpenTicketFallBackInterceptor(instance, rnOpenTicketFallBackInterceptorProvider.get());
        injectBigBrother(instance, bigBrotherProvider.get());
        injectPrefService(instance, prefServiceProvider.get());
        injectConfigService(instance, configServiceProvider.get());
        injectRnSettingsScreenInterceptor(instance, rnSettingsScreenInterceptorProvider.get());
        injectNativeHandlerMap(instance, nativeHandlerMapProvider.get());
    }

    /**
     * The static inject methods assign directly with no null check, so passing null clears the
     * field. They write ShellActivity's fields from another class, which requires those fields to
     * be accessible within this package.
     */
    public static void injectNavigator(ShellActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectInitialPropsCreator(ShellActivity instance,
            ShellInitialPropsCreator initialPropsCreator) {
        instance.initialPropsCreator = initialPropsCreator;
    }

    public static void injectExternalRouter(ShellActivity instance, ShellExternalRouter externalRouter) {
        instance.externalRouter = externalRouter;
    }

    /**
     * Writes ShellActivity's own token-provider field, separate from the one set through the
     * BaseReactHolderActivity helper in injectMembers.
     */
    public static void injectOAuthTokenProvider(ShellActivity instance, OAuthTokenProvider oAuthTokenProvider) {
        instance.oAuthTokenProvider = oAuthTokenProvider;
    }

    public static void injectLogger(ShellActivity instance, LoggerService logger) {
        instance.logger = logger;
    }

    public static void injectRnBookingInterceptor(ShellActivity instance,
            RNBookingInterceptor rnBookingInterceptor) {
        instance.rnBookingInterceptor = rnBookingInterceptor;
    }

    public static void injectRnOpenTicketFallBackInterceptor(ShellActivity instance,
            RNOpenTicketFallBackInterceptor rnOpenTicketFallBackInterceptor) {
        instance.rnOpenTicketFallBackInterceptor = rnOpenTicketFallBackInterceptor;
    }

    public static void injectBigBrother(ShellActivity instance, BigBrother bigBrother) {
        instance.bigBrother = bigBrother;
    }

    public static void injectPrefService(ShellActivity instance, SharedPreferencesService prefService) {
        instance.prefService = prefService;
    }

    public static void injectConfigService(ShellActivity instance, ConfigService configService) {
        instance.configService = configService;
    }

    public static void injectRnSettingsScreenInterceptor(ShellActivity instance,
            RNSettingsScreenInterceptor rnSettingsScreenInterceptor) {
        instance.rnSettingsScreenInterceptor = rnSettingsScreenInterceptor;
    }

    /**
     * Last field written by injectMembers, so it is set only once every earlier provider has
     * returned without throwing.
     */
    public static void injectNativeHandlerMap(ShellActivity instance, ShellNativeHandlersMap nativeHandlerMap) {
        instance.nativeHandlerMap = nativeHandlerMap;
    }
}
