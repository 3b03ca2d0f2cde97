/*
 * Wraps Firebase Analytics and Remote Config for the app. The constructor stores the preferences
 * and runs init, which sets up Firebase, restores or persists a per-install user id, starts an
 * asynchronous Remote Config fetch, and sets user properties for app type, network and developer
 * status. After that, callers read config through the typed getters and log events, most of which
 * carry the shared static id as UserID. Variants accepted by run7AMExperiment are kept in a static
 * map, which getSPContext turns into a list of experiment context maps.
 */
package com.ellaro.rosie.analytics;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.tracking.model.BookingBackPressedModel;
import com.ellaro.rosie.tracking.model.BookingSuccessModel;
import com.ellaro.rosie.tracking.model.ClickOutModel;
import com.ellaro.rosie.tracking.model.CompanionModel;
import com.ellaro.rosie.tracking.model.NotificationsModel;
import com.ellaro.rosie.tracking.model.OnBoardingModel;
import com.ellaro.rosie.tracking.model.SearchFlowModel;
import com.ellaro.rosie.tracking.model.SearchScreenCreatedModel;
import com.ellaro.rosie.tracking.model.TrackingEventsBaseModel;
import com.ellaro.rosie.tracking.model.UserProfileModel;
import com.google.android.instantapps.InstantApps;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import timber.log.Timber;

public class FirebaseHelper {

    /**
     * Starts as a random UUID at class load. init replaces it with the value saved in preferences,
     * or saves this one if none exists, so the id stays the same across launches. Because it is
     * static, every instance and every event shares it.
     */
    public static String userUUID = UUID.randomUUID().toString();
    private SharedPreferences sharedPreferences;
    private FirebaseRemoteConfig remoteConfigInstance;
    private FirebaseAnalytics firebaseAnalyticsInstance;
    /**
     * Static, so variants recorded by any instance are shared. Keys are Remote Config parameter
     * names and values are the variant strings.
     */
    private static HashMap<String, String> runningExperiments = new HashMap<>();
    private boolean fetchCompleted;


    /**
     * Becomes true once the fetch started in init has finished, whether it succeeded or failed.
     * Config read before then comes from the XML defaults or earlier activated values.
     */
    public boolean isFetchCompleted() {
        return fetchCompleted;
    }

    public FirebaseHelper(EllaRoApplication application, SharedPreferences sharedPreferences) {
        // Must be assigned before init runs, because init reads and writes the saved id through
        // these preferences.
        this.sharedPreferences = sharedPreferences;
        init(application);
    }

