package com.ellaro.rosie.tickets;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.ellaro.rosie.tickets.service.DownloadService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The PDF ticket as a viewer opens it: content://<package>.tickets.PdfContentProvider/<file> through the
 * content resolver, read from the file the download service stored.
 */
@RunWith(RobolectricTestRunner.class)
public class PdfContentProviderTest {
    private Context context;

    @Before
    public void register() {
        context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PdfContentProvider.class, context.getPackageName() + ".tickets.PdfContentProvider");
    }

    @Test
    public void aDownloadedTicketOpensThroughTheProvider() throws Exception {
        File file = DownloadService.getFileFromStorage("f-1", context);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF-1.4 ticket".getBytes(StandardCharsets.US_ASCII));
        }

        Uri uri = Uri.parse("content://" + context.getPackageName() + ".tickets.PdfContentProvider/f-1");
        assertEquals("application/pdf", context.getContentResolver().getType(uri));
        // Read through the descriptor a viewer gets; left open, as closing it here needs java.io opened to Robolectric.
        ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
        byte[] bytes = new byte[64];
        int n = new FileInputStream(descriptor.getFileDescriptor()).read(bytes);
        assertEquals("%PDF-1.4 ticket", new String(bytes, 0, n, StandardCharsets.US_ASCII));
    }

    @Test(expected = FileNotFoundException.class)
    public void aTicketNotDownloadedIsNotFound() throws Exception {
        Uri uri = Uri.parse("content://" + context.getPackageName() + ".tickets.PdfContentProvider/missing");
        context.getContentResolver().openFileDescriptor(uri, "r");
    }
}
