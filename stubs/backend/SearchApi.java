// Stand-in for the app's backend: journey search (v5/searches, v5/results) and the signed-in user's recent searches.
package backend;

import backend.Http.ApiError;
import backend.Http.Call;
import backend.Http.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/** Starts searches between two positions and serves their journeys with times and prices. */
final class SearchApi {

    private static final List<String> MODES = List.of("train", "bus", "flight");
    private static final int MOST_RECENT_SEARCHES = 10;

    /** A search started with POST v5/searches, kept for its v5/results calls. */
    static final class Search {
        String id;
        long from;
        long to;
        LocalDate outDate;
        LocalDate backDate;
        List<JsonObject> passengers;
        String locale;
        long createdAt;
        final Map<String, Journeys.Journey> outbound = new LinkedHashMap<>();
        final Map<String, Journeys.Journey> inbound = new LinkedHashMap<>();
    }

    private final Store store;
    private final Journeys journeys;
    private final Accounts accounts;
    private final Map<String, Search> searches = new HashMap<>();

    SearchApi(Store store, Journeys journeys, Accounts accounts) {
        this.store = store;
        this.journeys = journeys;
        this.accounts = accounts;
    }

    void register(BackendServer.Router router) {
        router.add("POST", "/TravelAPI/rest/api/v5/searches", this::startSearch);
        router.add("GET", "/TravelAPI/rest/api/v5/results", this::results);
        router.add("GET", "/recent-searches-service/recent-searches/v1", this::recentSearches);
        router.add("POST", "/TravelAPI/rest/api/v5/rebate", this::rebates);
    }

    // ---- POST v5/rebate -----------------------------------------------------------------------

    /**
     * Body: the search options (positions, travelModes, departureDate, returnDate). Answers {groups}: one group for
     * each carrier running on the route on those days, with a "no card" entry and the carrier's discount card (the
     * card the fares take a quarter off for).
     */
    private Reply rebates(Call call) {
        JsonObject options = call.json();
        long from = positionOf(options, "departurePosition");
        long to = positionOf(options, "arrivalPosition");
        LocalDate outDate = Store.day(Json.str(options, "departureDate"));
        if (outDate == null) {
            throw ApiError.badRequest("invalid_search", "departureDate is required");
        }
        Set<String> modes = new LinkedHashSet<>();
        for (String mode : Json.strings(options, "travelModes")) {
            if (MODES.contains(mode.toLowerCase(Locale.ROOT))) {
                modes.add(mode.toLowerCase(Locale.ROOT));
            }
        }
        List<Journeys.Journey> found = new ArrayList<>(journeys.find(from, to, outDate, modes));
        LocalDate backDate = Store.day(Json.str(options, "returnDate"));
        if (backDate != null) {
            found.addAll(journeys.find(to, from, backDate, modes));
        }
        Set<String> carriers = new LinkedHashSet<>();
        for (Journeys.Journey journey : found) {
            for (Journeys.Leg leg : journey.legs) {
                carriers.add(leg.company);
            }
        }
        JsonArray groups = new JsonArray();
        for (String carrier : carriers) {
            JsonObject company = store.companies.get(carrier);
            String name = Json.str(company, "name");
            JsonArray cards = new JsonArray();
            cards.add(Json.obj("id", "none", "description", "No card selected"));
            JsonArray types = new JsonArray();
            types.add("adult");
            types.add("youth");
            types.add("senior");
            JsonObject card = Json.obj("id", Json.str(company, "code") + "-CARD-25", "description", name + " Card 25");
            card.add("passengerType", types);
            cards.add(card);
            JsonObject group = Json.obj("groupName", name, "serviceProvider", carrier, "multipleSelection", false,
                    "toolTip", "25% off " + name + " fares", "infoUrl", "", "logoUrl", Json.str(company, "logo"));
            group.add("cards", cards);
            groups.add(group);
        }
        JsonObject answer = new JsonObject();
        answer.add("groups", groups);
        return Reply.ok(answer);
    }

    // ---- POST v5/searches ---------------------------------------------------------------------

