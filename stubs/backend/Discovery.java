// Stand-in for the app's backend: recommendations (after a search, trending destinations, GraphQL searchRecommendations).
package backend;

import backend.Http.ApiError;
import backend.Http.Call;
import backend.Http.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/** Recommends destinations: towns reachable from a search's origin, and trending towns from the user's home town. */
final class Discovery {

    /** A destination reachable from an origin on a day, with its cheapest journey and fare. */
    static final class Pick {
        long city;
        long fare;
        Journeys.Journey journey;
    }

    private final Store store;
    private final Journeys journeys;
    private final Accounts accounts;
    private final SearchApi searches;

    Discovery(Store store, Journeys journeys, Accounts accounts, SearchApi searches) {
        this.store = store;
        this.journeys = journeys;
        this.accounts = accounts;
        this.searches = searches;
    }

    void register(BackendServer.Router router) {
        router.add("GET", "/recommendations-api/search/([^/]+)/search-recommendations", this::afterSearch);
        router.add("GET", "/recommendations-api/trending-destinations", this::trending);
    }

    /** The app's search deep link: ellaro://?s=sr&fr=..&to=..&dd=yyyy-MM-dd&ps_adult=1. */
    static String searchLink(long from, long to, LocalDate day) {
        return "ellaro://?s=sr&fr=" + from + "&to=" + to + "&dd=" + day + "&ps_adult=1";
    }

    /** Towns reachable from the origin's town on the day (not the excluded towns), cheapest first. */
    List<Pick> picks(long origin, List<Long> candidates, LocalDate day, List<Long> excluded) {
        List<JsonObject> adult = List.of(Json.obj("age", 30));
        List<Pick> picks = new ArrayList<>();
        for (long city : candidates) {
            if (excluded.contains(city) || city == store.cityId(origin)) {
                continue;
            }
            Journeys.Journey journey = journeys.cheapest(origin, city, day, adult);
            if (journey != null) {
                Pick pick = new Pick();
                pick.city = city;
                pick.journey = journey;
                pick.fare = journeys.fare(journey, adult);
                picks.add(pick);
            }
        }
        return picks;
    }

    private SearchApi.Search search(String id) {
        SearchApi.Search search = searches.search(id);
        if (search == null) {
            throw ApiError.notFound("No search " + id);
        }
        return search;
    }

    /** Other towns one can reach from the search's origin on its day, cheapest first. */
    List<Pick> alternatives(SearchApi.Search search) {
        List<Pick> picks = picks(search.from, new ArrayList<>(journeys.reachableCities(store.cityId(search.from))),
                search.outDate, List.of(store.cityId(search.to)));
        picks.sort(Comparator.comparingLong(pick -> pick.fare));
        return picks;
    }

    // ---- REST (x-api-version 3) ---------------------------------------------------------------

    /** GET search/{searchId}/search-recommendations?limit: SearchClusterDtoV3. */
    private Reply afterSearch(Call call) {
        SearchApi.Search search = search(call.group(1));
        int limit = call.query("limit") == null ? 5 : Integer.parseInt(call.query("limit"));
        JsonArray recommendations = new JsonArray();
        for (Pick pick : alternatives(search)) {
            if (recommendations.size() < limit) {
                recommendations.add(recommendation(call.baseUrl, search.from, pick, search.outDate));
            }
        }
        JsonObject origin = place(store.city(store.position(search.from)));
        JsonObject improved = Json.obj("destination", place(store.city(store.position(search.to))), "origin", origin,
                "recommendation", recommendations.isEmpty() ? null : recommendations.get(0));
        return Reply.ok(Json.obj("id", "sr-" + search.id, "meta", Json.obj("improvedPositions", improved,
                "originalPositions", Json.obj("origin", origin)), "recommendations", recommendations));
    }

