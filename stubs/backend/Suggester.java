// Stand-in for the app's backend: the place suggester (positions by typed name, by id, near a point) and the "DestinationX" top destinations.
package backend;

import backend.Http.ApiError;
import backend.Http.Call;
import backend.Http.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.Normalizer;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Finds positions for the search editor and the destinations reachable from a place. */
final class Suggester {

    private static final int MOST_SUGGESTIONS = 10;

    private final Store store;
    private final Journeys journeys;
    private final Map<String, Long> contexts = new HashMap<>();

    Suggester(Store store, Journeys journeys) {
        this.store = store;
        this.journeys = journeys;
    }

    void register(BackendServer.Router router) {
        router.add("GET", "/suggester-api/v5/position", this::positions);
        router.add("GET", "/suggester-api/v5/position/destination", this::destinations);
        router.add("GET", "/suggester-api/v5/geo-match", this::geoMatch);
        router.add("POST", "/api/contexts", this::createContext);
        router.add("GET", "/api/contexts/([^/]+)/components", this::components);
        router.add("GET", "/api/contexts/([^/]+)/destinations", this::topDestinations);
    }

    /** GET v5/position: by id, by latitude/longitude, or by typed term (departureId, types=location). */
    private Reply positions(Call call) {
        if (call.query("id") != null) {
            JsonObject position = store.position(parseId(call.query("id")));
            if (position == null) {
                throw ApiError.notFound("No position " + call.query("id"));
            }
            return Reply.ok(List.of(dto(position)));
        }
        if (call.query("latitude") != null && call.query("longitude") != null) {
            return Reply.ok(nearest(parseCoordinate(call.query("latitude")), parseCoordinate(call.query("longitude")), 5, false));
        }
        String term = call.query("term");
        if (term == null || term.isBlank()) {
            throw ApiError.badRequest("invalid_request", "term, id or latitude/longitude is required");
        }
        Long departureCity = call.query("departureId") == null ? null : departureCity(call.query("departureId"));
        boolean citiesOnly = "location".equals(call.query("types"));
        return Reply.ok(suggest(term, departureCity, citiesOnly));
    }

    private Long departureCity(String id) {
        JsonObject position = store.position(parseId(id));
        return position == null ? null : store.cityId(parseId(id));
    }

    /**
     * Positions whose name (or airport code) matches the term: names starting with it first, then
     * a word of the name starting with it, then names containing it; cities before their stops,
     * bigger places first. Accents and case are ignored. The departure's own town is left out.
     */
    List<JsonObject> suggest(String term, Long departureCity, boolean citiesOnly) {
        String wanted = fold(term);
        List<Object[]> scored = new ArrayList<>();
        for (JsonObject position : store.positions.values()) {
            if (citiesOnly && !store.isCity(position)) {
                continue;
            }
            long id = position.get("id").getAsLong();
            if (departureCity != null && store.cityId(id) == departureCity) {
                continue;
            }
            int score = score(position, wanted);
            if (score >= 0) {
                scored.add(new Object[]{score, position});
            }
        }
        scored.sort(Comparator.<Object[]>comparingInt(entry -> (Integer) entry[0])
                .thenComparing(entry -> store.isCity((JsonObject) entry[1]) ? 0 : 1)
                .thenComparing(entry -> -Json.num(store.city((JsonObject) entry[1]), "population", 0))
                .thenComparing(entry -> Json.str((JsonObject) entry[1], "name")));
        List<JsonObject> result = new ArrayList<>();
        for (Object[] entry : scored.subList(0, Math.min(MOST_SUGGESTIONS, scored.size()))) {
            result.add(dto((JsonObject) entry[1]));
        }
        return result;
    }

    private static int score(JsonObject position, String wanted) {
        String name = fold(Json.str(position, "name"));
        String code = Json.str(position, "code");
        if (name.startsWith(wanted) || (code != null && fold(code).equals(wanted))) {
            return 0;
        }
        for (String word : name.split("[\\s\\-]+")) {
            if (word.startsWith(wanted)) {
                return 1;
            }
        }
        return name.contains(wanted) ? 2 : -1;
    }

