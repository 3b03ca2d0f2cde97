package com.ellaro.rosie.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The PDF ticket as the booking screen opens it when its help tab asks to view the confirmation: the
 * ticket is downloaded from the backend stand-in then and handed to a PDF viewer through the app's
 * content provider; with no PDF viewer on the device it offers the ticket's address in the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfTicketTest {
    private final AppOnBackend backend = new AppOnBackend();

    @Before
    public void start() {
        Robolectric.setupContentProvider(PdfContentProvider.class, backend.app.getPackageName() + ".tickets.PdfContentProvider");
    }

    @Test
    public void viewingTheConfirmationOpensTheDownloadedPdfInAViewer() throws Exception {
        installPdfViewer();
        BookingDetailActivity booking = askForTheConfirmation();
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

    @Test
    public void withoutAPdfViewerTheTicketIsOfferedInTheBrowser() throws Exception {
        BookingDetailActivity booking = askForTheConfirmation();
        AppOnBackend.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(backend.app.getString(R.string.my_bookings_pdf_viewer_notification_body),
                shadowOf(offer).getMessage().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppOnBackend.idle();

        Intent browser = shadowOf(booking).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("127.0.0.1", browser.getData().getHost());
        assertTrue(browser.getDataString(), browser.getDataString().contains("/ticket-files/TR-41-T1-R?email=anna@example.com"));
    }

    /**
     * A print-at-home booking, retrieved by reference and e-mail, opened on the "bdp" route; its help
     * tab's JavaScript asks to view the booking's confirmation: its ticket file.
     */
    private BookingDetailActivity askForTheConfirmation() throws Exception {
        List<BookingReservationDto> found = ((OmioApplication) backend.app).getApplicationGraph().ticketsRepository()
                .getTicketWithPnr("anna@example.com", "PX2M8L").blockingGet();
        BookingDetailActivity booking = backend.openStarted(routed("bdp?EXTRA_BOOKING_COMPOSITE_KEY="
                + found.get(0).getBookingCompositeKey()), BookingDetailActivity.class).get();
        TabLayout tabs = booking.findViewById(R.id.tabLayout);
        AppOnBackend.waitUntil(() -> tabs.getTabCount() == 4);
        tabs.getTabAt(3).select();
        AppOnBackend.idle();
        backend.jsStart(AppEventDispatcher.NAME, "dispatchEvent", "[\"GEAppEventBDPNavigateViewConfirmation\", {}, null]");
        return booking;
    }

    /** A PDF viewer on the device. */
    private void installPdfViewer() throws Exception {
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
