package com.ellaro.rosie.bdp.domain;

import static org.junit.Assert.assertEquals;

import com.ellaro.rosie.bdp.domain.mapper.MTicketMapper;
import com.ellaro.rosie.bdp.ui.model.MTicketUiState;
import com.ellaro.rosie.tickets.mticket.data.MTicketDetails;
import com.ellaro.rosie.tickets.mticket.data.MTicketDto;
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Activated;
import com.ellaro.rosie.tickets.mticket.data.ticketstate.AlreadyDownloaded;
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Downloaded;
import com.ellaro.rosie.tickets.mticket.data.ticketstate.MTicketState;
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Used;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ticket tab's m-ticket state: the first ticket decides, checked in the mapper's order. */
@RunWith(RobolectricTestRunner.class)
public class MTicketMapperTest {
    private static final String FUTURE = "2099-01-01T00:00:00.000+00:00";
    private static final String PAST = "2001-01-01T00:00:00.000+00:00";

    private static MTicketDto ticket(MTicketState state, String validUntil) {
        MTicketDetails details = new MTicketDetails("Lyon", "", "Flex", "Anna", "N", "", "Paris", "12.00", PAST, "OK", "",
                "Berg", PAST, "", PAST, validUntil, "T-1", "2nd class", null, null);
        return new MTicketDto("1OUTBOUND", "TR-11", "T-1", "", state, details, true, false);
    }

    private static MTicketUiState state(MTicketDto... tickets) {
        return MTicketMapper.INSTANCE.invoke(Arrays.asList(tickets)).getState();
    }

    @Test
    public void stateFollowsTheTicketsStateAndValidity() {
        assertEquals(MTicketUiState.POSSIBLE, state(ticket(new Downloaded(), FUTURE)));
        assertEquals(MTicketUiState.EXPIRED, state(ticket(new Downloaded(), PAST)));
        assertEquals(MTicketUiState.ACTIVE, state(ticket(new Activated(), FUTURE)));
        // an activated ticket past its validity is expired, never active
        assertEquals(MTicketUiState.EXPIRED, state(ticket(new Activated(), PAST)));
        assertEquals(MTicketUiState.IMPOSSIBLE, state(ticket(new AlreadyDownloaded(), FUTURE)));
        assertEquals(MTicketUiState.USED, state(ticket(new Used(), FUTURE)));
    }

    @Test
    public void ticketsInDifferentStatesAreMixedAndNoTicketIsDisabled() {
        assertEquals(MTicketUiState.MIXED, state(ticket(new Downloaded(), FUTURE), ticket(new Used(), FUTURE)));
        assertEquals(MTicketUiState.DISABLED, MTicketMapper.INSTANCE.invoke(Collections.emptyList()).getState());
    }
}
