package com.ellaro.rosie.bookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.booking.BookingWebViewActivity;
import com.ellaro.rosie.booking.service.DeepLinkFetcher;
import com.ellaro.rosie.bookings.onboarding.BookingSuccessModalSheet;
import com.ellaro.rosie.bookings.onboarding.ui.OnBoardingDialog;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.search.BCPPayloadHandler;
import com.ellaro.rosie.start.AppOnBackend;
import com.ellaro.rosie.wsclient.model.dto.ClickoutTrackingDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Checkout: the search results hand the booking session over to the booking screen through the
 * app's navigator; when the booking is done the booking screen routes to my bookings, where the
 * booking-success sheet opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    private final AppOnBackend app = new AppOnBackend();

    @Test
    public void theBookingPageOpensAndTheSuccessSheetFollows() throws Exception {
        TopLevelActivity results = Robolectric.buildActivity(TopLevelActivity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString(BookingWebViewActivity.NEW_FLOW_TRANSACTION_ID, "7306362");
        // As the results screen's booking payload handler hands it over.
        app.graph.navigator().navigate(results, Navigator.Screen.BOOKING, BCPPayloadHandler.BOOKING_SITE_REQUEST_CODE, extras);

        Intent handover = shadowOf(results).getNextStartedActivity();
        assertEquals(BookingWebViewActivity.class.getName(), handover.getComponent().getClassName());
        BookingWebViewActivity booking = Robolectric.buildActivity(BookingWebViewActivity.class, handover).setup().get();
        assertEquals(app.server.environmentUrls().get("bookingNewFlowURL") + "7306362",
                shadowOf(booking.webView).getLastLoadedUrl());

        // The booking overlay's "see my booking" after a successful booking.
        booking.navigateToBookings("7306362OUTBOUND", "booking-success");
        assertTrue(booking.isFinishing());
        Intent bookings = shadowOf(app.app).getNextStartedActivity();
        assertEquals(TopLevelActivity.class.getName(), bookings.getComponent().getClassName());
        TopLevelActivity home = Robolectric.buildActivity(TopLevelActivity.class, bookings).setup().get();

        AppOnBackend.waitUntil(() -> !AppOnBackend.fragments(home, BookingSuccessModalSheet.class).isEmpty()
                || !AppOnBackend.fragments(home, OnBoardingDialog.class).isEmpty());
    }

    @Test
    public void withoutABookingSessionNoBookingPageIsLoaded() throws Exception {
        TopLevelActivity results = Robolectric.buildActivity(TopLevelActivity.class).setup().get();
        app.graph.navigator().navigate(results, Navigator.Screen.BOOKING, BCPPayloadHandler.BOOKING_SITE_REQUEST_CODE, new Bundle());

        BookingWebViewActivity booking = Robolectric.buildActivity(BookingWebViewActivity.class,
                shadowOf(results).getNextStartedActivity()).setup().get();
        String loaded = shadowOf(booking.webView).getLastLoadedUrl();
        assertFalse(String.valueOf(loaded).startsWith(app.server.environmentUrls().get("bookingNewFlowURL")));
    }

    @Test
    public void anOfferWithoutADeeplinkOpensItsOwnBookingPage() {
        List<String> opened = new ArrayList<>();
        String bookingUrl = "https://booking.example/offers/4711/checkout";
        new DeepLinkFetcher(app.app, null, null, bookingUrl, new DeepLinkFetcher.OnDeeplinkFetchedInterface() {
            @Override
            public void onTransferPageUrlReturned(String bookingURL) {
                opened.add(bookingURL);
            }

            @Override
            public void onInsertHtmlPost(String transferPageHtml) {
            }

            @Override
            public void onDeeplinkReturned(String url, Map<String, String> params, ClickoutTrackingDto clickoutTrackingDto) {
            }

            @Override
            public void onFailure(Throwable e) {
            }
        }, app.graph.envURLsService()).startDeeplinkFetching();

        assertEquals(List.of(bookingUrl), opened);
    }
}
