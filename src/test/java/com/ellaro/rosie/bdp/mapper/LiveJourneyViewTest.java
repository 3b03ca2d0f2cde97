package com.ellaro.rosie.bdp.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import com.ellaro.rosie.bdp.ProgressUpdateTracker;
import com.ellaro.rosie.di.component.EllaRoComponent;
import com.ellaro.rosie.start.AppOnBackend;
import com.ellaro.rosie.start.StartsAtBackend;
import com.ellaro.rosie.bdp.data.api.CompanionWebService;
import com.ellaro.rosie.bdp.data.datasource.CompanionRemoteDataSource;
import com.ellaro.rosie.companion.model.JourneySegmentViewObject;
import com.ellaro.rosie.companion.model.JourneyViewObject;
import com.ellaro.rosie.companion.model.LiveJourneyViewHeaderViewObject;
import com.ellaro.rosie.companion.model.RefreshViewObject;
import com.ellaro.rosie.companion.v2.dto.SegmentResponse;
import com.ellaro.rosie.companion.v2.dto.SegmentsResponse;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.live_journeys.SimplifiedLiveJourney;
import com.ellaro.rosie.tickets.data.model.JourneySegmentDto;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The live journey of the stand-in's booking put on its journey rows, the way the booking details
 * journey view model does after each live update: the booking's inbound leg runs 12 minutes late.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveJourneyViewTest {
    private static final String KEY = "4172291_inbound";
    private final BackendServer server = StartsAtBackend.server;
    private SegmentResponse inbound;

    @Before
    public void start() throws Exception {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(server.environmentUrls().get("companionV3URL"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CompanionRemoteDataSource source = new CompanionRemoteDataSource(retrofit.create(CompanionWebService.class));
        SegmentsResponse response = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> source.getLiveJourney("device-1", "4172291", c));
        inbound = response.getSegments().get(1);
    }

    /** The booking's inbound segment, at the times the timetable gives. */
    private List<JourneyViewObject> inboundRows() {
        JourneySegmentDto segment = new JourneySegmentDto("seg-in", KEY,
                "2001", inbound.getArrival().getLabel(), "DE", "2001", null, null,
                inbound.getArrival().getOriginalTime(), false, null,
                "2006", inbound.getDeparture().getLabel(), "DE", "2006", null, null,
                inbound.getDeparture().getOriginalTime(), "inbound", "NB", "nordbahn", null,
                TransportMode.train, "L2", new ArrayList<>());
        return JourneyViewObjectMapperKt.mapSegmentsToViewObject(
                KEY, Collections.singletonList(segment), "NO_LOGO", true, false);
    }

    private static SimplifiedLiveJourney live(SegmentResponse segment) {
        return new SimplifiedLiveJourney("4172291", "inbound", new ArrayList<>(Collections.singletonList(segment)), null);
    }

    @Test
    public void delayedLegShowsItsDelayedArrivalPlatformAndTheNotificationHeader() {
        List<JourneyViewObject> rows = JourneyViewObjectMapperKt.updateViewObject(
                live(inbound), inboundRows(), false, true, true, "map");

        assertTrue(rows.get(0) instanceof LiveJourneyViewHeaderViewObject);
        // nothing subscribed for this device yet, so the header offers no toggle
        assertFalse(((LiveJourneyViewHeaderViewObject) rows.get(0)).isNotificationToggleShown());
        assertTrue(rows.get(1) instanceof RefreshViewObject);
        JourneySegmentViewObject row = (JourneySegmentViewObject) rows.get(2);
        assertTrue(row.isLiveJourneySupported());
        assertEquals(2, row.getJourneyState());
        assertEquals("19", row.getDeparturePlatformInfo());
        assertEquals(inbound.getArrival().getOriginalTime().getTimeInMilliSeconds() + 12 * 60_000L,
                row.getDelayedArrivalTime_2());
        assertEquals("map", row.getShowNavigationToStation());
    }

    @Test
    public void archivedTicketShowsNoLiveState() {
        List<JourneyViewObject> rows = JourneyViewObjectMapperKt.updateViewObject(
                live(inbound), inboundRows(), true, true, true, "map");

        assertTrue(rows.get(0) instanceof RefreshViewObject);
        JourneySegmentViewObject row = (JourneySegmentViewObject) rows.get(1);
        assertFalse(row.isLiveJourneySupported());
        assertEquals(3, row.getJourneyState());
        assertNull(rows.stream().filter(r -> r instanceof LiveJourneyViewHeaderViewObject).findFirst().orElse(null));
    }

    @Test
    public void aBookingWithoutSegmentsLeavesTheProgressTrackerNothingToFollow() {
        List<JourneyViewObject> rows = JourneyViewObjectMapperKt.updateViewObject(live(inbound),
                JourneyViewObjectMapperKt.mapSegmentsToViewObject(KEY, Collections.emptyList(), "NO_LOGO", true, false),
                false, true, true, "map");
        EllaRoComponent graph = new AppOnBackend().graph;
        ProgressUpdateTracker tracker = new ProgressUpdateTracker(null, graph.loggerService(), graph.settingsService());

        tracker.update(rows);

        assertNull(tracker.calcProgress(null, null));
    }
}
