/*
 * Builds the app's Retrofit service interfaces, each from a Retrofit.Builder whose base URL can be
 * overridden in the default shared preferences. Every provide method gets a builder for the shared
 * RetrofitBuilderProvider from a private or inherited make-builder method, calls build(), and
 * creates the interface. Each private builder reads one preference key through the inherited
 * context field and falls back to a fixed default when the value is null or empty. It then passes
 * the URL and three boolean flags to createRestAdapterBuilderFromBaseURL.
 */
package com.ellaro.rosie.module;

import android.content.Context;
import android.preference.PreferenceManager;

import com.ellaro.rosie.booking.bookingtransactionservice.BookingAPIWebService;
import com.ellaro.rosie.booking.service.DeeplinkService;
import com.ellaro.rosie.rebateCards.RebateWebService;
import com.ellaro.rosie.service.GrowthWebService;
import com.ellaro.rosie.srp.api.SearchWebService;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.wsclient.ws.BookingWebService;
import com.ellaro.rosie.wsclient.ws.LookupWebService;
import com.ellaro.rosie.wsclient.ws.OAuthService;
import com.ellaro.rosie.wsclient.ws.UserProfileWebService;

import retrofit2.Retrofit;

public class RetrofitModule extends BaseRetrofitModule {

    public RetrofitModule(Context context) {
        super(context);
    }



    /**
     * The suggester builder reads its own base-URL override, ELLARO_SUGGEST_URL.
     */
    LookupWebService provideLookupWebService(RetrofitBuilderProvider retrofitBuilderProvider)
    {
        // Each call builds a new Retrofit instance; nothing in this module caches the service.
        return makeRestAdapterBuilderSuggester(retrofitBuilderProvider).build().create(LookupWebService.class);
    }

    public RebateWebService provideRebateWebService(RetrofitBuilderProvider retrofitBuilderProvider)
    {
        return makeRestAdapterBuilderRebate(retrofitBuilderProvider).build().create(RebateWebService.class);
    }


    SearchWebService provideSearchWebService(RetrofitBuilderProvider retrofitBuilderProvider) {
        // makeRestAdapterBuilder is inherited. It gets false here and true for DeeplinkService, so
        // those two services differ only in that flag.
        return makeRestAdapterBuilder(retrofitBuilderProvider,false).build()
                .create(SearchWebService.class);
    }


    public GrowthWebService provideGrowthWebService(RetrofitBuilderProvider retrofitBuilderProvider) {
        return makeRestAdapterBuilderGrowth(retrofitBuilderProvider).build()
                .create(GrowthWebService.class);
    }

    OAuthService provideOAuthService(RetrofitBuilderProvider retrofitBuilderProvider) {
        return makeRestAdapterBuilderOAuth(retrofitBuilderProvider).build()
                .create(OAuthService.class);
    }


    DeeplinkService provideDeeplinkService(RetrofitBuilderProvider retrofitBuilderProvider) {
        return makeRestAdapterBuilder(retrofitBuilderProvider,true).build()
                .create(DeeplinkService.class);
    }

    UserProfileWebService providerUserProfileService(RetrofitBuilderProvider retrofitBuilderProvider) {
        // Shares the OAuth builder with OAuthService, so both interfaces use the same
        // ELLARO_USER_PROFILE_URL base.
        return makeRestAdapterBuilderOAuth(retrofitBuilderProvider).build()
                .create(UserProfileWebService.class);
    }

    BookingAPIWebService provideNewBookingService(RetrofitBuilderProvider retrofitBuilderProvider) {
        return makeRestAdapterBuilderNewBookingAPI(retrofitBuilderProvider).build()
                .create(BookingAPIWebService.class);
    }

    BookingWebService provideBookingService(RetrofitBuilderProvider retrofitBuilderProvider) {
        // Reads ELLARO_BOOKING_URL, which is separate from the ELLARO_BOOKING_API_URL that
        // BookingAPIWebService uses just above.
        return makeRestAdapterBuilderBooking(retrofitBuilderProvider).build()
                .create(BookingWebService.class);
    }

    private Retrofit.Builder makeRestAdapterBuilderRebate(RetrofitBuilderProvider retrofitBuilderProvider)
    {

        // The preference is read on every call, so a changed override applies the next time a
        // service is provided, not to services already created. Example: if ELLARO_BASE_URL holds
        // an empty string, isNullOrEmpty returns true and the default is used.
        String overrideApi = PreferenceManager.getDefaultSharedPreferences(context).getString("ELLARO_BASE_URL",null);

        if (Strings.isNullOrEmpty(overrideApi)) {
            overrideApi = "https://www.travel.example/TravelAPI/rest/api/";
        }


        // This is the only builder that passes false for all its flags.
        return retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(overrideApi,false,false, false);

    }

    /**
     * oAuth base URL is used here.
     *
     */
    private Retrofit.Builder makeRestAdapterBuilderOAuth(RetrofitBuilderProvider retrofitBuilderProvider) {
        // Example: with no ELLARO_USER_PROFILE_URL stored, getString returns null and the default
        // base URL is substituted.
        String overrideApi = PreferenceManager.getDefaultSharedPreferences(context).getString("ELLARO_USER_PROFILE_URL",null);

        if (Strings.isNullOrEmpty(overrideApi)) {
            overrideApi = "https://www.travel.example/iam/";
        }
        // Unlike the rebate builder, this one passes true as the last flag.
        return retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(overrideApi,false,false, true);
    }

    private Retrofit.Builder makeRestAdapterBuilderBooking(RetrofitBuilderProvider retrofitBuilderProvider) {
        String overrideApi = PreferenceManager.getDefaultSharedPreferences(context).getString("ELLARO_BOOKING_URL",null);

        if (Strings.isNullOrEmpty(overrideApi)) {
            overrideApi = "https://booking.travel.example/";
        }

        return retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(overrideApi,false,false, true);
    }


    /**
     * Booking api base URL is used here.
     *
     */
    private Retrofit.Builder makeRestAdapterBuilderNewBookingAPI(RetrofitBuilderProvider retrofitBuilderProvider) {
        String overrideApi = PreferenceManager.getDefaultSharedPreferences(context).getString("ELLARO_BOOKING_API_URL",null);

        if (Strings.isNullOrEmpty(overrideApi)) {
            overrideApi = "https://www.travel.example/booking-api/";
        }

        return retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(overrideApi,false,false, true);
    }


    private Retrofit.Builder makeRestAdapterBuilderSuggester(RetrofitBuilderProvider retrofitBuilderProvider) {
        String overrideApi = PreferenceManager.getDefaultSharedPreferences(context).getString("ELLARO_SUGGEST_URL",null);
        if (Strings.isNullOrEmpty(overrideApi)) {
            overrideApi = "https://www.travel.example/suggester-api/";
        }
        // Uses the same flag pattern, false, false, true, as the OAuth, booking and booking-API
        // builders.
        return retrofitBuilderProvider.createRestAdapterBuilderFromBaseURL(overrideApi,false,false, true);
    }

}
