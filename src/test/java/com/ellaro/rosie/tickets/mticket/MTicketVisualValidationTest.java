package com.ellaro.rosie.tickets.mticket;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.belsavik.visval.app.EvolviVisualValidationImplementation;
import com.belsavik.visval.app.ITimeProvider;
import com.ellaro.rosie.tickets.mticket.data.MTicketDto;
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Activated;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The colour bands of an activated m-ticket, computed as the m-ticket screen does it (the ticket's
 * visual validation set up with its ticket number and seed, then asked for its three colours):
 * inspectors compare them, so a ticket shows the same colours at the same moment, and another
 * seed shows other colours.
 */
public class MTicketVisualValidationTest {

    private static final byte[] SEED = {3, 1, 4, 1, 5, 9, 2, 6, 5, 3, 5, 8, 9, 7, 9, 3};

    private ITimeProvider systemTime;

    @Before
    public void fixTheClock() {
        systemTime = EvolviVisualValidationImplementation.timeProvider;
        EvolviVisualValidationImplementation.timeProvider = new ITimeProvider() {
            @Override
            public Calendar currentCalendar() {
                Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Europe/London"));
                c.set(2026, Calendar.MARCH, 14, 9, 41, 12);
                c.set(Calendar.MILLISECOND, 250);
                return c;
            }
        };
    }

    @After
    public void restoreTheClock() {
        EvolviVisualValidationImplementation.timeProvider = systemTime;
    }

    @Test
    public void aTicketShowsTheSameColoursAtTheSameMoment() {
        int[] first = colours("NB8841000001", SEED);
        int[] again = colours("NB8841000001", SEED.clone());

        assertFalse("colours are filled in", Arrays.equals(new int[3], first));
        assertArrayEquals(first, again);
    }

    @Test
    public void anotherSeedShowsOtherColours() {
        byte[] otherSeed = SEED.clone();
        otherSeed[0] ^= 0x55;

        assertNotEquals(Arrays.toString(colours("NB8841000001", SEED)),
                Arrays.toString(colours("NB8841000001", otherSeed)));
    }

    private static int[] colours(String ticketNumber, byte[] seed) {
        MTicketDto ticket = new MTicketDto("BK-1", "TR-11", ticketNumber, "2026-03-14T08:00:00",
                new Activated(), null, true, false);
        ticket.getEvolviVisualValidationImplementation().setupCurrentTicket(ticketNumber, seed);
        int[] colours = new int[3];
        ticket.getEvolviVisualValidationImplementation().getTricolour(colours);
        return colours;
    }
}
