package com.ellaro.rosie.bdp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import com.ellaro.rosie.start.StartsAtBackend;
import com.ellaro.rosie.bdp.data.api.CompanionWebService;
import com.ellaro.rosie.bdp.data.datasource.CompanionRemoteDataSource;
import com.ellaro.rosie.bdp.domain.mapper.JourneyModelUiMapper;
import com.ellaro.rosie.bdp.ui.model.LiveJourneyUiModel;
import com.ellaro.rosie.companion.v2.dto.SegmentResponse;
import com.ellaro.rosie.companion.v2.dto.SegmentsResponse;
import com.ellaro.rosie.data.networking.NoBookingException;
import com.ellaro.rosie.model.live_journeys.SimplifiedLiveJourney;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Live journey of a booking from the backend stand-in's live-journey service, through the companion
 * web service and its remote data source, with the Retrofit set-up the app gives its REST services
 * (RxJava2 call adapter, Gson) on the app's companionV3URL setting.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveJourneyRemoteTest {
    private final BackendServer server = StartsAtBackend.server;
    private CompanionRemoteDataSource source;

    @Before
    public void start() throws Exception {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(server.environmentUrls().get("companionV3URL"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        source = new CompanionRemoteDataSource(retrofit.create(CompanionWebService.class));
    }

    private static <T> T await(Function1<Continuation<? super T>, Object> call) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
    }

    @Test
    public void liveJourneyGivesEachSegmentsPlatformDelayAndStops() throws Exception {
        SegmentsResponse response = await(c -> source.getLiveJourney("device-1", "4172291", c));

        assertEquals(2, response.getSegments().size());
        SegmentResponse outbound = response.getSegments().get(0);
        SegmentResponse inbound = response.getSegments().get(1);
        assertEquals("outbound", outbound.getDirection());
        assertEquals("12", outbound.getDeparture().getPlatform());
        assertTrue(outbound.getArrival().getOnTime());
        assertEquals(0, outbound.getArrival().getDelayInMinutes());
        // the inbound leg runs 12 minutes late: the delayed arrival is 12 minutes after the timetable
        assertFalse(inbound.getArrival().getOnTime());
        assertEquals(12, inbound.getArrival().getDelayInMinutes());
        assertTrue(inbound.getArrival().getDelayedTime().gt(inbound.getArrival().getOriginalTime()));
        assertFalse(outbound.getStops().isEmpty());
        assertTrue(outbound.isSegmentSupportLiveUpdate());
        // nothing subscribed for this device yet
        assertFalse(outbound.isSegmentNotificationEnable());
        assertFalse(outbound.isNotificationToggleShown());
    }

    /** The booking's live-journey model the way the live-journey use cases map the segments. */
    private static LiveJourneyUiModel uiModel(String bookingId, SegmentsResponse response) {
        return JourneyModelUiMapper.INSTANCE.invoke(new SimplifiedLiveJourney(bookingId, null, response.getSegments(), null));
    }

    @Test
    public void subscribingTurnsOnNotificationsForThatDeviceOnly() throws Exception {
        SegmentsResponse before = await(c -> source.getLiveJourney("device-1", "7306362", c));
        assertFalse(uiModel("7306362", before).isNotificationEnabled());

        SegmentsResponse subscribed = await(c -> source.smartSubscribeBooking("device-1", "7306362", c));
        SegmentResponse segment = subscribed.getSegments().get(0);
        assertTrue(segment.isSegmentNotificationEnable());
        // the arrival is still ahead, so the toggle shows
        assertTrue(segment.isNotificationToggleShown());
        LiveJourneyUiModel model = uiModel("7306362", subscribed);
        assertTrue(model.isNotificationEnabled());
        assertTrue(model.isUserRegistered());
        assertFalse(model.isBookingUnsubscribed());
        assertTrue(model.isJourneyContainCoordinates());

        SegmentsResponse otherDevice = await(c -> source.getLiveJourney("device-2", "7306362", c));
        assertFalse(otherDevice.getSegments().get(0).isSegmentNotificationEnable());

        await(c -> source.smartUnSubscribeBooking("device-1", "7306362", c));
        SegmentsResponse after = await(c -> source.getLiveJourney("device-1", "7306362", c));
        assertFalse(after.getSegments().get(0).isSegmentNotificationEnable());
    }

    @Test
    public void pastArrivalHidesTheNotificationToggle() throws Exception {
        SegmentsResponse past = await(c -> source.smartSubscribeBooking("device-1", "1930305", c));
        SegmentResponse segment = past.getSegments().get(0);
        assertTrue(segment.isSegmentNotificationEnable());
        assertFalse(segment.isNotificationToggleShown());
    }

    @Test
    public void unknownBookingIdEndsInNoBookingException() {
        assertThrows(NoBookingException.class,
                () -> await(c -> source.getLiveJourney("device-1", "00000000", c)));
    }
}
