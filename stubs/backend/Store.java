// Stand-in for the app's backend: the data set it ships (places, timetables, accounts, bookings), loaded once.
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The shipped data set, read from /backend/data/*.json, and the date and place helpers over it. */
final class Store {

    static final DateTimeFormatter ZONED = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.ROOT);
    static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ROOT);

    /** Day offsets in the data (bookings, recent searches) count from this date. */
    final ZonedDateTime started = ZonedDateTime.now(ZoneId.of("Europe/Berlin"));
    final LocalDate today = started.toLocalDate();

    final Map<Long, JsonObject> positions = new LinkedHashMap<>();
    final Map<String, JsonObject> companies = new LinkedHashMap<>();
    final List<JsonObject> lines;
    final JsonObject accounts = Json.load("accounts");
    final JsonObject bookings = Json.load("bookings");
    final JsonObject discovery = Json.load("discovery");
    final JsonObject experiments = Json.load("experiments");
    final JsonObject config = Json.load("config");

    Store() {
        for (JsonObject position : Json.objects(Json.load("positions"), "positions")) {
            positions.put(position.get("id").getAsLong(), position);
        }
        JsonObject network = Json.load("network");
        for (JsonObject company : Json.objects(network, "companies")) {
            companies.put(Json.str(company, "id"), company);
        }
        lines = Json.objects(network, "lines");
    }

    JsonObject position(long id) {
        return positions.get(id);
    }

    /** The city a position lies in: itself for a city, its "city" for a station, stop or airport. */
    JsonObject city(JsonObject position) {
        return position.has("city") ? positions.get(position.get("city").getAsLong()) : position;
    }

    long cityId(long positionId) {
        return city(positions.get(positionId)).get("id").getAsLong();
    }

    String countryCode(JsonObject position) {
        return Json.str(city(position), "countryCode");
    }

    String countryName(JsonObject position) {
        return Json.str(city(position), "country");
    }

    ZoneId zone(long positionId) {
        return ZoneId.of(Json.str(city(positions.get(positionId)), "timeZone"));
    }

    boolean isCity(JsonObject position) {
        return "location".equals(Json.str(position, "type"));
    }

    /** A city stands for itself and every stop in it; a stop stands for itself. */
    List<Long> expand(long positionId) {
        List<Long> ids = new ArrayList<>();
        JsonObject position = positions.get(positionId);
        if (position == null) {
            return ids;
        }
        ids.add(positionId);
        if (isCity(position)) {
            for (JsonObject other : positions.values()) {
                if (other.has("city") && other.get("city").getAsLong() == positionId) {
                    ids.add(other.get("id").getAsLong());
                }
            }
        }
        return ids;
    }

    /** Image of a place (the city's picture for a stop), served by this stand-in. */
    String imageUrl(String baseUrl, JsonObject position) {
        return baseUrl + "img/" + Json.str(city(position), "image") + ".png";
    }

    /** A date given as "2024-05-01", "2024-05-01T00:00:00.000" or with an offset: the day part. */
    static LocalDate day(String value) {
        if (value == null || value.length() < 10) {
            return null;
        }
        return LocalDate.parse(value.substring(0, 10));
    }

    /** The app's plain ISO form without offset, e.g. 2024-05-01T00:00:00.000. */
    static String local(LocalDate date) {
        return LOCAL.format(date.atStartOfDay());
    }

    static String local(LocalDateTime dateTime) {
        return LOCAL.format(dateTime);
    }

    /** ISO form with offset, e.g. 2024-05-01T08:37:00.000+02:00. */
    static String zoned(ZonedDateTime dateTime) {
        return ZONED.format(dateTime);
    }

    /** Great-circle distance in kilometres. */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
