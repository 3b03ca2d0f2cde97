/*
 * Builds parameter lists for analytics events and hands them to AnalyticsHelper.trackKPIEvent. The
 * events cover app launch, sign-in, sign-up and sign-out, search, journey details, click-outs,
 * sales, discount cards, payments, currency changes, tickets and sharing. State lives in static
 * fields: the constructor stores the preferences service and jni support object, loads the
 * signed-in profile and schedules the launch event, so it must run before any static track method
 * that reads sharedPreferences. Each public track method calls a package-private get...KPIParams
 * builder, or an inner class's invoke(), that returns an ordered list of key/value pairs keyed by
 * string resources. It then picks an event key and sends the list with the current subsession id.
 * The cached userProfileDto adds the user id to most events, and the last known GPS fix adds
 * latitude and longitude when one exists.
 */
package com.ellaro.rosie.analytics;

import android.content.Context;
import android.os.Handler;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ellaro.rosie.BaseHelloJni;
import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.model.Pair;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.viewmodel.OfferCellViewModel;
import com.ellaro.rosie.service.EncryptedSharedPreferenceService;
import com.ellaro.rosie.suggestor.GPSLocationUtil;
import com.ellaro.rosie.tickets.oldmodel.TicketSegmentDto;
import com.ellaro.rosie.tracking.data.LegDetailsDtoEventParams;
import com.ellaro.rosie.tracking.data.QueryDestinationDto;
import com.ellaro.rosie.tracking.data.SearchParamsContextEventParams;
import com.ellaro.rosie.tracking.data.SearchTriggerEventParams;
import com.ellaro.rosie.tracking.model.BookingModel;
import com.ellaro.rosie.tracking.model.BookingSuccessModel;
import com.ellaro.rosie.tracking.model.ClickOutModel;
import com.ellaro.rosie.tracking.model.CurrencyChangedModel;
import com.ellaro.rosie.tracking.model.PaymentMethodModel;
import com.ellaro.rosie.tracking.model.SearchScreenCreatedModel;
import com.ellaro.rosie.tracking.model.TicketModel;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.ellaro.rosie.wsclient.model.dto.UserProfileDto;
import com.google.android.instantapps.InstantApps;
import com.google.firebase.analytics.FirebaseAnalytics;

import hirondelle.date4j.BetterDateTime;
import hirondelle.date4j.DateHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/**
 * Every field that carries state is static, so all instances share one profile, one subsession id
 * and one preferences service. A second construction overwrites them and calls updateLoggedInUser
 * again, but appLaunchEventReported stops the launch event from being scheduled twice.
 */
public class AdjustEventTracker {

    /**
     * Guards trackAppLaunchEvent so that at most one launch event is posted while the class stays
     * loaded. It is set before the delayed send is posted, so a second call within the one-second
     * delay is ignored as well.
     */
    private static boolean appLaunchEventReported;
    /**
     * Only checked for null in updateLoggedInUser: when set, a null profile argument makes that
     * method reload the profile from preferences instead of clearing it.
     */
    private static BaseHelloJni jniSupport;
    /**
     * Passed as the first argument of every trackKPIEvent call in this class; stays null until
     * setSubSessionID is called.
     */
    private static String subsessionID;
    /**
     * Profile of the signed-in user as last seen by this class; package-private, so code in the
     * same package can read it. When non-null, its user id is added to almost every parameter list
     * built here.
     */
    static UserProfileDto userProfileDto;
    /**
     * Set only by the constructor and read for the stored profile, the tracking id, the currency,
     * and the first-click-out and first-sale flags. Static methods that dereference it throw
     * NullPointerException if no instance has been created yet.
     */
    private static EncryptedSharedPreferenceService sharedPreferences;

    public AdjustEventTracker(EllaRoApplication application,
                              EncryptedSharedPreferenceService sharedPreferences,
                              BaseHelloJni jniSupport) {
        // Both fields are assigned before updateLoggedInUser runs, so its non-null jniSupport
        // check passes and the profile is read from this preferences service.
        AdjustEventTracker.sharedPreferences = sharedPreferences;
        AdjustEventTracker.jniSupport = jniSupport;
        // A null profile here means: restore the profile saved in preferences, if there is one.
        updateLoggedInUser(application, null);
        // The application context passed here is the one the delayed launch task captures and uses
        // one second later.
        trackAppLaunchEvent(application.getApplicationContext());
    }

    /**
     * Refreshes every identity sink from one profile. With a null argument and jniSupport set, it
     * reloads the profile saved in preferences; otherwise it caches the argument as is. The result
     * sets the tracker subject (user id or null), the AppboyEventTracker user, and the Crashlytics
     * and Firebase Analytics ids and properties. Any exception is caught and logged, so a failure
     * in one sink skips the sinks after it without reaching the caller.
     */
    public static void updateLoggedInUser(Context context, UserProfileDto userProfile) {
        try {
            // When jniSupport is null and no profile is passed, the else branch stores the null
            // argument, which clears the cached profile.
            if (userProfile == null && jniSupport != null) {
                // Cleared first so that if getUserProfile throws, the catch leaves the cache null
                // instead of keeping the previous user.
                userProfileDto = null;
                userProfileDto = sharedPreferences.getUserProfile();
            } else {
                userProfileDto = userProfile;
            }

            if (userProfileDto != null) {
                // Without a profile, the subject is set to null explicitly rather than left at the
                // previous user's id.
                AnalyticsHelper.updateTrackerSubject(context, userProfileDto.getUserId());
            } else {
                AnalyticsHelper.updateTrackerSubject(context, null);
            }

            // appboy mapping
            if (userProfileDto != null) {
                // Only called with a profile; when signed out, the AppboyEventTracker user is not
                // reset here.
                AppboyEventTracker.setUser(context,userProfileDto);
            }

            // Crashlytics
            FirebaseCrashlytics.getInstance().setUserId(sharedPreferences.getAdjustId());
            if (userProfileDto != null) {
                FirebaseCrashlytics.getInstance().setCustomKey("user_email", userProfileDto.getEmail());
                // The display name is first and last name joined by one space; a missing part
                // shows up as the text null.
                FirebaseCrashlytics.getInstance().setCustomKey("user_name", userProfileDto.getFirstName() + " " + userProfileDto.getLastName());
            }

            // firebase
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            // Firebase Analytics, like Crashlytics just above, is keyed by the tracking id stored
            // in preferences, not by the profile's user id. Both ids are therefore set even when
            // nobody is signed in.
            firebaseAnalytics.setUserId(sharedPreferences.getAdjustId());
            if (userProfileDto != null) {
                firebaseAnalytics.setUserProperty("email",userProfileDto.getEmail());
                firebaseAnalytics.setUserProperty("UUID",userProfileDto.getUserId());
            }
        }catch (Exception t) {
            Timber.e(t);
        }
    }

