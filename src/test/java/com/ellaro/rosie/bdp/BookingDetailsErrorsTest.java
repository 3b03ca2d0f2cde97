package com.ellaro.rosie.bdp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static com.ellaro.rosie.start.AppOnBackend.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.lifecycle.ViewModelProvider;
import com.ellaro.rosie.app.OmioApplication;
import com.ellaro.rosie.app.navigation.base.Router;
import com.ellaro.rosie.bdp.ui.BookingDetailActivity;
import com.ellaro.rosie.bdp.util.BookingUtil;
import com.ellaro.rosie.bdp.ui.viewmodel.BookingDetailViewModel;
import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.start.AppOnBackend;
import com.google.android.material.tabs.TabLayout;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Booking details opened through the router's "bdp" route against the backend stand-in, where things go wrong: a
 * booking key the device doesn't hold, and a confirmation e-mail resent while the backend can't be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingDetailsErrorsTest {
    private final AppOnBackend backend = new AppOnBackend();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void stop() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
    }

    private Router router() throws Exception {
        Method build = OmioApplication.class.getDeclaredMethod("applicationRouter");
        build.setAccessible(true);
        return (Router) build.invoke(backend.app);
    }

    /** The intent the router starts for the "bdp" route from the activity on top. */
    private Intent bdpIntent(String compositeKey) throws Exception {
        Router router = router();
        ActivityController<Activity> from = Robolectric.buildActivity(Activity.class).setup();
        opened.add(from);
        router.route("bdp?EXTRA_BOOKING_COMPOSITE_KEY=" + compositeKey);
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        assertEquals(BookingDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void anUnknownKeyFailsAsTheTabsReadTheEmptyBookingsFirstSegment() throws Exception {
        Intent intent = bdpIntent("0000999OUTBOUND");

        // the key is looked up on the device only; nothing checks it, so the screen builds its tabs on an empty booking
        // whose first journey segment the tabs read
        IndexOutOfBoundsException thrown = assertThrows(IndexOutOfBoundsException.class, () -> {
            BookingDetailActivity activity = Robolectric.buildActivity(BookingDetailActivity.class, intent).setup().get();
            TabLayout tabs = activity.findViewById(R.id.tabLayout);
            waitUntil(() -> tabs.getTabCount() == 4);
        });
        assertTrue(Arrays.stream(thrown.getStackTrace()).anyMatch(e -> e.getMethodName().equals("getJourneyInformationModel")));
    }

    @Test
    public void resendingTheMailWithTheBackendUnreachableReportsItUnsent() throws Exception {
        String key = backend.graph.ticketsRepository()
                .getTicketWithPnr("guest@example.org", "GQ5T2N").blockingGet().get(0).getBookingCompositeKey();
        waitUntil(() -> backend.storedBookingIds().contains(BookingUtil.INSTANCE.getBookingIdFromCompositeKey(key)));
        ActivityController<BookingDetailActivity> controller = Robolectric.buildActivity(BookingDetailActivity.class, bdpIntent(key)).setup();
        opened.add(controller);
        BookingDetailActivity activity = controller.get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        waitUntil(() -> tabs.getTabCount() == 4);

        backend.server.stop();
        BookingDetailViewModel model = new ViewModelProvider(activity).get(BookingDetailViewModel.class);
        model.onResendConfirmationEmail();
        waitUntil(() -> model.isEmailSend().getValue() != null);
        assertFalse(model.isEmailSend().getValue());
    }
}
