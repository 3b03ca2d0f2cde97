/*
 * Keeps cookies from OkHttp responses in memory, one per cookie name, and returns all of them for
 * every request. The _go_client_id cookie gets special handling: the first value seen is stored in
 * the "cookies" SharedPreferences file and from then on replaces any value the server sends. The
 * Braze user is switched to that id whenever it differs from the current one. getCookies builds
 * the outgoing list and is also exposed to dependency injection through a factory.
 */
package com.ellaro.rosie.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.braze.Braze;
import com.ellaro.rosie.util.Strings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class SetCookiesJarModule implements CookieJar {

    protected Context context;
    /**
     * Keyed by cookie name only, so a later cookie with the same name replaces an earlier one even
     * when domain or path differ. Stays null until the first response is saved.
     */
    private HashMap<String, Cookie> serverCookies;

    public SetCookiesJarModule(Context context) {
        this.context = context;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        if (serverCookies == null) {
            serverCookies = new HashMap<>();
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);

        for (Cookie cookie : cookies) {

            if (cookie.name().equals("_go_client_id")) {

                String cachedClientId = getCachedCookie("_go_client_id", sharedPreferences);

                // A stored id wins: the server's cookie is rebuilt with the cached value but keeps
                // its own expiry, domain, path and secure/httpOnly flags.
                if (!Strings.isNullOrEmpty(cachedClientId)) {
                    Cookie.Builder builder = new Cookie.Builder();
                    builder.name(cookie.name()).value(cachedClientId).expiresAt(cookie.expiresAt()).domain(cookie.domain()).path(cookie.path());

                    if (cookie.secure()) {
                        builder.secure();
                    }

                    if (cookie.httpOnly()) {
                        builder.httpOnly();
                    }

                    serverCookies.put(cookie.name(), builder.build());

                    // changeUser runs only when the id differs from the current Braze user, so
                    // repeated responses with the same id don't switch users again.
                    if(!cachedClientId.equals(Braze.getInstance(context).getCurrentUser().getUserId())) {
                        Braze.getInstance(context).changeUser(cachedClientId);
                    }

                } else {

                    // First sighting: persist the server's value so later responses are overridden
                    // with it.
                    sharedPreferences.edit().putString("_go_client_id", cookie.value()).apply();

                    serverCookies.put("_go_client_id", cookie);

                    if(!cookie.value().equals(Braze.getInstance(context).getCurrentUser().getUserId())) {
                        Braze.getInstance(context).changeUser(cookie.value());
                    }
                }
            } else {
                serverCookies.put(cookie.name(), cookie);
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        // The url is ignored, so every request gets the same list.
        return getCookies();
    }

    protected String getCachedCookie(String name, SharedPreferences sharedPreferences) {
        return sharedPreferences.getString(name, null);
    }

    public List<Cookie> getCookies() {

        List<Cookie> cookies = new ArrayList<>();

        // Null before any response has been saved, in which case only the optional extra cookie
        // below can be returned.
        if (serverCookies != null) {
            cookies.addAll(serverCookies.values());
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences("cookies", Context.MODE_PRIVATE);
        // Defaults to false when the key is absent. When true, an extra cookie with value opt_out
        // is built fresh on each call and appended; it is never put into serverCookies.
        boolean isOptedOut = sharedPreferences.getBoolean("__ge_rmkt", false);
        if (isOptedOut) {
            cookies.add(new Cookie.Builder().name("__ge_rmkt").value("opt_out").domain("www.travel-site.example").build());
        }

        return new ArrayList<Cookie>(cookies);
    }
}