    public void init(Application application) {

        // The default Firebase app is initialized first, so that the getInstance calls further
        // down have an app to attach to.
        FirebaseApp firebaseApp = FirebaseApp.initializeApp(application);
        Timber.tag("FIREBASE_TAG").d("FirebaseApp %s", firebaseApp);

        // Reuse the UUID persisted on a previous launch, or persist the freshly generated one

        String savedUuid = sharedPreferences.getString("SAVED_UUID", null);
        if (savedUuid == null) {
            sharedPreferences.edit().putString("SAVED_UUID", userUUID).apply();
        } else {
            userUUID = savedUuid;
        }
        Timber.tag("FIREBASE_TAG").d(" uuid %s", userUUID);

        remoteConfigInstance = FirebaseRemoteConfig.getInstance();
        firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(application);
        // Using the persisted UUID as the Analytics user id ties events from separate launches to
        // one install.
        firebaseAnalyticsInstance.setUserId(userUUID);

        FirebaseRemoteConfigSettings firebaseRemoteConfigSettings =
                new FirebaseRemoteConfigSettings.Builder()
                        .setDeveloperModeEnabled(false)
                        .build();

        remoteConfigInstance.setConfigSettings(firebaseRemoteConfigSettings);
        // The XML defaults answer every getter until a fetched set is activated, and keep
        // answering for any key the server does not send.
        remoteConfigInstance.setDefaults(R.xml.remote_config_defaults);

        // Fetches with a one-second cache expiry. The fetch completes asynchronously, and its
        // values take effect only after activateFetched in the listener, so reads later in init
        // may still see defaults or values activated earlier.
        remoteConfigInstance.fetch(1L).addOnCompleteListener(task -> {
            fetchCompleted = true;
            if (task.isSuccessful()) {
                Timber.tag("FIREBASE_TAG").d("Fetch Succeeded");
                Timber.tag("FIREBASE_TAG").i("IID_TOKEN" + " = %s", FirebaseInstanceId.getInstance().getToken());
                // Activation happens only on success. A failed fetch leaves the current values in
                // place but still marks the fetch as completed.
                remoteConfigInstance.activateFetched();
            } else {
                Timber.tag("FIREBASE_TAG").d("Fetch Failed");
            }
        });
        firebaseAnalyticsInstance.logEvent("app_init", new Bundle());
        firebaseAnalyticsInstance.setUserProperty("VERSION_CODE", String.valueOf(613));
        // app_type separates instant-app sessions from installed ones for every later event.
        if (InstantApps.isInstantApp(application)) firebaseAnalyticsInstance.setUserProperty("app_type", "instant");
        else firebaseAnalyticsInstance.setUserProperty("app_type", "installed");
        final ConnectivityManager cm = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the service and the active network can be null, for example with no connection. In
        // that case device_network is simply not set.
        if (cm != null) {
            final NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null)
                firebaseAnalyticsInstance.setUserProperty("device_network", networkInfo.getTypeName() + " " + networkInfo.getSubtypeName());
        }

        // The developer list is matched by substring. With a list "aa,bb", an id "bb" matches, and
        // so does any id that appears anywhere in the list text. A null ANDROID_ID always counts
        // as not a developer.
        String androidDeveloperIDsList = remoteConfigInstance.getString("developers_android_ids");
        String androidId = Settings.Secure.getString(application.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Timber.tag("ANDROID_ID").d("ANDROID_ID %s", androidId);

        if (androidId != null && androidDeveloperIDsList.contains(androidId)) {
            firebaseAnalyticsInstance.setUserProperty("developer_device", "true");
            Timber.tag("FIREBASE_TAG").d("Firebase" +
                    " developer_device is true");

        } else {
            firebaseAnalyticsInstance.setUserProperty("developer_device", "false");
            Timber.tag("FIREBASE_TAG").d("Firebase" +
                    " developer_device is false");

        }

        // Both notification properties start as true on every init. trackNotificationButtonEvent
        // later overwrites one of them when its action name equals that property name.
        firebaseAnalyticsInstance.setUserProperty("local_notifications", "true");
        firebaseAnalyticsInstance.setUserProperty("marketing_notifications", "true");


    }

    /**
     * Returns the active Remote Config value, or the XML default if nothing fetched is active, and
     * logs it. The long and string getters below follow the same pattern.
     */
    public boolean getBooleanRemoteConfig(String remoteConfig) {

        boolean config = remoteConfigInstance.getBoolean(remoteConfig);
        Timber.tag("FIREBASE_TAG").d("Firebase remote config for " + remoteConfig + " was " + config);

        return config;
    }

    public long getLongRemoteConfig(String remoteConfig) {

        long config = remoteConfigInstance.getLong(remoteConfig);
        Timber.tag("FIREBASE_TAG").d("Firebase remote config for " + remoteConfig + " was " + config);

        return config;
    }

    public String getStringRemoteConfig(String remoteConfig) {

        String config = remoteConfigInstance.getString(remoteConfig);
        Timber.tag("FIREBASE_TAG").d("Firebase remote config for " + remoteConfig + " was " + config);

        return config;
    }

