// Stand-in for the app's backend: the journey planner over the shipped timetables, with its fares.
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Turns the timetables into legs on a given day and joins them into journeys (direct or with one change). */
final class Journeys {

    /** One ride on one run of a line, from one of its stops to a later one. */
    static final class Leg {
        String runId;
        String line;
        String mode;
        String company;
        String vehicle;
        long from;
        long to;
        ZonedDateTime departure;
        ZonedDateTime arrival;
        /** Stops passed between boarding and leaving, with their times. */
        final List<long[]> between = new ArrayList<>();
        final List<ZonedDateTime> betweenTimes = new ArrayList<>();
        double basePrice;

        long minutes() {
            return ChronoUnit.MINUTES.between(departure, arrival);
        }
    }

    /** One or two legs from the asked origin to the asked destination. */
    static final class Journey {
        final List<Leg> legs;
        final String mode;

        Journey(List<Leg> legs) {
            this.legs = legs;
            boolean flight = false;
            boolean train = false;
            for (Leg leg : legs) {
                flight |= leg.mode.equals("flight");
                train |= leg.mode.equals("train");
            }
            this.mode = flight ? "flight" : train ? "train" : "bus";
        }

        ZonedDateTime departure() {
            return legs.get(0).departure;
        }

        ZonedDateTime arrival() {
            return legs.get(legs.size() - 1).arrival;
        }

        long minutes() {
            return ChronoUnit.MINUTES.between(departure(), arrival());
        }

        int changes() {
            return legs.size() - 1;
        }
    }

    private static final int SAME_STOP_CHANGE_MINUTES = 10;
    private static final int CROSS_TOWN_CHANGE_MINUTES = 45;
    private static final int LONGEST_WAIT_MINUTES = 300;
    private static final int MOST_JOURNEYS = 30;

    private final Store store;

    Journeys(Store store) {
        this.store = store;
    }

    /** Every leg that leaves its boarding stop on the given local day. */
    List<Leg> legsOn(LocalDate date) {
        List<Leg> legs = new ArrayList<>();
        for (JsonObject line : store.lines) {
            // Runs that started the evening before can still be boarded after midnight.
            for (LocalDate start : List.of(date.minusDays(1), date)) {
                addRuns(legs, line, start, false, date);
                addRuns(legs, line, start, true, date);
            }
        }
        return legs;
    }

    private void addRuns(List<Leg> legs, JsonObject line, LocalDate start, boolean back, LocalDate wanted) {
        List<long[]> stops = stopsOf(line, back);
        List<String> times = Json.strings(line, back ? "backTimes" : "times");
        String code = Json.str(store.companies.get(Json.str(line, "company")), "code");
        for (int run = 0; run < times.size(); run++) {
            ZonedDateTime first = start.atTime(LocalTime.parse(times.get(run))).atZone(store.zone(stops.get(0)[0]));
            String vehicle = code + " " + (Json.num(line, "number", 0) + run * 2 + (back ? 1 : 0));
            String runId = Json.str(line, "id") + (back ? "B" : "F") + run + "-" + start;
            for (int a = 0; a < stops.size() - 1; a++) {
                ZonedDateTime departure = first.plusMinutes(stops.get(a)[1]).withZoneSameInstant(store.zone(stops.get(a)[0]));
                if (!departure.toLocalDate().equals(wanted)) {
                    continue;
                }
                for (int b = a + 1; b < stops.size(); b++) {
                    Leg leg = new Leg();
                    leg.runId = runId;
                    leg.line = Json.str(line, "id");
                    leg.mode = Json.str(line, "mode");
                    leg.company = Json.str(line, "company");
                    leg.vehicle = vehicle;
                    leg.from = stops.get(a)[0];
                    leg.to = stops.get(b)[0];
                    leg.departure = departure;
                    leg.arrival = first.plusMinutes(stops.get(b)[1]).withZoneSameInstant(store.zone(leg.to));
                    for (int k = a + 1; k < b; k++) {
                        leg.between.add(stops.get(k));
                        leg.betweenTimes.add(first.plusMinutes(stops.get(k)[1]).withZoneSameInstant(store.zone(stops.get(k)[0])));
                    }
                    double share = (double) (stops.get(b)[1] - stops.get(a)[1]) / Json.num(line, "minutes", 1);
                    leg.basePrice = Math.max(500, Json.num(line, "price", 0) * share);
                    legs.add(leg);
                }
            }
        }
    }

    /** The stops of a line in riding order as {position, minutes after the first stop}. */
    private static List<long[]> stopsOf(JsonObject line, boolean back) {
        long total = Json.num(line, "minutes", 0);
        List<long[]> stops = new ArrayList<>();
        stops.add(new long[]{Json.num(line, "from", 0), 0});
        for (JsonObject stop : Json.objects(line, "stops")) {
            stops.add(new long[]{Json.num(stop, "position", 0), Json.num(stop, "at", 0)});
        }
        stops.add(new long[]{Json.num(line, "to", 0), total});
        if (!back) {
            return stops;
        }
        List<long[]> reversed = new ArrayList<>();
        for (int i = stops.size() - 1; i >= 0; i--) {
            reversed.add(new long[]{stops.get(i)[0], total - stops.get(i)[1]});
        }
        return reversed;
    }

