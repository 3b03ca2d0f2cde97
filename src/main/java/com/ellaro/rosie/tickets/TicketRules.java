/*
 * Time-window and display rules for booked tickets. Each time check compares booking, journey or
 * row times with the current time in the device's default time zone, so results change with the
 * clock and with the zone. The instance methods share one remote-config reader, which is used only
 * to hide offers of listed providers from my bookings. The static helpers filter and build ticket
 * lists for the older tickets screen. Upcoming means the last arrival plus 12 hours is not yet
 * past, and each card or journey check tests whether now falls in a window around departure or
 * arrival.
 */
package com.ellaro.rosie.tickets;

import com.ellaro.rosie.data.config.FirebaseConfig;
import com.ellaro.rosie.model.OfferCellViewModel;
import com.ellaro.rosie.shared.Strings;
import com.ellaro.rosie.tickets.data.model.BookingReservationDto;
import com.ellaro.rosie.tickets.viewmodel.JourneyHeaderVMDto;
import com.ellaro.rosie.tickets.viewmodel.JourneyVMDto;
import com.ellaro.rosie.tickets.viewmodel.SimplifiedTicketDto;
import com.typesafe.config.Config;

import hirondelle.date4j.BetterDateTime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class TicketRules {
    /**
     * Read only by ticketsIsInMybookings. The instance built in displayableTickets holds null here
     * and is used only to join strings.
     */
    private final FirebaseConfig firebaseConfig;

    /**
     * Hour offsets for the windows below: 2 for the airport cards, 12 for the upcoming rule and 48
     * for the start of the city-to-airport card.
     */
    public static final int HOURS_2 = 2;
    public static final int HOURS_4 = 4;
    public static final int HOURS_12 = 12;
    public static final int HOURS_24 = 24;
    public static final int HOURS_48 = 48;

    public TicketRules(FirebaseConfig firebaseConfig) {
        this.firebaseConfig = firebaseConfig;
    }


    /**
     * Uses the arrival of the last segment in list order, not the latest arrival, and an empty
     * segment list throws IndexOutOfBoundsException. Example: last arrival 10:00, now 21:00: 22:00
     * is at or after 21:00, so this returns true unless the booking is cancelled.
     */
    public Boolean isUpcomingTickets(BookingReservationDto bookingDto) {
        BetterDateTime currentTime = BetterDateTime.now(TimeZone.getDefault());
        BetterDateTime lastArrival = bookingDto.getJourneySegments().get(bookingDto.getJourneySegments().size() - 1).getArrivalDateTime();
        return lastArrival.plusHours(HOURS_12).gteq(currentTime) && !bookingDto.isCancelled();
    }

    /**
     * The journeys still upcoming by the same rule: the latest segment arrival plus 12 hours is at
     * or after now. A journey without segments is left out.
     */
    public static Collection<JourneyResultDto> filterUpcomingJourneys(Collection<JourneyResultDto> journeys) {
        BetterDateTime currentTime = BetterDateTime.now(TimeZone.getDefault());
        Collection<JourneyResultDto> upcoming = new java.util.ArrayList<>();
        for (JourneyResultDto journey : journeys) {
            BetterDateTime lastArrival = null;
            if (journey.getSegments() != null) {
                // Keeps the latest arrival across all segments, so the map's iteration order does
                // not change the result.
                for (TicketSegmentDto segment : journey.getSegments().values()) {
                    BetterDateTime arrival = com.ellaro.rosie.date.extension.DateUtils.INSTANCE.convertToBetterDateTime(segment.getArrival());
                    if (lastArrival == null || arrival.gt(lastArrival)) {
                        lastArrival = arrival;
                    }
                }
            }
            // Example: latest arrival 08:00, now 19:30: 20:00 is at or after 19:30, so the journey
            // is kept; at 20:01 it is dropped. A null or empty segment map leaves lastArrival
            // null, so the journey is left out.
            if (lastArrival != null && lastArrival.plusHours(HOURS_12).gteq(currentTime)) {
                upcoming.add(journey);
            }
        }
        return upcoming;
    }

    /**
     * The older tickets screen's rows (TicketsActivityPresenterImpl): each journey turned into its
     * ticket rows, one per booking and direction, keeping those with a ticket file the app can show
     * (not only a PKPASS). The typesafe config of the older build is taken but not read.
     */
    public static List<SimplifiedTicketDto> displayableTickets(List<JourneyResultDto> journeys, Locale locale, Config config) {
        List<SimplifiedTicketDto> displayable = new ArrayList<>();
        // The transformer's rules are only used to join strings, which reads no remote config.
        JourneyVMDto transformer = new JourneyVMDto(new TicketRules(null));
        for (JourneyResultDto journey : journeys) {
            // The older service reads the journeys as tickets.JourneyResultDto while the transformer
            // takes the older model of the same JSON (the same field names): read it again as that.
            com.ellaro.rosie.tickets.oldmodel.JourneyResultDto olderJourney = new com.google.gson.Gson().fromJson(
                    new com.google.gson.Gson().toJson(journey), com.ellaro.rosie.tickets.oldmodel.JourneyResultDto.class);
            // One journey can yield several rows; each row is kept or dropped on its own, in the
            // order the transformer returns them.
            for (SimplifiedTicketDto ticket : transformer.transform(olderJourney, locale)) {
                if (ticket.hasSupportedTickets()) {
                    displayable.add(ticket);
                }
            }
        }
        return displayable;
    }

    /**
     * The rows still upcoming by the rule above: arrival plus 12 hours at or after now, and not
     * cancelled. A row without a header is left out.
     */
    public static Collection<SimplifiedTicketDto> filterUpcomingTickets(Collection<SimplifiedTicketDto> tickets) {
        BetterDateTime currentTime = BetterDateTime.now(TimeZone.getDefault());
        Collection<SimplifiedTicketDto> upcoming = new ArrayList<>();
        for (SimplifiedTicketDto ticket : tickets) {
            JourneyHeaderVMDto header = ticket.getJourneyHeaderVMDto();
            // The null check comes first so getArrivalDate is never called on a missing header.
            // Example: arrival 23:00, now 10:30 the next day: 11:00 is at or after 10:30, so the
            // row is kept unless it is canceled.
            if (header != null && header.getArrivalDate().plusHours(HOURS_12).gteq(currentTime) && !ticket.isCanceled()) {
                upcoming.add(ticket);
            }
        }
        return upcoming;
    }

    /**
     * Returns false when any comma-separated entry of the remote value tickets_disabled_providers,
     * trimmed and lowercased, contains the offer's provider code or name; otherwise returns true.
     * Matching is by substring, so an entry "abcd" hides an offer whose code is "bc".
     */
    public boolean ticketsIsInMybookings(OfferCellViewModel offer) {
        final String ticketsDisabledProviders = firebaseConfig.getStringRemoteConfig("tickets_disabled_providers");
        // Unless the value passes both checks, including after trimming, no entry is compared and
        // the offer stays in my bookings.
        if (!Strings.isNullOrEmpty(ticketsDisabledProviders) && !Strings.isNullOrEmpty(ticketsDisabledProviders.trim())) {
            String[] providers = ticketsDisabledProviders.split(",");
            for (String provider : providers) {
                provider = provider.trim().toLowerCase();
                try {
                    // Entries are compared one at a time, and the first entry that matches returns
                    // at once.
                    if (provider.contains(offer.getProviderCode().toLowerCase())
                            || provider.contains(offer.getProviderCode())
                            || provider.contains(offer.getProviderName())
                            || provider.contains(offer.getProviderName().toLowerCase())) {
                        Timber.d("TICKETS don't display in my bookings");
                        return false;
                    }
                } catch (Exception exception) {
                    Timber.e(exception);
                }
            }
        }

        return true;
    }


    //helper to join Strings
    public String joinFromCollection(Collection<String> collection, String separator) {
        // A null collection gives an empty string; otherwise joinString joins the elements in the
        // collection's iteration order.
        if (collection == null) {
            return "";
        }

        return joinString(collection.toArray(new String[collection.size()]), separator);
    }

    //helper to join Strings
    public String joinString(String[] fragments, String separator) {
        // A null array or separator gives an empty string. Null items are skipped, each other item
        // is followed by the separator, and the trailing separator is cut off: ["a", null, "b"]
        // with ", " builds "a, b, " and returns "a, b".
        if (fragments == null || separator == null) {
            return "";
        }

        StringBuilder itemBuilder = new StringBuilder();
        for (String item : fragments) {
            if (item != null) {
                itemBuilder.append(item);
                itemBuilder.append(separator);
            }
        }
        String itemStr = itemBuilder.toString();
        if (itemStr != null && itemStr.endsWith(separator))
            itemStr = itemStr.substring(0, itemStr.length() - separator.length());
        return itemStr;
    }

    public boolean isNextJourneyInTheNextHours(BookingReservationDto bookingDto, int hoursBefore) {
        // Passes the booking's departure and arrival with no hours after arrival, so the window
        // closes at arrival.
        return isNextJourneyInTheNextHours(bookingDto.getDepartureDate(), bookingDto.getArrivalDate(), hoursBefore, 0);
    }

    public boolean isArrivedInLast21Days(BetterDateTime departureDate) {
        BetterDateTime currentTime = BetterDateTime.now(TimeZone.getDefault()); //local timeZone
        // The window has no lower bound: any future departure returns true, and so does any
        // departure up to 21 days in the past.
        return departureDate.plusDays(21).gteq(currentTime);
    }

    public boolean isNextJourneyInTheNextHours(BetterDateTime departureDate, BetterDateTime arrivalDate, int hoursBefore, int hoursAfter) {
        BetterDateTime currentTime = BetterDateTime.now(TimeZone.getDefault()); //local timeZone
        departureDate = departureDate.minusHours(hoursBefore);
        arrivalDate = arrivalDate.plusHours(hoursAfter);
        // True when now lies between departure minus hoursBefore and arrival plus hoursAfter, both
        // ends included. Example: departure 14:00, arrival 16:00, hoursBefore 4, hoursAfter 1
        // gives true from 10:00 to 17:00.
        return departureDate.lteq(currentTime) && arrivalDate.gteq(currentTime);
    }

    /**
     * Only the lower bound is checked, so any departure at most hoursBefore hours from now, including
     * past ones, returns true.
     */
    public boolean isJourneyInLastHours(BetterDateTime departureDate, int hoursBefore) {
        BetterDateTime currentTime = BetterDateTime.now(TimeZone.getDefault()); //local time
        departureDate = departureDate.minusHours(hoursBefore);

        return departureDate.lteq(currentTime);
    }

    public boolean isArrivedInLastHours(BetterDateTime arrivalDate, int hoursAfter) {
        BetterDateTime currentTime = BetterDateTime.now(TimeZone.getDefault());
        // True when arrival lies between now minus hoursAfter and now, both ends included, so a
        // future arrival gives false. Example: now 12:00, hoursAfter 2: arrival 10:30 gives true,
        // while 12:30 and 09:59 give false.
        return arrivalDate.gteq(currentTime.minusHours(hoursAfter)) && arrivalDate.lteq(currentTime);
    }

    public boolean isDepartedInLastHours(BetterDateTime departureDate, int hoursAfter) {
        BetterDateTime currentTime = BetterDateTime.now(TimeZone.getDefault());
        // Same window as isArrivedInLastHours, applied to the departure.
        return departureDate.gteq(currentTime.minusHours(hoursAfter)) && departureDate.lteq(currentTime);
    }

    public boolean isJourneySameDay(BetterDateTime departureDate, BetterDateTime arrivalDate) {
        return departureDate.isSameDayAs(arrivalDate.getDateTime());
    }

    public boolean isNextJourneyInFuture(BetterDateTime arrivalDate, int numOfHours) {
        BetterDateTime currentTime = BetterDateTime.now(TimeZone.getDefault());
        // True only when arrival is strictly earlier than now minus numOfHours. Example: now
        // 12:00, numOfHours 2: arrival 09:00 gives true, while 10:00 and anything later give
        // false.
        return !arrivalDate.gteq(currentTime.minusHours(numOfHours));
    }

    public boolean isFutureBooking(BetterDateTime arrivalDate) {
        // An arrival equal to now counts as future.
        return arrivalDate.gteq(BetterDateTime.now(TimeZone.getDefault()));
    }

    public boolean isAirportToCityAvailable(BookingReservationDto bookingDto) {
        BetterDateTime currentTime = BetterDateTime.now(TimeZone.getDefault()); //local timeZone
        BetterDateTime departureDate = bookingDto.getDepartureDate().plusMins(30);
        BetterDateTime arrivalDate = bookingDto.getArrivalDate().plusHours(HOURS_2);

        // Window from 30 minutes after departure to 2 hours after arrival, both ends included.
        // Departure 10:00 and arrival 12:00 give true from 10:30 to 14:00.
        return currentTime.gteq(departureDate) && currentTime.lteq(arrivalDate);
    }

    public boolean isCityToAirportCard(BookingReservationDto bookingDto) {
        BetterDateTime currentTime = BetterDateTime.now(TimeZone.getDefault()); //local timeZone
        BetterDateTime departureDate = bookingDto.getDepartureDate().minusHours(HOURS_2);

        // Window from 48 hours to 2 hours before departure, both ends included. A departure at
        // 18:00 on day 3 gives true from 18:00 on day 1 to 16:00 on day 3.
        return currentTime.gteq(bookingDto.getDepartureDate().minusHours(HOURS_48)) && currentTime.lteq(departureDate);
    }


    private String getIataCode(String departureArrival) {
        String regex = "\\(([^)]+)\\)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(departureArrival);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

}