    /** Body {searchOptions: {departurePosition:{id}, arrivalPosition:{id}, travelModes, departureDate, returnDate, passengers, userInfo}}. */
    private Reply startSearch(Call call) {
        JsonObject body = call.json();
        JsonObject options = body.has("searchOptions") ? body.getAsJsonObject("searchOptions") : body;
        Search search = new Search();
        search.from = positionOf(options, "departurePosition");
        search.to = positionOf(options, "arrivalPosition");
        if (store.cityId(search.from) == store.cityId(search.to)) {
            throw ApiError.badRequest("invalid_search", "Departure and arrival are in the same town");
        }
        search.outDate = Store.day(Json.str(options, "departureDate"));
        if (search.outDate == null || search.outDate.isBefore(store.today)) {
            throw ApiError.badRequest("invalid_search", "departureDate must be today or later");
        }
        search.backDate = Store.day(Json.str(options, "returnDate"));
        if (search.backDate != null && search.backDate.isBefore(search.outDate)) {
            throw ApiError.badRequest("invalid_search", "returnDate is before departureDate");
        }
        search.passengers = Json.objects(options, "passengers");
        if (search.passengers.isEmpty()) {
            search.passengers = List.of(Json.obj("age", 30));
        }
        JsonObject userInfo = options.has("userInfo") && options.get("userInfo").isJsonObject() ? options.getAsJsonObject("userInfo") : new JsonObject();
        search.locale = Json.str(userInfo, "locale") == null ? "en" : Json.str(userInfo, "locale");
        Set<String> modes = new LinkedHashSet<>();
        for (String mode : Json.strings(options, "travelModes")) {
            if (MODES.contains(mode.toLowerCase(Locale.ROOT))) {
                modes.add(mode.toLowerCase(Locale.ROOT));
            }
        }
        search.id = "S" + Long.toHexString(System.nanoTime()) + searches.size();
        search.createdAt = System.currentTimeMillis();
        int number = 1;
        for (Journeys.Journey journey : journeys.find(search.from, search.to, search.outDate, modes)) {
            search.outbound.put(journey.mode + "_" + number++, journey);
        }
        number = 501;
        if (search.backDate != null) {
            for (Journeys.Journey journey : journeys.find(search.to, search.from, search.backDate, modes)) {
                search.inbound.put(journey.mode + "_" + number++, journey);
            }
        }
        searches.put(search.id, search);
        JsonObject user = accounts.optionalUser(call);
        if (user != null) {
            remember(user, search);
        }
        return Reply.ok(Json.obj("searchId", search.id));
    }

    private long positionOf(JsonObject options, String key) {
        JsonElement value = options.get(key);
        long id = value != null && value.isJsonObject() ? Json.num(value.getAsJsonObject(), "id", -1) : -1;
        if (store.position(id) == null) {
            throw ApiError.badRequest("invalid_search", key + " is not a known position");
        }
        return id;
    }

    Search search(String id) {
        return id == null ? null : searches.get(id);
    }

    // ---- GET v5/results -----------------------------------------------------------------------

