/*
 * Sends the app's analytics to Braze: profile fields and custom attributes go onto the current
 * Braze user, and custom events and purchases go out with a property bundle. Most track methods
 * build that bundle through getDefaultProperties and then add their own journey, offer and ticket
 * fields. Before logging, they usually copy profile and global attributes onto the user through
 * addUserAttributes and addGlobalAttributes. Journey-based events first call
 * setUpdatedDatesForSearchParams, because the bundle reads the search dates that call rewrites.
 * The track methods and setUser catch any exception and log it with Timber, so a tracking failure
 * never reaches the caller.
 */
package com.ellaro.rosie.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.adjust.sdk.OnAttributionChangedListener;
import com.braze.Braze;
import com.braze.enums.Month;
import com.braze.models.outgoing.BrazeProperties;
import com.braze.models.outgoing.AttributionData;
import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.booking.bookingtransactionservice.dto.FrontendBookingResponseDto;
import com.ellaro.rosie.booking.view.BookingOverlay;
import com.ellaro.rosie.module.LibraryModule;
import com.ellaro.rosie.model.viewmodel.OfferCellViewModel;
import com.ellaro.rosie.tracking.data.LegDetailsDtoEventParams;
import com.ellaro.rosie.tracking.data.SearchParamsContextEventParams;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.wsclient.model.dto.UserProfileDto;

import hirondelle.date4j.BetterDateTime;
import hirondelle.date4j.DateHelper;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

/**
 * Holds only static members, so callers use it without an instance. Every Braze call goes through
 * Braze.getInstance(context), so the passed context is the only link to the SDK.
 */
public class AppboyEventTracker {
    /**
     * Process-wide flag that makes trackAppLunchEvent report at most once per process. It is set
     * before the event is sent, so a failed send is not retried on a later call.
     */
    private static boolean appLaunchEventReported;


    /**
     * Builds an attribution listener that copies the network, campaign, ad group and creative onto
     * the current Braze user. When a callback is given, it then asks Adjust for the ad id, and
     * Adjust delivers it to onAdIdReceived. A null context makes the listener do nothing, and any
     * exception inside it is logged, not thrown.
     */
    public static OnAttributionChangedListener getAttributionListener(final Context context, /*@Nullable*/ final AnalyticsHelper.OnAdIdReceived onAdIdReceived) {
        return attribution -> {
            if (context != null) {
                try {
                    // AttributionData takes its four values in this fixed order: network,
                    // campaign, ad group, creative.
                    Braze.getInstance(context).getCurrentUser().setAttributionData(new AttributionData(attribution.network, attribution.campaign, attribution.adgroup, attribution.creative));
                    if (onAdIdReceived != null) {
                        com.adjust.sdk.Adjust.getAdid(onAdIdReceived::onAdIdReceived); // Adjust 5: the adid is read from the SDK, no longer on the attribution
                    }
                } catch (Exception e) {
                    // Catching here keeps an attribution or ad id failure from propagating into
                    // the Adjust callback.
                    Timber.e(e);
                }
            }
        };
    }

