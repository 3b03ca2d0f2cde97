package com.ellaro.rosie.companion.advertisement;

import android.net.Uri;

import java.util.Locale;

import hirondelle.date4j.BetterDateTime;

/**
 * The link of the partner's activities page for a booking's destination: the arrival city, the
 * arrival day and the user's language, with the booking id as the campaign reference.
 */
public class GetYourGuideDeeplinkBuilder {
    private static final String BASE_URL = "https://www.getyourguide.com/s/";

    private final Locale locale;
    private final BetterDateTime arrivalDate;
    private final String bookingId;
    private final String arrivalCityId;

    public GetYourGuideDeeplinkBuilder(Locale locale, BetterDateTime arrivalDate, String bookingId, String arrivalCityId) {
        this.locale = locale;
        this.arrivalDate = arrivalDate;
        this.bookingId = bookingId;
        this.arrivalCityId = arrivalCityId;
    }

    public Uri getDeeplinkURI() {
        Uri.Builder builder = Uri.parse(BASE_URL).buildUpon()
                .appendQueryParameter("lc", locale.getLanguage())
                .appendQueryParameter("date_from", arrivalDate.format("YYYY-MM-DD"))
                .appendQueryParameter("cmp", bookingId);
        if (arrivalCityId != null) {
            builder.appendQueryParameter("location_id", arrivalCityId);
        }
        return builder.build();
    }
}
