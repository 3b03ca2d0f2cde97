// Stand-in for the app's backend: bookings (orders), their tickets and m-tickets, vouchers and the live journey.
package backend;

import backend.Http.ApiError;
import backend.Http.Call;
import backend.Http.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Builds each booking of the data set into the app's Order shape (used by the GraphQL queries)
 * and serves the REST calls around bookings: booking session, resend e-mail, ticket files,
 * m-ticket ownership, activation and details, vouchers and live journey updates.
 */
final class Bookings {

    /** One ticket: one passenger on one reservation of an order. */
    static final class Ticket {
        JsonObject order;
        JsonObject reservation;
        JsonObject passenger;
        String id;
        String reference;
        String representationId;
    }

    private final Store store;
    private final Journeys journeys;
    /** reservationId/ticketId -> id of the device that holds the m-ticket. */
    private final Map<String, String> owners = new HashMap<>();
    /** reservationId/ticketId -> the date the m-ticket was activated. */
    private final Map<String, String> activations = new HashMap<>();
    /** booking id -> app instances subscribed to its live updates. */
    private final Map<String, Set<String>> subscribers = new HashMap<>();

    Bookings(Store store, Journeys journeys) {
        this.store = store;
        this.journeys = journeys;
    }

    void register(BackendServer.Router router) {
        router.add("GET", "/booking-api/v3/booking-transaction/([^/]+)", this::bookingTransaction);
        router.add("GET", "/booking-api/booking-transaction/([^/]+)/v4", this::bookingSession);
        router.add("POST", "/booking-api/v1/booking-transaction/([^/]+)/email", this::resendEmail);
        router.add("GET", "/booking-api/v1/booking-transaction/([^/]+)/(?:tickets|mobile-tickets)", this::ticketsPdf);
        router.add("GET", "(?:/[^/]+)*/ticket-files/([^/]+)", this::ticketFile);
        router.add("GET", "/tickets-reservation/reservations/v2", this::reservations);
        router.add("POST", "/tickets-reservation/v1/reservation/([^/]+)/ticket/([^/]+)/ownership", this::claim);
        router.add("DELETE", "/tickets-reservation/v1/reservation/([^/]+)/ticket/([^/]+)/ownership/([^/]+)", this::release);
        router.add("POST", "/tickets-reservation/v1/reservation/([^/]+)/ticket/([^/]+)/activation", this::activate);
        router.add("GET", "/bpc-evolvi/api/v1/fetchTicketDetails", this::ticketDetails);
        router.add("GET", "/vouchers/v1/vouchers/booking/([^/]+)", this::vouchers);
        router.add("GET", "/companion/v3/live-journey/booking/([^/]+)", call -> Reply.ok(liveJourney(call, null)));
        router.add("POST", "/companion/v3/live-journey/booking/([^/]+)", call -> Reply.ok(liveJourney(call, true)));
        router.add("DELETE", "/companion/v3/live-journey/booking/([^/]+)", call -> {
            liveJourney(call, false);
            return Reply.ok(Json.obj("bookingId", call.group(1), "subscribed", false));
        });
        router.add("POST", "/companion/v3/live-journey/crowdsourcing/([^/]+)", call -> {
            order(call.group(1));
            System.out.println("[backend] crowdsourcing for " + call.group(1) + ": " + call.json());
            return Reply.empty();
        });
    }

    // ---- lookups ------------------------------------------------------------------------------

    List<JsonObject> orders() {
        return Json.objects(store.bookings, "orders");
    }

    /** The order with this booking transaction id; 404 when there is none. */
    JsonObject order(String id) {
        for (JsonObject order : orders()) {
            if (order.get("id").getAsString().equals(id)) {
                return order;
            }
        }
        throw ApiError.notFound("No booking " + id);
    }

    JsonObject findOrder(String id) {
        for (JsonObject order : orders()) {
            if (order.get("id").getAsString().equals(id)) {
                return order;
            }
        }
        return null;
    }

    /**
     * The order whose booking reference (the order's, or a carrier's reservation reference) and
     * delivery e-mail both match, ignoring case; null unless both match.
     */
    JsonObject findByReferenceAndEmail(String reference, String email) {
        if (reference == null || email == null) {
            return null;
        }
        for (JsonObject order : orders()) {
            boolean referenceMatches = reference.trim().equalsIgnoreCase(Json.str(order, "reference"));
            for (JsonObject reservation : Json.objects(order, "reservations")) {
                referenceMatches |= reference.trim().equalsIgnoreCase(Json.str(reservation, "bookingReference"));
            }
            if (referenceMatches && email.trim().equalsIgnoreCase(Json.str(order, "email"))) {
                return order;
            }
        }
        return null;
    }