    /**
     * Copies the signed-in profile onto Braze's built-in user fields: email always, and name,
     * country, home city and birth date only when non-empty. A null profile throws on the email
     * line, which the catch logs, so nothing is set. Each step runs in order inside one try, so a
     * failure at any step skips every later step.
     */
    @SuppressLint("WrongConstant")
    public static void setUser(Context context, UserProfileDto userProfileDto) {
        Timber.d("Appboy adding user");
        try {
            // Email is set with no empty check, unlike the fields below, so an empty or null email
            // is passed through as it is.
            Braze.getInstance(context).getCurrentUser().setEmail(userProfileDto.getEmail());
            if (!Strings.isNullOrEmpty(userProfileDto.getLastName())) {
                Braze.getInstance(context).getCurrentUser().setLastName(userProfileDto.getLastName());
            }
            if (!Strings.isNullOrEmpty(userProfileDto.getFirstName())) {
                Braze.getInstance(context).getCurrentUser().setFirstName(userProfileDto.getFirstName());
            }
            if (!Strings.isNullOrEmpty(userProfileDto.getCountryOfResidence())) {
                Braze.getInstance(context).getCurrentUser().setCountry(userProfileDto.getCountryOfResidence());
            }
            if (!Strings.isNullOrEmpty(userProfileDto.getCity())) {
                Braze.getInstance(context).getCurrentUser().setHomeCity(userProfileDto.getCity());
            }

            // The pattern must match the profile's birth date text exactly. For example,
            // "1990-04-07" parses in the default time zone. A value in any other shape throws
            // ParseException, and the catch then skips the ad id attribute that follows.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Braze.getInstance(context).getCurrentUser();
            if (!Strings.isNullOrEmpty(userProfileDto.getDateOfBirth())) {
                Date date = df.parse(userProfileDto.getDateOfBirth());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Calendar.MONTH is zero-based, so April yields 3, and that index goes straight to
                // Month.getMonth. For "1990-04-07" the call receives 1990, the enum for index 3,
                // and 7.
                Braze.getInstance(context).getCurrentUser().setDateOfBirth(calendar.get(Calendar.YEAR), Month.getMonth(calendar.get(Calendar.MONTH)), calendar.get(Calendar.DAY_OF_MONTH));
            }
            // Only a non-empty ad id is stored, so a user set up before Adjust reports an id gets
            // no ad id attribute from this call.
            if(!Strings.isNullOrEmpty(EllaRoApplication.Companion.getADJUST_AD_ID())) {
                Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_key_property_adjust_id), EllaRoApplication.Companion.getADJUST_AD_ID());
            }
            Timber.d("Appboy added user");
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Writes session-wide custom attributes to the Braze user: language code, full locale string,
     * sub-session id, the ad id when non-empty, and the stored client id. For Locale.GERMANY the
     * language is "de" and the domain attribute is "de_DE". This method has no try of its own, so
     * any exception, such as a null locale, propagates to the calling track method's catch.
     */
    protected static void addGlobalAttributes(Context context, Locale locale) {
        Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_key_property_language), locale.getLanguage());
        Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_key_user_domain), locale.toString());
        Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_key_Snowplow_ID), AdjustEventTracker.getSubsessionID());
        if (!Strings.isNullOrEmpty(EllaRoApplication.Companion.getADJUST_AD_ID())) {
            Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_key_property_adjust_id), EllaRoApplication.Companion.getADJUST_AD_ID());
        }

        // The client id is read from the "cookies" shared preferences under "_go_client_id". A
        // missing key gives null, and then neither id attribute below is written.
        String clientId = context.getSharedPreferences("cookies", Context.MODE_PRIVATE).getString("_go_client_id", null);
        if(clientId != null) {
            // The same client id is stored under two attribute keys, the client id key and the
            // external id key.
            Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_key_property_goclient_id), clientId);
            Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_key_property_external_id), clientId);

        }
    }

    /**
     * Mirrors profile fields into custom attributes, not Braze's built-in fields as setUser does.
     * A null profile is skipped entirely, so callers may pass the possibly-null shared profile
     * straight in. Email is written without an empty check, while city, country and first name are
     * written only when non-empty.
     */
    private static void addUserAttributes(Context context, UserProfileDto userProfileDto) {
        if (userProfileDto != null) {
            Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_key_email), userProfileDto.getEmail());
            if (!Strings.isNullOrEmpty(userProfileDto.getCity())) {
                Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_key_user_city), userProfileDto.getCity());
            }
            if (!Strings.isNullOrEmpty(userProfileDto.getCountryOfResidence())) {
                Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_key_user_country), userProfileDto.getCountryOfResidence());
            }
            if (!Strings.isNullOrEmpty(userProfileDto.getFirstName())) {
                Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_key_first_name), userProfileDto.getFirstName());
            }

        }
    }

    /**
     * Logs the profile-created event, then requests an immediate flush so the event is sent
     * without waiting for the SDK's batching. The properties are built before the user attributes
     * are changed, so the bundle holds the profile type from the shared AdjustEventTracker
     * profile, not from the passed one. A null locale throws at the first line, and the catch then
     * logs it without sending anything.
     */
    public static void trackSignUpEvent(Context context, Locale locale, UserProfileDto userProfileDto) {
            try {
        BrazeProperties appboyProperties = getDefaultProperties(context, locale.getLanguage(), null, null);
            addUserAttributes(context, userProfileDto);
            addGlobalAttributes(context, locale);
        Braze.getInstance(context).logCustomEvent(context.getString(R.string.appboy_event_app_user_profile_created), appboyProperties);
        Braze.getInstance(context).requestImmediateDataFlush();
    } catch (Exception e) {
        Timber.e(e);
    }
}

    /**
     * Sends the start-of-profile-creation event with no property bundle, only after refreshing the
     * global attributes. It requests no immediate flush.
     */
    public static void trackStartSignUpEvent(Context context, Locale locale) {
        try {
            addGlobalAttributes(context, locale);
            Braze.getInstance(context).logCustomEvent(context.getString(R.string.appboy_event_app_start_user_profile_creation));
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Builds the shared property bundle for an event. It always adds platform, sub-session id and
     * event date, and adds ad id, client ids, currency, profile type and language only when those
     * values exist. The subscription source and search details are added only when their arguments
     * are non-null. Each call creates a new bundle, so callers can add to it freely.
     */
    private static BrazeProperties getDefaultProperties(Context context, String language, /*Nullable*/ String subscription_source,
                                                         /*Nullable*/ SearchParamsContextEventParams searchParamsContextEventParams){
        BrazeProperties appboyProperties = new BrazeProperties();
        appboyProperties.addProperty(context.getString(R.string.appboy_key_property_platform), context.getString(R.string.appboy_value_property_platform));
        // This checks only for null, unlike setUser and addGlobalAttributes, so an empty ad id is
        // still added here.
        if (EllaRoApplication.Companion.getADJUST_AD_ID() != null) {
            appboyProperties.addProperty(context.getString(R.string.appboy_key_property_adjust_id), EllaRoApplication.Companion.getADJUST_AD_ID());
        }
        String clientId = context.getSharedPreferences("cookies", Context.MODE_PRIVATE).getString("_go_client_id", null);
        if(clientId != null) {
            appboyProperties.addProperty(context.getString(R.string.appboy_key_property_goclient_id), clientId);
            appboyProperties.addProperty(context.getString(R.string.appboy_key_property_external_id), clientId);
        }
        String currency = LibraryModule.getCurrency(context);
        if (currency != null) {
            appboyProperties.addProperty(context.getString(R.string.appboy_key_property_currency), currency);
        }

        // The profile type is chosen in a fixed order: a non-empty Google id wins, then a Facebook
        // id, otherwise "email". A profile with both ids is reported as "google". With no shared
        // profile, the type key is left out.
        if (AdjustEventTracker.userProfileDto != null) {
        String type = "email";
            if (!Strings.isNullOrEmpty(AdjustEventTracker.userProfileDto.getGoogleUserId())) {
                type = "google";
            } else if (!Strings.isNullOrEmpty(AdjustEventTracker.userProfileDto.getFacebookUserId())) {
                type = "facebook";
            }
            appboyProperties.addProperty(context.getString(R.string.appboy_key_property_user_profile_type), type);
        }
        if (language != null) {
            appboyProperties.addProperty(context.getString(R.string.appboy_key_property_language), language);
        }
        appboyProperties.addProperty(context.getString(R.string.appboy_key_property_snowplow_id), AdjustEventTracker.getSubsessionID());
        // The event date is the current time at bundle creation, formatted by DateHelper.
        appboyProperties.addProperty(context.getString(R.string.appboy_key_property_event_date), DateHelper.toIso8601String(new Date()));
        if (subscription_source != null) {
            appboyProperties.addProperty(context.getString(R.string.appboy_key_property_subscription_source), subscription_source);
        }

        if (searchParamsContextEventParams != null) {
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_adult_count), searchParamsContextEventParams.getAdults());
            // Infants and children are reported as one child count; for example, 1 infant and 2
            // children give 3.
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_child_count), searchParamsContextEventParams.getInfants() + searchParamsContextEventParams.getChildren());
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_arrival_city_id), searchParamsContextEventParams.getArrival_position_id());
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_arrival_city_name), searchParamsContextEventParams.getArrival_city_name());
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_arrival_country_code), searchParamsContextEventParams.getArrival_country_code());
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_arrival_country_name), searchParamsContextEventParams.getArrival_country_name());
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_departure_city_id), searchParamsContextEventParams.getDeparture_position_id());
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_departure_city_name), searchParamsContextEventParams.getDeparture_city_name());
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_departure_country_code), searchParamsContextEventParams.getDeparture_country_code());
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_departure_country_name), searchParamsContextEventParams.getDeparture_country_name());
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_departure_date), searchParamsContextEventParams.getDeparture_date());
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_departure_date_deeplink), searchParamsContextEventParams.getDeparture_date_deeplink());
            // Any round_trip value other than 0 counts as "roundTrip". The same test gates the
            // return date properties below, so a one-way search never carries a return date.
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_round_trip), searchParamsContextEventParams.getRound_trip() == 0 ? "oneWay" : "roundTrip");
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_search_id), searchParamsContextEventParams.getSearch_id());
            if (searchParamsContextEventParams.getRound_trip() != 0) {
                appboyProperties.addProperty(context.getString(R.string.appboy_value_property_arrival_date), searchParamsContextEventParams.getReturn_date());
                appboyProperties.addProperty(context.getString(R.string.appboy_value_property_arrival_date_deeplink), searchParamsContextEventParams.getReturn_date_deeplink());
            }
        }
        return appboyProperties;
    }

    /**
     * Records a completed booking. It rewrites the search dates, builds the default bundle, stores
     * "last booked" attributes on the user, adds journey, offer and ticket properties, and logs
     * the booking event. It then logs a purchase with the same bundle and flushes. The outer try
     * aborts everything after the first exception, while the two inner tries confine failures to
     * the ticket properties or the purchase.
     */
    public static void trackSaleEvent(Context context, LegDetailsDtoEventParams paramsToShow, Locale locale, OfferCellViewModel offerCellViewModel,
                                      SearchParamsContextEventParams paramsOfSerachRequest, BookingOverlay.UserState userState) {

        try {
            // This must run before getDefaultProperties, because the bundle copies the departure
            // and return dates from paramsOfSerachRequest.
            setUpdatedDatesForSearchParams(paramsToShow, paramsOfSerachRequest);

        BrazeProperties appboyProperties = getDefaultProperties(context, locale.getLanguage(), null, paramsOfSerachRequest);

        // Keeps only digits, dots and commas from the displayed price for the purchase amount
        // below. For example, "€ 12,50" becomes "12,50". The price property itself comes from
        // getPrice in cents instead.
        String price = offerCellViewModel.getPrice().formattedPrice().replaceAll("[^\\.,0123456789]", "");
            if (AdjustEventTracker.userProfileDto !=null) {
                addUserAttributes(context, AdjustEventTracker.userProfileDto);
            }
        addGlobalAttributes(context, locale);
        Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_key_app_last_booked_city_arrival), paramsToShow.getDestinationName());
        Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_key_app_last_booked_country_arrival), paramsToShow.getDestinationCountryCode());
        Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_key_app_last_booked_city_departure), paramsToShow.getSourceName());
        Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_key_app_last_booked_country_departure), paramsToShow.getSourceCountryCode());
        Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_key_app_last_booked_provider), offerCellViewModel.getProviderName());
        Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_key_app_last_booked_travel_mode), offerCellViewModel.getRelatedTransportMode().name());
        Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_key_app_last_booked_departure_date), paramsToShow.getJourneyOverviewDepartureDatetime());
        // The booking date is the current moment in the device's default time zone, as an ISO 8601
        // string.
        Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_key_app_last_booking_date), BetterDateTime.now(TimeZone.getDefault()).toIso8601String());
        Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_key_app_last_booked_departure_time), paramsToShow.getJourneyOverviewDepartureHour());
        Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_key_app_last_booked_arrival_time), paramsToShow.getJourneyOverviewArrivalHour());
        Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_key_app_last_booked_arrival_date), paramsToShow.getJourneyOverviewArrivalDatetime());

        appboyProperties.addProperty(context.getString(R.string.appboy_value_property_travel_mode), paramsToShow.getTravelModeQueryMode());
        appboyProperties.addProperty(context.getString(R.string.appboy_value_property_change_ob), paramsToShow.getJourneyOverviewStops());
        // Durations are sent in whole hours, truncated by getDuration.
        appboyProperties.addProperty(context.getString(R.string.appboy_value_property_duration_ob) , getDuration(paramsToShow.getJourneyOverviewDuration()));
        appboyProperties.addProperty(context.getString(R.string.appboy_value_property_ob_company), paramsToShow.getJourneyOverviewCompanyName());
        // Inbound stops, duration and company are added only for round trips, so one-way bookings
        // have no inbound keys at all.
        if (paramsToShow.isRoundTrip()) {
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_change_in), paramsToShow.getJourneyInboundStops());
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_duration_in), getDuration(paramsToShow.getJourneyInboundDuration()));
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_ib_company), paramsToShow.getJourneyInboundCompanyName());
        }
        // Sends a boolean, true whenever the offer has any fare name, rather than the name itself.
        appboyProperties.addProperty(context.getString(R.string.appboy_value_property_fare_type), offerCellViewModel.getFareName() != null);
        appboyProperties.addProperty(context.getString(R.string.appboy_value_property_price), getPrice(offerCellViewModel));
        appboyProperties.addProperty(context.getString(R.string.appboy_value_property_provider), offerCellViewModel.getProviderName());
        appboyProperties.addProperty(context.getString(R.string.appboy_value_property_provider_code), offerCellViewModel.getProviderCode());
        appboyProperties.addProperty(context.getString(R.string.appboy_value_property_departure_location_name), paramsToShow.getFromStationName());
        appboyProperties.addProperty(context.getString(R.string.appboy_value_property_arrival_location_name), paramsToShow.getToStationName());

            // Position ids are sent as integers only when they consist of digits. A digit string
            // too large for an int, or an empty one, makes Integer.valueOf throw, and the outer
            // catch then drops the whole event.
            if (TextUtils.isDigitsOnly(paramsToShow.getDeparturePositionID())) {
                appboyProperties.addProperty(context.getString(R.string.appboy_value_property_departure_location_id), Integer.valueOf(paramsToShow.getDeparturePositionID()).intValue());
            }

            if (TextUtils.isDigitsOnly(paramsToShow.getArrivalPositionID())) {
                appboyProperties.addProperty(context.getString(R.string.appboy_value_property_arrival_location_id), Integer.valueOf(paramsToShow.getArrivalPositionID()).intValue());
            }

            // Only the first ticket of the user state is read. An empty ticket list, passenger set
            // or file set throws inside this inner try. The properties added before the failure
            // stay in the bundle, and the event is still logged.
            if (userState != null && userState.getMwTicket() != null) {
            try {
                appboyProperties.addProperty(context.getString(R.string.appboy_value_property_booking_id), userState.getMwTicket().get(0).getBookingId());
                // The discount flag is true exactly when firstDiscountCard finds a card. The two
                // lines after it send that same card string, or null.
                appboyProperties.addProperty(context.getString(R.string.appboy_value_property_discount), firstDiscountCard(userState.getMwTicket().get(0)) != null);
                appboyProperties.addProperty(context.getString(R.string.appboy_value_property_discount_name), firstDiscountCard(userState.getMwTicket().get(0)));
                appboyProperties.addProperty(context.getString(R.string.appboy_value_property_discount_value), firstDiscountCard(userState.getMwTicket().get(0)));
                // The payment ticket type is the file type of the first ticket file the iterator
                // yields.
                appboyProperties.addProperty(context.getString(R.string.appboy_value_property_payment_ticket_type), userState.getMwTicket().get(0).getTicketFiles().iterator().next().getFileType());
                appboyProperties.addProperty(context.getString(R.string.web_current_search_domain), "travelportal.example");
                } catch (Exception e) {
                    Timber.e(e);
                }
            }


            // The booking event is logged before the purchase, so a purchase that fails to parse
            // still leaves the custom event recorded.
            Braze.getInstance(context).logCustomEvent(context.getString(R.string.appboy_event_app_booking_complete), appboyProperties);

        try {
            // Commas become dots so Double.parseDouble accepts decimal commas. For example,
            // "12,50" becomes "12.50", which parses to 12.5. A price with both a thousands and a
            // decimal separator, such as "1.234,50", becomes "1.234.50" and throws. The inner
            // catch then skips only the purchase.
            price = price.replaceAll(",", ".");
            double costDouble = Double.parseDouble(price);
            BigDecimal cost = new BigDecimal(costDouble);
            // The product id joins the two position ids with an underscore, for example "123_456".
            // The quantity is always 1, and the currency comes from the outbound journey.
            Braze.getInstance(context).logPurchase(paramsToShow.getDeparturePositionID() + "_" + paramsToShow.getArrivalPositionID(), paramsToShow.getJourneyOverviewCurrencyName(), cost, 1, appboyProperties);
        } catch (Exception e) {
            Timber.e(e);
        }
            // The flush covers both the event and the purchase, and it is skipped if anything
            // earlier in the outer try threw.
            Braze.getInstance(context).requestImmediateDataFlush();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Integer division truncates toward zero, so 135 minutes gives 2 and 59 minutes gives 0.
     */
    private static long getDuration(long minutes) {
        return minutes / 60;
    }

    /**
     * Logs the click-out event with the same journey and offer fields as a booking, but without
     * "last booked" attributes, ticket data or a purchase. It requests no immediate flush, so the
     * SDK sends the event on its own schedule.
     */
    public static void trackClickOutEvent(Context context, LegDetailsDtoEventParams paramsToShow, Locale locale, OfferCellViewModel offerCellViewModel,
                                          SearchParamsContextEventParams paramsOfSerachRequest) {
        try {
            setUpdatedDatesForSearchParams(paramsToShow, paramsOfSerachRequest);

            BrazeProperties appboyProperties = getDefaultProperties(context, locale.getLanguage(), null, paramsOfSerachRequest);
            if (AdjustEventTracker.userProfileDto != null) {
                addUserAttributes(context, AdjustEventTracker.userProfileDto);
            }
            addGlobalAttributes(context, locale);

            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_travel_mode), paramsToShow.getTravelModeQueryMode());
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_departure_location_name), paramsToShow.getFromStationName());
            // Same digits-only test as in trackSaleEvent: an id that passes but does not fit an
            // int throws, and the event is lost through the catch.
            if (TextUtils.isDigitsOnly(paramsToShow.getDeparturePositionID())) {
                appboyProperties.addProperty(context.getString(R.string.appboy_value_property_departure_location_id), Integer.valueOf(paramsToShow.getDeparturePositionID()).intValue());
            }
            if (TextUtils.isDigitsOnly(paramsToShow.getArrivalPositionID())) {
                appboyProperties.addProperty(context.getString(R.string.appboy_value_property_arrival_location_id), Integer.valueOf(paramsToShow.getArrivalPositionID()).intValue());
            }
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_arrival_location_name), paramsToShow.getToStationName());

            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_change_ob), paramsToShow.getJourneyOverviewStops());
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_duration_ob), getDuration(paramsToShow.getJourneyOverviewDuration()));
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_ob_company), paramsToShow.getJourneyOverviewCompanyName());

            if (paramsToShow.isRoundTrip()) {
                appboyProperties.addProperty(context.getString(R.string.appboy_value_property_change_in), paramsToShow.getJourneyInboundStops());
                appboyProperties.addProperty(context.getString(R.string.appboy_value_property_duration_in), getDuration(paramsToShow.getJourneyInboundDuration()));
                appboyProperties.addProperty(context.getString(R.string.appboy_value_property_ib_company), paramsToShow.getJourneyInboundCompanyName());
            }

            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_fare_type), offerCellViewModel.getFareName() != null);
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_price), getPrice(offerCellViewModel));
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_provider), offerCellViewModel.getProviderName());
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_provider_code), offerCellViewModel.getProviderCode());

            Braze.getInstance(context).logCustomEvent(context.getString(R.string.appboy_event_app_clickout), appboyProperties);

        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Copies the journey's actual dates into the search parameters in place, so the later bundle
     * built from those parameters reflects the chosen journey. A null paramsToShow leaves the
     * search parameters untouched. A null paramsOfSerachRequest with non-null journey params
     * throws NullPointerException to the caller, since this method does not catch.
     */
    public static void setUpdatedDatesForSearchParams(LegDetailsDtoEventParams paramsToShow, SearchParamsContextEventParams paramsOfSerachRequest) {
        if (paramsToShow != null) {
            paramsOfSerachRequest.setDeparture_date(paramsToShow.getJourneyOverviewDepartureDatetime());
            // For a round trip, the return date becomes the inbound arrival datetime.
            if (paramsToShow.isRoundTrip()) {
                paramsOfSerachRequest.setReturn_date(paramsToShow.getJourneyInboundArrivalDatetime());
            } else {
                paramsOfSerachRequest.setDeparture_date(paramsToShow.getJourneyOverviewArrivalDatetime());
            }
        }

    }

    /**
     * Returns the price's cent amount as a string built by concatenation, for example 1250 gives
     * "1250". The caller's view model must have a non-null price, or this throws.
     */
    public static String getPrice(OfferCellViewModel offerCellViewModel) {
        return offerCellViewModel.getPrice().getCents() + "";
    }


    /**
     * Logs the profile-start event with the default bundle and flushes immediately. The body
     * matches trackSignUpEvent except for the event name.
     */
    public static void trackSignUpStartEvent(Context context, Locale locale, UserProfileDto userProfileDto) {
        try {
            BrazeProperties appboyProperties = getDefaultProperties(context, locale.getLanguage(), null, null);
            addUserAttributes(context, userProfileDto);
            addGlobalAttributes(context, locale);
            Braze.getInstance(context).logCustomEvent(context.getString(R.string.appboy_event_app_user_profile_start), appboyProperties);
            Braze.getInstance(context).requestImmediateDataFlush();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Logs the profile-complete event with the same steps as trackSignUpStartEvent. Only the event
     * resource differs.
     */
    public static void trackSignUpEndEvent(Context context, Locale locale, UserProfileDto userProfileDto) {
        try {
            BrazeProperties appboyProperties = getDefaultProperties(context, locale.getLanguage(), null, null);
            addUserAttributes(context, userProfileDto);
            addGlobalAttributes(context, locale);
            Braze.getInstance(context).logCustomEvent(context.getString(R.string.appboy_event_app_user_profile_complete), appboyProperties);
            Braze.getInstance(context).requestImmediateDataFlush();
        } catch (Exception e) {
            Timber.e(e);
        }
    }


    /**
     * Logs the log-in event. The bundle's profile type comes from the shared AdjustEventTracker
     * profile, while the user attributes come from the passed profile, which may be null.
     */
    public static void trackSignInEvent(Context context, Locale locale, UserProfileDto userProfileDto) {
        try {
            BrazeProperties appboyProperties = getDefaultProperties(context, locale.getLanguage(), null, null);
            addUserAttributes(context, userProfileDto);
            addGlobalAttributes(context, locale);
            Braze.getInstance(context).logCustomEvent(context.getString(R.string.appboy_event_app_log_in), appboyProperties);
            Braze.getInstance(context).requestImmediateDataFlush();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Logs a search event whose bundle carries every search field through getDefaultProperties.
     * The shared profile is passed without a null check because addUserAttributes skips a null
     * profile.
     */
    public static void trackAppSearchEvent(Context context, Locale locale, SearchParamsContextEventParams searchParamsContextEventParams) {
        try {
            BrazeProperties appboyProperties = getDefaultProperties(context, locale.getLanguage(), null, searchParamsContextEventParams);
            addUserAttributes(context, AdjustEventTracker.userProfileDto);
            addGlobalAttributes(context, locale);
            Braze.getInstance(context).logCustomEvent(context.getString(R.string.appboy_event_app_search), appboyProperties);
            Braze.getInstance(context).requestImmediateDataFlush();
        } catch (Exception e) {
            Timber.e(e);
        }

    }

    /**
     * Reports the launch event once per process. A null context returns before the flag is set, so
     * a later call with a valid context can still report it.
     */
    public static void trackAppLunchEvent(Context context, Locale locale) {
        if (appLaunchEventReported || context == null) {
            return;
        }
        appLaunchEventReported = true;
        try {
            // A null locale throws here, after the flag was already set, so the catch logs it and
            // the launch is never reported in this process.
            BrazeProperties appboyProperties = getDefaultProperties(context, locale.getLanguage(), null, null);
            addGlobalAttributes(context, locale);
            Braze.getInstance(context).logCustomEvent(context.getString(R.string.appboy_event_app_launch), appboyProperties);
            Braze.getInstance(context).requestImmediateDataFlush();
        } catch (Exception e) {
            Timber.e(e);
        }
    }



    /**
     * Records the checkout page view, which is logged under the booking-start event. It builds the
     * same journey and offer bundle as a booking, then copies passenger, opt-in, booking session
     * and route details from the booking response onto the Braze user. A null or incomplete
     * booking response only skips the second inner try, and the event is still logged and flushed.
     */
    public static void trackCheckoutPageImpressionEvent(Context context, LegDetailsDtoEventParams paramsToShow, Locale locale, OfferCellViewModel offerCellViewModel,
                                                        SearchParamsContextEventParams paramsOfSerachRequest,
                                                        /*Nullable*/ BookingOverlay.UserState userState, FrontendBookingResponseDto frontendBookingResponseDto) {
        try {

        setUpdatedDatesForSearchParams(paramsToShow, paramsOfSerachRequest);

        BrazeProperties appboyProperties = getDefaultProperties(context, locale.getLanguage(), null, paramsOfSerachRequest);
        if (AdjustEventTracker.userProfileDto != null) {
           addUserAttributes(context, AdjustEventTracker.userProfileDto);
        }
        addGlobalAttributes(context, locale);
        appboyProperties.addProperty(context.getString(R.string.appboy_value_property_travel_mode), paramsToShow.getTravelModeQueryMode());
        appboyProperties.addProperty(context.getString(R.string.appboy_value_property_change_ob), paramsToShow.getJourneyOverviewStops());
        appboyProperties.addProperty(context.getString(R.string.appboy_value_property_duration_ob), getDuration(paramsToShow.getJourneyOverviewDuration()));
        appboyProperties.addProperty(context.getString(R.string.appboy_value_property_ob_company), paramsToShow.getJourneyOverviewCompanyName());
        if (paramsToShow.isRoundTrip()) {
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_change_in), paramsToShow.getJourneyInboundStops());
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_duration_in), getDuration(paramsToShow.getJourneyInboundDuration()));
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_ib_company), paramsToShow.getJourneyInboundCompanyName());
        }
        appboyProperties.addProperty(context.getString(R.string.appboy_value_property_fare_type), offerCellViewModel.getFareName() != null);
        appboyProperties.addProperty(context.getString(R.string.appboy_value_property_price), getPrice(offerCellViewModel));
        appboyProperties.addProperty(context.getString(R.string.appboy_value_property_provider), offerCellViewModel.getProviderName());
        appboyProperties.addProperty(context.getString(R.string.appboy_value_property_provider_code), offerCellViewModel.getProviderCode());
        appboyProperties.addProperty(context.getString(R.string.appboy_value_property_departure_location_name), paramsToShow.getFromStationName());
        appboyProperties.addProperty(context.getString(R.string.appboy_value_property_arrival_location_name), paramsToShow.getToStationName());

        if (TextUtils.isDigitsOnly(paramsToShow.getDeparturePositionID())) {
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_departure_location_id), Integer.valueOf(paramsToShow.getDeparturePositionID()).intValue());
        }
        if (TextUtils.isDigitsOnly(paramsToShow.getArrivalPositionID())) {
            appboyProperties.addProperty(context.getString(R.string.appboy_value_property_arrival_location_id), Integer.valueOf(paramsToShow.getArrivalPositionID()).intValue());
        }
            // The same first-ticket reading as in trackSaleEvent. Partial results stay in the
            // bundle when a nested element is missing.
            if (userState != null && userState.getMwTicket() != null) {
            try {
                appboyProperties.addProperty(context.getString(R.string.appboy_value_property_booking_id), userState.getMwTicket().get(0).getBookingId());
                appboyProperties.addProperty(context.getString(R.string.appboy_value_property_discount), firstDiscountCard(userState.getMwTicket().get(0)) != null);
                appboyProperties.addProperty(context.getString(R.string.appboy_value_property_discount_name), firstDiscountCard(userState.getMwTicket().get(0)));
                appboyProperties.addProperty(context.getString(R.string.appboy_value_property_discount_value), firstDiscountCard(userState.getMwTicket().get(0)));
                appboyProperties.addProperty(context.getString(R.string.appboy_value_property_payment_ticket_type), userState.getMwTicket().get(0).getTicketFiles().iterator().next().getFileType());
            } catch (Exception e) {
                    Timber.e(e);
            }
        }
            try {
                // Each passenger value comes from the first passenger and the first entry of each
                // component list. A missing list or entry throws, and the attributes and
                // properties that follow in this block are skipped.
                Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.web_current_opt_in_status), frontendBookingResponseDto.getAdditionalComponents().getPromotionalEmails().getAllowed().booleanValue());
                Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_key_first_name), frontendBookingResponseDto.getPassengers().get(0).getComponents().getName().get(0).getFirst());
                Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_key_last_name), frontendBookingResponseDto.getPassengers().get(0).getComponents().getName().get(0).getLast());
                Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_key_email), frontendBookingResponseDto.getPassengers().get(0).getComponents().getEmail().get(0).getAddress());
                Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.passenger_details_country_residence), frontendBookingResponseDto.getPassengers().get(0).getComponents().getCountryOfResidence().get(0).getCountryCode());
                Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_value_property_booking_id), frontendBookingResponseDto.getBookingSessionId());
                // Written after the ticket block under the same booking id key, so the bundle
                // receives the booking session id here as well.
                appboyProperties.addProperty(context.getString(R.string.appboy_value_property_booking_id), frontendBookingResponseDto.getBookingSessionId());
                Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_value_property_arrival_city_id), paramsOfSerachRequest.getArrival_position_id());
                Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_value_property_departure_city_id), paramsOfSerachRequest.getDeparture_position_id());
                Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_value_property_arrival_city_name), paramsOfSerachRequest.getArrival_city_name());
                Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_value_property_departure_city_name), paramsOfSerachRequest.getDeparture_city_name());
                Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_value_property_arrival_location_name), paramsToShow.getToStationName());
                Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_value_property_departure_location_name), paramsToShow.getFromStationName());
                Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_value_property_provider), offerCellViewModel.getProviderName());
                // Uses the same 0-means-one-way rule as the bundle's round trip property, but
                // stores the result as a user attribute.
                Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_value_property_round_trip), paramsOfSerachRequest.getRound_trip() == 0 ? "oneWay" : "roundTrip");
                Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_value_property_travel_mode), paramsToShow.getTravelModeQueryMode());

                String currency = LibraryModule.getCurrency(context);
                if (currency != null) {
                    Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_key_property_currency), currency);
                }

                // Position ids are stored as integers only when the text is all digits, so an id
                // with letters sets no attribute.
                if (TextUtils.isDigitsOnly(paramsToShow.getDeparturePositionID())) {
                    Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_value_property_departure_location_id), Integer.valueOf(paramsToShow.getDeparturePositionID()).intValue());
                }
                if (TextUtils.isDigitsOnly(paramsToShow.getArrivalPositionID())) {
                    Braze.getInstance(context).getCurrentUser().setCustomUserAttribute(context.getString(R.string.appboy_value_property_arrival_location_id), Integer.valueOf(paramsToShow.getArrivalPositionID()).intValue());
                }

                appboyProperties.addProperty(context.getString(R.string.web_current_opt_in_status), frontendBookingResponseDto.getAdditionalComponents().getPromotionalEmails().getAllowed().booleanValue());
                appboyProperties.addProperty(context.getString(R.string.web_current_search_domain), "travelportal.example");
            } catch (Exception e) {
                Timber.e(e);
            }

        // Logs the event after both inner tries, so it is sent even when ticket or booking
        // response data could not be read.
        Braze.getInstance(context).logCustomEvent(context.getString(R.string.app_booking_start), appboyProperties);
            Braze.getInstance(context).requestImmediateDataFlush();
        } catch (Exception e) {
            Timber.e(e);
        }
    }


    /** The first passenger's first discount card, or null (the current ticket's form of the older first passenger's bonus card code). */
    private static String firstDiscountCard(com.ellaro.rosie.tickets.data.model.BookingReservationDto ticket) {
        // Only the first passenger the iterator yields is read. An empty passenger set throws
        // NoSuchElementException to the caller's inner catch, and an empty card list yields null.
        java.util.List<String> cards = ticket.getTicketPassenger().iterator().next().getDiscountCards();
        return cards.isEmpty() ? null : cards.get(0);
    }
}
