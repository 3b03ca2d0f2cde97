package com.ellaro.rosie.bdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import com.ellaro.rosie.activity.WebViewActivity;
import com.ellaro.rosie.app.OmioApplication;
import com.ellaro.rosie.app.navigation.base.Router;
import com.ellaro.rosie.bdp.ui.BookingDetailActivity;
import com.ellaro.rosie.bdp.util.BookingUtil;
import com.ellaro.rosie.bdp.ui.tab.HelpTabFragmentRN;
import com.ellaro.rosie.app.navigation.module.RosieExternalRouterImpl;
import com.ellaro.rosie.bdp.ui.viewmodel.BdpTrackingViewModel;
import com.ellaro.rosie.bdp.ui.viewmodel.BookingDetailViewModel;
import com.ellaro.rosie.react.modules.AppEventDispatcher;
import com.ellaro.rosie.react.shell.ShellActivity;
import com.ellaro.rosie.start.AppOnBackend;
import com.facebook.react.JsRuntimeStandIn;
import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.tickets.data.model.BookingReservationDto;
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext;
import com.google.android.material.tabs.TabLayout;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Booking details as the app opens them: the guest's booking retrieved by reference and e-mail (so it is on the
 * device), then the router's "bdp" route, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingDetailsTest {
    private final AppOnBackend backend = new AppOnBackend();
    private final Application app = backend.app;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void stop() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    /** Retrieves the guest's booking the way the retrieve-ticket screen does; it is stored on the device. */
    private String retrieveGuestBooking() {
        List<BookingReservationDto> found = backend.graph.ticketsRepository()
                .getTicketWithPnr("guest@example.org", "GQ5T2N").blockingGet();
        return found.get(0).getBookingCompositeKey();
    }

    /** The intent the app's router starts for a path, from the activity on top. */
    private Intent routed(String path) throws Exception {
        Method build = OmioApplication.class.getDeclaredMethod("applicationRouter");
        build.setAccessible(true);
        Router router = (Router) build.invoke(app);
        Activity top = started(Robolectric.buildActivity(Activity.class).setup());
        router.route(path);
        return shadowOf(top).getNextStartedActivity();
    }

    /** Keeps the activity to close it after the test. */
    private <T extends Activity> T started(ActivityController<T> controller) {
        opened.add(controller);
        return controller.get();
    }

    private BookingDetailActivity open(String compositeKey) throws Exception {
        // the retrieved booking is stored in the background; the screen reads it from the store
        AppOnBackend.waitUntil(() -> backend.storedBookingIds().contains(BookingUtil.INSTANCE.getBookingIdFromCompositeKey(compositeKey)));
        Intent intent = routed("bdp?EXTRA_BOOKING_COMPOSITE_KEY=" + compositeKey);
        assertEquals(BookingDetailActivity.class.getName(), intent.getComponent().getClassName());
        BookingDetailActivity activity = started(Robolectric.buildActivity(BookingDetailActivity.class, intent).setup());
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        AppOnBackend.waitUntil(() -> tabs.getTabCount() == 4);
        return activity;
    }

    @Test
    public void theBdpRouteShowsTheBookingAndItsFourTabs() throws Exception {
        BookingDetailActivity activity = open(retrieveGuestBooking());
        TabLayout tabs = activity.findViewById(R.id.tabLayout);

        TextView from = activity.findViewById(R.id.departureStationName);
        TextView to = activity.findViewById(R.id.arrivalStationName);
        assertTrue(from.getText().length() > 0);
        assertTrue(to.getText().length() > 0);
        assertEquals(app.getString(R.string.bdp_tab_journey), tabs.getTabAt(0).getText().toString());
        assertEquals(app.getString(R.string.bdp_tab_ticket), tabs.getTabAt(1).getText().toString());
        assertEquals(app.getString(R.string.bdp_tab_accommodation), tabs.getTabAt(2).getText().toString());
        assertEquals(app.getString(R.string.bdp_tab_help), tabs.getTabAt(3).getText().toString());
    }

    @Test
    public void theTripExperienceRouteOpensTheShellOnTheBooking() throws Exception {
        String key = retrieveGuestBooking();
        Method build = OmioApplication.class.getDeclaredMethod("applicationRouter");
        build.setAccessible(true);
        RosieExternalRouterImpl external = new RosieExternalRouterImpl((Router) build.invoke(app),
                backend.graph.configService());
        Activity top = started(Robolectric.buildActivity(Activity.class).setup());
        external.routeToBdp(key, false, false, "My Bookings", null, null);
        Intent intent = shadowOf(top).getNextStartedActivity();
        assertEquals(ShellActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<ShellActivity> controller = Robolectric.buildActivity(ShellActivity.class, intent).setup();
        opened.add(controller);
        ShellActivity shell = controller.get();
        AppOnBackend.idle();
        TextView shown = shell.getReactRootView().findViewWithTag(JsRuntimeStandIn.TAG);
        String text = shown.getText().toString();
        // the booking's trip-experience link travels encoded in the url argument; the route names the BDP handler
        assertTrue(text, text.contains("%3A%2F%2Fshell%2Ftrip-experience%2F9217404%2FOUTBOUND%3F"));
        assertTrue(text, text.contains("source%3DMy+Bookings"));
        assertTrue(text, text.contains("\"route\":\"BDP\""));
    }

    @Test
    public void resendingTheTicketMailReachesTheBackend() throws Exception {
        BookingDetailActivity activity = open(retrieveGuestBooking());

        BookingDetailViewModel model = new ViewModelProvider(activity).get(BookingDetailViewModel.class);
        model.onResendConfirmationEmail();
        AppOnBackend.waitUntil(() -> model.isEmailSend().getValue() != null);
        assertTrue(model.isEmailSend().getValue());
    }

    @Test
    public void theHelpTabsCancellationEventOpensTheWebCancellationPageForAResult() throws Exception {
        BookingDetailActivity activity = open(retrieveGuestBooking());
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(3).select();
        AppOnBackend.idle();

        // the help tab's handler for the event its JavaScript sends when the user asks to cancel
        HelpTabFragmentRN help = AppOnBackend.fragments(activity, HelpTabFragmentRN.class).get(0);
        help.onDispatcherEvent(AppEventDispatcher.Event.GEAppEventBDPNavigateCancellation, null, null);
        AppOnBackend.idle();

        ShadowActivity.IntentForResult web = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1001, web.requestCode);
        assertEquals(WebViewActivity.class.getName(), web.intent.getComponent().getClassName());
        String url = web.intent.getStringExtra(WebViewActivity.PARAM_URL);
        assertTrue(url, url.startsWith(backend.server.environmentUrls().get("reservationURL") + "ui/your-bookings/9217404/cancel?"));
        // the page reads the booking's e-mail and the app marker as two parameters
        assertEquals("guest@example.org", Uri.parse(url).getQueryParameter("email"));
        assertEquals("app", Uri.parse(url).getQueryParameter("type"));
    }

    @Test
    public void supportLinkCarriesTheBookingReference() throws Exception {
        BookingDetailActivity activity = open(retrieveGuestBooking());

        BookingDetailViewModel model = new ViewModelProvider(activity).get(BookingDetailViewModel.class);
        List<String> opened = new ArrayList<>();
        model.onContactCustomerServiceClicked(url -> {
            opened.add(url);
            return Unit.INSTANCE;
        });
        assertEquals(1, opened.size());
        assertTrue(opened.get(0), opened.get(0).contains("pnr=WL3307&"));
        assertTrue(opened.get(0), opened.get(0).endsWith("booking_uuid=[9217404]"));
    }

    @Test
    public void aJustBookedBookingIsTrackedAsTheBookingSuccessPage() throws Exception {
        String key = retrieveGuestBooking();
        AppOnBackend.waitUntil(() -> backend.storedBookingIds().contains(BookingUtil.INSTANCE.getBookingIdFromCompositeKey(key)));
        // the route carries the flag as the string "true", as every route argument
        Intent intent = routed("bdp?EXTRA_BOOKING_COMPOSITE_KEY=" + key + "&EXTRA_JUST_BOOKED=true");
        BookingDetailActivity activity = started(Robolectric.buildActivity(BookingDetailActivity.class, intent).setup());

        BdpTrackingViewModel tracking = new ViewModelProvider(activity).get(BdpTrackingViewModel.class);
        Field pageType = BdpTrackingViewModel.class.getDeclaredField("pageTypeContext");
        pageType.setAccessible(true);
        assertEquals("booking-success", ((SnowplowContext) pageType.get(tracking)).getPayload().get("page_type"));
    }
}
