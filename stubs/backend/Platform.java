// Stand-in for the app's backend: A/B assignments, remote config, push registration, the Kibana logger and pictures.
package backend;

import backend.Http.ApiError;
import backend.Http.Call;
import backend.Http.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.ZonedDateTime;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** The smaller services: experiments (Flagr A/B proxy), config, echo, device registration, logging, images. */
final class Platform {

    private static final int KEPT_LOG_ENTRIES = 100;

    private final Store store;
    private final Map<String, JsonObject> registrations = new LinkedHashMap<>();
    private final Deque<JsonObject> logEntries = new ArrayDeque<>();

    Platform(Store store) {
        this.store = store;
    }

    void register(BackendServer.Router router) {
        router.add("POST", "/abproxy-flagr/public/v1/users/([^/]+)/assignments", this::assignments);
        router.add("GET", "/TravelAPI/rest/api/RemoteConfig.json", call -> Reply.ok(store.config.get("remoteConfig")));
        router.add("GET", "/echo/?", call -> Reply.ok(Json.obj("status", "ok", "client", call.header("EllaRo-Client"))));
        router.add("POST", "/companion/v3/live-journey/registration", this::registerDevice);
        router.add("POST", "/logger/([^/]+)", this::log);
        router.add("GET", "/logger/_entries", call -> Reply.ok(logEntries));
        router.add("GET", "/img/([A-Za-z0-9_-]+)\\.png", call -> Reply.bytes("image/png", Documents.tilePng(call.group(1))));
    }

    /**
     * POST users/{userId}/assignments {matchProfile:[{key, value}]}: for each running experiment
     * whose "match" fits the profile, the user's bucket. The bucket is fixed per user and
     * experiment (a hash of both falls into the buckets' weights), so a user keeps it.
     */
    private Reply assignments(Call call) {
        String userId = call.group(1);
        Map<String, String> profile = new LinkedHashMap<>();
        for (JsonObject param : Json.objects(call.json(), "matchProfile")) {
            profile.put(Json.str(param, "key"), Json.str(param, "value"));
        }
        JsonArray assignments = new JsonArray();
        for (JsonObject experiment : Json.objects(store.experiments, "experiments")) {
            if (!matches(experiment, profile)) {
                continue;
            }
            int roll = Math.floorMod((userId + ":" + Json.str(experiment, "label")).hashCode(), 100);
            String bucket = null;
            int upTo = 0;
            for (JsonObject candidate : Json.objects(experiment, "buckets")) {
                upTo += (int) Json.num(candidate, "weight", 0);
                if (roll < upTo) {
                    bucket = Json.str(candidate, "name");
                    break;
                }
            }
            if (bucket != null) {
                assignments.add(Json.obj("experiment_id", Json.str(experiment, "id"), "label", Json.str(experiment, "label"),
                        "bucket", bucket, "status", Json.str(experiment, "status")));
            }
        }
        return Reply.ok(Json.obj("assignments", assignments, "error", null));
    }

    private static boolean matches(JsonObject experiment, Map<String, String> profile) {
        if (!experiment.has("match")) {
            return true;
        }
        for (Map.Entry<String, com.google.gson.JsonElement> rule : experiment.getAsJsonObject("match").entrySet()) {
            String given = profile.get(rule.getKey());
            if (given == null || !given.toLowerCase(Locale.ROOT).equals(rule.getValue().getAsString().toLowerCase(Locale.ROOT))) {
                return false;
            }
        }
        return true;
    }

    /** POST registration (header instanceId) {appType, pushToken, notificationsEnabled, locale, appVersion, osVersion}. */
    private Reply registerDevice(Call call) {
        String instanceId = call.header("instanceId");
        JsonObject body = call.json();
        if (instanceId == null || instanceId.isBlank()) {
            throw ApiError.badRequest("invalid_request", "Header instanceId is required");
        }
        if (Json.str(body, "pushToken") == null || Json.str(body, "pushToken").isBlank()) {
            throw ApiError.badRequest("invalid_request", "pushToken is required");
        }
        registrations.put(instanceId, body);
        System.out.println("[backend] push registration " + instanceId + ": " + body);
        return Reply.ok(body);
    }

    /** POST logger/{index}: keeps the last entries and prints each one. */
    private Reply log(Call call) {
        JsonObject entry = Json.obj("index", call.group(1), "receivedAt", Store.zoned(ZonedDateTime.now(store.started.getZone())),
                "document", Json.parse(call.text().isBlank() ? "{}" : call.text()));
        logEntries.addLast(entry);
        while (logEntries.size() > KEPT_LOG_ENTRIES) {
            logEntries.removeFirst();
        }
        System.out.println("[kibana] " + call.group(1) + " " + entry.get("document"));
        return Reply.json(201, Json.obj("result", "created"));
    }
}
