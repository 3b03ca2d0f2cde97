package com.ellaro.rosie.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.start.AppOnBackend;
import com.ellaro.rosie.model.PositionDto;
import com.ellaro.rosie.model.search.PassengersDto;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.react.modules.AppEventDispatcher;
import com.ellaro.rosie.search.model.SearchFunnelModel;
import com.ellaro.rosie.search.model.SearchTriggerModel;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The search results host, opened the way the home's recent searches and recommended destinations open it (the
 * navigator's SEARCHRN screen with the search funnel): it hands the search to the React "srp" screen, and shares it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReactSearchActivityTest {
    private final AppOnBackend theApp = new AppOnBackend();
    private final TopLevelActivity top = theApp.launch().get();

    private ReactSearchActivity open(Bundle extras) {
        top.getNavigator().navigate(top, Navigator.Screen.SEARCHRN, extras);
        return theApp.openStarted(top, ReactSearchActivity.class).get();
    }

    private static Bundle berlinToHamburg(String date) {
        return berlinToHamburg(date, null);
    }

    private static Bundle berlinToHamburg(String date, String returnDate) {
        PassengersDto passengers = new PassengersDto();
        passengers.setPassengers(2, 0, 0, new com.ellaro.rosie.model.RebateCard[0]);
        Bundle extras = new Bundle();
        extras.putParcelable("searchfunnelkey", new SearchFunnelModel(new SearchTriggerModel(passengers,
                new PositionDto(1001L, "Berlin"), new PositionDto(1002L, "Hamburg"), date, returnDate, returnDate != null, 0),
                null, null, null, null));
        return extras;
    }

    @Test
    public void theSearchIsHandedToTheResultsScreen() {
        String date = LocalDate.now().plusDays(4) + "T08:00:00.000";
        ReactSearchActivity results = open(berlinToHamburg(date));

        String shown = AppOnBackend.reactScreen(results);
        assertNotNull(shown);
        assertTrue(shown, shown.startsWith("srp\n"));
        assertTrue(shown, shown.contains("1001") && shown.contains("1002") && shown.contains(date.substring(0, 10)));
    }

    @Test
    public void theResultsScreenSharesTheSearchAsALink() {
        LocalDate out = LocalDate.now().plusDays(4), back = out.plusDays(3);
        ReactSearchActivity results = open(berlinToHamburg(out + "T12:00:00+0000", back + "T12:00:00+0000"));

        // what the app's event dispatcher does when the React screen sends its share event
        results.onDispatcherEvent(AppEventDispatcher.Event.GEAppEventShareSearch, null, null);
        AppOnBackend.settle(500);

        Intent chooser = shadowOf(results).getNextStartedActivity();
        assertNotNull("nothing shared", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("deep_link=ellaro://"));
        assertTrue(text, text.contains("1001") && text.contains("1002"));
        java.time.format.DateTimeFormatter linkDay = java.time.format.DateTimeFormatter.ofPattern("ddMMyyyy");
        // a round trip's link carries its return day
        assertTrue(text, text.contains("dd%3D" + out.format(linkDay)) && text.contains("rd%3D" + back.format(linkDay)));
    }

    @Test
    public void withoutASearchTheScreenCloses() {
        ReactSearchActivity results = open(new Bundle());

        assertTrue(results.isFinishing());
    }

    @Test
    public void aWholeJourneyIdIsKeptWithoutADecimalPart() {
        String date = LocalDate.now().plusDays(4) + "T08:00:00.000";
        ReactSearchActivity results = open(berlinToHamburg(date));

        JavaOnlyMap leg = new JavaOnlyMap();
        leg.putDouble("journeyId", 42);
        leg.putString("departureTime", date);
        leg.putString("arrivalTime", date);
        assertEquals("42", results.createJourneyDetailsDto(leg).getJourneyId());
    }

    @Test
    public void aClickOutPayloadKeepsNumbersAndFlagsOfItsTicketInfoAsText() {
        JavaOnlyMap info = new JavaOnlyMap();
        info.putString("fare", "Flexpreis");
        info.putInt("changes", 2);
        info.putDouble("refundPercent", 12.5);
        info.putBoolean("refundable", true);
        JavaOnlyMap payload = JavaOnlyMap.of("fareName", "Flexpreis", "fareId", "flex", "providerName", "db",
                "transferUrl", "https://www.example.com/transfer", "currency", "EUR", "transportMode", "train",
                "price", 4990, "offersCount", 1, "position", 0, "offerValueIndex", 0, "seatReservationPrice", 0,
                "isBookable", true, "isEllaRoBooking", false, "seatReservationSupported", false,
                "seatReservationSelected", false, "isMobileTicketSupported", true,
                "departurePosition", "{\"positionId\":1001,\"displayName\":\"Berlin\"}",
                "arrivalPosition", "{\"positionId\":1002,\"displayName\":\"Hamburg\"}",
                "ticketInfo", JavaOnlyArray.of(info));
        SearchFunnelModel funnel = berlinToHamburg(LocalDate.now().plusDays(4) + "T08:00:00.000").getParcelable("searchfunnelkey");

        BCPPayloadHandlerKt.updateFrom(funnel, payload, null);

        LinkedHashMap<String, String> ticketInfo = funnel.getOffer().getTicketInfo().get(0);
        assertEquals("Flexpreis", ticketInfo.get("fare"));
        assertEquals("2", ticketInfo.get("changes"));
        assertEquals("12.5", ticketInfo.get("refundPercent"));
        assertEquals("true", ticketInfo.get("refundable"));
    }
}
