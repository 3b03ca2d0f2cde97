package com.ellaro.rosie.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.ellaro.rosie.R;
import com.ellaro.rosie.profile.ProfileFragment;
import com.ellaro.rosie.react.base.ReactFragment;
import com.ellaro.rosie.react.modules.AppEventDispatcher;
import com.ellaro.rosie.react.shell.ShellActivity;
import com.ellaro.rosie.start.AppOnBackend;
import com.ellaro.rosie.tickets.TicketsFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app as a phone starts it: the manifest's Application, then its launcher or a link's handler. */
@RunWith(RobolectricTestRunner.class)
public class TopLevelActivityTest {
    private final AppOnBackend backend = new AppOnBackend();
    private final Application app = backend.app;

    private TopLevelActivity open(Intent intent) {
        return backend.open(TopLevelActivity.class, intent).get();
    }

    private static List<Class<?>> shownFragments(TopLevelActivity activity) {
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment fragment : AppOnBackend.fragments(activity, Fragment.class)) {
            if (fragment.isResumed() && fragment.getView() != null && fragment.getView().isShown()) {
                shown.add(fragment.getClass());
            }
        }
        return shown;
    }

    @Test
    public void launcherOpensTheMainScreenAndEachTabItsScreen() {
        TopLevelActivity activity = backend.launch().get();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        assertEquals(4, navigation.getMenu().size());
        assertEquals(R.id.navigation_search, navigation.getSelectedItemId());
        assertTrue(shownFragments(activity).contains(ReactFragment.class));

        navigation.setSelectedItemId(R.id.navigation_tickets);
        AppOnBackend.idle();
        assertTrue(shownFragments(activity).contains(TicketsFragment.class));

        navigation.setSelectedItemId(R.id.navigation_profile);
        AppOnBackend.idle();
        assertTrue(shownFragments(activity).contains(ProfileFragment.class));

        navigation.setSelectedItemId(R.id.navigation_explore);
        AppOnBackend.idle();
        assertTrue(shownFragments(activity).contains(ReactFragment.class));
    }

    @Test
    public void theReactScreensEventsSwitchTheTabAndHideTheBottomBar() throws Exception {
        TopLevelActivity activity = backend.launch().get();
        backend.jsStart(AppEventDispatcher.NAME, "dispatchEvent", "[\"GEAppEventSwitchTab\", {\"tab\":\"your-bookings\"}, null]");
        backend.jsStart(AppEventDispatcher.NAME, "dispatchEvent", "[\"GEAppEventHideBottomTab\", {}, null]");
        AppOnBackend.idle();

        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        assertEquals(R.id.navigation_tickets, navigation.getSelectedItemId());
        assertTrue(shownFragments(activity).contains(TicketsFragment.class));
        assertEquals(View.GONE, navigation.getVisibility());
    }

    @Test
    public void bookingsLinkOpensMyBookingsAndAnUnknownScreenStaysHome() {
        TopLevelActivity bookings = open(new Intent(Intent.ACTION_VIEW, Uri.parse("ellaro://?s=mb")).setPackage(app.getPackageName()));
        assertEquals(R.id.navigation_tickets, ((BottomNavigationView) bookings.findViewById(R.id.navigation)).getSelectedItemId());
        assertTrue(shownFragments(bookings).contains(TicketsFragment.class));

        TopLevelActivity unknown = open(new Intent(Intent.ACTION_VIEW, Uri.parse("ellaro://?s=zz")).setPackage(app.getPackageName()));
        assertEquals(R.id.navigation_search, ((BottomNavigationView) unknown.findViewById(R.id.navigation)).getSelectedItemId());
    }

    @Test
    public void routerOpensMyBookingsAndBookingDetails() {
        TopLevelActivity activity = backend.launch().get();

        activity.router.routeToBookings("booking-key", "push");
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopLevelActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("my-bookings", home.getStringExtra("routeTo"));

        // booking details open as the shell's trip-experience screen of the booking's outbound trip
        activity.router.routeToBdp("BK1OUTBOUND", false, false, null, null, null);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShellActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("BDP", details.getStringExtra("route"));
        assertTrue(Uri.decode(details.getStringExtra("url")).contains("://shell/trip-experience/BK1/OUTBOUND"));
    }
}