    /**
     * search_id, travel_mode, direction, outbound_id (then the return journeys for that outbound),
     * sort_variants. Answers the app's SearchResultDtoV5.
     */
    private Reply results(Call call) {
        Search search = searches.get(call.query("search_id"));
        if (search == null) {
            throw ApiError.notFound("No search " + call.query("search_id"));
        }
        String mode = call.query("travel_mode") == null ? null : call.query("travel_mode").toLowerCase(Locale.ROOT);
        String outboundKey = call.query("outbound_id") == null ? null : keyOf(search.outbound, call.query("outbound_id"));
        if (call.query("outbound_id") != null && outboundKey == null) {
            throw ApiError.badRequest("invalid_request", "Unknown outbound_id " + call.query("outbound_id"));
        }
        boolean inbound = outboundKey != null;
        Map<String, Journeys.Journey> chosen = new LinkedHashMap<>();
        for (Map.Entry<String, Journeys.Journey> entry : (inbound ? search.inbound : search.outbound).entrySet()) {
            if (mode == null || entry.getValue().mode.equals(mode)) {
                chosen.put(entry.getKey(), entry.getValue());
            }
        }

        JsonObject trips = new JsonObject();
        JsonObject segments = new JsonObject();
        JsonArray itineraries = new JsonArray();
        Set<Long> positionIds = new LinkedHashSet<>(List.of(search.from, search.to));
        Set<String> companyIds = new LinkedHashSet<>();
        Map<String, Long> fares = new HashMap<>();
        for (Map.Entry<String, Journeys.Journey> entry : chosen.entrySet()) {
            String key = entry.getKey();
            Journeys.Journey journey = entry.getValue();
            long fare = journeys.fare(journey, search.passengers);
            fares.put(key, fare);
            List<String> segmentIds = new ArrayList<>();
            for (int i = 0; i < journey.legs.size(); i++) {
                Journeys.Leg leg = journey.legs.get(i);
                String segmentId = key + "-s" + i;
                segmentIds.add(segmentId);
                segments.add(segmentId, Json.obj("type", leg.mode, "departureTime", Store.zoned(leg.departure),
                        "arrivalTime", Store.zoned(leg.arrival), "departurePosition", String.valueOf(leg.from),
                        "arrivalPosition", String.valueOf(leg.to), "duration", String.valueOf(leg.minutes()),
                        "company", leg.company, "marketingCompany", leg.company,
                        "description", leg.vehicle + " " + name(leg.from) + " - " + name(leg.to),
                        "transportId", leg.vehicle, "extraInfo", null));
                positionIds.add(leg.from);
                positionIds.add(leg.to);
                companyIds.add(leg.company);
            }
            trips.add(key, trip(search, key, journey, fare, segmentIds, inbound ? outboundKey : key, inbound));
            itineraries.add(Json.obj("outboundLegId", inbound ? outboundKey : key, "inboundLegId", inbound ? key : null));
        }

        JsonObject result = new JsonObject();
        result.addProperty("serviceVersion", "v5");
        result.add("query", query(search));
        result.add(inbound ? "inbounds" : "outbounds", trips);
        result.add(inbound ? "outbounds" : "inbounds", new JsonObject());
        result.add("itineraries", itineraries);
        result.add("segmentDetails", segments);
        result.add("positions", positions(positionIds));
        result.add("companies", companies(call.baseUrl, companyIds));
        result.add("currencies", Json.obj("EUR", Json.obj("name", "Euro", "symbol", "\u20ac")));
        result.add("stats", Json.obj("stations", stations(search)));
        result.add("recommendations", recommendations(chosen, fares, inbound));
        result.add("sortVariants", sortVariants(chosen, fares, inbound, call.query("sort_variants")));
        return Reply.ok(result);
    }

    private static String keyOf(Map<String, Journeys.Journey> trips, String id) {
        for (String key : trips.keySet()) {
            if (key.equals(id) || key.substring(key.indexOf('_') + 1).equals(id)) {
                return key;
            }
        }
        return null;
    }

    private static String numberOf(String key) {
        return key.substring(key.indexOf('_') + 1);
    }

