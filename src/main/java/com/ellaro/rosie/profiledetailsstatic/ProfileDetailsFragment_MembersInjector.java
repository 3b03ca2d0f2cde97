/*
 * Dagger members injector for ProfileDetailsFragment: it holds one Provider per dependency, given
 * through the constructor or create, and injectMembers copies them onto a fragment. Base-class
 * fields go through BaseFragment_MembersInjector's static setters, and the fragment's own fields
 * are assigned directly. The three web-service fields receive the providers themselves, so the
 * fragment resolves them later. The fragment asks the application graph for injection in
 * onCreateView, before it reads any injected field.
 */
package com.ellaro.rosie.profiledetailsstatic;

import com.ellaro.rosie.BaseHelloJni;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.fragment.BaseFragment_MembersInjector;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.SharedPreferenceService;
import com.ellaro.rosie.util.AnalyticsUtil;
import com.ellaro.rosie.util.BaseAnalyticsUtil;
import com.ellaro.rosie.data.security.BaseObscuredSharedPreferences;
import com.ellaro.rosie.wsclient.ws.LoggerWebService;
import com.ellaro.rosie.wsclient.ws.OAuthService;
import com.ellaro.rosie.wsclient.ws.UserProfileWebService;
import com.typesafe.config.Config;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class ProfileDetailsFragment_MembersInjector
        implements MembersInjector<ProfileDetailsFragment> {
    /**
     * One provider per dependency, kept for every later injectMembers call.
     */
    private final Provider<DefaultEventBus> eventBusProvider;
    private final Provider<Config> configAndMConfigProvider;
    private final Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider;
    private final Provider<BaseHelloJni> jniSupportProvider;
    private final Provider<SharedPreferenceService> sharedPreferencesServiceProvider;
    private final Provider<BaseAnalyticsUtil> analyticsUtilProvider;
    private final Provider<EventsAware> mEventsAwareProvider;
    private final Provider<Locale> localeProvider;
    private final Provider<OAuthService> oAuthServiceProvider;
    private final Provider<UserProfileWebService> userProfileServiceProvider;
    private final Provider<LoggerWebService> loggerWebServiceProvider;

    public ProfileDetailsFragment_MembersInjector(
            Provider<DefaultEventBus> eventBusProvider,
            Provider<Config> configAndMConfigProvider,
            Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider,
            Provider<BaseHelloJni> jniSupportProvider,
            Provider<SharedPreferenceService> sharedPreferencesServiceProvider,
            Provider<BaseAnalyticsUtil> analyticsUtilProvider,
            Provider<EventsAware> mEventsAwareProvider,
            Provider<Locale> localeProvider,
            Provider<OAuthService> oAuthServiceProvider,
            Provider<UserProfileWebService> userProfileServiceProvider,
            Provider<LoggerWebService> loggerWebServiceProvider) {
        // Java assert statements run only when assertions are enabled; without them a null
        // provider is stored as it is.
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert configAndMConfigProvider != null;
        this.configAndMConfigProvider = configAndMConfigProvider;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        assert jniSupportProvider != null;
        this.jniSupportProvider = jniSupportProvider;
        assert sharedPreferencesServiceProvider != null;
        this.sharedPreferencesServiceProvider = sharedPreferencesServiceProvider;
        assert analyticsUtilProvider != null;
        this.analyticsUtilProvider = analyticsUtilProvider;
        assert mEventsAwareProvider != null;
        this.mEventsAwareProvider = mEventsAwareProvider;
        assert localeProvider != null;
        this.localeProvider = localeProvider;
        assert oAuthServiceProvider != null;
        this.oAuthServiceProvider = oAuthServiceProvider;
        assert userProfileServiceProvider != null;
        this.userProfileServiceProvider = userProfileServiceProvider;
        assert loggerWebServiceProvider != null;
        this.loggerWebServiceProvider = loggerWebServiceProvider;
    }

    /**
     * Static factory that passes its arguments to the constructor in the same order.
     */
    public static MembersInjector<ProfileDetailsFragment> create(
            Provider<DefaultEventBus> eventBusProvider,
            Provider<Config> configAndMConfigProvider,
            Provider<BaseObscuredSharedPreferences> sharedPreferencesProvider,
            Provider<BaseHelloJni> jniSupportProvider,
            Provider<SharedPreferenceService> sharedPreferencesServiceProvider,
            Provider<BaseAnalyticsUtil> analyticsUtilProvider,
            Provider<EventsAware> mEventsAwareProvider,
            Provider<Locale> localeProvider,
            Provider<OAuthService> oAuthServiceProvider,
            Provider<UserProfileWebService> userProfileServiceProvider,
            Provider<LoggerWebService> loggerWebServiceProvider) {
        return new ProfileDetailsFragment_MembersInjector(
                eventBusProvider,
                configAndMConfigProvider,
                sharedPreferencesProvider,
                jniSupportProvider,
                sharedPreferencesServiceProvider,
                analyticsUtilProvider,
                mEventsAwareProvider,
                localeProvider,
                oAuthServiceProvider,
                userProfileServiceProvider,
                loggerWebServiceProvider);
    }

    @Override
    public void injectMembers(ProfileDetailsFragment instance) {
        // A null target fails here with a message rather than at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The built BaseFragment holds no event bus or config field: the event bus provider fills
        // nothing, the config provider only this fragment's config below. Its analytics field is
        // the AnalyticsUtil the graph provides.
        BaseFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
        BaseFragment_MembersInjector.injectJniSupport(instance, jniSupportProvider.get());
        BaseFragment_MembersInjector.injectSharedPreferencesService(
                instance, sharedPreferencesServiceProvider.get());
        // The cast throws ClassCastException if the provider returns another BaseAnalyticsUtil
        // subtype.
        BaseFragment_MembersInjector.injectAnalyticsUtil(instance, (AnalyticsUtil) analyticsUtilProvider.get());
        // These fragment fields get resolved values, so the fragment keeps this locale and events
        // object until it is injected again.
        instance.mEventsAware = mEventsAwareProvider.get();
        instance.config = configAndMConfigProvider.get();
        instance.locale = localeProvider.get();
        // The providers are stored, not resolved; the fragment calls get later, as onViewCreated
        // does for userProfileService.
        instance.oAuthService = oAuthServiceProvider;
        instance.userProfileService = userProfileServiceProvider;
        instance.loggerWebService = loggerWebServiceProvider;
    }
}
