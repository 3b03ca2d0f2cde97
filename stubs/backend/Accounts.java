// Stand-in for the app's backend: accounts (OAuth tokens, user profile, passwords, saved passengers, payment methods).
package backend;

import backend.Http.ApiError;
import backend.Http.Call;
import backend.Http.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Signs users in with e-mail and password and hands out bearer tokens (refreshable), and serves
 * the signed-in user's profile, saved passengers and payment methods.
 */
final class Accounts {

    static final int TOKEN_SECONDS = 3600;

    /** Passenger fields the app reads as non-null strings; absent ones are sent as "". */
    private static final List<String> PASSENGER_FIELDS = List.of("dateOfBirth", "lastName", "firstName", "passportNumber",
            "title", "cityOfBirth", "countryOfBirth", "addressLine1", "addressLine2", "city", "country", "countryOfResidence",
            "mobilePhoneNumber", "mobilePhonePrefix", "state", "zip", "email", "idDocumentType", "idNumber", "issueDate",
            "issueCity", "issueCountry", "expirationDate");

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, Instant> accessExpiry = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> resetCodes = new HashMap<>();
    private int nextId = 300;

    Accounts(Store store) {
        this.store = store;
    }

    void register(BackendServer.Router router) {
        router.add("POST", "/iam/oauth/email-password/token", this::signIn);
        router.add("POST", "/iam/oauth/token/v2", this::refresh);
        router.add("GET", "/iam/(google|facebook)/token", call -> {
            throw ApiError.badRequest("invalid_grant", "Social sign-in is not available on this server");
        });
        router.add("POST", "/iam/users", this::createUser);
        router.add("POST", "/iam/users/v2", this::createUserWithoutPassword);
        router.add("GET", "/iam/users", call -> Reply.ok(profile(requireUser(call))));
        router.add("PATCH", "/iam/users", this::updateUser);
        router.add("POST", "/iam/users/passwords/request_reset", this::requestReset);
        router.add("POST", "/iam/users/passwords/reset", this::resetPassword);
        router.add("GET", "/passenger-service/users/me/passengers", this::passengers);
        router.add("GET", "/booking/api/payment-methods/client-token", call -> {
            requireUser(call);
            return Reply.ok("client-token-" + newToken().substring(0, 12));
        });
        router.add("GET", "/booking/api/payment-methods/?", call -> Reply.ok(requireUser(call).get("paymentMethods")));
        router.add("POST", "/booking/api/payment-methods/([^/]+)", this::addPaymentMethod);
        router.add("DELETE", "/booking/api/payment-methods/([^/]+)", this::deletePaymentMethod);
    }

    // ---- tokens -------------------------------------------------------------------------------

    /** Form fields username and password; a wrong pair is refused with 400 invalid_grant / bad_credentials. */
    private Reply signIn(Call call) {
        Map<String, String> form = call.form();
        String email = form.get("username");
        String password = form.get("password");
        if (email == null || email.isBlank() || password == null || password.isEmpty()) {
            throw ApiError.badRequest("invalid_request", "username and password are required");
        }
        JsonObject user = byEmail(email);
        if (user == null || !password.equals(Json.str(user, "password"))) {
            throw badCredentials();
        }
        return Reply.ok(issueTokens(Json.str(user, "userId")));
    }

    /** Form field refresh_token (grant_type refresh_token); the old refresh token is used up. */
    private Reply refresh(Call call) {
        Map<String, String> form = call.form();
        String grantType = form.getOrDefault("grant_type", "refresh_token");
        if (!"refresh_token".equals(grantType)) {
            throw ApiError.badRequest("unsupported_grant_type", "Only refresh_token is supported");
        }
        String userId = refreshTokens.remove(form.getOrDefault("refresh_token", ""));
        if (userId == null) {
            throw ApiError.badRequest("invalid_grant", "Invalid refresh token");
        }
        return Reply.ok(issueTokens(userId));
    }