    /**
     * The user property records the raw value, whatever it is. Only "true" or "false" count as an
     * enrolled variant: they log the activation event, record the variant in runningExperiments,
     * and return whether it is "true". Any other value, such as "yes", returns false and records
     * nothing. Each call logs the activation again.
     */
    public boolean run7AMExperiment() {

        String _7amExperimentString = getStringRemoteConfig("enable_7am_filter");

        firebaseAnalyticsInstance.setUserProperty("OnShow7amExperiment", _7amExperimentString);
        Timber.tag("FIREBASE_TAG").d("run7AMExperiment %s", _7amExperimentString);

        if (_7amExperimentString.equals("true") || _7amExperimentString.equals("false")) {
            // FIREBASE ACTIVATION EVENT
            Bundle bundle = new Bundle();
            bundle.putString("UserID", userUUID);
            firebaseAnalyticsInstance.logEvent("activate7AMExperiment",bundle);

            runningExperiments.put("enable_7am_filter", _7amExperimentString);

            return _7amExperimentString.equals("true");
        }
        return false;
    }

    /* FIREBASE Tracking */

    public void trackSaleEvent(BookingSuccessModel currentModel) {

        // The chained getters require the offer view model, its price and currency, and the leg
        // parameters all to be non-null.
        if (null != firebaseAnalyticsInstance) {

            Bundle eventBundle = new Bundle();
            eventBundle.putString("UserID", userUUID);

            // END OF BASE MODEL DATA

            eventBundle.putString("BookingUUID", currentModel.getBookingUUID());
            eventBundle.putString("SearchId", currentModel.getSearchId());
            eventBundle.putString("Uuid", currentModel.getUuid());

            eventBundle.putString(FirebaseAnalytics.Param.TRAVEL_CLASS, currentModel.getOfferCellViewModel().getProviderName());
            eventBundle.putString(FirebaseAnalytics.Param.CURRENCY, currentModel.getOfferCellViewModel().getPrice().getCurrency().name());
            eventBundle.putDouble(FirebaseAnalytics.Param.VALUE, currentModel.getOfferCellViewModel().getPrice().doubleValue());

            eventBundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, currentModel.getBookingUUID());
            eventBundle.putString(FirebaseAnalytics.Param.ORIGIN, currentModel.getLegDetailsDtoEventParams().getDeparturePositionID());
            eventBundle.putString(FirebaseAnalytics.Param.DESTINATION, currentModel.getLegDetailsDtoEventParams().getArrivalPositionID());
            eventBundle.putString(FirebaseAnalytics.Param.START_DATE, currentModel.getLegDetailsDtoEventParams().getJourneyOverviewDepartureDatetime());
            // END_DATE is the arrival time only for a round trip. A one-way booking reports its
            // departure time as both start and end date.
            eventBundle.putString(FirebaseAnalytics.Param.END_DATE, currentModel.getLegDetailsDtoEventParams().isRoundTrip() ? currentModel.getLegDetailsDtoEventParams().getJourneyOverviewArrivalDatetime() : currentModel.getLegDetailsDtoEventParams().getJourneyOverviewDepartureDatetime());

            eventBundle.putLong(FirebaseAnalytics.Param.NUMBER_OF_PASSENGERS, currentModel.getLegDetailsDtoEventParams().getPassengerNum());

            // The same bundle is logged twice, once as the custom CheckoutClicked event and once
            // as the standard purchase event, so both carry identical parameters.
            firebaseAnalyticsInstance.logEvent("CheckoutClicked", eventBundle);

            firebaseAnalyticsInstance.logEvent(FirebaseAnalytics.Event.PURCHASE,eventBundle);

        }

    }

    public void trackClickOutEvent(ClickOutModel currentModel) {

        if (null != firebaseAnalyticsInstance) {

            Bundle eventBundle = new Bundle();
            // base model data
            eventBundle.putString("UserID", userUUID);

            eventBundle.putString("ClickoutUUID", currentModel.getClickoutUUID());
            eventBundle.putString("Provider", currentModel.getProvider());
            // City names come from the nested search-context parameters, so that object must be
            // present on the model.
            eventBundle.putString("ArrivalCityName",currentModel.getSearchParamContextEventParams().getArrival_city_name());
            eventBundle.putString("DepartureCityName",currentModel.getSearchParamContextEventParams().getDeparture_city_name());


            firebaseAnalyticsInstance.logEvent("ClickOut", eventBundle);
        }

    }

    public void trackOpenBCPEvent(SearchFlowModel currentModel) {

        if (null != firebaseAnalyticsInstance) {

            Bundle eventBundle = new Bundle();
            // base model data
            eventBundle.putString("UserID", userUUID);
            eventBundle.putString("TravelMode", currentModel.getLegDetailsDtoEventParams().getTravelModeQueryMode());
            eventBundle.putString("SearchId", currentModel.getLegDetailsDtoEventParams().getSearchId());

            firebaseAnalyticsInstance.logEvent("OpenBCP", eventBundle);
        }

    }


    public void trackAppSearchEvent(SearchScreenCreatedModel currentModel) {

        if (null != firebaseAnalyticsInstance) {

            Bundle eventBundle = new Bundle();
            // base model data
            eventBundle.putString("UserID", userUUID);

            // END OF BASE MODEL DATA
            eventBundle.putString("SearchId", currentModel.getSearchId());

            firebaseAnalyticsInstance.logEvent("Search", eventBundle);
        }

    }

    public void updateUserParams(UserProfileModel currentModel) {

        // Each profile field overwrites any earlier value stored under the same user property
        // name.
        firebaseAnalyticsInstance.setUserProperty("UserId", currentModel.getUserId());

        firebaseAnalyticsInstance.setUserProperty("location", currentModel.getLocale().getCountry());
        firebaseAnalyticsInstance.setUserProperty("Verified", currentModel.getUserProfileDto().getVerified());

        // The sign-up method is chosen in priority order: a non-null Google attachment gives
        // "google", otherwise a non-null Facebook attachment gives "facebook", otherwise "email".
        // A profile with both attached reports google.
        firebaseAnalyticsInstance.setUserProperty("sign_up_method", (currentModel.getUserProfileDto().getGoogleAttached() != null) ? "google" : ((currentModel.getUserProfileDto().getFacebookAttached() != null) ? "facebook" : "email"));

        firebaseAnalyticsInstance.setUserProperty("Locale", currentModel.getUserProfileDto().getLocale());

        firebaseAnalyticsInstance.setUserProperty("DateOfBirth", currentModel.getUserProfileDto().getDateOfBirth());

    }

    public void trackTicketUseOnDOT(TrackingEventsBaseModel currentModel) {

        if (null != firebaseAnalyticsInstance) {

            Bundle eventBundle = new Bundle();
            // base model data
            eventBundle.putString("UserID", userUUID);
            // END OF BASE MODEL DATA


            firebaseAnalyticsInstance.logEvent("TicketUseOnDOT", eventBundle);

        }

    }

    /**
     * Reads the remote flag is_a_developer, which is separate from the developer_device property
     * that init computes from ANDROID_ID.
     */
    public boolean isADeveloper() {
        return getBooleanRemoteConfig("is_a_developer");
    }

    public void trackBookingBackPressed(BookingBackPressedModel currentModel) {

        if (null != firebaseAnalyticsInstance) {

            Bundle eventBundle = new Bundle();
            // base model data
            eventBundle.putString("UserID", userUUID);
            // END OF BASE MODEL DATA

            eventBundle.putString("Action", currentModel.getTrackedAction());
            firebaseAnalyticsInstance.logEvent("BookingBackPressed", eventBundle);
        }

    }

    /**
     * The Action value joins the name and state, so an action "alerts" toggled on gives "alerts
     * on". The same name is also set as a user property holding "true" or "false".
     */
    public void trackNotificationButtonEvent(NotificationsModel currentModel) {

        if (null != firebaseAnalyticsInstance) {

            Bundle eventBundle = new Bundle();
            // base model data
            eventBundle.putString("UserID", userUUID);
            // END OF BASE MODEL DATA

            eventBundle.putString("Action", currentModel.getActionName() + (currentModel.isToggle() ? " on" : " off"));
            firebaseAnalyticsInstance.logEvent("NotificationMenuClicked", eventBundle);

            firebaseAnalyticsInstance.setUserProperty(currentModel.getActionName(), currentModel.isToggle() ? "true" : "false");
        }

    }

    /**
     * The companion events (received, tapped, alarm, subscription added) share one parameter
     * layout from addCompanionModelParams and differ only in event name.
     */
    public void receivedNotification(CompanionModel currentModel) {

        if (null != firebaseAnalyticsInstance) {

            Bundle eventBundle = addCompanionModelParams(currentModel);


            firebaseAnalyticsInstance.logEvent("receivedNotification", eventBundle);

        }

    }

    public void companionNotifyInteraction(CompanionModel currentModel) {

        if (null != firebaseAnalyticsInstance) {

            Bundle eventBundle = addCompanionModelParams(currentModel);

            firebaseAnalyticsInstance.logEvent("companionNotificationTapped", eventBundle);

        }

    }

    public void companionAlarm(CompanionModel currentModel) {

        if (null != firebaseAnalyticsInstance) {

            Bundle eventBundle = addCompanionModelParams(currentModel);

            firebaseAnalyticsInstance.logEvent("companionAlarm", eventBundle);

        }

    }

    /**
     * Only a true argument sets the property. False leaves whatever value was set before in place.
     */
    public void liveJourneysAvailable(boolean show) {

        if (null != firebaseAnalyticsInstance) {

            if (show) {

                firebaseAnalyticsInstance.setUserProperty("liveJourneysAvailable", "true");
            }

        }

    }

    public void subscriptionAdded(CompanionModel currentModel) {

        if (null != firebaseAnalyticsInstance) {

            Bundle eventBundle = addCompanionModelParams(currentModel);

            firebaseAnalyticsInstance.logEvent("subscriptionAdded", eventBundle);

        }

    }


    /**
     * BookingID and NotificationType are added only when non-null, so those keys can be missing.
     * UserID and Progress are always present, with Progress stored as a double.
     */
    private Bundle addCompanionModelParams(CompanionModel currentModel) {
        Bundle eventBundle = new Bundle();
        eventBundle.putString("UserID", userUUID);
        if (currentModel.getBookingId() != null) {
            eventBundle.putString("BookingID", currentModel.getBookingId());
        }
        if (currentModel.getNotificationType() != null) {
            eventBundle.putString("NotificationType", currentModel.getNotificationType());
        }

        eventBundle.putDouble("Progress", currentModel.getProgress());
        return eventBundle;
    }


    public void onBoardingStarted() {

        if (null != firebaseAnalyticsInstance) {

            Bundle eventBundle = new Bundle();
            // base model data
            eventBundle.putString("UserID", userUUID);
            // END OF BASE MODEL DATA


            firebaseAnalyticsInstance.logEvent(FirebaseAnalytics.Event.TUTORIAL_BEGIN, eventBundle);
        }
    }

    public void onBoardingEnded() {

        if (null != firebaseAnalyticsInstance) {

            Bundle eventBundle = new Bundle();
            // base model data
            eventBundle.putString("UserID", userUUID);
            // END OF BASE MODEL DATA

            firebaseAnalyticsInstance.logEvent(FirebaseAnalytics.Event.TUTORIAL_COMPLETE, eventBundle);
        }
    }

    /**
     * Both onboarding exits log the same tutorial-complete event through onBoardingEnded.
     */
    public void onBoardingClickedGetStarted(OnBoardingModel currentModel) {
        onBoardingEnded();
    }

    public void onBoardingClickedRetrieveBooking(OnBoardingModel currentModel) {
        onBoardingEnded();
    }


    /**
     * Builds one map per entry of the static runningExperiments. For example, the entry
     * enable_7am_filter → "true" becomes {experimentId=enable_7am_filter, variationId=true}. Order
     * follows HashMap iteration, and the list is empty until run7AMExperiment records a variant.
     */
    public ArrayList<Map<String, Object>> getSPContext() {
        // One experiment context map per running experiment
        ArrayList<Map<String, Object>> running = new ArrayList<>();

        for(String experimentId: runningExperiments.keySet()){
            running.add(createExperimentContext(experimentId,runningExperiments.get(experimentId)));
        }
        return running;
    }

    /**
     * Returns a new mutable map on each call, with the keys experimentId and variationId.
     */
    protected Map<String, Object> createExperimentContext(String id, String variant) {
        Map<String,Object> map = new HashMap<>();
        map.put("experimentId",id);
        map.put("variationId",variant);
        return map;
    }

    public void searchScreenCreated() {
        if (null != firebaseAnalyticsInstance) {

            Bundle eventBundle = new Bundle();
            // base model data
            eventBundle.putString("UserID", userUUID);
            // END OF BASE MODEL DATA

            firebaseAnalyticsInstance.logEvent("searchScreenCreated", eventBundle);
        }
    }

    public void bcpScreenCreated(SearchFlowModel currentModel) {
        if (null != firebaseAnalyticsInstance) {

            Bundle eventBundle = new Bundle();
            // base model data
            eventBundle.putString("UserID", userUUID);
            // END OF BASE MODEL DATA
            firebaseAnalyticsInstance.logEvent("bcpScreenCreated", eventBundle);
        }
    }

    /**
     * The methods from here on build bundles without a UserID parameter. The user id still reaches
     * Firebase through the setUserId call in init.
     */
    public void trackUSPViewedEvent() {
        firebaseAnalyticsInstance.logEvent("USPViewed", new Bundle());
    }

    public void trackUSPClickedEvent() {
        firebaseAnalyticsInstance.logEvent("USPClicked", new Bundle());
    }

    /**
     * The key here is searchID, which differs in case from the SearchId key used by
     * trackAppSearchEvent and trackOpenBCPEvent.
     */
    public void trackFilterClickedEvent(boolean isInbound, String searchId) {
        Bundle eventBundle = new Bundle();
        eventBundle.putBoolean("isInbound", isInbound);
        eventBundle.putString("searchID", searchId);
        firebaseAnalyticsInstance.logEvent("FilterClicked", eventBundle);
    }

    public void reportSearchError(String searchId, String errorSource, String error) {
        Bundle eventBundle = new Bundle();
        eventBundle.putString("searchID", searchId);
        eventBundle.putString("errorSource", errorSource);
        eventBundle.putString("error", error);
        firebaseAnalyticsInstance.logEvent("SearchFunnelError", eventBundle);
    }

    public void trackInstantAppInstall(String source) {
        Bundle eventBundle = new Bundle();
        eventBundle.putString("pageSource", source);
        firebaseAnalyticsInstance.logEvent("instantAppInstallClick", eventBundle);
    }

    /**
     * Sets FROM_INSTANT_APP to true before logging, so the property is attached to this event and
     * to later ones.
     */
    public void trackInstallFromInstantApp(String source) {
        Bundle eventBundle = new Bundle();
        eventBundle.putString("pageSource", source);
        firebaseAnalyticsInstance.setUserProperty("FROM_INSTANT_APP", "true");
        firebaseAnalyticsInstance.logEvent("InstallFromInstantApp", eventBundle);
    }

    public void trackMobileTicketDisclaimerOnSrp(String searchId, String mode) {
        Bundle eventBundle = new Bundle();
        eventBundle.putString("searchID", searchId);
        eventBundle.putString("TravelMode", mode);
        firebaseAnalyticsInstance.logEvent("mobile_ticket_disclaimer", eventBundle);
    }

    public void trackMobileTicketDisclaimerClickOnSrp(String searchId, String mode) {
        Bundle eventBundle = new Bundle();
        eventBundle.putString("searchID", searchId);
        firebaseAnalyticsInstance.logEvent("mobile_ticket_disclaimer_clicked", eventBundle);
    }

    public void trackClear7AMFilterOnSrp() {
        // A null bundle logs the event with no custom parameters.
        firebaseAnalyticsInstance.logEvent("Clear7AMFilterOnSrp", null);
    }

}