    /**
     * Posts the app launch event once. The timestamp and user id are captured now; the location
     * and the instant-app key are resolved when the task runs one second later. The no-argument
     * Handler binds to the calling thread's Looper, so the caller must be on a thread that has
     * one, such as the main thread, or the constructor throws. A null context does nothing and
     * leaves the flag unset.
     */
    private static void trackAppLaunchEvent(Context context) {
        if (!appLaunchEventReported && context != null) {
            appLaunchEventReported = true;

            // The lambda captures this list and extends it when it runs, so entries added now come
            // before latitude and longitude.
            final List<Pair<String, String>> kpiParams = new ArrayList<>();
            // The timestamp is wall-clock time in milliseconds since the epoch.
            kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_timestamp), "" + System.currentTimeMillis()));
            if (userProfileDto != null) {
                final Pair<String, String> param = new Pair<>(context.getString(R.string.adjust_key_ellaro_user_id),
                        userProfileDto.getUserId());
                kpiParams.add(param);
            }

            // location is read and the event sent after a 1 s delay
            new Handler().postDelayed(() -> {
                // Location is read inside the task, so a fix that arrived during the delay is
                // included; with no fix, the event is sent without coordinates.
                if (GPSLocationUtil.Companion.getLastKnownLocation() != null) {
                    final Pair<String, String> param1 = new Pair<>
                            (context.getString(R.string.adjust_key_geo_geo_latitude), ""
                                    + GPSLocationUtil.Companion.getLastKnownLocation().getLatitude());
                    kpiParams.add(param1);
                    final Pair<String, String> param2 = new Pair<>
                            (context.getString(R.string.adjust_key_geo_geo_longitude), ""
                                    + GPSLocationUtil.Companion.getLastKnownLocation().getLongitude());
                    kpiParams.add(param2);
                }
                final String key;
                if (InstantApps.isInstantApp(context)) {
                    key = context.getString(R.string.adjust_kpi_launch_instant);
                } else {
                    key = context.getString(R.string.adjust_kpi_launch);
                }
                // subsessionID is read when the task runs, not when it was posted, so a
                // setSubSessionID call during the delay is reflected here.
                AnalyticsHelper.trackKPIEvent(subsessionID, key, kpiParams, kpiParams);
            }, 1000);
        }
    }

    public static void trackSignInEvent(Context context, UserProfileDto userProfileDto) {
		// signIn = signUp too
        final List<Pair<String, String>> kpiParams = getSignInKPIParams(context, userProfileDto);
        // Instant-app sessions report under their own event key; the parameters are the same
        // either way.
        final String key;
        if (InstantApps.isInstantApp(context)) {
            key = context.getString(R.string.adjust_kpi_sign_in_instant);
        } else {
            key = context.getString(R.string.adjust_kpi_sign_in);
        }
        AnalyticsHelper.trackKPIEvent(subsessionID, key, kpiParams, kpiParams);
    }

    /**
     * Builds the timestamp, user id and sign-up type. As a side effect it calls updateLoggedInUser
     * with the profile, so every identity sink is switched to it before the event is sent. The
     * sign-up type is google when a Google account is attached, else facebook when a Facebook one
     * is, else email; a profile with both attached yields google. A null profile yields only the
     * timestamp and makes updateLoggedInUser reload the stored profile.
     */
    static List<Pair<String, String>> getSignInKPIParams(Context context, UserProfileDto userProfileDto) {
        final List<Pair<String, String>> kpiParams = new ArrayList<>();

        updateLoggedInUser(context, userProfileDto);
        kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_timestamp), "" + System.currentTimeMillis()));
        if (userProfileDto != null) {
            final Pair<String, String> param = new Pair<>(context.getString(R.string.adjust_key_ellaro_user_id),
                    userProfileDto.getUserId());
            kpiParams.add(param);

            String signUpType = "email";
            if (userProfileDto.getGoogleAttached() != null) {
                signUpType = "google";
            } else if (userProfileDto.getFacebookAttached() != null) {
                signUpType = "facebook";
            }

            kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_sign_up_type), signUpType));
            AdjustEventTracker.userProfileDto = userProfileDto;
        }
        return kpiParams;
    }

    /**
     * Uses the same parameters as sign-in; only the event key differs.
     */
    public static void trackSignUpEvent(Context context, UserProfileDto userProfileDto) {
		// signIn = signUp too
        final List<Pair<String, String>> kpiParams = getSignInKPIParams(context, userProfileDto);
        final String key;
        if (InstantApps.isInstantApp(context)) {
            key = context.getString(R.string.adjust_kpi_sign_up_instant);
        } else {
            key = context.getString(R.string.adjust_kpi_sign_up);
        }
        AnalyticsHelper.trackKPIEvent(subsessionID, key, kpiParams, kpiParams);
    }

    /**
     * The user id comes from the argument rather than the cached profile, so the event names the
     * departing user whatever the refresh below leaves in the cache.
     */
    public static void trackSignOutEvent(Context context, String userId) {
        final List<Pair<String, String>> kpiParams = getSignOutKPIParams(context, userId);
        final String key;
        if (InstantApps.isInstantApp(context)) {
            key = context.getString(R.string.adjust_kpi_sign_out_instant);
        } else {
            key = context.getString(R.string.adjust_kpi_sign_out);
        }
        AnalyticsHelper.trackKPIEvent(subsessionID, key, kpiParams, kpiParams);
    }

    /**
     * Calls updateLoggedInUser with null, which reloads the profile from preferences, or clears it
     * when jniSupport is null. It then records the timestamp and the given user id; a null userId
     * is stored as is.
     */
    static List<Pair<String, String>> getSignOutKPIParams(Context context, String userId) {
        List<Pair<String, String>> kpiParams = new ArrayList<>();
        updateLoggedInUser(context, null);
        kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_timestamp), "" + System.currentTimeMillis()));
        final Pair<String, String> param = new Pair<>(context.getString(R.string.adjust_key_ellaro_user_id),
                userId);
        kpiParams.add(param);
        return kpiParams;
    }

    /**
     * Expects at least two query destinations, each with a position: index 0 is the departure and
     * index 1 the arrival. Fewer throw IndexOutOfBoundsException, and neither this method nor
     * trackAppSearchEvent catches it. The content id joins the departure and arrival position ids
     * with an underscore; for example, 123 and 456 give 123_456.
     */
    static List<Pair<String, String>> getSearchKPIParams(Context context, SearchScreenCreatedModel model) {
        int passengerSize = model.getPassengerSize();
        ArrayList<QueryDestinationDto> queryDestinationDtos = model.getQueryDestinationDtos();
        boolean roundTripEnabled = model.getRoundTripEnabled();
        // Read from the static preferences service, so this builder also depends on the
        // constructor having run.
        String currency = sharedPreferences.getCurrency(context);
        String searchId = model.getSearchId();

		// Starts from the common head: timestamp, user id when signed in, and coordinates when a
		// fix exists.
		List<Pair<String, String>> kpiParams = getCommonKPIParams(context, true, true);
        if (userProfileDto != null) {
            kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_ellaro_user_id), userProfileDto.getUserId()));
        }
        kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_search_id), searchId));
        // The content type is a fixed literal that looks like an array but is sent as one string
        // value.
        kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_fb_content_type), "['product','hotel']"));
        kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_fb_city), queryDestinationDtos.get(0).getPosition().getDefaultName()));
        kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_fb_content_id), queryDestinationDtos.get(0).getPosition().getPositionId() + "_" + queryDestinationDtos.get(1).getPosition().getPositionId()));
        kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_fb_currency), currency));
        kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_currency), currency));

        if (GPSLocationUtil.Companion.getLastKnownLocation() != null) {
            final Pair<String, String> param1 = new Pair<>(context.getString(R.string.adjust_key_geo_geo_latitude), "" + GPSLocationUtil.Companion.getLastKnownLocation().getLatitude());
            kpiParams.add(param1);
            final Pair<String, String> param2 = new Pair<>(context.getString(R.string.adjust_key_geo_geo_longitude), "" + GPSLocationUtil.Companion.getLastKnownLocation().getLongitude());
            kpiParams.add(param2);
        }

        final Pair<String, String> param4 = new Pair<>(context.getString(R.string.adjust_key_departure_position_id), "" + queryDestinationDtos.get(0).getPosition().getPositionId());
        kpiParams.add(param4);
        final Pair<String, String> param5 = new Pair<>(context.getString(R.string.adjust_key_arrival_position_id), "" + queryDestinationDtos.get(1).getPosition().getPositionId());
        kpiParams.add(param5);

        // A date that DateHelper cannot convert yields null and is simply omitted; converted dates
        // are sent in ISO 8601 form.
        final BetterDateTime departureBetterDateTime = DateHelper.convertToBetterDateTime(queryDestinationDtos.get(0).getDate());
        if (departureBetterDateTime != null) {
            final Pair<String, String> param6 = new Pair<>(context.getString(R.string.adjust_key_departure_date), departureBetterDateTime.toIso8601String());
            kpiParams.add(param6);
        }
        // For round trips, the return date comes from the second destination's date, the same
        // entry that supplies the arrival position.
        if (roundTripEnabled) {
            final BetterDateTime returnDateTime = DateHelper.convertToBetterDateTime(queryDestinationDtos.get(1).getDate());
            if (returnDateTime != null) {
                final Pair<String, String> param9 = new Pair<>(context.getString(R.string.adjust_key_return_date), returnDateTime.toIso8601String());
                kpiParams.add(param9);
            }
			// The round-trip flag is always sent, as 1 or 0, even when the return date could not
			// be converted and is missing.
			final Pair<String, String> param64 = new Pair<>(context.getString(R.string.adjust_key_round_trip), "1");
			kpiParams.add(param64);
        } else {
			final Pair<String, String> param64 = new Pair<>(context.getString(R.string.adjust_key_round_trip), "0");
			kpiParams.add(param64);
        }
        final Pair<String, String> param10 = new Pair<>(context.getString(R.string.adjust_key_nb_passengers), "" + passengerSize);
        kpiParams.add(param10);

        // This value is the model's uuid; the static subsessionID is sent separately as
        // trackKPIEvent's first argument.
        final Pair<String, String> param15 = new Pair<>(context.getString(R.string.adjust_key_subsession_id), model.getUuid());
        kpiParams.add(param15);
        return kpiParams;
    }


    public static void trackAppSearchEvent(Context context, SearchScreenCreatedModel model) {
        final List<Pair<String, String>> kpiParams = getSearchKPIParams(context, model);
        final String key;
        if (InstantApps.isInstantApp(context)) {
            key = context.getString(R.string.adjust_kpi_perform_search_instant);
        } else {
            key = context.getString(R.string.adjust_kpi_perform_search);
        }
        AnalyticsHelper.trackKPIEvent(subsessionID, key, kpiParams, kpiParams);
    }

    /**
     * Sends the journey-details event. Any exception while building the params, such as a null
     * price or null rebate ids, is logged and the event is dropped.
     */
    public static void trackTripDetailsEvent(final Context context, final LegDetailsDtoEventParams legDetailsDtoEventParams, final SearchTriggerEventParams searchParamsContextEventParams) {
        try {
            final List<Pair<String, String>> kpiParams = getOpenBCPKPIParams(context, legDetailsDtoEventParams, searchParamsContextEventParams);
            final String key;
            if (InstantApps.isInstantApp(context)) {
                key = context.getString(R.string.adjust_kpi_reach_journey_details_screen_instant);
            } else {
                key = context.getString(R.string.adjust_kpi_reach_journey_details_screen);
            }
            AnalyticsHelper.trackKPIEvent(subsessionID, key, kpiParams, kpiParams);
        } catch (Exception t) {
            Timber.e(t);
        }
    }

    /**
     * Builds the journey-details parameters from the leg details plus the departure and arrival
     * ids of the search context. Entries come in this order: coordinates, timestamp, user id,
     * content fields, departure and arrival, the shared trip block, price in cents, the inbound
     * company on round trips, then the outbound company. Unlike the search builder, dates are
     * taken as the strings the leg details already hold.
     */
    static List<Pair<String, String>> getOpenBCPKPIParams(Context context, LegDetailsDtoEventParams legDetailsDtoEventParams, SearchTriggerEventParams searchParamsContextEventParams) {
        final List<Pair<String, String>> kpiParams = new ArrayList<>();
        // Coordinates lead this list, unlike builders that start from getCommonKPIParams, where
        // the timestamp comes first.
        if (GPSLocationUtil.Companion.getLastKnownLocation() != null) {
            final Pair<String, String> param1 = new Pair<>(context.getString(R.string.adjust_key_geo_geo_latitude), "" + GPSLocationUtil.Companion.getLastKnownLocation().getLatitude());
            kpiParams.add(param1);
            final Pair<String, String> param2 = new Pair<>(context.getString(R.string.adjust_key_geo_geo_longitude), "" + GPSLocationUtil.Companion.getLastKnownLocation().getLongitude());
            kpiParams.add(param2);
        }
        kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_timestamp), "" + System.currentTimeMillis()));
        if (userProfileDto != null) {
            final Pair<String, String> param = new Pair<>(context.getString(R.string.adjust_key_ellaro_user_id), userProfileDto.getUserId());
            kpiParams.add(param);
        }
		kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_fb_content_type), "['product','hotel']"));
		kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_fb_city), legDetailsDtoEventParams.getSourceName()));
		// The content id uses the search context's position ids, while the departure and arrival
		// keys below use the leg's own ids.
		kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_fb_content_id), searchParamsContextEventParams.getDeparture_position_id() + "_" + searchParamsContextEventParams.getArrival_position_id()));
        kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_fb_currency), legDetailsDtoEventParams.getJourneyOverviewCurrencyName()));
        kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_departure_position_id), legDetailsDtoEventParams.getDeparturePositionID()));
        kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_departure_date), legDetailsDtoEventParams.getJourneyOverviewDepartureDatetime()));
        kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_arrival_position_id), legDetailsDtoEventParams.getArrivalPositionID()));
        setCommonTripDetailData(context, legDetailsDtoEventParams, kpiParams);
        // The price is the leg price in cents as a decimal string; for example, 25.99 in the
        // journey currency is sent as 2599.
        kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_price_euro_cents), String.valueOf(legDetailsDtoEventParams.getPrice().getCents())));
        if (legDetailsDtoEventParams.isRoundTrip()) {
            kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_ib_company), legDetailsDtoEventParams.getJourneyInboundCompanyName()));
        }
        kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_ob_company), legDetailsDtoEventParams.getJourneyOverviewCompanyName()));
        return kpiParams;
    }

    /**
     * Appends the trip fields shared by the journey-details and click-out events to the given
     * list. Round trips add the return date, round_trip 1, inbound changes and inbound duration;
     * one-way trips add only round_trip 0. Passengers, currency, discount cards, outbound changes,
     * outbound duration and travel mode then follow in that order for both kinds.
     */
    private static void setCommonTripDetailData(Context context, LegDetailsDtoEventParams legDetailsDtoEventParams, List<Pair<String, String>> kpiParams) {
        if (legDetailsDtoEventParams.isRoundTrip()) {
            final Pair<String, String> param1 = new Pair<>(context.getString(R.string.adjust_key_return_date), legDetailsDtoEventParams.getJourneyInboundDepartureDatetime());
            kpiParams.add(param1);
			kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_round_trip), "1"));
            final Pair<String, String> param2 = new Pair<>(context.getString(R.string.adjust_key_ib_changes), "" + legDetailsDtoEventParams.getJourneyInboundStops());
            kpiParams.add(param2);
            final Pair<String, String> param3 = new Pair<>(context.getString(R.string.adjust_key_ib_duration_mn), "" + legDetailsDtoEventParams.getJourneyInboundDuration());
            kpiParams.add(param3);
		} else {
			final Pair<String, String> param64 = new Pair<>(context.getString(R.string.adjust_key_round_trip), "0");
			kpiParams.add(param64);
        }
        final Pair<String, String> param10 = new Pair<>(context.getString(R.string.adjust_key_nb_passengers), "" + legDetailsDtoEventParams.getPassengerNum());
        kpiParams.add(param10);
        final Pair<String, String> param11 = new Pair<>(context.getString(R.string.adjust_key_currency), legDetailsDtoEventParams.getJourneyOverviewCurrencyName());
        kpiParams.add(param11);
        // Discount cards are added only when getRebatesIds returns a non-empty string; the value
        // must not be null, since equals is called on it.
        if (!legDetailsDtoEventParams.getRebatesIds().equals("")) {
            final Pair<String, String> param12 = new Pair<>(context.getString(R.string.adjust_key_discount_card_id), legDetailsDtoEventParams.getRebatesIds());
            kpiParams.add(param12);
        }
        final Pair<String, String> param13 = new Pair<>(context.getString(R.string.adjust_key_ob_changes), "" + legDetailsDtoEventParams.getJourneyOverviewStops());
        kpiParams.add(param13);
        final Pair<String, String> param14 = new Pair<>(context.getString(R.string.adjust_key_ob_duration_mn), "" + legDetailsDtoEventParams.getJourneyOverviewDuration());
        kpiParams.add(param14);
        final Pair<String, String> param15 = new Pair<>(context.getString(R.string.adjust_key_travel_mode), legDetailsDtoEventParams.getTravelModeQueryMode());
        kpiParams.add(param15);
    }

    /**
     * Sends the booking-start event. When the first-click-out flag in preferences is still false,
     * it also sends the first-click-out event with almost the same list. The flag is saved before
     * that second send, so if the send throws, it is not attempted again on later click-outs.
     * Exceptions are logged, not rethrown.
     */
    public static void trackClickOutEvent(Context context, ClickOutModel model) {
        try {
            final List<Pair<String, String>> kpiParams = getClickOutKPIParams(context, model);
            AnalyticsHelper.trackKPIEvent(subsessionID, context.getString(R.string.adjust_kpi_start_book_process), kpiParams, kpiParams);

            if (!sharedPreferences.getAlreadyReportedFirstClickOut()) {
                sharedPreferences.setAlreadyReportedFirstClickOut(true);
                // Drops the final entry before the second send; with getClickOutKPIParams as it
                // stands, that is the city pair, which is always added last.
                kpiParams.remove(kpiParams.get(kpiParams.size() - 1));
                AnalyticsHelper.trackKPIEvent(subsessionID, context.getString(R.string.adjust_kpi_first_start_book_process), kpiParams, kpiParams);
            }
        } catch (Exception t) {
            Timber.e(t);
        }
    }

    /**
     * Builds click-out parameters from the model's leg details, offer, click-out uuid and search
     * context. The offer block (transit flag, price, companies, provider and fare) is added only
     * when the offer is non-null. trackClickOutEvent strips the last entry, so the city pair must
     * stay at the end of this list.
     */
    static List<Pair<String, String>> getClickOutKPIParams(Context context, ClickOutModel model) {
        final LegDetailsDtoEventParams legDetailsDtoEventParams = model.getLegDetailsDtoEventParams();
        final OfferCellViewModel offer = model.getOffer();
        final String clickoutUUID = model.getClickoutUUID();
        final SearchParamsContextEventParams searchParamContextEventParams = model.getSearchParamContextEventParams();

		final List<Pair<String, String>> kpiParams = getCommonKPIParams(context, true, true);
		kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_fb_content_type), "['product','hotel']"));
		kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_fb_content_id), searchParamContextEventParams.getDeparture_position_id() + "_" + searchParamContextEventParams.getArrival_position_id()));
		kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_fb_currency), legDetailsDtoEventParams.getJourneyOverviewCurrencyName()));
		kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_departure_position_id), legDetailsDtoEventParams.getDeparturePositionID()));
		kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_arrival_position_id), legDetailsDtoEventParams.getArrivalPositionID()));
		kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_departure_date), legDetailsDtoEventParams.getJourneyOverviewDepartureDatetime()));
		setCommonTripDetailData(context, legDetailsDtoEventParams, kpiParams);

        if (offer != null) {
            final String price = getPrice(offer);
			// Transit is 1 only when the offer's transport mode is train or transit and the leg's
			// search mode equals the text of SearchMode.multimode. For example, a train offer
			// found in any other search mode gives 0, and so does a multimode result of any other
			// transport mode.
			kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_transit), (offer.getRelatedTransportMode() == TransportMode.train || offer.getRelatedTransportMode() == TransportMode.transit) && legDetailsDtoEventParams.getSearchMode().equals(SearchMode.multimode.toString()) ? "1" : "0"));
			kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_price_euro_cents), price));

            // On round trips the inbound company comes before the provider fields and the outbound
            // company.
            if (legDetailsDtoEventParams.isRoundTrip()) {
				kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_ib_company), legDetailsDtoEventParams.getJourneyInboundCompanyName()));
            }
			kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_provider), offer.getProviderName()));
			kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_provider_code), offer.getProviderIdentifier()));
			kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_ob_company), legDetailsDtoEventParams.getJourneyOverviewCompanyName()));
			kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_fare_type), offer.getFareName()));
		}

        // Coordinates are appended after the offer block here, so their position in the list
        // differs from the search and journey-details events.
        if (GPSLocationUtil.Companion.getLastKnownLocation() != null) {
            final Pair<String, String> param11 = new Pair<>(context.getString(R.string.adjust_key_geo_geo_latitude), "" + GPSLocationUtil.Companion.getLastKnownLocation().getLatitude());
            kpiParams.add(param11);
            final Pair<String, String> param12 = new Pair<>(context.getString(R.string.adjust_key_geo_geo_longitude), "" + GPSLocationUtil.Companion.getLastKnownLocation().getLongitude());
            kpiParams.add(param12);
        }

        final Pair<String, String> param14 = new Pair<>(context.getString(R.string.adjust_key_clickout_uuid), clickoutUUID);
		kpiParams.add(param14);
		// Must remain the last entry: trackClickOutEvent removes the final pair before its
		// first-click-out send.
		kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_fb_city), legDetailsDtoEventParams.getSourceName()));

        return kpiParams;
    }

    /**
     * Builds the sale params and the revenue together. The revenue is null when there is no offer
     * or it could not be built, and the event is then sent with a null revenue argument.
     * Exceptions are logged and the event is dropped.
     */
    public static void trackSaleEvent(Context context, BookingSuccessModel model) {
        try {
            final SaleKPIParamsWithRevenue saleKPIParams = new SaleKPIParamsWithRevenue(context, model).invoke();
            final List<Pair<String, String>> kpiParams = saleKPIParams.getKpiParams();
            AnalyticsHelper.AdjustRevenue adjustRevenue = saleKPIParams.getAdjustRevenue();
            AnalyticsHelper.trackKPIEvent(subsessionID,context.getString(R.string.adjust_kpi_sale),kpiParams,kpiParams,adjustRevenue);
        } catch (Exception t) {
            Timber.e(t);
        }
    }

    /**
     * The price in cents as a decimal string; a null price throws NullPointerException.
     */
    private static String getPrice(OfferCellViewModel offer) {
        return String.valueOf(offer.getPrice().getCents());
    }

    /**
     * Sends the customer event only while the first-sale flag in preferences is false. The flag is
     * set before the params are built, so the event is attempted at most once, even if building or
     * sending throws. No exception is caught here.
     */
    public static void trackCustomerEvent(Context context, BookingSuccessModel model) {
        if (!sharedPreferences.getAlreadyReportedFirstSale()) {
            sharedPreferences.setAlreadyReportedFirstSale(true);
            final List<Pair<String, String>> kpiParams = getCustomerKPIParams(context, model);
            AnalyticsHelper.trackKPIEvent(subsessionID, context.getString(R.string.adjust_kpi_customer), kpiParams, kpiParams);
        }
    }

    /**
     * Returns currency, timestamp, booking uuid and, when signed in, the user id, in that order.
     */
    static List<Pair<String, String>> getCustomerKPIParams(Context context, BookingSuccessModel model) {
        final LegDetailsDtoEventParams legDetailsDtoEventParams = model.getLegDetailsDtoEventParams();
        final String bookingUUID = model.getBookingUUID();

        final List<Pair<String, String>> kpiParams = new ArrayList<>();
        final Pair<String, String> param1 = new Pair<>(context.getString(R.string.adjust_key_currency), legDetailsDtoEventParams.getJourneyOverviewCurrencyName());
        kpiParams.add(param1);
        final Pair<String, String> param2 = new Pair<>(context.getString(R.string.adjust_key_timestamp), "" + System.currentTimeMillis());
        kpiParams.add(param2);
        final Pair<String, String> param3 = new Pair<>(context.getString(R.string.adjust_key_bookinguuid), bookingUUID);
        kpiParams.add(param3);
        if (userProfileDto != null) {
            final Pair<String, String> param4 = new Pair<>(context.getString(R.string.adjust_key_ellaro_user_id), userProfileDto.getUserId());
            kpiParams.add(param4);
        }
        return kpiParams;
    }

	/**
	 * Add and remove share one builder; only the event key differs.
	 */
	public static void trackAddDiscountCardEvent(Context context, String discountCardId) {
		final List<Pair<String, String>> kpiParams = getDiscountCardsKPIParams(context, discountCardId);
		AnalyticsHelper.trackKPIEvent(subsessionID, context.getString(R.string.adjust_kpi_add_discount_card), kpiParams, kpiParams);
	}

    /**
     * The card id is stored as given, including null.
     */
    static List<Pair<String, String>> getDiscountCardsKPIParams(Context context, String discountCardId) {
        final List<Pair<String, String>> kpiParams = new ArrayList<>();
        final Pair<String, String> param1 = new Pair<>(context.getString(R.string.adjust_key_discount_card_id), discountCardId);
        kpiParams.add(param1);
        final Pair<String, String> param2 = new Pair<>(context.getString(R.string.adjust_key_timestamp), "" + System.currentTimeMillis());
        kpiParams.add(param2);
        if (userProfileDto != null) {
            final Pair<String, String> param3 = new Pair<>(context.getString(R.string.adjust_key_ellaro_user_id), userProfileDto.getUserId());
            kpiParams.add(param3);
        }
        return kpiParams;
    }

    public static void trackRemoveDiscountCardEvent(Context context, String discountCardId) {
        final List<Pair<String, String>> kpiParams = getDiscountCardsKPIParams(context, discountCardId);
        AnalyticsHelper.trackKPIEvent(subsessionID, context.getString(R.string.adjust_kpi_remove_discount_card), kpiParams, kpiParams);
    }

    /**
     * Passes null as the third argument and the params only as the fourth, unlike the events that
     * pass the same list twice.
     */
    public static void trackCurrencyChanged(Context context, CurrencyChangedModel currencyChangedData) {
        final List<Pair<String, String>> kpiParams = getCurrencyKPIParams(context, currencyChangedData);
        AnalyticsHelper.trackKPIEvent(subsessionID, context.getString(R.string.adjust_kpi_currency_changed), null, kpiParams);
    }

    /**
     * The currency key holds the old currency and the currency-changed key the new one; for
     * example, switching from EUR to GBP gives EUR and GBP respectively.
     */
    static List<Pair<String, String>> getCurrencyKPIParams(Context context, CurrencyChangedModel model) {
        final String from = model.getFrom();
        final String to = model.getTo();
        final List<Pair<String, String>> kpiParams = new ArrayList<>();
        final Pair<String, String> param1 = new Pair<>(context.getString(R.string.adjust_key_currency), from);
        kpiParams.add(param1);
        final Pair<String, String> param2 = new Pair<>(context.getString(R.string.adjust_key_currency_changed), to);
        kpiParams.add(param2);
        final Pair<String, String> param3 = new Pair<>(context.getString(R.string.adjust_key_timestamp), "" + System.currentTimeMillis());
        kpiParams.add(param3);

        if (userProfileDto != null) {
            final Pair<String, String> param4 = new Pair<>(context.getString(R.string.adjust_key_ellaro_user_id), userProfileDto.getUserId());
            kpiParams.add(param4);
        }
        return kpiParams;
    }

    /** Older form taking the user's locale (util/ShareToSocialMediaUtil); the event carries no locale. */
    public static void trackSocialShare(final Context context, final java.util.Locale locale) {
        trackSocialShare(context);
    }

    /**
     * Sent without coordinates: the common params are requested with location off and the
     * timestamp on.
     */
    public static void trackSocialShare(final Context context) {
        List<Pair<String, String>> kpiParams = getCommonKPIParams(context, false, true);
        final String key;
        if (InstantApps.isInstantApp(context)) {
            key = context.getString(R.string.adjust_kpi_social_share_instant);
        } else {
            key = context.getString(R.string.adjust_kpi_social_share);
        }
        AnalyticsHelper.trackKPIEvent(subsessionID, key, kpiParams, kpiParams);
    }

    /**
     * Shared head for several events: the timestamp when requested, the user id when a profile is
     * cached, then latitude and longitude when requested and a fix exists. Each flag only removes
     * entries; for example, (true, false) as used by trackMyBookings gives the user id and
     * coordinates but no timestamp.
     */
    static List<Pair<String, String>> getCommonKPIParams(Context context, boolean appendLocation, boolean appendTimestamp) {
        final List<Pair<String, String>> kpiParams = new ArrayList<>();
        if (appendTimestamp) {
            kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_timestamp), "" + System.currentTimeMillis()));
        }
        if (userProfileDto != null) {
            kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_ellaro_user_id), userProfileDto.getUserId()));
        }
        if (appendLocation && GPSLocationUtil.Companion.getLastKnownLocation() != null) {
            kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_geo_geo_latitude), "" + GPSLocationUtil.Companion.getLastKnownLocation().getLatitude()));
            kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_geo_geo_longitude), "" + GPSLocationUtil.Companion.getLastKnownLocation().getLongitude()));
        }
        return kpiParams;
    }

    /**
     * Like the other payment and currency events, this passes null in the third argument and the
     * list only in the fourth.
     */
    public static void trackAddPayment(Context context, PaymentMethodModel model) {
        final List<Pair<String, String>> kpiParams = getPaymentKPIParams(context, model);
        AnalyticsHelper.trackKPIEvent(subsessionID, context.getString(R.string.adjust_kpi_add_payment), null, kpiParams);
    }

    /**
     * The card provider is lower-cased; for example, VISA is sent as visa. A null card type throws
     * NullPointerException, which neither caller catches.
     */
    static List<Pair<String, String>> getPaymentKPIParams(Context context, PaymentMethodModel model) {
        final int paymentMethodSize = model.getPaymentMethodSize();
        final String cardType = model.getCardType();
        final List<Pair<String, String>> kpiParams = new ArrayList<>();
        final Pair<String, String> param2 = new Pair<>(context.getString(R.string.adjust_key_timestamp), "" + System.currentTimeMillis());
        kpiParams.add(param2);
        final Pair<String, String> param3 = new Pair<>(context.getString(R.string.adjust_key_payment_card_count), "" + paymentMethodSize);
        kpiParams.add(param3);
        final Pair<String, String> param4 = new Pair<>(context.getString(R.string.adjust_key_payment_card_provider), cardType.toLowerCase());
        kpiParams.add(param4);
        final Pair<String, String> param5 = new Pair<>(context.getString(R.string.adjust_key_timestamp), "" + System.currentTimeMillis());
        kpiParams.add(param5);

        if (userProfileDto != null) {
            final Pair<String, String> param6 = new Pair<>(context.getString(R.string.adjust_key_ellaro_user_id), userProfileDto.getUserId());
            kpiParams.add(param6);
        }
        return kpiParams;
    }

    public static void trackRemovePayment(Context context, PaymentMethodModel model) {
        final List<Pair<String, String>> kpiParams = getPaymentKPIParams(context, model);
        AnalyticsHelper.trackKPIEvent(subsessionID, context.getString(R.string.adjust_kpi_remove_paymnt), null, kpiParams);
    }

    /**
     * Stores the id sent with every later trackKPIEvent call; events already sent keep the value
     * they had.
     */
    public static void setSubSessionID(final String subSessionID) {
        AdjustEventTracker.subsessionID = subSessionID;
    }

    public static String getSubsessionID() {
        return subsessionID;
    }

    /**
     * Runs the builder and sends its two lists separately: the kpi list is a subset, and the
     * callback list holds the extra fields plus every kpi entry.
     */
    public static void clickOutOnsite(Context context, BookingModel model) {
        final OnSiteClickOutKPIParams onSiteClickOutKPIParams = new OnSiteClickOutKPIParams(context, model).invoke();
        final List<Pair<String, String>> kpiParams = onSiteClickOutKPIParams.getKpiParams();
        final List<Pair<String, String>> callbackParams = onSiteClickOutKPIParams.getCallbackParams();

        AnalyticsHelper.trackKPIEvent(subsessionID, context.getString(R.string.adjust_kpi_click_out_onsite), kpiParams, callbackParams);
    }

    /**
     * Same split as clickOutOnsite, built by OnSiteSaleKPIParams, which also adds the booking
     * uuid.
     */
    public static void saleOnsite(Context context, BookingModel model) {
        final OnSiteSaleKPIParams onSiteSaleKPIParams = new OnSiteSaleKPIParams(context, model).invoke();
        final List<Pair<String, String>> kpiParams = onSiteSaleKPIParams.getKpiParams();
        final List<Pair<String, String>> callbackParams = onSiteSaleKPIParams.getCallbackParams();

        AnalyticsHelper.trackKPIEvent(subsessionID, context.getString(R.string.adjust_kpi_sale_onsite), kpiParams, callbackParams);
    }

    /**
     * Unlike most events here, no timestamp is added.
     */
    public static void trackMyBookings(Context context) {
        final List<Pair<String, String>> kpiParams = getCommonKPIParams(context, true, false);
        AnalyticsHelper.trackKPIEvent(subsessionID, context.getString(R.string.adjust_kpi_my_bookings), null, kpiParams);
    }

    public static void trackExpandTicket(Context context, TicketModel model) {
        final List<Pair<String, String>> kpiParams = getExpandTicketKPIParams(context, model);
        AnalyticsHelper.trackKPIEvent(subsessionID, context.getString(R.string.adjust_kpi_open_Ticket), null, kpiParams);
    }

    /**
     * Reads the first segment, the first ticket-details entry and the first route cell of the
     * simplified ticket, so each of those lists must be non-empty or an IndexOutOfBoundsException
     * escapes. The first segment's departure becomes the ISO 8601 departure date, and coordinates
     * come last when a fix exists.
     */
    static List<Pair<String, String>> getExpandTicketKPIParams(Context context, TicketModel model) {
        TicketSegmentDto ticketSegmentDto = model.getSimplifiedTicketDto().getSegmentDto().get(0);
        final BetterDateTime departureBetterDateTime = DateHelper.convertToBetterDateTime(ticketSegmentDto.getDeparture());
        final List<Pair<String, String>> kpiParams = new ArrayList<>();

        if (userProfileDto != null) {
            final Pair<String, String> param4 = new Pair<>(context.getString(R.string.adjust_key_ellaro_user_id), userProfileDto.getUserId());
            kpiParams.add(param4);
        }
        final Pair<String, String> param5 = new Pair<>(context.getString(R.string.adjust_key_bookinguuid), model.getSimplifiedTicketDto().getBookingUuid());
        kpiParams.add(param5);
        final Pair<String, String> param6 = new Pair<>(context.getString(R.string.adjust_key_departure_date), departureBetterDateTime.toIso8601String());
        kpiParams.add(param6);
        // The discount-card key holds the bonus card type of the first ticket-details entry.
        final Pair<String, String> param7 = new Pair<>(context.getString(R.string.adjust_key_discount_card_id), model.getSimplifiedTicketDto().getTicketDetailsDtos().get(0).getBonusCardType());
        kpiParams.add(param7);
        final Pair<String, String> param8 = new Pair<>(context.getString(R.string.adjust_key_ob_changes), "" + model.getSimplifiedTicketDto().getJourneyHeaderVMDto().getTicketSwitchCount());
        kpiParams.add(param8);
        final Pair<String, String> param9 = new Pair<>(context.getString(R.string.adjust_key_ob_duration_mn), "" + model.getSimplifiedTicketDto().getJourneyHeaderVMDto().getDuration());
        kpiParams.add(param9);
        // The travel mode is the declared enum constant name of the first route cell's transport
        // mode.
        final Pair<String, String> param10 = new Pair<>(context.getString(R.string.adjust_key_travel_mode), model.getSimplifiedTicketDto().getJourneyDetailsRouteCells().get(0).getTransportMode().name());
        kpiParams.add(param10);
        final Pair<String, String> param11 = new Pair<>(context.getString(R.string.adjust_key_nb_passengers), "" + model.getSimplifiedTicketDto().getJourneyHeaderVMDto().getPassengerCount());
        kpiParams.add(param11);
        final Pair<String, String> param12 = new Pair<>(context.getString(R.string.adjust_key_ticket_type), model.getSimplifiedTicketDto().getTicketTypeForTracking());
        kpiParams.add(param12);

        final Pair<String, String> param1, param2;
        if (GPSLocationUtil.Companion.getLastKnownLocation() != null) {
            param1 = new Pair<>(context.getString(R.string.adjust_key_geo_geo_latitude), "" + GPSLocationUtil.Companion.getLastKnownLocation().getLatitude());
            kpiParams.add(param1);
            param2 = new Pair<>(context.getString(R.string.adjust_key_geo_geo_longitude), "" + GPSLocationUtil.Companion.getLastKnownLocation().getLongitude());
            kpiParams.add(param2);
        }

        return kpiParams;
    }

    /**
     * Clears only the cached profile; the tracker subject and the Crashlytics and Firebase values
     * set by updateLoggedInUser keep their last values.
     */
    public static void clearUserProfileDto() {
        userProfileDto = null;
    }

    /**
     * Fires one asynchronous GET on a new OkHttpClient. The call runs on OkHttp's dispatcher
     * thread and both callbacks only log, so the caller never learns the outcome.
     */
    public static void triggerAdjustAttribution() {
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url("https://app.adjust.com/TRACKER_TOKEN?campaign=GO_AND_PRAP_Instant-App")
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Timber.e(e, "couldn't assign attribution to instant apps");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // OkHttp delivers any HTTP status here, including error codes; only transport
                // failures reach onFailure.
                Timber.i("assigned attribution to instant apps");
            }
        });
    }

    /**
     * Builds the two lists for the on-site click-out event. Call invoke() before the getters,
     * which return null until then.
     */
    static class OnSiteClickOutKPIParams {
        private Context context;
        private BookingModel model;
        private List<Pair<String, String>> kpiParams;
        private List<Pair<String, String>> callbackParams;

        public OnSiteClickOutKPIParams(Context context, BookingModel model) {
            this.context = context;
            this.model = model;
        }

        public List<Pair<String, String>> getKpiParams() {
            return kpiParams;
        }

        public List<Pair<String, String>> getCallbackParams() {
            return callbackParams;
        }

        public OnSiteClickOutKPIParams invoke() {
            // Fresh lists are created on every invoke, so calling it twice does not duplicate
            // entries.
            kpiParams = new ArrayList<>();
            callbackParams = new ArrayList<>();

            if (GPSLocationUtil.Companion.getLastKnownLocation() != null) {
                final Pair<String, String> param1 = new Pair<>(context.getString(R.string.adjust_key_geo_geo_latitude), "" + GPSLocationUtil.Companion.getLastKnownLocation().getLatitude());
                kpiParams.add(param1);
                final Pair<String, String> param2 = new Pair<>(context.getString(R.string.adjust_key_geo_geo_longitude), "" + GPSLocationUtil.Companion.getLastKnownLocation().getLongitude());
                kpiParams.add(param2);
            }
            final Pair<String, String> param5 = new Pair<>(context.getString(R.string.adjust_key_timestamp), "" + System.currentTimeMillis());
            kpiParams.add(param5);
            if (userProfileDto != null) {
                final Pair<String, String> param3 = new Pair<>(context.getString(R.string.adjust_key_ellaro_user_id), userProfileDto.getUserId());
                kpiParams.add(param3);
            }
            final Pair<String, String> param4 = new Pair<>(context.getString(R.string.adjust_key_provider_code), model.getOfferCellViewModel().getProviderIdentifier());
            kpiParams.add(param4);
            final String price = getPrice(model.getOfferCellViewModel());
            final Pair<String, String> param6 = new Pair<>(context.getString(R.string.adjust_key_price_euro_cents), price);
            kpiParams.add(param6);
            // Fare type and provider name go only to the callback list. Provider code and price go
            // to the kpi list and so reach both lists through the final addAll.
            final Pair<String, String> param7 = new Pair<>(context.getString(R.string.adjust_key_fare_type), model.getOfferCellViewModel().getFareName());
            callbackParams.add(param7);
            final Pair<String, String> param8 = new Pair<>(context.getString(R.string.adjust_key_provider), model.getOfferCellViewModel().getProviderName());
            callbackParams.add(param8);
            final Pair<String, String> param9 = new Pair<>(context.getString(R.string.adjust_key_transit), (model.getOfferCellViewModel().getRelatedTransportMode() == TransportMode.train || model.getOfferCellViewModel().getRelatedTransportMode() == TransportMode.transit) && model.getLegDetailsDtoEventParams().getSearchMode().equals(SearchMode.multimode.toString()) ? "1" : "0");
            kpiParams.add(param9);
            final Pair<String, String> param10 = new Pair<>(context.getString(R.string.adjust_key_fb_content_id), model.getSearchParamsContextEventParams().getDeparture_position_id() + "_" + model.getSearchParamsContextEventParams().getArrival_position_id());
            kpiParams.add(param10);
            final Pair<String, String> param101 = new Pair<>(context.getString(R.string.adjust_key_fb_content_type),  "['product','hotel']");
            kpiParams.add(param101);
            final Pair<String, String> param102 = new Pair<>(context.getString(R.string.adjust_key_fb_currency),  model.getLegDetailsDtoEventParams().getJourneyOverviewCurrencyName());
            kpiParams.add(param102);

            // On round trips, the return date, round-trip flag and inbound company go to the kpi
            // list, while inbound changes and duration go only to the callback list.
            if (model.getLegDetailsDtoEventParams().isRoundTrip()) {
                final Pair<String, String> param11 = new Pair<>(context.getString(R.string.adjust_key_return_date), model.getLegDetailsDtoEventParams().getJourneyInboundDepartureDatetime());
                kpiParams.add(param11);
                final Pair<String, String> param111 = new Pair<>(context.getString(R.string.adjust_key_round_trip), "1");
                kpiParams.add(param111);
                final Pair<String, String> param12 = new Pair<>(context.getString(R.string.adjust_key_ib_company), model.getLegDetailsDtoEventParams().getJourneyInboundCompanyName());
                kpiParams.add(param12);
                final Pair<String, String> param13 = new Pair<>(context.getString(R.string.adjust_key_ib_changes), "" + model.getLegDetailsDtoEventParams().getJourneyInboundStops());
                callbackParams.add(param13);
                final Pair<String, String> param14 = new Pair<>(context.getString(R.string.adjust_key_ib_duration_mn), "" + model.getLegDetailsDtoEventParams().getJourneyInboundDuration());
                callbackParams.add(param14);
            } else {
                final Pair<String, String> param11 = new Pair<>(context.getString(R.string.adjust_key_round_trip), "0");
                kpiParams.add(param11);
            }
            final Pair<String, String> param15 = new Pair<>(context.getString(R.string.adjust_key_nb_passengers), "" + model.getLegDetailsDtoEventParams().getPassengerNum());
            kpiParams.add(param15);
            final Pair<String, String> param16 = new Pair<>(context.getString(R.string.adjust_key_currency), model.getLegDetailsDtoEventParams().getJourneyOverviewCurrencyName());
            callbackParams.add(param16);
            final Pair<String, String> param17 = new Pair<>(context.getString(R.string.adjust_key_ob_changes), "" + model.getLegDetailsDtoEventParams().getJourneyOverviewStops());
            callbackParams.add(param17);
            final Pair<String, String> param18 = new Pair<>(context.getString(R.string.adjust_key_ob_duration_mn), "" + model.getLegDetailsDtoEventParams().getJourneyOverviewDuration());
            callbackParams.add(param18);
            final Pair<String, String> param19 = new Pair<>(context.getString(R.string.adjust_key_ob_company), model.getLegDetailsDtoEventParams().getJourneyOverviewCompanyName());
            kpiParams.add(param19);
            final Pair<String, String> param20 = new Pair<>(context.getString(R.string.adjust_key_travel_mode), model.getLegDetailsDtoEventParams().getTravelModeQueryMode());
            kpiParams.add(param20);
            final Pair<String, String> param21 = new Pair<>(context.getString(R.string.adjust_key_departure_position_id), model.getLegDetailsDtoEventParams().getDeparturePositionID());
            kpiParams.add(param21);
            final Pair<String, String> param22 = new Pair<>(context.getString(R.string.adjust_key_arrival_position_id), model.getLegDetailsDtoEventParams().getArrivalPositionID());
            kpiParams.add(param22);
            final Pair<String, String> param222 = new Pair<>(context.getString(R.string.adjust_key_fb_city), model.getLegDetailsDtoEventParams().getSourceName());
            kpiParams.add(param222);


            final Pair<String, String> param23 = new Pair<>(context.getString(R.string.adjust_key_departure_date), model.getLegDetailsDtoEventParams().getJourneyOverviewDepartureDatetime());
            kpiParams.add(param23);
            // Discount cards go only to the callback list, and only when getRebatesIds returns a
            // non-empty string; a null value throws here.
            if (!model.getLegDetailsDtoEventParams().getRebatesIds().equals("")) {
                final Pair<String, String> param24 = new Pair<>(context.getString(R.string.adjust_key_discount_card_id), model.getLegDetailsDtoEventParams().getRebatesIds());
                callbackParams.add(param24);
            }
            // Here the subsession value is the model's uuid, and it goes to the callback list
            // only.
            final Pair<String, String> param25 = new Pair<>(context.getString(R.string.adjust_key_subsession_id), model.getUuid());
            callbackParams.add(param25);

            final Pair<String, String> param28 = new Pair<>(context.getString(R.string.adjust_key_clickout_uuid), model.getClickoutUUID());
            callbackParams.add(param28);

            // Appending the kpi list last makes the callback list a superset: callback-only fields
            // first, then every kpi entry in its original order.
            callbackParams.addAll(kpiParams);
            return this;
        }
    }

    /**
     * Builds the lists for the on-site sale event in the same way as OnSiteClickOutKPIParams;
     * invoke() must run before the getters.
     */
    public static class OnSiteSaleKPIParams {
        private Context context;
        private BookingModel model;
        private List<Pair<String, String>> kpiParams;
        private List<Pair<String, String>> callbackParams;

        public OnSiteSaleKPIParams(Context context, BookingModel model) {
            this.context = context;
            this.model = model;
        }

        public List<Pair<String, String>> getKpiParams() {
            return kpiParams;
        }

        public List<Pair<String, String>> getCallbackParams() {
            return callbackParams;
        }

        public OnSiteSaleKPIParams invoke() {
            kpiParams = new ArrayList<>();
            callbackParams = new ArrayList<>();
            if (GPSLocationUtil.Companion.getLastKnownLocation() != null) {
                final Pair<String, String> param3 = new Pair<>(context.getString(R.string.adjust_key_geo_geo_latitude), "" + GPSLocationUtil.Companion.getLastKnownLocation().getLatitude());
                kpiParams.add(param3);
                final Pair<String, String> param4 = new Pair<>(context.getString(R.string.adjust_key_geo_geo_longitude), "" + GPSLocationUtil.Companion.getLastKnownLocation().getLongitude());
                kpiParams.add(param4);
            }
            final Pair<String, String> param51 = new Pair<>(context.getString(R.string.adjust_key_timestamp), "" + System.currentTimeMillis());
            kpiParams.add(param51);
            if (userProfileDto != null) {
                final Pair<String, String> param1 = new Pair<>(context.getString(R.string.adjust_key_ellaro_user_id), userProfileDto.getUserId());
                kpiParams.add(param1);
            }
            // Fare type stays callback-only, but unlike the click-out builder, the provider name
            // goes to the kpi list further down.
            final Pair<String, String> param2 = new Pair<>(context.getString(R.string.adjust_key_fare_type), model.getOfferCellViewModel().getFareName());
            callbackParams.add(param2);
            final Pair<String, String> param3 = new Pair<>(context.getString(R.string.adjust_key_provider_code), model.getOfferCellViewModel().getProviderIdentifier());
            kpiParams.add(param3);
            final String price = getPrice(model.getOfferCellViewModel());
            final Pair<String, String> param6 = new Pair<>(context.getString(R.string.adjust_key_price_euro_cents), price);
            kpiParams.add(param6);
            final Pair<String, String> param7 = new Pair<>(context.getString(R.string.adjust_key_provider), model.getOfferCellViewModel().getProviderName());
            kpiParams.add(param7);
            // Uses the same transit rule as the click-out events: 1 only for a train or transit
            // offer found in a multimode search.
            final Pair<String, String> param9 = new Pair<>(context.getString(R.string.adjust_key_transit), (model.getOfferCellViewModel().getRelatedTransportMode() == TransportMode.train || model.getOfferCellViewModel().getRelatedTransportMode() == TransportMode.transit) && model.getLegDetailsDtoEventParams().getSearchMode().equals(SearchMode.multimode.toString()) ? "1" : "0");
            kpiParams.add(param9);
            final Pair<String, String> param10 = new Pair<>(context.getString(R.string.adjust_key_fb_content_id), model.getSearchParamsContextEventParams().getDeparture_position_id() + "_" + model.getSearchParamsContextEventParams().getArrival_position_id());
            kpiParams.add(param10);
			final Pair<String, String> param101 = new Pair<>(context.getString(R.string.adjust_key_fb_content_type),  "['product','hotel']");
			kpiParams.add(param101);
			final Pair<String, String> param102 = new Pair<>(context.getString(R.string.adjust_key_fb_currency),  model.getLegDetailsDtoEventParams().getJourneyOverviewCurrencyName());
			kpiParams.add(param102);

            if (model.getLegDetailsDtoEventParams().isRoundTrip()) {
                final Pair<String, String> param11 = new Pair<>(context.getString(R.string.adjust_key_return_date), model.getLegDetailsDtoEventParams().getJourneyInboundDepartureDatetime());
                kpiParams.add(param11);
				final Pair<String, String> param111 = new Pair<>(context.getString(R.string.adjust_key_round_trip), "1");
				kpiParams.add(param111);
                final Pair<String, String> param12 = new Pair<>(context.getString(R.string.adjust_key_ib_company), model.getLegDetailsDtoEventParams().getJourneyInboundCompanyName());
                kpiParams.add(param12);
                final Pair<String, String> param13 = new Pair<>(context.getString(R.string.adjust_key_ib_changes), "" + model.getLegDetailsDtoEventParams().getJourneyInboundStops());
                callbackParams.add(param13);
                final Pair<String, String> param14 = new Pair<>(context.getString(R.string.adjust_key_ib_duration_mn), "" + model.getLegDetailsDtoEventParams().getJourneyInboundDuration());
                callbackParams.add(param14);
            } else {
				final Pair<String, String> param64 = new Pair<>(context.getString(R.string.adjust_key_round_trip), "0");
				kpiParams.add(param64);
            }
            final Pair<String, String> param15 = new Pair<>(context.getString(R.string.adjust_key_nb_passengers), "" + model.getLegDetailsDtoEventParams().getPassengerNum());
            kpiParams.add(param15);
            final Pair<String, String> param16 = new Pair<>(context.getString(R.string.adjust_key_currency), model.getLegDetailsDtoEventParams().getJourneyOverviewCurrencyName());
            callbackParams.add(param16);
            final Pair<String, String> param17 = new Pair<>(context.getString(R.string.adjust_key_ob_changes), "" + model.getLegDetailsDtoEventParams().getJourneyOverviewStops());
            callbackParams.add(param17);
            final Pair<String, String> param18 = new Pair<>(context.getString(R.string.adjust_key_ob_duration_mn), "" + model.getLegDetailsDtoEventParams().getJourneyOverviewDuration());
            callbackParams.add(param18);
            final Pair<String, String> param19 = new Pair<>(context.getString(R.string.adjust_key_ob_company), model.getLegDetailsDtoEventParams().getJourneyOverviewCompanyName());
            kpiParams.add(param19);
            final Pair<String, String> param20 = new Pair<>(context.getString(R.string.adjust_key_travel_mode), model.getLegDetailsDtoEventParams().getTravelModeQueryMode());
            kpiParams.add(param20);
            final Pair<String, String> param24 = new Pair<>(context.getString(R.string.adjust_key_departure_position_id), model.getLegDetailsDtoEventParams().getDeparturePositionID());
            kpiParams.add(param24);
            final Pair<String, String> param25 = new Pair<>(context.getString(R.string.adjust_key_arrival_position_id), model.getLegDetailsDtoEventParams().getArrivalPositionID());
            kpiParams.add(param25);
            final Pair<String, String> param25a = new Pair<>(context.getString(R.string.adjust_key_fb_city), model.getLegDetailsDtoEventParams().getSourceName());
            kpiParams.add(param25a);

            final Pair<String, String> param26 = new Pair<>(context.getString(R.string.adjust_key_departure_date), model.getLegDetailsDtoEventParams().getJourneyOverviewDepartureDatetime());
            kpiParams.add(param26);
            final Pair<String, String> param28 = new Pair<>(context.getString(R.string.adjust_key_subsession_id), model.getUuid());
            callbackParams.add(param28);
            if (!model.getLegDetailsDtoEventParams().getRebatesIds().equals("")) {
                final Pair<String, String> param27 = new Pair<>(context.getString(R.string.adjust_key_discount_card_id), model.getLegDetailsDtoEventParams().getRebatesIds());
                callbackParams.add(param27);
            }

            // The booking uuid is added last to the kpi list, so it also ends up in the callback
            // list after the addAll below.
            final Pair<String, String> param30 = new Pair<>(context.getString(R.string.adjust_key_bookinguuid), model.getBookingUUID());
            kpiParams.add(param30);

            callbackParams.addAll(kpiParams);
            return this;
        }
    }

    /**
     * Builds the sale list and revenue in one pass; invoke() must run before the getters. Only one
     * list is produced, and trackSaleEvent passes it as both parameter arguments.
     */
    static class SaleKPIParamsWithRevenue {
        private Context context;
        private BookingSuccessModel model;
        private List<Pair<String, String>> kpiParams;
        private AnalyticsHelper.AdjustRevenue adjustRevenue;

        public SaleKPIParamsWithRevenue(Context context, BookingSuccessModel model) {
            this.context = context;
            this.model = model;
        }

        public List<Pair<String, String>> getKpiParams() {
            return kpiParams;
        }

        public AnalyticsHelper.AdjustRevenue getAdjustRevenue() {
            return adjustRevenue;
        }

        /**
         * Builds entries in this order: timestamp, user id, content fields, departure and arrival,
         * the round-trip dates and inbound fields, passengers, currency and discount cards.
         * Outbound changes, duration and travel mode follow, then the offer block when an offer
         * exists, the booking uuid and the coordinates.
         */
        public SaleKPIParamsWithRevenue invoke() {
            final LegDetailsDtoEventParams legDetailsDtoEventParams = model.getLegDetailsDtoEventParams();
            final String bookingUUID = model.getBookingUUID();
            final OfferCellViewModel offer = model.getOfferCellViewModel();
            final SearchParamsContextEventParams searchParamsContextEventParams = model.getSearchParamsContextEventParams();

            kpiParams = new ArrayList<>();
            final Pair<String, String> param10 = new Pair<>(context.getString(R.string.adjust_key_timestamp), "" + System.currentTimeMillis());
            kpiParams.add(param10);

            if (userProfileDto != null) {
                final Pair<String, String> param1 = new Pair<>(context.getString(R.string.adjust_key_ellaro_user_id), userProfileDto.getUserId());
                kpiParams.add(param1);
            }
			kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_fb_content_type), "['product','hotel']"));
			kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_fb_city), legDetailsDtoEventParams.getSourceName()));

			kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_fb_content_id), searchParamsContextEventParams.getDeparture_position_id() + "_" + searchParamsContextEventParams.getArrival_position_id()));
            kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_fb_currency), legDetailsDtoEventParams.getJourneyOverviewCurrencyName()));

            kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_departure_position_id), legDetailsDtoEventParams.getDeparturePositionID()));
            kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_arrival_position_id), legDetailsDtoEventParams.getArrivalPositionID()));
            kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_departure_date), legDetailsDtoEventParams.getJourneyOverviewDepartureDatetime()));
            if (legDetailsDtoEventParams.isRoundTrip()) {
				kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_return_date), legDetailsDtoEventParams.getJourneyInboundDepartureDatetime()));
				kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_round_trip), "1"));
				kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_ib_changes), "" + legDetailsDtoEventParams.getJourneyInboundStops()));
				kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_ib_duration_mn), "" + legDetailsDtoEventParams.getJourneyInboundDuration()));
			} else {
				final Pair<String, String> param11 = new Pair<>(context.getString(R.string.adjust_key_round_trip), "0");
				kpiParams.add(param11);
            }
            kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_nb_passengers), "" + legDetailsDtoEventParams.getPassengerNum()));
            kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_currency), legDetailsDtoEventParams.getJourneyOverviewCurrencyName()));
            if (!legDetailsDtoEventParams.getRebatesIds().equals("")) {
				kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_discount_card_id), legDetailsDtoEventParams.getRebatesIds()));
            }
            // Reset on each invoke, so a revenue from an earlier call does not survive when this
            // model has no offer.
            adjustRevenue = null;
			kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_ob_changes), "" + legDetailsDtoEventParams.getJourneyOverviewStops()));
			kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_ob_duration_mn), "" + legDetailsDtoEventParams.getJourneyOverviewDuration()));
            kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_travel_mode), legDetailsDtoEventParams.getTravelModeQueryMode()));
            if (offer != null) {
                final String price = getPrice(offer);
				kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_price_euro_cents), price));
                if (legDetailsDtoEventParams.isRoundTrip()) {
					kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_ib_company), legDetailsDtoEventParams.getJourneyInboundCompanyName()));
				}
                kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_provider), offer.getProviderName()));
                kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_provider_code), offer.getProviderIdentifier()));
                kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_ob_company), legDetailsDtoEventParams.getJourneyOverviewCompanyName()));
                kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_fare_type), offer.getFareName()));
                kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_transit), (offer.getRelatedTransportMode() == TransportMode.train || offer.getRelatedTransportMode() == TransportMode.transit) && legDetailsDtoEventParams.getSearchMode().equals(SearchMode.multimode.toString()) ? "1" : "0"));

                try {
                    // Revenue is the offer price in major units: the cents are boxed as a double
                    // before dividing, so 2599 cents gives 25.99 rather than a truncated 25,
                    // tagged with the journey currency. If building it throws, it stays null and
                    // the sale is sent without revenue.
                    adjustRevenue = new AnalyticsHelper.AdjustRevenue(Double.valueOf(offer.getPrice().getCents()) / 100, legDetailsDtoEventParams.getJourneyOverviewCurrencyName());
                } catch (Exception t) {
                    Timber.e(t);
                }

            }
            kpiParams.add(new Pair<>(context.getString(R.string.adjust_key_bookinguuid), bookingUUID));
            if (GPSLocationUtil.Companion.getLastKnownLocation() != null) {
                final Pair<String, String> param20 = new Pair<>(context.getString(R.string.adjust_key_geo_geo_latitude), "" + GPSLocationUtil.Companion.getLastKnownLocation().getLatitude());
                kpiParams.add(param20);
                final Pair<String, String> param21 = new Pair<>(context.getString(R.string.adjust_key_geo_geo_longitude), "" + GPSLocationUtil.Companion.getLastKnownLocation().getLongitude());
                kpiParams.add(param21);
            }

            return this;
        }
    }
}