    private JsonObject issueTokens(String userId) {
        String access = newToken();
        String refresh = newToken();
        accessTokens.put(access, userId);
        accessExpiry.put(access, Instant.now().plusSeconds(TOKEN_SECONDS));
        refreshTokens.put(refresh, userId);
        return Json.obj("access_token", access, "refresh_token", refresh, "token_type", "bearer",
                "expires_in", TOKEN_SECONDS, "scope", "user");
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    private static ApiError badCredentials() {
        JsonObject body = Json.obj("error", "invalid_grant", "error_description", "Bad credentials",
                "error_reason", "bad_credentials");
        return new ApiError(400, body);
    }

    /** The user of the request's bearer token; 401 when there is none or it is unknown or expired. */
    JsonObject requireUser(Call call) {
        String token = call.bearer();
        if (token == null || !accessTokens.containsKey(token)) {
            throw ApiError.unauthorized();
        }
        if (accessExpiry.get(token).isBefore(Instant.now())) {
            accessTokens.remove(token);
            throw ApiError.of(401, "invalid_token", "The access token has expired");
        }
        return byId(accessTokens.get(token));
    }

    /** The signed-in user, or null for a request without a valid token. */
    JsonObject optionalUser(Call call) {
        try {
            return call.bearer() == null ? null : requireUser(call);
        } catch (ApiError e) {
            return null;
        }
    }

    JsonObject byId(String userId) {
        for (JsonObject user : Json.objects(store.accounts, "users")) {
            if (userId.equals(Json.str(user, "userId"))) {
                return user;
            }
        }
        return null;
    }

    JsonObject byEmail(String email) {
        for (JsonObject user : Json.objects(store.accounts, "users")) {
            if (email.trim().equalsIgnoreCase(Json.str(user, "email"))) {
                return user;
            }
        }
        return null;
    }

    // ---- user profile -------------------------------------------------------------------------

    /** Form fields Email, Password, Locale, DataProtectionPolicyAccepted, RequiresVerification. */
    private Reply createUser(Call call) {
        Map<String, String> form = call.form();
        String email = form.getOrDefault("Email", "").trim();
        String password = form.getOrDefault("Password", "");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw reason(400, "validation_error", "The e-mail address is not valid");
        }
        if (byEmail(email) != null) {
            throw reason(400, "email_already_exists", "An account with this e-mail already exists");
        }
        if (password.length() < 6) {
            throw reason(400, "validation_error", "The password must have at least 6 characters");
        }
        JsonObject user = Json.obj("userId", "u-" + (nextId++), "email", email, "password", password,
                "profile", Json.obj("locale", form.getOrDefault("Locale", "en"),
                        "verified", String.valueOf(!"true".equals(form.get("RequiresVerification"))),
                        "created", Store.local(LocalDateTime.now(store.started.getZone()))),
                "passengers", new JsonArray(), "paymentMethods", new JsonArray(), "recentSearches", new JsonArray());
        store.accounts.getAsJsonArray("users").add(user);
        return new Reply(201, null, new byte[0]);
    }

