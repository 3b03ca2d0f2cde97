package com.ellaro.rosie.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ellaro.rosie.start.AppOnBackend;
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
    private final AppOnBackend theApp = new AppOnBackend();

    {
        theApp.launch();
    }

    @Test
    public void aStoredOneWayTripIsOfferedItsReturn() throws Exception {
        String found = theApp.js("GETripXpData", "fetchTripsByEmailAndPnr", "[\"guest@example.org\",\"GQ5T2N\"]");
        assertTrue(found, found.contains("9217404"));

        assertEquals("{\"data\":{\"bookingId\":\"9217404\"}}",
                theApp.js("GEReactCommon", "getBookingIdForReturnJourney", "[]"));
    }

    @Test
    public void withNoTripStoredNoReturnIsOffered() throws Exception {
        assertEquals("reject: 000 No trip found", theApp.js("GEReactCommon", "getBookingIdForReturnJourney", "[]"));
    }
}