    private static String fold(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    /** GET v5/position/destination?id: the towns one can reach from the place's town without changing. */
    private Reply destinations(Call call) {
        long id = parseId(call.query("id"));
        if (store.position(id) == null) {
            throw ApiError.notFound("No position " + id);
        }
        List<JsonObject> result = new ArrayList<>();
        for (long cityId : journeys.reachableCities(store.cityId(id))) {
            result.add(dto(store.position(cityId)));
        }
        result.sort(Comparator.comparing(position -> -position.get("population").getAsLong()));
        return Reply.ok(result);
    }

    /** GET v5/geo-match: the nearest train stations (maxNumberOfResults, default 19). */
    private Reply geoMatch(Call call) {
        int most = call.query("maxNumberOfResults") == null ? 19 : Integer.parseInt(call.query("maxNumberOfResults"));
        return Reply.ok(nearest(parseCoordinate(call.query("latitude")), parseCoordinate(call.query("longitude")), most, true));
    }

    private List<JsonObject> nearest(double lat, double lon, int most, boolean trainStationsOnly) {
        List<JsonObject> candidates = new ArrayList<>();
        for (JsonObject position : store.positions.values()) {
            if (!trainStationsOnly || "station".equals(Json.str(position, "type"))) {
                candidates.add(position);
            }
        }
        candidates.sort(Comparator.comparingDouble(position -> Store.distanceKm(lat, lon,
                position.get("lat").getAsDouble(), position.get("lon").getAsDouble())));
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject position : candidates.subList(0, Math.min(most, candidates.size()))) {
            result.add(dto(position));
        }
        return result;
    }

    /** A position as the app's PositionDto. */
    JsonObject dto(JsonObject position) {
        JsonObject city = store.city(position);
        String name = Json.str(position, "name");
        return Json.obj("positionId", position.get("id").getAsLong(), "positionName", name, "code", Json.str(position, "code"),
                "countryCode", Json.str(city, "countryCode"), "countryNameInUserLocale", Json.str(city, "country"),
                "defaultName", name, "displayName", name, "inEurope", true,
                "latitude", position.get("lat").getAsDouble(), "longitude", position.get("lon").getAsDouble(),
                "population", Json.num(city, "population", 0), "locationPositionId", city.get("id").getAsLong(),
                "timeZone", Json.str(city, "timeZone"), "type", Json.str(position, "type"));
    }

    // ---- DestinationX: context -> components -> destinations ----------------------------------

    /** POST api/contexts {address, userPositionId}: opens a context and links to its components. */
    private Reply createContext(Call call) {
        JsonObject body = call.json();
        long positionId = Json.num(body, "userPositionId", -1);
        if (store.position(positionId) == null) {
            throw ApiError.badRequest("invalid_request", "userPositionId is not a known position");
        }
        String id = "ctx-" + (contexts.size() + 1);
        contexts.put(id, positionId);
        String self = call.baseUrl + "api/contexts/" + id;
        return Reply.json(201, Json.obj("_links", Json.obj("self", Json.obj("href", self),
                "describedby", Json.obj("href", self + "/components"))));
    }

    private Reply components(Call call) {
        String id = contextId(call);
        JsonObject component = Json.obj("type", "DestinationX",
                "_links", Json.obj("self", Json.obj("href", call.baseUrl + "api/contexts/" + id + "/destinations")));
        return Reply.ok(Json.obj("_embedded", Json.obj("components", List.of(component))));
    }

    /** The towns reachable from the context's place, each with its cheapest fare a week from today, cheapest first. */
    private Reply topDestinations(Call call) {
        long positionId = contexts.get(contextId(call));
        LocalDate date = store.today.plusDays(7);
        List<JsonObject> adult = List.of(Json.obj("age", 30));
        List<Object[]> found = new ArrayList<>();
        for (long cityId : journeys.reachableCities(store.cityId(positionId))) {
            Journeys.Journey journey = journeys.cheapest(positionId, cityId, date, adult);
            if (journey != null) {
                found.add(new Object[]{journeys.fare(journey, adult), cityId, journey.mode});
            }
        }
        found.sort(Comparator.comparingLong(entry -> (Long) entry[0]));
        JsonArray destinations = new JsonArray();
        for (Object[] entry : found) {
            JsonObject city = store.position((Long) entry[1]);
            destinations.add(Json.obj("arrival", Json.obj("id", entry[1], "name", Json.str(city, "name"),
                            "localizedCountry", Json.str(city, "country"), "nameByLang", Map.of("en", Json.str(city, "name"))),
                    "mode", entry[2], "priceInEuroCents", entry[0], "arrivalImagePath", store.imageUrl(call.baseUrl, city),
                    "departureDate", date.toString()));
        }
        return Reply.ok(Json.obj("_embedded", Json.obj("destinationX", destinations)));
    }

    private String contextId(Call call) {
        String id = call.group(1);
        if (!contexts.containsKey(id)) {
            throw ApiError.notFound("No context " + id);
        }
        return id;
    }

    static long parseId(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            throw ApiError.badRequest("invalid_request", "Not a position id: " + value);
        }
    }

    private static double parseCoordinate(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            throw ApiError.badRequest("invalid_request", "Not a coordinate: " + value);
        }
    }
}