    private JsonObject trip(Search search, String key, Journeys.Journey journey, long fare, List<String> segmentIds,
                            String outboundKey, boolean inbound) {
        Set<String> companies = new LinkedHashSet<>();
        for (Journeys.Leg leg : journey.legs) {
            companies.add(leg.company);
        }
        boolean cardApplied = false;
        for (JsonObject passenger : search.passengers) {
            cardApplied |= !Json.objects(passenger, "discountCards").isEmpty()
                    && journeys.fare(journey, List.of(passenger)) < journeys.fare(journey, List.of(Json.obj("age", passenger.get("age"))));
        }
        JsonObject trip = Json.obj("journeyId", numberOf(key), "outboundId", outboundKey, "mode", journey.mode,
                "price", fare, "duration", String.valueOf(journey.minutes()), "stops", String.valueOf(journey.changes()),
                "departureTime", Store.zoned(journey.departure()), "arrivalTime", Store.zoned(journey.arrival()),
                "segments", segmentIds, "companyId", journey.legs.get(0).company,
                "isCarSharing", false, "isAlternativeDate", false,
                "overnightOffset", ChronoUnit.DAYS.between(journey.departure().toLocalDate(), journey.arrival().toLocalDate()),
                "ticketsLeft", 1 + Math.floorMod((search.id + key).hashCode(), 9), "isBookable", true,
                "isMultiProvidersRouting", companies.size() > 1, "updatedAt", search.createdAt,
                "isInbound", inbound, "isRoutedConnection", journey.changes() > 0,
                "isNearbyDeparture", false, "isNearbyArrival", false,
                "isMobileTicketSupported", !journey.mode.equals("flight"), "isEllaRoBooking", true,
                "isDiscountCardApplied", cardApplied, "isAirportTransfer", false,
                "vehicleConfig", Json.obj("isBookable", false, "isRequired", false));
        return trip;
    }

    private String name(long positionId) {
        return Json.str(store.position(positionId), "name");
    }

    private JsonObject query(Search search) {
        int adults = 0;
        int children = 0;
        int infants = 0;
        for (JsonObject passenger : search.passengers) {
            long age = Json.num(passenger, "age", 30);
            if (age < 2) {
                infants++;
            } else if (age < 15) {
                children++;
            } else {
                adults++;
            }
        }
        JsonObject modes = new JsonObject();
        for (String mode : MODES) {
            int outbound = count(search.outbound, mode);
            int inbound = count(search.inbound, mode);
            modes.add(mode, Json.obj("status", "done", "resultsQty", outbound + inbound, "filteredResultsQty", outbound + inbound,
                    "filteredOffSiteResultsQty", 0, "extension_info", Json.obj("outbounds", new JsonArray(), "inbounds", new JsonArray()),
                    "defaultSorting", "smart", "returnCodes", new JsonArray(), "disclaimers", new JsonArray()));
        }
        return Json.obj("passengers", Json.obj("adults", adults, "children", children, "infants", infants),
                "departurePosition", String.valueOf(search.from), "arrivalPosition", String.valueOf(search.to),
                "departureDate", Store.local(search.outDate), "returnDate", search.backDate == null ? null : Store.local(search.backDate),
                "roundTrip", search.backDate != null, "airportToAirport", false, "searchId", search.id,
                "userInfo", Json.obj("userLocale", search.locale, "userCurrency", "EUR", "unitSystem", "metric"),
                "featuresSupported", new JsonArray(), "searchModes", modes);
    }

    private static int count(Map<String, Journeys.Journey> trips, String mode) {
        return (int) trips.values().stream().filter(journey -> journey.mode.equals(mode)).count();
    }

    private JsonObject positions(Set<Long> ids) {
        JsonObject positions = new JsonObject();
        for (long id : ids) {
            JsonObject position = store.position(id);
            positions.add(String.valueOf(id), Json.obj("positionType", Json.str(position, "type"), "name", Json.str(position, "name"),
                    "countryCode", store.countryCode(position), "cityName", Json.str(store.city(position), "name"),
                    "iataCode", Json.str(position, "code"), "latitude", position.get("lat").getAsDouble(),
                    "longitude", position.get("lon").getAsDouble(), "positionId", String.valueOf(id)));
        }
        return positions;
    }

    private JsonObject companies(String baseUrl, Set<String> ids) {
        JsonObject companies = new JsonObject();
        for (String id : ids) {
            JsonObject company = store.companies.get(id);
            companies.add(id, Json.obj("id", id, "name", Json.str(company, "name"),
                    "logoUrl", baseUrl + "img/" + Json.str(company, "logo") + ".png"));
        }
        return companies;
    }

