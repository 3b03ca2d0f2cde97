package com.ellaro.rosie.companion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.lifecycle.LiveData;
import org.robolectric.RuntimeEnvironment;
import com.ellaro.rosie.app.OmioApplication;
import com.ellaro.rosie.db.entity.GeoFencingEntity;
import com.google.android.gms.location.Geofence;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The live journey's geofence events as the system delivers them to the manifest's receiver: the stop passed is
 * stored as the booking's progress.
 */
@RunWith(RobolectricTestRunner.class)
public class GeofenceReceiverTest {

    /** The broadcast the geofencing client sends for the journey fragment's pending intent. */
    private static Intent geofenceEvent(Application app, String bookingKey, String requestId, int transition) {
        Geofence fence = new Geofence.Builder().setRequestId(requestId).setCircularRegion(52.52, 13.37, 300f)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setLoiteringDelay(1000).setTransitionTypes(transition).build();
        Parcel parcel = Parcel.obtain();
        ((Parcelable) fence).writeToParcel(parcel, 0);
        ArrayList<byte[]> fences = new ArrayList<>();
        fences.add(parcel.marshall());
        parcel.recycle();
        Location location = new Location("fused");
        location.setLatitude(52.52);
        location.setLongitude(13.37);
        return new Intent(app, GeofenceBroadcastReceiver.class)
                .putExtra("intent_extra_booking_composite_id", bookingKey)
                .putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("com.google.android.location.intent.extra.geofence_list", fences)
                .putExtra("com.google.android.location.intent.extra.triggering_location", location);
    }

    private static List<GeoFencingEntity> stored(Application app, String bookingKey) throws InterruptedException {
        LiveData<List<GeoFencingEntity>> rows = ((OmioApplication) app).getApplicationGraph().appDatabase()
                .geoFencingDao().getBooking(bookingKey);
        rows.observeForever(value -> { });
        for (int i = 0; i < 300 && (rows.getValue() == null || rows.getValue().isEmpty()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return rows.getValue();
    }

    @Test
    public void enteringAStopsFenceStoresTheProgress() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(geofenceEvent(app, "4172291OUTBOUND", "seg-1;;Central", Geofence.GEOFENCE_TRANSITION_ENTER));
        shadowOf(Looper.getMainLooper()).idle();

        List<GeoFencingEntity> rows = stored(app, "4172291OUTBOUND");
        assertEquals(1, rows.size());
        assertEquals("seg-1", rows.get(0).getSegmentId());
        assertEquals("Central", rows.get(0).getStopLabel());
        assertEquals(Geofence.GEOFENCE_TRANSITION_ENTER, rows.get(0).getGeoFenceTransition());
    }

    @Test
    public void aDwellEventStoresNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(geofenceEvent(app, "7306362OUTBOUND", "seg-2;;North", Geofence.GEOFENCE_TRANSITION_DWELL));
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(200);

        assertTrue(stored(app, "7306362OUTBOUND").isEmpty());
    }
}
