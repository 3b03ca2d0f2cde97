package com.ellaro.rosie.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ellaro.rosie.app.OmioApplication;
import com.facebook.react.JsRuntimeStandIn;
import com.facebook.react.bridge.ReactContext;
import java.util.concurrent.CompletableFuture;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The React home's return-trip prompt asks the common module for a one-way trip stored on the device
 * (GEReactCommon.getBookingIdForReturnJourney); the trip comes from the backend stand-in through the trip module's
 * booking lookup, which stores what it finds.
 */
@RunWith(RobolectricTestRunner.class)
public class ReactHomeReturnPromptTest {
    private TheApp theApp;

    @Before
    public void start() throws Exception {
        theApp = new TheApp();
        theApp.launch();
    }

    @After
    public void stop() {
        theApp.close();
    }

    /** Calls a native module of the home's React host as its JavaScript does, and waits for the answer. */
    private String js(String module, String method, String jsonArgs) throws Exception {
        ReactContext context = ((OmioApplication) theApp.app).getOmioReactHost().getReactInstanceManager()
                .getCurrentReactContext();
        assertNotNull("no React context", context);
        CompletableFuture<String> answer = JsRuntimeStandIn.call(context, module, method, jsonArgs);
        TheApp.await(module + "." + method + " answered", answer::isDone);
        return answer.get();
    }

    @Test
    public void aStoredOneWayTripIsOfferedItsReturn() throws Exception {
        String found = js("GETripXpData", "fetchTripsByEmailAndPnr", "[\"guest@example.org\",\"GQ5T2N\"]");
        assertTrue(found, found.contains("BT-9E21B7D4"));

        assertEquals("{\"data\":{\"bookingId\":\"BT-9E21B7D4\"}}",
                js("GEReactCommon", "getBookingIdForReturnJourney", "[]"));
    }

    @Test
    public void withNoTripStoredNoReturnIsOffered() throws Exception {
        assertEquals("reject: 000 No trip found", js("GEReactCommon", "getBookingIdForReturnJourney", "[]"));
    }
}