    /** Per mode, the stops the journeys leave from and arrive at, and how far each is from the asked place. */
    private JsonObject stations(Search search) {
        JsonObject stations = new JsonObject();
        for (String mode : List.of("flight", "bus", "train", "ferry")) {
            Set<String> outDepartures = new LinkedHashSet<>();
            Set<String> outArrivals = new LinkedHashSet<>();
            Set<String> inDepartures = new LinkedHashSet<>();
            Set<String> inArrivals = new LinkedHashSet<>();
            collect(search.outbound, mode, outDepartures, outArrivals);
            collect(search.inbound, mode, inDepartures, inArrivals);
            JsonObject fromDistances = new JsonObject();
            JsonObject toDistances = new JsonObject();
            for (String id : outDepartures) {
                fromDistances.addProperty(id, distance(search.from, Long.parseLong(id)));
            }
            for (String id : outArrivals) {
                toDistances.addProperty(id, distance(search.to, Long.parseLong(id)));
            }
            stations.add(mode, Json.obj("outboundDepartures", outDepartures, "outboundArrivals", outArrivals,
                    "inboundDepartures", inDepartures, "inboundArrivals", inArrivals,
                    "queryDeparturePositionDistances", fromDistances, "queryArrivalPositionDistances", toDistances));
        }
        return stations;
    }

    private static void collect(Map<String, Journeys.Journey> trips, String mode, Set<String> departures, Set<String> arrivals) {
        for (Journeys.Journey journey : trips.values()) {
            if (journey.mode.equals(mode)) {
                departures.add(String.valueOf(journey.legs.get(0).from));
                arrivals.add(String.valueOf(journey.legs.get(journey.legs.size() - 1).to));
            }
        }
    }

    private double distance(long a, long b) {
        JsonObject p = store.position(a);
        JsonObject q = store.position(b);
        return Math.round(Store.distanceKm(p.get("lat").getAsDouble(), p.get("lon").getAsDouble(),
                q.get("lat").getAsDouble(), q.get("lon").getAsDouble()) * 10) / 10.0;
    }

    /** The cheapest and the fastest journey, as the app's RecommendationsDtoV5. */
    private JsonArray recommendations(Map<String, Journeys.Journey> trips, Map<String, Long> fares, boolean inbound) {
        JsonArray list = new JsonArray();
        if (trips.isEmpty()) {
            return list;
        }
        String cheapest = trips.keySet().stream().min(Comparator.comparing(fares::get)).get();
        String fastest = trips.keySet().stream().min(Comparator.comparing(key -> trips.get(key).minutes())).get();
        int rank = 1;
        for (String[] pick : List.of(new String[]{"price", cheapest}, new String[]{"duration", fastest})) {
            Journeys.Journey journey = trips.get(pick[1]);
            list.add(Json.obj("type", pick[0], "mode", journey.mode, "journeyId", numberOf(pick[1]),
                    "outboundDepartureTime", Store.zoned(journey.departure()),
                    "outboundDuration", inbound ? 0 : journey.minutes(), "inboundDuration", inbound ? journey.minutes() : 0,
                    "outboundDeparturePosition", journey.legs.get(0).from,
                    "outboundArrivalPosition", journey.legs.get(journey.legs.size() - 1).to,
                    "outboundNumberOfStops", inbound ? 0 : journey.changes(), "inboundNumberOfStops", inbound ? journey.changes() : 0,
                    "price", fares.get(pick[1]), "rank", rank++));
        }
        return list;
    }