    /**
     * Sign-up without a password (the auth screen's e-mail sign-up): form fields email, firstName and lastName;
     * answers with the new account's tokens.
     */
    private Reply createUserWithoutPassword(Call call) {
        Map<String, String> form = call.form();
        String email = form.getOrDefault("email", "").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw reason(400, "validation_error", "The e-mail address is not valid");
        }
        if (byEmail(email) != null) {
            throw reason(400, "email_already_exists", "An account with this e-mail already exists");
        }
        String userId = "u-" + (nextId++);
        JsonObject user = Json.obj("userId", userId, "email", email, "password", "",
                "profile", Json.obj("firstName", form.getOrDefault("firstName", ""), "lastName",
                        form.getOrDefault("lastName", ""), "locale", "en", "verified", "true",
                        "created", Store.local(LocalDateTime.now(store.started.getZone()))),
                "passengers", new JsonArray(), "paymentMethods", new JsonArray(), "recentSearches", new JsonArray());
        store.accounts.getAsJsonArray("users").add(user);
        return Reply.ok(issueTokens(userId));
    }

    /** The profile as the app's UserProfileDto: account fields, profile fields and the saved passengers. */
    JsonObject profile(JsonObject user) {
        JsonObject profile = Json.obj("userId", Json.str(user, "userId"), "email", Json.str(user, "email"));
        for (Map.Entry<String, JsonElement> entry : user.getAsJsonObject("profile").entrySet()) {
            profile.add(entry.getKey(), entry.getValue());
        }
        JsonArray passengers = new JsonArray();
        for (JsonObject passenger : Json.objects(user, "passengers")) {
            passengers.add(Json.obj("id", Json.str(passenger, "id"), "firstName", Json.str(passenger, "firstName"),
                    "lastName", Json.str(passenger, "lastName"), "email", Json.str(passenger, "email"),
                    "dateOfBirth", Json.str(passenger, "dateOfBirth"), "mobilePhoneNumber", Json.str(passenger, "mobilePhoneNumber"),
                    "gender", Json.str(passenger, "gender"), "deleted", null, "lastUpdate", null));
        }
        profile.add("passengers", passengers);
        return profile;
    }

    /** PATCH with a UserProfileDto: every non-null field is stored; id, password and dates stay. */
    private Reply updateUser(Call call) {
        JsonObject user = requireUser(call);
        JsonObject patch = call.json();
        JsonObject profile = user.getAsJsonObject("profile");
        for (Map.Entry<String, JsonElement> entry : patch.entrySet()) {
            String key = entry.getKey();
            if (entry.getValue().isJsonNull() || List.of("userId", "password", "passengers", "created", "lastUpdate").contains(key)) {
                continue;
            }
            if (key.equals("email")) {
                String email = entry.getValue().getAsString();
                JsonObject owner = byEmail(email);
                if (owner != null && owner != user) {
                    throw reason(400, "email_already_exists", "An account with this e-mail already exists");
                }
                user.addProperty("email", email);
            } else {
                profile.add(key, entry.getValue());
            }
        }
        profile.addProperty("lastUpdate", Store.local(LocalDateTime.now(store.started.getZone())));
        return Reply.ok(profile(user));
    }

    /** Form field Email; the code that would be e-mailed is printed instead. Unknown addresses get the same 204. */
    private Reply requestReset(Call call) {
        String email = call.form().getOrDefault("Email", "");
        JsonObject user = byEmail(email);
        if (user != null) {
            String code = String.format("%06d", random.nextInt(1_000_000));
            resetCodes.put(Json.str(user, "userId"), code);
            System.out.println("[backend] password reset code for " + Json.str(user, "email") + ": " + code);
        }
        return Reply.empty();
    }

    /** Form fields Email, Token, NewPassword; the code from request_reset must match and is used up. */
    private Reply resetPassword(Call call) {
        Map<String, String> form = call.form();
        JsonObject user = byEmail(form.getOrDefault("Email", ""));
        String userId = user == null ? null : Json.str(user, "userId");
        if (userId == null || !form.getOrDefault("Token", "").equals(resetCodes.get(userId))) {
            throw reason(400, "validation_error", "Invalid or expired reset code");
        }
        String password = form.getOrDefault("NewPassword", "");
        if (password.length() < 6) {
            throw reason(400, "new_password", "The password must have at least 6 characters");
        }
        resetCodes.remove(userId);
        user.addProperty("password", password);
        return Reply.empty();
    }

    private static ApiError reason(int status, String reason, String description) {
        return new ApiError(status, Json.obj("error", reason, "error_description", description, "error_reason", reason));
    }

    // ---- passengers ---------------------------------------------------------------------------

    private Reply passengers(Call call) {
        JsonObject user = requireUser(call);
        JsonArray list = new JsonArray();
        for (JsonObject passenger : Json.objects(user, "passengers")) {
            list.add(passengerDto(user, passenger));
        }
        return Reply.ok(list);
    }

    private static JsonObject passengerDto(JsonObject user, JsonObject passenger) {
        JsonObject dto = Json.obj("id", Json.str(passenger, "id"), "userId", Json.str(user, "userId"),
                "discountCards", passenger.has("discountCards") ? passenger.get("discountCards") : new JsonArray());
        for (String field : PASSENGER_FIELDS) {
            String value = Json.str(passenger, field);
            dto.addProperty(field, value == null ? "" : value);
        }
        return dto;
    }

    /** GraphQL updatePassenger(id, input): stores the given fields of a passenger of the user. */
    JsonObject updatePassenger(JsonObject user, String passengerId, JsonObject input) {
        for (JsonObject passenger : Json.objects(user, "passengers")) {
            if (passengerId.equals(Json.str(passenger, "id"))) {
                for (Map.Entry<String, JsonElement> entry : input.entrySet()) {
                    if (!entry.getValue().isJsonNull()) {
                        passenger.add(entry.getKey(), entry.getValue());
                    }
                }
                return passenger;
            }
        }
        return null;
    }

    // ---- payment methods ----------------------------------------------------------------------

    /** POST api/payment-methods/{nonce}: the card behind a payment nonce is saved; the list comes back. */
    private Reply addPaymentMethod(Call call) {
        JsonObject user = requireUser(call);
        String nonce = call.group(1);
        String lower = nonce.toLowerCase(Locale.ROOT);
        String vendor = lower.contains("master") ? "MASTERCARD" : lower.contains("amex") ? "AMEX" : "VISA";
        String digits = String.format("%04d", Math.floorMod(nonce.hashCode(), 10000));
        JsonObject card = Json.obj("id", "pm-" + (nextId++), "type", "CREDIT_CARD", "paymentProvider", "BRAINTREE",
                "cardVendor", vendor, "cardLastDigits", digits, "firstName", Json.str(user.getAsJsonObject("profile"), "firstName"),
                "lastName", Json.str(user.getAsJsonObject("profile"), "lastName"), "expirationDate", "12/29",
                "token", "tok-" + newToken().substring(0, 16), "lastUpdate", Store.local(LocalDateTime.now(store.started.getZone())));
        user.getAsJsonArray("paymentMethods").add(card);
        return Reply.ok(user.get("paymentMethods"));
    }

    /** DELETE api/payment-methods/{token}: removes the card with that token (or id); the list comes back. */
    private Reply deletePaymentMethod(Call call) {
        JsonObject user = requireUser(call);
        String token = call.group(1);
        JsonArray methods = user.getAsJsonArray("paymentMethods");
        for (int i = 0; i < methods.size(); i++) {
            JsonObject method = methods.get(i).getAsJsonObject();
            if (token.equals(Json.str(method, "token")) || token.equals(Json.str(method, "id"))) {
                methods.remove(i);
                return Reply.ok(methods);
            }
        }
        throw ApiError.notFound("No payment method " + token);
    }
}
