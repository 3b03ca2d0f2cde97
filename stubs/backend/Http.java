// Stand-in for the app's backend: the request, reply and error types the stand-in's handlers share.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;

/** Request, reply and error types shared by the handlers of the backend stand-in. */
final class Http {

    private Http() {
    }

    /** One route's work: turns a request into a reply. */
    interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** One incoming request, with the groups of the route pattern that matched its path. */
    static final class Call {
        final String method;
        final String path;
        final Map<String, String> query;
        final Headers headers;
        final byte[] body;
        final String baseUrl;
        Matcher match;

        Call(String method, String path, String rawQuery, Headers headers, byte[] body, String baseUrl) {
            this.method = method;
            this.path = path;
            this.query = decodePairs(rawQuery);
            this.headers = headers;
            this.body = body;
            this.baseUrl = baseUrl;
        }

        String group(int index) {
            return URLDecoder.decode(match.group(index), StandardCharsets.UTF_8);
        }

        String query(String name) {
            return query.get(name);
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** Fields of a form-encoded body (Retrofit's @FormUrlEncoded). */
        Map<String, String> form() {
            return decodePairs(text());
        }

        /** The body as a JSON object; an empty body gives an empty object. */
        JsonObject json() {
            String text = text().trim();
            if (text.isEmpty()) {
                return new JsonObject();
            }
            JsonElement element = Json.parse(text);
            if (!element.isJsonObject()) {
                throw ApiError.badRequest("invalid_request", "The body must be a JSON object");
            }
            return element.getAsJsonObject();
        }

        /** The token of an "Authorization: Bearer ..." header, or null. */
        String bearer() {
            String value = header("Authorization");
            if (value == null || !value.regionMatches(true, 0, "Bearer ", 0, 7)) {
                return null;
            }
            String token = value.substring(7).trim();
            return token.isEmpty() ? null : token;
        }

        private static Map<String, String> decodePairs(String raw) {
            Map<String, String> pairs = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) {
                return pairs;
            }
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                pairs.putIfAbsent(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return pairs;
        }
    }

    /** What goes back: a status, a content type and the bytes. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8",
                    Json.GSON.toJson(Json.tree(value)).getBytes(StandardCharsets.UTF_8));
        }

        static Reply ok(Object value) {
            return json(200, value);
        }

        static Reply empty() {
            return new Reply(204, null, new byte[0]);
        }

        static Reply bytes(String contentType, byte[] data) {
            return new Reply(200, contentType, data);
        }
    }

    /** Ends a request with an HTTP error status and a JSON body in the OAuth style ({error, error_description}). */
    static final class ApiError extends RuntimeException {
        final int status;
        final JsonObject body;

        ApiError(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }

        static ApiError of(int status, String error, String description) {
            return new ApiError(status, Json.obj("error", error, "error_description", description));
        }

        static ApiError badRequest(String error, String description) {
            return of(400, error, description);
        }

        static ApiError notFound(String description) {
            return of(404, "not_found", description);
        }

        static ApiError unauthorized() {
            return of(401, "invalid_token", "A valid bearer token is required");
        }
    }
}
