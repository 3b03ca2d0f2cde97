/*
 * Dagger module that builds services from the EllaRoApplication it is given. Several providers
 * chain together: injected SharedPreferences feed FirebaseHelper, which feeds TicketRules and
 * EventsAware, and TicketRules in turn feeds ActivityUtil. BaseHelloJni supplies the key and file
 * name for ObscuredSharedPreferences, which backs SharedPreferenceService and is also exposed as
 * BaseObscuredSharedPreferences. Methods that carry only @Provides have no scope, so Dagger calls
 * them again for every injection and each request gets a new object.
 */
package com.ellaro.rosie.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ellaro.BaseSession;
import com.ellaro.EllaRoSession;
import com.ellaro.Session;
import com.ellaro.rosie.BaseHelloJni;
import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.HelloJni;
import com.ellaro.rosie.analytics.FirebaseHelper;
import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.notifications.service.NotificationService;
import com.ellaro.rosie.profiledetails.CountryRepository;
import com.ellaro.rosie.rebateCards.RebateService;
import com.ellaro.rosie.rebateCards.RebateWebService;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.ConfigServiceImpl;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.EventsAwareImpl;
import com.ellaro.rosie.service.LocationAwareService;
import com.ellaro.rosie.service.PersistentData;
import com.ellaro.rosie.service.PositionLookupService;
import com.ellaro.rosie.service.SearchHistoryService;
import com.ellaro.rosie.service.SettingsService;
import com.ellaro.rosie.service.SharedPreferenceService;
import com.ellaro.rosie.service.SharedPreferenceServiceImpl;
import com.ellaro.rosie.srp.api.SearchService;
import com.ellaro.rosie.srp.api.SearchServiceInterface;
import com.ellaro.rosie.tickets.TicketRules;
import com.ellaro.rosie.util.ActivityUtil;
import com.ellaro.rosie.util.AnalyticsUtil;
import com.ellaro.rosie.data.security.BaseObscuredSharedPreferences;
import com.ellaro.rosie.data.security.ObscuredSharedPreferences;
import com.ellaro.rosie.util.WindowConfigUtil;
import com.ellaro.rosie.viewmodel.BaseViewModelFactory;

import java.util.Locale;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    /**
     * The application object serves as the Context for every provider here that needs one.
     */
    private final EllaRoApplication context;

    public ActivityModule(final EllaRoApplication context) {
        this.context = context;
    }

    /**
     * Returns the application itself, so this Context outlives any single activity.
     */
    @Provides
    @ForActivity
    Context provideActivityContext() {
        return context;
    }

    @Provides
    @ForActivity
    SharedPreferences provideSharedPreferences() {
        // Opens the application's default preferences file, the one PreferenceManager uses across
        // the app.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
    	
	@Provides
	@ForActivity
	SettingsService provideSettingsService() {
		return new SettingsService(context);
	}

    @Provides
    public ConfigService provideConfigService() {
        return new ConfigServiceImpl(context);
    }

	/**
	 * Receives the injected SharedPreferences; the resulting helper is then handed to TicketRules
	 * and EventsAware through their providers.
	 */
	@Provides
	public FirebaseHelper provideFirebaseHelper(final SharedPreferences sharedPreferences) {
		return new FirebaseHelper(context, sharedPreferences);
	}

	@Provides
    public TicketRules ticketRules(final FirebaseHelper firebaseHelper) {
        return new TicketRules(firebaseHelper);
    }

    @Provides
    public EventsAware provideEventsAware(final FirebaseHelper firebaseHelper) {
        return new EventsAwareImpl(context, firebaseHelper);
    }

    @Provides
    SearchHistoryService provideSearchHistoryService(final PositionLookupService positionLookupService, final Session session) {
        return new SearchHistoryService(positionLookupService, session);
    }

    @Provides
    public SettingsService provideSettingService() {
        return new SettingsService(context);
    }

    @Provides
    PositionLookupService providePositionLookupService() {
        return new PositionLookupService(context);
    }

    @Provides
    SearchServiceInterface provideSearchService() {
        return new SearchService(context);
    }

    @Provides
	BaseViewModelFactory provideBaseViewModelFactory() {
		return new BaseViewModelFactory(context);
	}

    /**
     * Combines the application's resources with the injected RebateWebService and Currency.
     */
    @Provides
    RebateService provideRebateService(final Currency currency, final RebateWebService rebateWebService) {
        return new RebateService(context.getResources(), rebateWebService, currency);
    }

    /**
     * Session is always a EllaRoSession backed by the injected PersistentData.
     */
    @Provides
    public Session provideShopNowSession(final PersistentData persistentData) {
        return new EllaRoSession(context.getResources(), persistentData);
    }

    @Provides
    public ActivityUtil provideActivityUtil(final TicketRules ticketRules) {
        return new ActivityUtil(ticketRules);
    }

    @Provides
    public AnalyticsUtil provideAnalyticsUtil() {
        return new AnalyticsUtil();
    }

    @Provides
    public SharedPreferenceService provideSharedPreferenceService(ObscuredSharedPreferences obscuredSharedPreferences, BaseHelloJni baseHelloJni) {
        return new SharedPreferenceServiceImpl(obscuredSharedPreferences, baseHelloJni);
    }

    /**
     * Each request builds a new ObscuredSharedPreferences, opened with the key and file name that
     * BaseHelloJni returns.
     */
    @Provides
    ObscuredSharedPreferences provideObscureSharedPref(BaseHelloJni baseHelloJni) {

        return new ObscuredSharedPreferences(context, baseHelloJni.getRandomKey(), baseHelloJni.getFileName());
    }

	@Provides
	WindowConfigUtil provideWindowConfigUtil() {
		return new WindowConfigUtil();
	}

    /**
     * Returns a HelloJni built on the application.
     */
    @Provides
    BaseHelloJni provideJniSupport() {
        if (context != null) {
            return new HelloJni(context);
        }
        return new HelloJni(context);
    }


    /**
     * Country data is read from the application's assets and paired with the injected Locale.
     */
    @Provides
    CountryRepository provideCountryRepository(final Locale locale) {
        return new CountryRepository(context.getAssets(), locale);
    }

    @Provides
    public NotificationService provideNotificationService() {
        return new NotificationService(context);
    }

    @Provides
    public CompanionService provideCompanionService() {
        return new CompanionService(context);
    }

    @Provides
    public LocationAwareService providerLocationAwareService() {
        return new LocationAwareService(context);
    }

    /**
     * Returns the injected object unchanged, so a request for BaseObscuredSharedPreferences gets
     * an ObscuredSharedPreferences built by provideObscureSharedPref.
     */
    @Provides
    BaseObscuredSharedPreferences provideBaseObscureSharedPref(ObscuredSharedPreferences obscuredSharedPreferences) {

        return obscuredSharedPreferences;
    }

    /**
     * BaseSession requests resolve through the Session binding, so they also get a EllaRoSession.
     */
    @Provides
    public BaseSession provideLibrarySession(Session session) {
        return session;
    }

}
