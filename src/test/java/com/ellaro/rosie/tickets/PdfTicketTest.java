package com.ellaro.rosie.tickets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.ellaro.rosie.app.OmioApplication;
import com.ellaro.rosie.app.navigation.base.Router;
import com.ellaro.rosie.bdp.ui.BookingDetailActivity;
import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.react.modules.AppEventDispatcher;
import com.ellaro.rosie.start.AppOnBackend;
import com.ellaro.rosie.tickets.data.model.BookingReservationDto;
import com.google.android.material.tabs.TabLayout;

import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The PDF ticket as the booking screen opens it when its help tab asks to view the confirmation: the
 * ticket is downloaded from the backend stand-in then and handed to a PDF viewer through the app's
 * content provider.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfTicketTest {
    private final AppOnBackend backend = new AppOnBackend();

    @Before
    public void start() throws Exception {
        Robolectric.setupContentProvider(PdfContentProvider.class, backend.app.getPackageName() + ".tickets.PdfContentProvider");
        // A PDF viewer on the device.
        ShadowPackageManager packages = shadowOf(backend.app.getPackageManager());
        ComponentName viewer = new ComponentName("org.example.pdf", "org.example.pdf.View");
        packages.addActivityIfNotPresent(viewer);
        IntentFilter pdf = new IntentFilter(Intent.ACTION_VIEW);
        pdf.addCategory(Intent.CATEGORY_DEFAULT);
        pdf.addDataScheme("content");
        pdf.addDataType("application/pdf");
        packages.addIntentFilterForActivity(viewer, pdf);
        // The booking screen's intent names the file's content address only (its type is left to the provider).
        IntentFilter content = new IntentFilter(Intent.ACTION_VIEW);
        content.addCategory(Intent.CATEGORY_DEFAULT);
        content.addDataScheme("content");
        packages.addIntentFilterForActivity(viewer, content);
    }

    @Test
    public void viewingTheConfirmationOpensTheDownloadedPdfInAViewer() throws Exception {
        // A print-at-home booking, retrieved by reference and e-mail, opened on the "bdp" route.
        List<BookingReservationDto> found = ((OmioApplication) backend.app).getApplicationGraph().ticketsRepository()
                .getTicketWithPnr("anna@example.com", "PX2M8L").blockingGet();
        BookingDetailActivity booking = backend.openStarted(routed("bdp?EXTRA_BOOKING_COMPOSITE_KEY="
                + found.get(0).getBookingCompositeKey()), BookingDetailActivity.class).get();
        TabLayout tabs = booking.findViewById(R.id.tabLayout);
        AppOnBackend.waitUntil(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(3).select();
        AppOnBackend.idle();

        // The help tab's JavaScript asks to view the booking's confirmation: its ticket file.
        backend.jsStart(AppEventDispatcher.NAME, "dispatchEvent", "[\"GEAppEventBDPNavigateViewConfirmation\", {}, null]");
        AppOnBackend.waitUntil(() -> shadowOf(booking).peekNextStartedActivity() != null);

        Intent view = shadowOf(booking).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        Uri uri = view.getData();
        assertEquals(backend.app.getPackageName() + ".tickets.PdfContentProvider", uri.getAuthority());
        assertEquals("application/pdf", backend.app.getContentResolver().getType(uri));
        // Read through the descriptor a viewer gets (left open, as in PdfContentProviderTest).
        byte[] head = new byte[5];
        assertEquals(5, new FileInputStream(backend.app.getContentResolver().openFileDescriptor(uri, "r")
                .getFileDescriptor()).read(head));
        assertEquals("%PDF-", new String(head, StandardCharsets.US_ASCII));
    }

    /** The activity the app's router starts for the path, from the activity on top. */
    private Activity routed(String path) throws Exception {
        Method build = OmioApplication.class.getDeclaredMethod("applicationRouter");
        build.setAccessible(true);
        Router router = (Router) build.invoke(backend.app);
        Activity top = backend.open(Activity.class, new Intent(backend.app, Activity.class)).get();
        router.route(path);
        return top;
    }
}