    /**
     * Journey numbers in each asked order: price, traveltime, smart (price plus time and changes
     * weighed as money), and departure/arrival time of the direction.
     */
    private JsonObject sortVariants(Map<String, Journeys.Journey> trips, Map<String, Long> fares, boolean inbound, String asked) {
        String prefix = inbound ? "inbound" : "outbound";
        Map<String, Comparator<String>> orders = new LinkedHashMap<>();
        orders.put("price", Comparator.comparing(fares::get));
        orders.put("traveltime", Comparator.comparing(key -> trips.get(key).minutes()));
        orders.put("smart", Comparator.comparing(key -> fares.get(key) / 100.0 + trips.get(key).minutes() * 0.3 + trips.get(key).changes() * 30));
        orders.put(prefix + "DepartureTime", Comparator.comparing(key -> trips.get(key).departure()));
        orders.put(prefix + "ArrivalTime", Comparator.comparing(key -> trips.get(key).arrival()));
        Set<String> wanted = new LinkedHashSet<>();
        if (asked != null && !asked.isBlank()) {
            for (String name : asked.split(",")) {
                if (orders.containsKey(name.trim())) {
                    wanted.add(name.trim());
                }
            }
        }
        if (wanted.isEmpty()) {
            wanted.addAll(orders.keySet());
        }
        JsonObject variants = new JsonObject();
        for (String name : wanted) {
            List<String> keys = new ArrayList<>(trips.keySet());
            keys.sort(orders.get(name).thenComparing(Function.identity()));
            JsonArray numbers = new JsonArray();
            for (String key : keys) {
                numbers.add(Long.parseLong(numberOf(key)));
            }
            variants.add(name, numbers);
        }
        return variants;
    }

    // ---- recent searches ----------------------------------------------------------------------

    /** A signed-in user's search goes to the front of their recent searches (the same trip only once). */
    private void remember(JsonObject user, Search search) {
        JsonArray ages = new JsonArray();
        for (JsonObject passenger : search.passengers) {
            ages.add(Json.num(passenger, "age", 30));
        }
        JsonObject entry = Json.obj("from", search.from, "to", search.to, "date", search.outDate.toString(),
                "returnDate", search.backDate == null ? null : search.backDate.toString(), "ages", ages, "searchId", search.id);
        JsonArray list = user.getAsJsonArray("recentSearches");
        JsonArray kept = new JsonArray();
        kept.add(entry);
        for (JsonElement element : list) {
            JsonObject old = element.getAsJsonObject();
            boolean same = Json.num(old, "from", 0) == search.from && Json.num(old, "to", 0) == search.to
                    && search.outDate.equals(dateOf(old, "date", "dayOffset"))
                    && java.util.Objects.equals(search.backDate, dateOf(old, "returnDate", "returnDayOffset"));
            if (!same && kept.size() < MOST_RECENT_SEARCHES) {
                kept.add(old);
            }
        }
        user.add("recentSearches", kept);
    }

    private LocalDate dateOf(JsonObject entry, String dateKey, String offsetKey) {
        if (Json.str(entry, dateKey) != null) {
            return LocalDate.parse(Json.str(entry, dateKey));
        }
        return entry.has(offsetKey) ? store.today.plusDays(Json.num(entry, offsetKey, 0)) : null;
    }

    /** GET recent-searches/v1: the user's recent searches whose departure is not yet past, newest first. */
    private Reply recentSearches(Call call) {
        JsonObject user = accounts.requireUser(call);
        JsonArray list = new JsonArray();
        int number = 1;
        for (JsonObject entry : Json.objects(user, "recentSearches")) {
            LocalDate date = dateOf(entry, "date", "dayOffset");
            if (date.isBefore(store.today)) {
                continue;
            }
            LocalDate back = dateOf(entry, "returnDate", "returnDayOffset");
            JsonArray passengers = new JsonArray();
            for (JsonElement age : entry.getAsJsonArray("ages")) {
                int years = age.getAsInt();
                int min = years < 26 ? 0 : years < 58 ? 26 : 58;
                int max = years < 26 ? 25 : years < 58 ? 57 : 199;
                passengers.add(Json.obj("passengerAge", Json.obj("min", min, "max", max, "age", years)));
            }
            long from = Json.num(entry, "from", 0);
            long to = Json.num(entry, "to", 0);
            list.add(Json.obj("id", "rs-" + Json.str(user, "userId") + "-" + number++,
                    "searchFrontendId", Json.str(entry, "searchId") == null ? "" : Json.str(entry, "searchId"),
                    "departurePosition", from, "departureName", name(from), "arrivalPosition", to, "arrivalName", name(to),
                    "departureDate", Store.local(date), "returnDate", back == null ? null : Store.local(back),
                    "isRoundTrip", back != null, "passengers", passengers));
        }
        return Reply.ok(list);
    }
}
