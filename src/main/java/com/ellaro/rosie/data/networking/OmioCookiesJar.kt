/*
 * Keeps an in-memory cookie store, keyed by cookie name, for OkHttp and React Native networking,
 * backed by the "cookies" SharedPreferences file. The constructor loads unexpired persisted
 * cookies. Response cookies update memory only, while addCookie also persists. Each read through
 * loadForRequest or getCookies builds a new list in this order: a fresh client-id cookie, an
 * experiments cookie when assignment data exists, the unexpired stored cookies that match the URL
 * (all of them when there is no URL), and an opt-out cookie when a preference flag is set.
 */
package com.ellaro.rosie.data.networking

import android.content.Context
import android.util.ArrayMap
import androidx.core.net.toUri
import com.facebook.react.modules.network.CookieJarContainer
import com.ellaro.rosie.data.flagr.AssignmentsResponse
import com.ellaro.rosie.data.flagr.OmioRemoteConfig
import com.ellaro.rosie.data.util.DataUtil
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.data.util.SharedPreferencesService
import java.util.Collections
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import timber.log.Timber

class OmioCookiesJar(
  private var context: Context,
  private val envURLsService: EnvironmentURLsService,
  private val omioRemoteConfig: OmioRemoteConfig,
  private val sharedPreferencesService: SharedPreferencesService
) : CookieJarContainer {

  /**
   * Keyed by name alone, so a later cookie with the same name replaces an earlier one whatever its
   * domain or path. The synchronized wrapper covers single calls only, so iteration must lock on
   * the map.
   */
  private val cookiesStorageMap: MutableMap<String, Cookie> by lazy {
    Collections.synchronizedMap(ArrayMap<String, Cookie>())
  }

  init {
    // Runs during construction, so persisted cookies are in the map before the first request.
    loadPersistedCookies()
  }

  /**
   * Takes the value from remote config first and falls back to the cached assignments formatted by
   * DataUtil. If both are null, no cookie is added.
   */
  private fun addExperimentsCookie(cookies: ArrayList<Cookie>) {
    var assignmentCookieValue = omioRemoteConfig.getAssignmentsCookieValueV2()
    if (assignmentCookieValue == null) {
      val assignmentObject =
        sharedPreferencesService.getObject("key_omio_experiments", AssignmentsResponse::class.java)
      assignmentCookieValue = assignmentObject?.let { DataUtil.formatAssignmentForCookies(it) }
    }
    if (assignmentCookieValue != null) {
      val assignmentCookie =
        Cookie.Builder()
          .name("_omio_exp_v2")
          .value(assignmentCookieValue)
          .domain(envURLsService.env.baseURL.toUri().host ?: "travel-hub.example")
          .path("/")
          .build()
      // Drops any stored copy so the freshly built cookie is the only one with this name, since
      // stored cookies are appended afterwards.
      cookiesStorageMap.remove("_omio_exp_v2")
      cookies.add(assignmentCookie)
    }
  }

  /**
   * Built again on every read, so it always carries the current DataUtil.clientId. The domain is
   * the host of the environment base URL, with a fixed fallback.
   */
  private fun buildClientIdCookie(): Cookie =
    Cookie.Builder()
      .name("_go_client_id")
      .value(DataUtil.clientId)
      .domain(
        envURLsService.env.baseURL.toUri().host
          ?: "travel-hub.example"
      )
      .path("/")
      .build()

  /**
   * Writes to memory only. These cookies are not saved to preferences, so they are gone after a
   * restart unless addCookie stored them.
   */
  override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
    for (cookie in cookies) {
      cookiesStorageMap[cookie.name] = cookie
    }
  }

  /**
   * Both are no-ops, so the React Native container cannot swap or clear this jar.
   */
  override fun removeCookieJar() = Unit
  override fun setCookieJar(cookieJar: CookieJar) = Unit

  fun addCookie(cookie: Cookie) {
    cookiesStorageMap[cookie.name] = cookie
    persistCookie(cookie)
  }

  override fun loadForRequest(url: HttpUrl): List<Cookie> = collectCookies(url)

  /**
   * A null URL skips matching, so every unexpired stored cookie is returned.
   */
  fun getCookies(): List<Cookie> = collectCookies(null)

  private fun collectCookies(url: HttpUrl?): List<Cookie> {
    val cookies = ArrayList<Cookie>()
    cookies.add(buildClientIdCookie())
    addExperimentsCookie(cookies)
    // Same reason as for the experiments cookie: the freshly built client id overrides any stored
    // one.
    cookiesStorageMap.remove("_go_client_id")

    cookiesStorageMap.entries.removeIf { it.value == null }

    // Drop expired cookies from memory and from the persisted preferences
    val now = System.currentTimeMillis()
      val prefs = context.getSharedPreferences("cookies", Context.MODE_PRIVATE)
      val editor = prefs.edit()
      synchronized(cookiesStorageMap) {
          val iterator = cookiesStorageMap.entries.iterator()
          while (iterator.hasNext()) {
              val (name, cookie) = iterator.next()
              if(cookie == null || cookie.expiresAt < now) {
                  iterator.remove()
                  editor.remove("cookie_" + name)
              }
          }
      }
      // apply writes to disk asynchronously, after the in-memory removals have already taken
      // effect.
      editor.apply()
    synchronized(cookiesStorageMap) {
      // Cookie.matches compares the cookie's domain, path and secure flag against the URL.
      cookies.addAll(cookiesStorageMap.values.filter { url == null || it.matches(url) })
    }

    // Reads the flag from the same "cookies" preferences file that holds the serialized cookies.
    if (prefs.getBoolean("__ge_rmkt", false)) {
      cookies.add(Cookie.Builder()
        .name("__ge_rmkt")
        .value("opt_out")
        .domain("trip-portal.example")
        .path("/")
        .build())
    }

    return cookies
  }

  /**
   * The "cookie_" prefix is what loadPersistedCookies filters on. The same name always overwrites
   * the same key.
   */
  private fun persistCookie(cookie: Cookie) {
    val prefs = context.getSharedPreferences("cookies", Context.MODE_PRIVATE)
    val editor = prefs.edit()
    editor.putString("cookie_" + cookie.name, serializeCookie(cookie))
    editor.apply()
  }

  /**
   * Entries with an empty name or a past expiry are deleted from preferences. Entries that fail to
   * parse are skipped but left in place.
   */
  private fun loadPersistedCookies() {
    val prefs = context.getSharedPreferences("cookies", Context.MODE_PRIVATE)
    val allEntries = prefs.all
    val editor = prefs.edit()
    val now = System.currentTimeMillis()

    for ((key, value) in allEntries) {
      if (key.startsWith("cookie_") && value is String) {
        val cookie = deserializeCookie(value)
        if (cookie == null) continue
        cookie.let {
          if (it.name.isNotEmpty() && it.expiresAt >= now) {
            cookiesStorageMap[it.name] = it
          } else {
            editor.remove(key)
          }
        }
      }
    }
    editor.apply()
  }

  // Stored as "name;value;domain;path;expiresAt"
  private fun serializeCookie(cookie: Cookie): String {
    // A value that contains ";" splits into more than five parts and is rejected on load. Flags
    // such as secure or httpOnly are not stored, so restored cookies get the builder defaults.
    return listOf(
      cookie.name,
      cookie.value,
      cookie.domain,
      cookie.path,
      cookie.expiresAt.toString()
    ).joinToString(";")
  }

  /**
   * Returns null when the part count is not five, or when parsing or building throws, for example
   * on a non-numeric expiry.
   */
  private fun deserializeCookie(serialized: String): Cookie? {
    return try {
      val parts = serialized.split(";")
      if (parts.size != 5) return null
      Cookie.Builder()
        .name(parts[0])
        .value(parts[1])
        .domain(parts[2])
        .path(parts[3])
        .expiresAt(parts[4].toLong())
        .build()
    } catch (e: Exception) {
      Timber.e(e, "Error deserializing cookie: $serialized")
      null
    }
  }

}
