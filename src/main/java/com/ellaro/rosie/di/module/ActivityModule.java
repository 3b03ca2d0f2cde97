/*
 * Supplies objects tied to one Context and one Navigator. Most methods build a new instance on
 * each call, passing the held context (or its Resources or AssetManager) together with whatever
 * dependency arrives as an argument. Two methods build nothing: navigator() returns the stored
 * field, and provideBaseObscureSharedPref hands back its argument. The factory classes in this
 * package call these methods, supply the arguments from their Providers and null-check each
 * result. Some types line up across methods: provideJniSupport returns the BaseHelloJni that
 * provideObscureSharedPref consumes, and that method's result is what provideBaseObscureSharedPref
 * re-exposes under its base type.
 */
package com.ellaro.rosie.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellaro.rosie.BaseHelloJni;
import com.ellaro.rosie.EllaRoSession;
import com.ellaro.rosie.HelloJni;
import com.ellaro.rosie.Session;
import com.ellaro.rosie.companion.tracking.AirportTransferTracker;
import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.data.config.FirebaseConfig;
import com.ellaro.rosie.data.security.BaseObscuredSharedPreferences;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.security.ObscuredSharedPreferences;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.notifications.service.NotificationService;
import com.ellaro.rosie.profiledetails.countryPicker.CountryRepository;
import com.ellaro.rosie.rebateCards.RebateService;
import com.ellaro.rosie.rebateCards.RebateWebService;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.EventsAwareImpl;
import com.ellaro.rosie.service.PersistentData;
import com.ellaro.rosie.service.SettingsService;
import com.ellaro.rosie.tickets.TicketRules;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.util.AnalyticsUtil;
import com.ellaro.rosie.util.WindowConfigUtil;
import com.ellaro.rosie.viewmodel.BaseViewModelFactory;

import java.util.Locale;

/**
 * A module to wrap the Activity state and expose it to the graph.
 */
public class ActivityModule {
    /**
     * Shared by the providers below: several pass it straight to a constructor, one reads its
     * Resources and one its AssetManager.
     */
    private final Context context;
    /**
     * Returned unchanged by navigator(), so every Navigator obtained through this module is this
     * same instance.
     */
    private final Navigator navigator;

    public ActivityModule(Context context, Navigator navigator) {
        this.context = context;
        this.navigator = navigator;
    }

    public Navigator navigator() {
        return this.navigator;
    }

    public TicketRules ticketRules(FirebaseConfig firebaseConfig) {
        return new TicketRules(firebaseConfig);
    }

    public EventsAware provideEventsAware() {
        return new EventsAwareImpl(context);
    }

    public BaseViewModelFactory provideBaseViewModelFactory() {
        return new BaseViewModelFactory(context);
    }

    /**
     * The session is given the context's Resources rather than the Context itself, plus the
     * PersistentData passed in.
     */
    public Session provideShopNowSession(PersistentData persistentData) {
        return new EllaRoSession(context.getResources(), persistentData);
    }

    public AnalyticsUtil provideAnalyticsUtil(EncryptedSharedPreferenceService encryptedSharedPreferenceService) {
        return new AnalyticsUtil(encryptedSharedPreferenceService);
    }

    public WindowConfigUtil provideWindowConfigUtil() {
        return new WindowConfigUtil();
    }

    public NotificationService provideNotificationService() {
        return new NotificationService(context);
    }

    public CompanionService provideCompanionService() {
        return new CompanionService(context);
    }

    /**
     * Package-private, like the other unprefixed providers, and still reachable from the factories
     * because they share this package; each call creates a new HelloJni.
     */
    BaseHelloJni provideJniSupport() {
        return new HelloJni(context);
    }

    /**
     * The constructor takes its arguments in a different order from this method: resources first,
     * then the web service, with currency last.
     */
    RebateService provideRebateService(Currency currency, RebateWebService rebateWebService) {
        return new RebateService(context.getResources(), rebateWebService, currency);
    }

    public SettingsService provideSettingService(SharedPreferences sharedPreferences) {
        return new SettingsService(context, sharedPreferences);
    }

    /**
     * The obscured preferences take their key and file name from the native key library.
     */
    ObscuredSharedPreferences provideObscureSharedPref(BaseHelloJni baseHelloJni) {
        // Both values are read from the given BaseHelloJni on every call, so two calls can each
        // build their own preferences object.
        return new ObscuredSharedPreferences(context, baseHelloJni.getRandomKey(), baseHelloJni.getFileName());
    }

    /**
     * Returns the very object it receives, so a request for the base type gets the concrete
     * instance built by provideObscureSharedPref rather than a second one.
     */
    BaseObscuredSharedPreferences provideBaseObscureSharedPref(ObscuredSharedPreferences obscuredSharedPreferences) {
        return obscuredSharedPreferences;
    }

    /**
     * The repository reads through the context's assets, and the supplied Locale is passed on
     * unchanged.
     */
    CountryRepository provideCountryRepository(Locale locale) {
        return new CountryRepository(context.getAssets(), locale);
    }

    public AirportTransferTracker provideAirportTransferCardTracker(BigBrother bigBrother) {
        return new AirportTransferTracker(bigBrother);
    }
}