    /** The user's orders (booked while signed in, or with the account's e-mail), earliest departure first. */
    List<JsonObject> ordersOf(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : orders()) {
            if (Json.str(user, "userId").equals(Json.str(order, "userId"))
                    || Json.str(user, "email").equalsIgnoreCase(Json.str(order, "email"))) {
                list.add(order);
            }
        }
        list.sort(Comparator.comparing(order -> firstLeg(order).departure));
        return list;
    }

    /** The timetable leg a booked leg rides ({line, from, to, time, dayOffset}). */
    Journeys.Leg leg(JsonObject booked) {
        LocalDate date = store.today.plusDays(Json.num(booked, "dayOffset", 0));
        LocalTime time = LocalTime.parse(Json.str(booked, "time"));
        for (Journeys.Leg leg : journeys.legsOn(date)) {
            if (leg.line.equals(Json.str(booked, "line")) && leg.from == Json.num(booked, "from", 0)
                    && leg.to == Json.num(booked, "to", 0) && leg.departure.toLocalTime().equals(time)) {
                return leg;
            }
        }
        throw new IllegalStateException("A booked leg is not in the timetable: " + booked);
    }

    private Journeys.Leg firstLeg(JsonObject order) {
        return leg(Json.objects(Json.objects(order, "reservations").get(0), "legs").get(0));
    }

    private List<Journeys.Leg> outboundLegs(JsonObject order) {
        List<Journeys.Leg> legs = new ArrayList<>();
        for (JsonObject reservation : Json.objects(order, "reservations")) {
            for (JsonObject booked : Json.objects(reservation, "legs")) {
                if (!"inbound".equals(Json.str(booked, "direction"))) {
                    legs.add(leg(booked));
                }
            }
        }
        legs.sort(Comparator.comparing(leg -> leg.departure));
        return legs;
    }

    List<Ticket> tickets(JsonObject order) {
        List<Ticket> tickets = new ArrayList<>();
        for (JsonObject reservation : Json.objects(order, "reservations")) {
            int number = 1;
            for (JsonObject passenger : Json.objects(order, "passengers")) {
                Ticket ticket = new Ticket();
                ticket.order = order;
                ticket.reservation = reservation;
                ticket.passenger = passenger;
                ticket.id = Json.str(reservation, "id") + "-T" + number;
                ticket.reference = Json.str(reservation, "bookingReference") + "-" + number;
                ticket.representationId = ticket.id + "-R";
                tickets.add(ticket);
                number++;
            }
        }
        return tickets;
    }

    private Ticket ticketWhere(java.util.function.Predicate<Ticket> test) {
        for (JsonObject order : orders()) {
            for (Ticket ticket : tickets(order)) {
                if (test.test(ticket)) {
                    return ticket;
                }
            }
        }
        return null;
    }

    private String name(long positionId) {
        return Json.str(store.position(positionId), "name");
    }

    private long price(JsonObject order) {
        List<JsonObject> ages = new ArrayList<>();
        for (JsonObject passenger : Json.objects(order, "passengers")) {
            ages.add(Json.obj("age", Json.num(passenger, "age", 30)));
        }
        long total = 0;
        for (JsonObject reservation : Json.objects(order, "reservations")) {
            for (JsonObject booked : Json.objects(reservation, "legs")) {
                total += journeys.fare(leg(booked), ages);
            }
        }
        return total;
    }

    // ---- the Order shape of the GraphQL queries -----------------------------------------------

    /** The order as the GraphQL type Order (BookingInformationFragment / BookingStatusUpdateFragment). */
    JsonObject orderObject(JsonObject order, String baseUrl) {
        List<JsonObject> passengers = Json.objects(order, "passengers");
        List<Ticket> tickets = tickets(order);
        JsonArray reservations = new JsonArray();
        ZonedDateTime firstDeparture = firstLeg(order).departure;
        for (JsonObject reservation : Json.objects(order, "reservations")) {
            String reservationId = Json.str(reservation, "id");
            List<JsonObject> booked = Json.objects(reservation, "legs");
            JsonArray segments = new JsonArray();
            List<String> segmentIds = new ArrayList<>();
            Set<String> directions = new LinkedHashSet<>();
            for (int i = 0; i < booked.size(); i++) {
                Journeys.Leg leg = leg(booked.get(i));
                String segmentId = reservationId + "-S" + (i + 1);
                segmentIds.add(segmentId);
                String direction = Json.str(booked.get(i), "direction");
                directions.add(direction.toUpperCase(Locale.ROOT));
                JsonObject company = store.companies.get(leg.company);
                String logo = baseUrl + "img/" + Json.str(company, "logo") + ".png";
                segments.add(Json.obj("__typename", "SegmentV2", "id", segmentId,
                        "arrivalStationId", String.valueOf(leg.to), "arrivalStationName", name(leg.to),
                        "arrivalCountryCode", store.countryCode(store.position(leg.to)), "arrivalDateTime", Store.zoned(leg.arrival),
                        "departureStationId", String.valueOf(leg.from), "departureStationName", name(leg.from),
                        "departureCountryCode", store.countryCode(store.position(leg.from)), "departureDateTime", Store.zoned(leg.departure),
                        "direction", direction, "carrierCode", Json.str(company, "code"), "carrierName", Json.str(company, "name"),
                        "carrierLogoUrl", logo, "marketingCarrierName", Json.str(company, "name"), "marketingCarrierLogoUrl", logo,
                        "travelMode", leg.mode, "vehicleId", leg.vehicle));
            }
            JsonArray ticketList = new JsonArray();
            JsonArray representations = new JsonArray();
            for (Ticket ticket : tickets) {
                if (ticket.reservation != reservation) {
                    continue;
                }
                String passengerId = Json.str(ticket.passenger, "id");
                JsonArray ticketSegments = new JsonArray();
                for (int i = 0; i < booked.size(); i++) {
                    JsonArray seats = new JsonArray();
                    for (JsonObject seat : Json.objects(booked.get(i), "seats")) {
                        if (passengerId.equals(Json.str(seat, "passenger"))) {
                            seats.add(Json.obj("__typename", "Seat", "number", Json.str(seat, "number"),
                                    "passengerDetailId", passengerId, "carriage", Json.str(seat, "carriage")));
                        }
                    }
                    ticketSegments.add(Json.obj("__typename", "TicketSegment", "id", segmentIds.get(i),
                            "seats", seats, "ticketRepresentationIds", List.of(ticket.representationId)));
                }
                ticketList.add(Json.obj("__typename", "TicketV2", "id", ticket.id, "status", Json.str(reservation, "status"),
                        "segmentIds", segmentIds, "ticketReference", ticket.reference, "ticketSegments", ticketSegments,
                        "passengerIds", List.of(passengerId)));
                representations.add(Json.obj("__typename", "TicketRepresentation", "id", ticket.representationId,
                        "type", Json.str(reservation, "ticketType"), "downloadPath", "ticket-files/" + ticket.representationId));
            }
            reservations.add(Json.obj("__typename", "TicketsReservation", "id", reservationId,
                    "bookingReference", Json.str(reservation, "bookingReference"),
                    "serviceProvider", Json.str(store.companies.get(Json.str(reservation, "provider")), "name"),
                    "tickets", ticketList, "ticketRepresentations", representations, "segments", segments,
                    "fares", List.of(Json.obj("__typename", "Fare", "id", reservationId + "-F", "name", Json.str(reservation, "fare"),
                            "cancellationPolicy", Json.str(reservation, "cancellationPolicy"), "legs", directions)),
                    "classes", List.of(Json.obj("__typename", "Class", "id", reservationId + "-C", "name", Json.str(reservation, "class"),
                            "legs", directions))));
        }
        JsonArray passengerDetails = new JsonArray();
        for (JsonObject passenger : passengers) {
            long age = Json.num(passenger, "age", 30);
            passengerDetails.add(Json.obj("__typename", "PassengerDetail", "type", Json.str(passenger, "type"),
                    "passengerAge", Json.obj("__typename", "PassengerAge", "min", age < 26 ? 0 : age < 58 ? 26 : 58,
                            "max", age < 26 ? 25 : age < 58 ? 57 : 199, "age", age),
                    "id", Json.str(passenger, "id"),
                    "name", Json.obj("__typename", "Name", "firstName", Json.str(passenger, "firstName"), "lastName", Json.str(passenger, "lastName"))));
        }
        boolean cancellable = Json.bool(order, "cancellable") && firstDeparture.isAfter(ZonedDateTime.now());
        return Json.obj("__typename", "Order", "id", Json.str(order, "id"), "deliveryEmail", Json.str(order, "email"),
                "displayCancellationOptions", cancellable, "ticketsReservations", reservations,
                "passengerDetails", passengerDetails, "airportTransfers", airportTransfers(order, baseUrl),
                "onwardJourney", onwardJourney(order, baseUrl));
    }

    /** For each booked flight, a ride between the airport and the main station of its town. */
    private JsonObject airportTransfers(JsonObject order, String baseUrl) {
        JsonArray transfers = new JsonArray();
        JsonArray groundStations = new JsonArray();
        for (JsonObject reservation : Json.objects(order, "reservations")) {
            List<JsonObject> booked = Json.objects(reservation, "legs");
            for (int i = 0; i < booked.size(); i++) {
                Journeys.Leg leg = leg(booked.get(i));
                String segmentId = Json.str(reservation, "id") + "-S" + (i + 1);
                for (long airport : new long[]{leg.from, leg.to}) {
                    if (!"airport".equals(Json.str(store.position(airport), "type"))) {
                        continue;
                    }
                    long station = mainStation(store.cityId(airport));
                    boolean toAirport = airport == leg.from;
                    long from = toAirport ? station : airport;
                    long to = toAirport ? airport : station;
                    LocalDate day = (toAirport ? leg.departure : leg.arrival).toLocalDate();
                    JsonObject a = store.position(airport);
                    JsonObject s = store.position(station);
                    long cents = 300 + Math.round(Store.distanceKm(a.get("lat").getAsDouble(), a.get("lon").getAsDouble(),
                            s.get("lat").getAsDouble(), s.get("lon").getAsDouble()) * 12);
                    transfers.add(Json.obj("__typename", "AirportTransfer", "from", name(from), "to", name(to),
                            "airportPositionId", airport, "type", "TRAIN", "link", baseUrl + "airport-transfer?from=" + from + "&to=" + to,
                            "appDeeplink", Discovery.searchLink(from, to, day), "direction", Json.str(booked.get(i), "direction"),
                            "prices", List.of(Json.obj("__typename", "ATPrice", "currency", "EUR", "lowestUnitValue", cents)),
                            "segments", List.of(Json.obj("__typename", "ATSegment", "id", segmentId))));
                    groundStations.add(Json.obj("__typename", "ATGroundStation", "positionId", String.valueOf(station),
                            "airportPositionId", String.valueOf(airport)));
                }
            }
        }
        return Json.obj("__typename", "AirportTransferResponse", "airportTransfers", transfers, "groundStations", groundStations);
    }

    private long mainStation(long cityId) {
        for (JsonObject position : store.positions.values()) {
            if ("station".equals(Json.str(position, "type")) && position.get("city").getAsLong() == cityId) {
                return position.get("id").getAsLong();
            }
        }
        return cityId;
    }

    /** Up to three towns to go on to from where the outward trip ends, the day after, cheapest first. */
    private JsonObject onwardJourney(JsonObject order, String baseUrl) {
        List<Journeys.Leg> outbound = outboundLegs(order);
        long origin = store.cityId(outbound.get(0).from);
        long end = store.cityId(outbound.get(outbound.size() - 1).to);
        LocalDate day = outbound.get(outbound.size() - 1).arrival.toLocalDate().plusDays(1);
        List<JsonObject> adult = List.of(Json.obj("age", 30));
        List<Object[]> found = new ArrayList<>();
        for (long city : journeys.reachableCities(end)) {
            if (city == origin) {
                continue;
            }
            Journeys.Journey journey = journeys.cheapest(end, city, day, adult);
            if (journey != null) {
                found.add(new Object[]{journeys.fare(journey, adult), city, journey});
            }
        }
        found.sort(Comparator.comparingLong(entry -> (Long) entry[0]));
        JsonArray recommendations = new JsonArray();
        for (Object[] entry : found.subList(0, Math.min(3, found.size()))) {
            JsonObject city = store.position((Long) entry[1]);
            recommendations.add(Json.obj("__typename", "OnwardJourneyDestination",
                    "appDeeplink", Discovery.searchLink(end, (Long) entry[1], day),
                    "webDeeplink", baseUrl + "search?fr=" + end + "&to=" + entry[1] + "&dd=" + day,
                    "durationInMinutes", ((Journeys.Journey) entry[2]).minutes(),
                    "position", Json.obj("__typename", "OnwardJourneyPosition", "id", String.valueOf(entry[1]),
                            "name", Json.str(city, "name"), "image", store.imageUrl(baseUrl, city)),
                    "exchangeRatePrices", List.of(Json.obj("__typename", "ATPrice", "currency", "EUR", "lowestUnitValue", entry[0]))));
        }
        JsonArray experiments = new JsonArray();
        for (JsonObject experiment : Json.objects(store.discovery, "experiments")) {
            experiments.add(Json.obj("__typename", "Experiment", "label", Json.str(experiment, "label"), "bucket", Json.str(experiment, "bucket")));
        }
        return Json.obj("__typename", "OnwardJourneyResponse", "recommendations", recommendations, "experiments", experiments);
    }

    // ---- booking api --------------------------------------------------------------------------

    /** GET v3/booking-transaction/{id}: when it was booked and between which towns (the return-trip prompt). */
    private Reply bookingTransaction(Call call) {
        JsonObject order = order(call.group(1));
        List<Journeys.Leg> outbound = outboundLegs(order);
        String bookedAt = Store.local(store.today.plusDays(Json.num(order, "bookedDayOffset", 0)).atTime(10, 15));
        return Reply.ok(Json.obj("bookedAt", bookedAt, "bookingSessionId", Json.str(order, "id"),
                "searchOptions", Json.obj("departurePositionId", String.valueOf(store.cityId(outbound.get(0).from)),
                        "arrivalPositionId", String.valueOf(store.cityId(outbound.get(outbound.size() - 1).to))),
                "preDepartureDismissed", false, "postArrivalDismissed", false));
    }

    /** GET booking-transaction/{id}/v4: the finished booking session (after checkout). */
    private Reply bookingSession(Call call) {
        JsonObject order = order(call.group(1));
        List<Journeys.Leg> outbound = outboundLegs(order);
        JsonObject from = store.city(store.position(outbound.get(0).from));
        JsonObject to = store.city(store.position(outbound.get(outbound.size() - 1).to));
        JsonArray passengers = new JsonArray();
        for (JsonObject passenger : Json.objects(order, "passengers")) {
            passengers.add(Json.obj("id", Json.str(passenger, "id"), "passengerType", Json.str(passenger, "type")));
        }
        long total = price(order);
        int earlier = 0;
        for (JsonObject other : orders()) {
            if (other != order && Json.str(order, "email").equalsIgnoreCase(Json.str(other, "email"))
                    && Json.num(other, "bookedDayOffset", 0) < Json.num(order, "bookedDayOffset", 0)) {
                earlier++;
            }
        }
        JsonObject price = Json.obj("lowestUnitValue", String.valueOf(total), "currency", "EUR");
        return Reply.ok(Json.obj("bookingSessionId", Json.str(order, "id"), "status", "SUCCESS",
                "confirmationEmail", Json.str(order, "email"), "locale", "en",
                "searchOptions", Json.obj("platform", "ANDROID", "searchId", null,
                        "departurePositionId", from.get("id").getAsLong(), "departurePositionName", Json.str(from, "name"),
                        "departureCountryCode", Json.str(from, "countryCode"),
                        "arrivalPositionId", to.get("id").getAsLong(), "arrivalPositionName", Json.str(to, "name"),
                        "arrivalCountryCode", Json.str(to, "countryCode"), "travelMode", outbound.get(0).mode),
                "passengers", passengers,
                "priceBreakdown", List.of(Json.obj("type", "TICKETS", "quantity", passengers.size(), "price", price)),
                "totalPrice", price, "userPreviousSuccessfulBookings", earlier));
    }

    private Reply resendEmail(Call call) {
        JsonObject order = order(call.group(1));
        System.out.println("[backend] confirmation e-mail for " + Json.str(order, "id") + " sent to " + Json.str(order, "email"));
        return Reply.empty();
    }

    /** GET v1/booking-transaction/{id}/tickets?email=: every ticket of the booking as one PDF; the e-mail must match. */
    private Reply ticketsPdf(Call call) {
        JsonObject order = order(call.group(1));
        String email = call.query("email");
        if (email == null || !email.trim().equalsIgnoreCase(Json.str(order, "email"))) {
            throw ApiError.notFound("No booking " + call.group(1) + " for this e-mail");
        }
        List<String> lines = new ArrayList<>();
        for (Ticket ticket : tickets(order)) {
            lines.addAll(ticketLines(ticket));
            lines.add("");
        }
        return Reply.bytes("application/pdf", Documents.pdf(lines));
    }

    private List<String> ticketLines(Ticket ticket) {
        List<String> lines = new ArrayList<>();
        lines.add("Booking " + Json.str(ticket.order, "reference") + " - ticket " + ticket.reference);
        lines.add("Passenger: " + Json.str(ticket.passenger, "firstName") + " " + Json.str(ticket.passenger, "lastName"));
        lines.add("Fare: " + Json.str(ticket.reservation, "fare") + ", " + Json.str(ticket.reservation, "class"));
        for (JsonObject booked : Json.objects(ticket.reservation, "legs")) {
            Journeys.Leg leg = leg(booked);
            lines.add(leg.vehicle + "  " + name(leg.from) + " " + Store.zoned(leg.departure).substring(0, 16)
                    + "  ->  " + name(leg.to) + " " + Store.zoned(leg.arrival).substring(0, 16));
            for (JsonObject seat : Json.objects(booked, "seats")) {
                if (Json.str(ticket.passenger, "id").equals(Json.str(seat, "passenger"))) {
                    String carriage = Json.str(seat, "carriage");
                    lines.add("   " + (carriage.isEmpty() ? "" : "carriage " + carriage + ", ") + "seat " + Json.str(seat, "number"));
                }
            }
        }
        return lines;
    }

    /** GET .../ticket-files/{representationId}: a code picture for mobile tickets, a PDF for the others. */
    private Reply ticketFile(Call call) {
        String id = call.group(1).replaceAll("\\.(png|pdf)$", "");
        Ticket ticket = ticketWhere(t -> t.representationId.equals(id));
        if (ticket == null) {
            throw ApiError.notFound("No ticket file " + id);
        }
        String type = Json.str(ticket.reservation, "ticketType");
        if (type.equals("MOBILE") || type.equals("ELLARO_APP")) {
            return Reply.bytes("image/png", Documents.codePng(ticket.reference));
        }
        return Reply.bytes("application/pdf", Documents.pdf(ticketLines(ticket)));
    }

    /** GET tickets-reservation/reservations/v2?bookingTransactionId: the ticket file types of a booking. */
    private Reply reservations(Call call) {
        JsonObject order = order(call.query("bookingTransactionId"));
        JsonArray list = new JsonArray();
        for (JsonObject reservation : Json.objects(order, "reservations")) {
            JsonArray representations = new JsonArray();
            for (Ticket ticket : tickets(order)) {
                if (ticket.reservation == reservation) {
                    representations.add(Json.obj("id", ticket.representationId, "type", Json.str(reservation, "ticketType")));
                }
            }
            list.add(Json.obj("ticketRepresentations", representations));
        }
        return Reply.ok(Json.obj("ticketsReservations", list));
    }

    // ---- m-tickets ----------------------------------------------------------------------------

    private Ticket ticketOf(Call call) {
        String reservationId = call.group(1);
        String ticketId = call.group(2);
        Ticket ticket = ticketWhere(t -> t.id.equals(ticketId) && Json.str(t.reservation, "id").equals(reservationId));
        if (ticket == null) {
            throw ApiError.notFound("No ticket " + ticketId + " in reservation " + reservationId);
        }
        return ticket;
    }

    /** The id of the request body's device (its uuid, else its id); 400 when there is none. */
    private static String deviceId(JsonObject body) {
        JsonObject device = body.has("device") && body.get("device").isJsonObject() ? body.getAsJsonObject("device") : new JsonObject();
        String deviceId = Json.str(device, "uuid") != null ? Json.str(device, "uuid") : Json.str(device, "id");
        if (deviceId == null || deviceId.isBlank()) {
            throw ApiError.badRequest("invalid_request", "device.uuid is required");
        }
        return deviceId;
    }

    /** POST .../ownership {device}: the m-ticket goes to this device unless another device holds it (400). */
    private Reply claim(Call call) {
        Ticket ticket = ticketOf(call);
        String deviceId = deviceId(call.json());
        String key = Json.str(ticket.reservation, "id") + "/" + ticket.id;
        String holder = owners.get(key);
        if (holder != null && !holder.equals(deviceId)) {
            throw ApiError.badRequest("ticket_already_claimed", "The ticket is held by another device");
        }
        owners.put(key, deviceId);
        return Reply.empty();
    }

    /** DELETE .../ownership/{deviceUuid}: frees the m-ticket; only the holding device may (400 otherwise). */
    private Reply release(Call call) {
        Ticket ticket = ticketOf(call);
        String key = Json.str(ticket.reservation, "id") + "/" + ticket.id;
        String holder = owners.get(key);
        if (holder != null && !holder.equals(call.group(3))) {
            throw ApiError.badRequest("not_ticket_holder", "The ticket is held by another device");
        }
        owners.remove(key);
        return Reply.empty();
    }

    /**
     * POST .../activation {device, activationDate}: activates the m-ticket for the device that holds
     * it (400 for another device) at the given date (one made offline) or now; a ticket already
     * activated keeps its first date. Answers {activationDate}.
     */
    private Reply activate(Call call) {
        Ticket ticket = ticketOf(call);
        JsonObject body = call.json();
        String deviceId = deviceId(body);
        String key = Json.str(ticket.reservation, "id") + "/" + ticket.id;
        String holder = owners.get(key);
        if (holder != null && !holder.equals(deviceId)) {
            throw ApiError.badRequest("not_ticket_holder", "The ticket is held by another device");
        }
        if (!activations.containsKey(key)) {
            ZonedDateTime date = ZonedDateTime.now(store.started.getZone());
            String given = Json.str(body, "activationDate");
            if (given != null && !given.isBlank()) {
                try {
                    date = ZonedDateTime.parse(given, java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                } catch (java.time.format.DateTimeParseException e) {
                    throw ApiError.badRequest("invalid_request", "activationDate is no ISO date-time: " + given);
                }
            }
            owners.put(key, deviceId);
            activations.put(key, Store.zoned(date));
        }
        return Reply.ok(Json.obj("activationDate", activations.get(key)));
    }

    /** GET bpc-evolvi/api/v1/fetchTicketDetails?ticketReference: the m-ticket's details and its validation seeds. */
    private Reply ticketDetails(Call call) {
        String reference = call.query("ticketReference");
        Ticket ticket = ticketWhere(t -> t.reference.equalsIgnoreCase(String.valueOf(reference)));
        if (ticket == null) {
            throw ApiError.notFound("No ticket " + reference);
        }
        List<JsonObject> booked = Json.objects(ticket.reservation, "legs");
        Journeys.Leg first = leg(booked.get(0));
        Journeys.Leg last = leg(booked.get(booked.size() - 1));
        JsonArray restrictions = new JsonArray();
        for (JsonObject leg : booked) {
            Journeys.Leg ride = leg(leg);
            String seat = "";
            String coach = "";
            for (JsonObject s : Json.objects(leg, "seats")) {
                if (Json.str(ticket.passenger, "id").equals(Json.str(s, "passenger"))) {
                    seat = Json.str(s, "number");
                    coach = Json.str(s, "carriage");
                }
            }
            restrictions.add(Json.obj("origin", name(ride.from), "destination", name(ride.to),
                    "departureTime", Store.zoned(ride.departure), "arrivalDateTime", Store.zoned(ride.arrival),
                    "coach", coach, "seat", seat, "serviceProviderName", Json.str(store.companies.get(ride.company), "name")));
        }
        ZonedDateTime validFrom = first.departure.toLocalDate().atStartOfDay(first.departure.getZone());
        ZonedDateTime validUntil = last.arrival.toLocalDate().plusDays(1).atStartOfDay(last.arrival.getZone()).minusSeconds(1);
        byte[] seed = java.util.Arrays.copyOf(Documents.sha256("seed:" + ticket.reference), 16);
        long cents = journeys.fare(first, List.of(Json.obj("age", Json.num(ticket.passenger, "age", 30))));
        return Reply.ok(Json.obj("result", "SUCCESS", "message", "", "ticketNumber", ticket.reference,
                "title", "", "forename", Json.str(ticket.passenger, "firstName"),
                "surname", Json.str(ticket.passenger, "lastName"), "origin", name(first.from), "destination", name(last.to),
                "fareName", Json.str(ticket.reservation, "fare"), "discountName", "",
                "travellerClass", Json.str(ticket.reservation, "class"), "price", String.format(Locale.ROOT, "%.2f", cents / 100.0),
                "mandatoryReservation", booked.stream().anyMatch(l -> !Json.objects(l, "seats").isEmpty()) ? "Y" : "N",
                "routeRestriction", "Valid only on the booked trains", "purchaseDateTime",
                Store.zoned(store.started.plusDays(Json.num(ticket.order, "bookedDayOffset", 0))),
                "timeStamp", Store.zoned(ZonedDateTime.now(store.started.getZone())),
                "validFrom", Store.zoned(validFrom), "validUntil", Store.zoned(validUntil),
                "restrictions", Json.obj("reservations", restrictions, "routeRestrictions", "Booked trains only",
                        "timeRestrictions", null),
                "seeds", List.of(Json.obj("id", ticket.reference + "-seed", "seed", Base64.getEncoder().encodeToString(seed),
                        "activationStartDate", Store.zoned(validFrom), "activationEndDate", Store.zoned(validUntil)))));
    }

    // ---- vouchers -----------------------------------------------------------------------------

    /** GET v1/vouchers/booking/{id}: the booking's vouchers that have not expired. */
    private Reply vouchers(Call call) {
        JsonObject order = order(call.group(1));
        JsonArray list = new JsonArray();
        JsonObject all = store.bookings.getAsJsonObject("vouchers");
        for (JsonObject voucher : Json.objects(all, Json.str(order, "id"))) {
            ZonedDateTime expires = store.started.plusHours(Json.num(voucher, "expiresInHours", 0));
            if (expires.isBefore(ZonedDateTime.now())) {
                continue;
            }
            String currency = Json.str(voucher, "currency");
            list.add(Json.obj("voucherCode", Json.str(voucher, "voucherCode"), "expiresAt", Store.zoned(expires),
                    "voucherValue", Json.obj("lowestUnitValue", Json.num(voucher, "value", 0), "currency", currency),
                    "minBasketSize", Json.obj("lowestUnitValue", Json.num(voucher, "minBasket", 0), "currency", currency),
                    "campaignName", Json.str(voucher, "campaignName")));
        }
        return Reply.ok(Json.obj("_embedded", list));
    }

    // ---- live journey -------------------------------------------------------------------------

    /**
     * The booking's segments with their live state (platform, delay, stops on the way); subscribe
     * true/false (POST/DELETE) switches the caller's (header instanceId) notifications.
     */
    private JsonObject liveJourney(Call call, Boolean subscribe) {
        JsonObject order = order(call.group(1));
        String instanceId = call.header("instanceId");
        if (instanceId == null || instanceId.isBlank()) {
            throw ApiError.badRequest("invalid_request", "Header instanceId is required");
        }
        Set<String> subscribed = subscribers.computeIfAbsent(Json.str(order, "id"), id -> new LinkedHashSet<>());
        if (Boolean.TRUE.equals(subscribe)) {
            subscribed.add(instanceId);
        } else if (Boolean.FALSE.equals(subscribe)) {
            subscribed.remove(instanceId);
        }
        boolean notifications = subscribed.contains(instanceId);
        JsonArray segments = new JsonArray();
        for (JsonObject reservation : Json.objects(order, "reservations")) {
            List<JsonObject> booked = Json.objects(reservation, "legs");
            for (int i = 0; i < booked.size(); i++) {
                Journeys.Leg leg = leg(booked.get(i));
                long delay = Json.num(booked.get(i), "delayMinutes", 0);
                String platform = Json.str(booked.get(i), "platform");
                boolean flight = leg.mode.equals("flight");
                JsonArray stops = new JsonArray();
                for (int k = 0; k < leg.between.size(); k++) {
                    ZonedDateTime at = leg.betweenTimes.get(k);
                    String late = delay > 0 ? Store.zoned(at.plusMinutes(delay)) : null;
                    stops.add(Json.obj("label", name(leg.between.get(k)[0]), "arrivalTime", Store.zoned(at.minusMinutes(1)),
                            "arrivalTimeDelayed", late, "departureTime", Store.zoned(at.plusMinutes(1)), "departureTimeDelayed", late,
                            "coordinates", coordinates(leg.between.get(k)[0])));
                }
                segments.add(Json.obj("id", Json.str(reservation, "id") + "-S" + (i + 1),
                        "label", leg.vehicle + " " + name(leg.from) + " - " + name(leg.to), "travelMode", leg.mode,
                        "direction", Json.str(booked.get(i), "direction"),
                        "departure", mainStop(leg.from, leg.departure, delay, flight ? null : platform, flight ? platform : null),
                        "arrival", mainStop(leg.to, leg.arrival, delay, null, null), "stops", stops,
                        "metadata", Json.obj("checksStops", true, "checksDisruptions", true, "checksPlatforms", true,
                                "serviceCancelled", false, "ticketsCancelled", "CANCELLED".equals(Json.str(reservation, "status")),
                                "notificationsEnabled", notifications, "notificationsDeleted", false,
                                "notificationsConfigured", notifications)));
            }
        }
        return Json.obj("segments", segments, "responseCode", 200);
    }

    private JsonObject mainStop(long positionId, ZonedDateTime time, long delay, String platform, String gate) {
        return Json.obj("label", name(positionId), "time", Store.zoned(time), "platform", platform,
                "timeDelayed", delay > 0 ? Store.zoned(time.plusMinutes(delay)) : null,
                "coordinates", coordinates(positionId), "onTime", delay == 0, "gate", gate);
    }

    private JsonObject coordinates(long positionId) {
        JsonObject position = store.position(positionId);
        return Json.obj("lon", position.get("lon").getAsDouble(), "lat", position.get("lat").getAsDouble());
    }
}