    /**
     * Journeys leaving on the given day from the origin (a city means any stop in it) to the
     * destination, direct or with one change in a town on the way; only the asked modes when any
     * are asked. Journeys beaten by another of the same mode (leaves later, arrives earlier, no more
     * changes) are dropped.
     */
    List<Journey> find(long fromId, long toId, LocalDate date, Set<String> modes) {
        Set<Long> from = new HashSet<>(store.expand(fromId));
        Set<Long> to = new HashSet<>(store.expand(toId));
        long fromCity = store.cityId(fromId);
        long toCity = store.cityId(toId);
        List<Leg> today = legsOn(date);
        List<Leg> later = new ArrayList<>(today);
        later.addAll(legsOn(date.plusDays(1)));

        List<Journey> found = new ArrayList<>();
        for (Leg first : today) {
            if (!from.contains(first.from) || !allowed(first, modes)) {
                continue;
            }
            if (to.contains(first.to)) {
                found.add(new Journey(List.of(first)));
                continue;
            }
            long changeCity = store.cityId(first.to);
            if (changeCity == fromCity || changeCity == toCity) {
                continue;
            }
            for (Leg second : later) {
                if (second.runId.equals(first.runId) || !to.contains(second.to) || !allowed(second, modes)
                        || store.cityId(second.from) != changeCity) {
                    continue;
                }
                long wait = ChronoUnit.MINUTES.between(first.arrival, second.departure);
                int least = second.from == first.to ? SAME_STOP_CHANGE_MINUTES : CROSS_TOWN_CHANGE_MINUTES;
                if (wait >= least && wait <= LONGEST_WAIT_MINUTES) {
                    found.add(new Journey(List.of(first, second)));
                }
            }
        }
        List<Journey> kept = new ArrayList<>();
        for (Journey journey : found) {
            if (found.stream().noneMatch(other -> beats(other, journey))) {
                kept.add(journey);
            }
        }
        kept.sort(Comparator.comparing(Journey::departure).thenComparing(Journey::arrival));
        return kept.size() > MOST_JOURNEYS ? kept.subList(0, MOST_JOURNEYS) : kept;
    }

    private static boolean allowed(Leg leg, Set<String> modes) {
        return modes.isEmpty() || modes.contains(leg.mode);
    }

    private static boolean beats(Journey a, Journey b) {
        if (a == b || !a.mode.equals(b.mode)) {
            return false;
        }
        boolean noWorse = !a.departure().isBefore(b.departure()) && !a.arrival().isAfter(b.arrival())
                && a.changes() <= b.changes();
        boolean better = a.departure().isAfter(b.departure()) || a.arrival().isBefore(b.arrival())
                || a.changes() < b.changes();
        return noWorse && better;
    }

    /**
     * Fare of one leg in cents for the given passengers ({age, discountCards:[{provider}]}):
     * rush hours cost more, booking late costs more, two weeks ahead costs less; children under 4
     * ride free, under 15 pay half, under 27 and from 65 get a reduction, and a discount card of
     * the carrier takes a quarter off.
     */
    long fare(Leg leg, List<JsonObject> passengers) {
        double base = leg.basePrice;
        int hour = leg.departure.getHour();
        if ((hour >= 6 && hour < 9) || (hour >= 16 && hour < 19)) {
            base *= 1.15;
        }
        long daysAhead = ChronoUnit.DAYS.between(store.today, leg.departure.toLocalDate());
        if (daysAhead < 2) {
            base *= 1.25;
        } else if (daysAhead >= 14) {
            base *= 0.85;
        }
        double total = 0;
        for (JsonObject passenger : passengers) {
            long age = Json.num(passenger, "age", 30);
            double share = age < 4 ? 0 : age < 15 ? 0.5 : age < 27 ? 0.8 : age >= 65 ? 0.85 : 1.0;
            if (hasCardFor(passenger, leg.company)) {
                share *= 0.75;
            }
            total += base * share;
        }
        return Math.round(total / 10.0) * 10;
    }

    long fare(Journey journey, List<JsonObject> passengers) {
        long total = 0;
        for (Leg leg : journey.legs) {
            total += fare(leg, passengers);
        }
        return total;
    }

    private boolean hasCardFor(JsonObject passenger, String companyId) {
        String code = Json.str(store.companies.get(companyId), "code");
        for (JsonObject card : Json.objects(passenger, "discountCards")) {
            String provider = Json.str(card, "provider");
            if (companyId.equalsIgnoreCase(provider) || code.equalsIgnoreCase(provider)) {
                return true;
            }
        }
        return false;
    }

    /** Towns served by a line that also serves the given town. */
    Set<Long> reachableCities(long cityId) {
        Set<Long> cities = new LinkedHashSet<>();
        for (JsonObject line : store.lines) {
            List<Long> lineCities = new ArrayList<>();
            lineCities.add(store.cityId(Json.num(line, "from", 0)));
            for (JsonObject stop : Json.objects(line, "stops")) {
                lineCities.add(store.cityId(Json.num(stop, "position", 0)));
            }
            lineCities.add(store.cityId(Json.num(line, "to", 0)));
            if (lineCities.contains(cityId)) {
                cities.addAll(lineCities);
            }
        }
        cities.remove(cityId);
        return cities;
    }

    /** The cheapest journey of the day, or null when none runs. */
    Journey cheapest(long fromId, long toId, LocalDate date, List<JsonObject> passengers) {
        Journey best = null;
        long bestFare = Long.MAX_VALUE;
        for (Journey journey : find(fromId, toId, date, Set.of())) {
            long fare = fare(journey, passengers);
            if (fare < bestFare) {
                best = journey;
                bestFare = fare;
            }
        }
        return best;
    }
}