    /** GET trending-destinations: the trending towns from the user's home town (or the default one) two weeks ahead. */
    private Reply trending(Call call) {
        JsonObject user = accounts.optionalUser(call);
        long origin = Json.num(store.discovery, "defaultOrigin", 0);
        if (user != null && Json.str(user.getAsJsonObject("profile"), "homeCityId") != null) {
            origin = Long.parseLong(Json.str(user.getAsJsonObject("profile"), "homeCityId"));
        }
        LocalDate day = store.today.plusDays(14);
        List<Long> trending = new ArrayList<>();
        for (String id : Json.strings(store.discovery, "trending")) {
            trending.add(Long.parseLong(id));
        }
        JsonArray recommendations = new JsonArray();
        for (Pick pick : picks(origin, trending, day, List.of())) {
            recommendations.add(recommendation(call.baseUrl, origin, pick, day));
        }
        JsonObject place = place(store.position(origin));
        return Reply.ok(Json.obj("id", "trending-" + origin, "meta", Json.obj("improvedPositions", Json.obj("origin", place),
                "originalPositions", Json.obj("origin", place)), "recommendations", recommendations));
    }

    private JsonObject place(JsonObject position) {
        return Json.obj("countryCode", store.countryCode(position), "countryName", store.countryName(position),
                "id", String.valueOf(position.get("id").getAsLong()), "name", Json.str(position, "name"));
    }

    private JsonObject recommendation(String baseUrl, long origin, Pick pick, LocalDate day) {
        JsonObject city = store.position(pick.city);
        JsonObject position = place(city);
        position.add("images", Json.obj("horizontal", List.of(Json.obj("pool", "destination", "url", store.imageUrl(baseUrl, city))),
                "vertical", new JsonArray()));
        return Json.obj("deepLinks", Json.obj("app", searchLink(origin, pick.city, day)), "departureDate", day.toString(),
                "exchangeRatePrices", List.of(Json.obj("currency", "EUR", "lowestUnitValue", pick.fare)),
                "position", position, "price", Json.obj("currency", "EUR", "lowestUnitValue", pick.fare,
                        "formattedValue", "\u20ac" + String.format(Locale.ROOT, "%.2f", pick.fare / 100.0)));
    }

    // ---- GraphQL searchRecommendations ---------------------------------------------------------

    /** searchRecommendations(searchId, maxClusters): the alternatives grouped by trip length (clusters of discovery.json). */
    JsonObject searchRecommendations(String searchId, int maxClusters, String baseUrl) {
        SearchApi.Search search = searches.search(searchId);
        if (search == null) {
            throw new GraphQl.FieldError("Search " + searchId + " not found", "NOT_FOUND");
        }
        List<Pick> picks = alternatives(search);
        JsonArray clusters = new JsonArray();
        for (JsonObject cluster : Json.objects(store.discovery, "clusters")) {
            if (clusters.size() >= maxClusters) {
                break;
            }
            JsonArray destinations = new JsonArray();
            for (Pick pick : picks) {
                long minutes = pick.journey.minutes();
                if (minutes < Json.num(cluster, "minMinutes", 0) || minutes > Json.num(cluster, "maxMinutes", Long.MAX_VALUE)) {
                    continue;
                }
                JsonObject city = store.position(pick.city);
                JsonObject price = Json.obj("__typename", "Price", "currency", "EUR", "lowestUnitValue", pick.fare);
                destinations.add(Json.obj("__typename", "Destination",
                        "appDeeplink", searchLink(search.from, pick.city, search.outDate),
                        "webDeeplink", baseUrl + "search?fr=" + search.from + "&to=" + pick.city + "&dd=" + search.outDate,
                        "durationInMinutes", minutes, "exchangeRatePrices", List.of(price), "price", price,
                        "position", Json.obj("__typename", "Position", "id", String.valueOf(pick.city),
                                "image", store.imageUrl(baseUrl, city), "name", Json.str(city, "name"))));
            }
            if (destinations.size() > 0) {
                clusters.add(Json.obj("__typename", "Cluster", "meta", Json.obj("__typename", "ClusterInfo",
                        "id", Json.str(cluster, "id"), "name", Json.str(cluster, "name")), "recommendations", destinations));
            }
        }
        JsonArray experiments = new JsonArray();
        for (JsonObject experiment : Json.objects(store.discovery, "experiments")) {
            experiments.add(Json.obj("__typename", "Experiment", "label", Json.str(experiment, "label"), "bucket", Json.str(experiment, "bucket")));
        }
        return Json.obj("__typename", "SearchRecommendationsResponse", "clusters", clusters, "experiments", experiments);
    }
}
