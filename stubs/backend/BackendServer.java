// Stand-in for the app's backend: one local HTTP server answering the app's REST (Retrofit) and GraphQL (Apollo) calls.
package backend;

import backend.Http.ApiError;
import backend.Http.Call;
import backend.Http.Handler;
import backend.Http.Reply;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the app's backend calls on 127.0.0.1 from the data set in /backend/data/. Each URL
 * setting of the app's environment config has its own path prefix here (see
 * {@link #URL_PREFIXES}); {@link #environmentUrls()} gives the full URLs to enter as the CUSTOM
 * environment.
 */
public final class BackendServer {

    /**
     * URL setting (EnvironmentConfig field) -> path prefix on this server. The prefixes follow the
     * production layout: reservationURL, destinationXURL and positionIdURL are the server root, as
     * the app's headers interceptor adds the bearer token only to URLs under destinationXURL.
     * "logger" and "brazeMigration" are fixed in the app's code, not environment settings.
     */
    public static final Map<String, String> URL_PREFIXES;

    static {
        Map<String, String> prefixes = new LinkedHashMap<>();
        prefixes.put("baseURL", "TravelAPI/rest/api/");
        prefixes.put("companionV3URL", "companion/v3/live-journey/");
        prefixes.put("suggesterApiURL", "suggester-api/");
        prefixes.put("cancellationRulesURL", "provider-cancellation-rules/");
        prefixes.put("reservationURL", "");
        prefixes.put("userProfileURL", "iam/");
        prefixes.put("passengerServiceURL", "passenger-service/");
        prefixes.put("recommendationsURL", "recommendations-api/");
        prefixes.put("bookingApiURL", "booking-api/");
        prefixes.put("bookingNewFlowURL", "app/booking/");
        prefixes.put("bookingURL", "booking/");
        prefixes.put("graphqlURL", "graphql");
        prefixes.put("destinationXURL", "");
        prefixes.put("recentSearchesURL", "recent-searches-service/");
        prefixes.put("rome2rioURL", "rome2rio/");
        prefixes.put("baseSurveyUrl", "");
        prefixes.put("voucherApiURL", "vouchers/");
        prefixes.put("flagrURL", "abproxy-flagr/public/v1/");
        prefixes.put("bookingTransactionURL", "booking-api/v3/booking-transaction/");
        prefixes.put("positionIdURL", "");
        prefixes.put("logger", "logger/");
        prefixes.put("brazeMigration", "");
        URL_PREFIXES = Collections.unmodifiableMap(prefixes);
    }

    /** The routes: method, path pattern (whole path), handler; the first match answers. */
    static final class Router {
        private final List<Object[]> routes = new ArrayList<>();

        void add(String method, String pathRegex, Handler handler) {
            routes.add(new Object[]{method, Pattern.compile(pathRegex), handler});
        }

        Reply dispatch(Call call) throws Exception {
            boolean pathKnown = false;
            for (Object[] route : routes) {
                Matcher matcher = ((Pattern) route[1]).matcher(call.path);
                if (!matcher.matches()) {
                    continue;
                }
                pathKnown = true;
                if (route[0].equals(call.method)) {
                    call.match = matcher;
                    return ((Handler) route[2]).handle(call);
                }
            }
            if (pathKnown) {
                throw ApiError.of(405, "method_not_allowed", call.method + " is not served on " + call.path);
            }
            throw ApiError.notFound("No endpoint " + call.method + " " + call.path);
        }
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Router router = new Router();

    private BackendServer(HttpServer http) {
        this.http = http;
        this.executor = Executors.newFixedThreadPool(4);
        Store store = new Store();
        Journeys journeys = new Journeys(store);
        Accounts accounts = new Accounts(store);
        Bookings bookings = new Bookings(store, journeys);
        SearchApi searches = new SearchApi(store, journeys, accounts);
        Discovery discovery = new Discovery(store, journeys, accounts, searches);
        accounts.register(router);
        new Suggester(store, journeys).register(router);
        searches.register(router);
        discovery.register(router);
        bookings.register(router);
        new GraphQl(accounts, bookings, discovery).register(router);
        new Platform(store).register(router);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
    }

    /** Starts the server on a free port of 127.0.0.1. */
    public static BackendServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        BackendServer server = new BackendServer(http);
        http.start();
        return server;
    }

    /** http://127.0.0.1:{port}/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** URL setting -> full URL on this server (graphqlURL and baseSurveyUrl without a trailing slash, as in the app). */
    public Map<String, String> environmentUrls() {
        Map<String, String> urls = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : URL_PREFIXES.entrySet()) {
            String url = baseUrl() + entry.getValue();
            urls.put(entry.getKey(), entry.getKey().equals("baseSurveyUrl") ? url.substring(0, url.length() - 1) : url);
        }
        return urls;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        String path = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            Call call = new Call(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders(), body, baseUrl());
            // One request at a time: the handlers share the data set and its changes.
            synchronized (router) {
                reply = router.dispatch(call);
            }
        } catch (ApiError e) {
            reply = Reply.json(e.status, e.body);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, Json.obj("error", "server_error", "error_description", String.valueOf(e)));
        }
        System.out.println("[backend] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
        if (reply.contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        }
        boolean noBody = reply.body.length == 0 || exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    /** Starts the server, prints its base URL and the URL to set for each environment setting, and keeps running. */
    public static void main(String[] args) throws Exception {
        BackendServer server = start();
        System.out.println(server.baseUrl());
        for (Map.Entry<String, String> entry : server.environmentUrls().entrySet()) {
            System.out.println("  " + entry.getKey() + " = " + entry.getValue());
        }
        Thread.currentThread().join();
    }
}
