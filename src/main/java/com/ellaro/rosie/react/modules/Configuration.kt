/*
 * Bridges app configuration to React Native JavaScript through promise-based methods and startup
 * constants. It covers the environment and collector constants, the user-agent header, and remote
 * experiment assignments, which are either resolved at once or awaited through a main-thread
 * observer. It also covers developer experiment overrides kept in shared preferences under
 * "key_dev_experiments", cookies copied in both directions between JS and the cookie jar, and the
 * tracking session context. Both assignment kinds reach JS as arrays of flat string maps built by
 * the same Gson-to-JSONObject conversion.
 */
package com.ellaro.rosie.react.modules

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.config.FirebaseConfig
import com.ellaro.rosie.data.flagr.Assignment
import com.ellaro.rosie.data.flagr.AssignmentsResponse
import com.ellaro.rosie.data.flagr.DevAssignment
import com.ellaro.rosie.data.flagr.DevAssignments
import com.ellaro.rosie.data.flagr.OmioRemoteConfig
import com.ellaro.rosie.data.networking.OmioCookiesJar
import com.ellaro.rosie.data.util.DataUtil
import com.ellaro.rosie.data.util.EnvironmentURLsService
import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.base.URI
import com.google.gson.Gson
import okhttp3.Cookie
import org.json.JSONObject
import timber.log.Timber

/**
 * JavaScript finds this module by NAME ("GEConfiguration"), and every collaborator is passed in
 * through the constructor.
 */
@ReactModule(name = Configuration.NAME)
class Configuration(
    reactContext: ReactApplicationContext,
    private val mRemoteConfig:FirebaseConfig,
    private val envURLsService: EnvironmentURLsService,
    private val configService: ConfigService,
    private val omioRemoteConfig: OmioRemoteConfig,
    private val loggerService: LoggerService,
    private val sharedPreferences: SharedPreferences,
    private val tracking: BigBrother,
    private val omioCookiesJar: OmioCookiesJar,
    private val sharedPreferencesService: SharedPreferencesService,
): ReactContextBaseJavaModule(reactContext) {

    /**
     * Shared by resolveAssignments and resolveDevAssignments to serialise each assignment before
     * it is flattened into a bridge map.
     */
    private val gson = Gson()

    private fun getTcpExperimentValue(): String {
        if (mRemoteConfig.isTCPEnabled) {
            return "on"
        }
        return "ctrl"
    }

    private fun getCurrentFirebaseConfiguration(): WritableMap {
        return Arguments.createMap()
    }

    private fun logFlagrToKibana(errorMessage: String) {
        val loggerModel = KibanaErrorLoggerModel(KibanaErrorLoggerModel.ERROR_TYPE.NETWORK, KibanaErrorLoggerModel.MODULE.ABPROXY,"/abproxy-flagr/public/v1/users/{clientId}/assignments")
        loggerModel.message = errorMessage
        loggerService.sendLog(loggerModel)
    }

    override fun getName(): String = NAME

    /**
     * Every constant is computed when this is called, and "bundleUri" exists only outside
     * production.
     */
    override fun getConstants():MutableMap<String,Any> {
        val isProd = DataUtil.isProduction()
        val isMock = DataUtil.isMock()

        var collectorType = URI.COLLECTOR_TEST.value

        // Production wins over mock: with isProd and isMock both true the collector is
        // COLLECTOR_PROD, with only isMock it is COLLECTOR_MICRO, and otherwise it is
        // COLLECTOR_TEST.
        if (isProd) {
            collectorType = URI.COLLECTOR_PROD.value
        } else if (isMock){
            collectorType = URI.COLLECTOR_MICRO.value
        }

        return hashMapOf<String, Any>(
            "apiURL" to envURLsService.getEnv().baseURL,
            "clientEnvironment" to if (isProd) "production" else "development",
            "clientVersion" to DataUtil.applicationVersionName,
            "collectorHost" to collectorType,
            "useJSBookingSession" to true
        ).also {
            if (!isProd) {
                // Reads the "debug_http_host" preference and falls back to an empty string when
                // the key is absent or holds null.
                it["bundleUri"] = sharedPreferences.getString("debug_http_host", "") ?: ""
            }
        }
    }
    @ReactMethod
    fun getHeaders(headersResponse: Promise) {
        // Any Throwable, including one from DataUtil.getUserAgent, becomes a rejection, so the JS
        // caller always gets an answer.
        try{
            val data = Arguments.createMap().apply {
                putString("userAgent", DataUtil.getUserAgent())
            }
            headersResponse.resolve(data)
        }catch (t: Throwable){
            headersResponse.reject(t)
        }
    }

    @ReactMethod
    fun getFlagrAssignments(assignmentsPromise: Promise) {
        // Fast path: if assignments are already loaded, the promise resolves at once with no
        // observer.
        if (omioRemoteConfig.assignments() != null) {
            resolveAssignments(omioRemoteConfig.assignments()!!,assignmentsPromise)
        } else {
            // observeForever is a LiveData call that must run on the main thread, so the
            // subscription is posted to the main looper.
            Handler(Looper.getMainLooper()).post {
                Timber.d("$TAG observer attached")

                omioRemoteConfig.liveFlagrAssignmentUpdates.observeForever { update ->
                    val assignmentsResponse = update as AssignmentsResponse?
                    Timber.d("$TAG liveAssignmentUpdates assignments ${assignmentsResponse?.assignments?.size}")
                    // A null update rejects the promise with "Assignment response is null"; a
                    // non-null update resolves it with the response's assignment list.
                    if (assignmentsResponse == null) {
                        Timber.d("$TAG Rejecting assignment as it's null")

                        assignmentsPromise.reject(Throwable("Assignment response is null"))
                        return@observeForever
                    }
                    resolveAssignments(assignmentsResponse.assignments, assignmentsPromise)
                }
            }
        }
    }

    @ReactMethod
    fun getUserSelectedAssignments(assignmentsPromise: Promise){
        val userAssignments = sharedPreferencesService.getObject("key_dev_experiments", DevAssignments::class.java)
        // If nothing is stored under the key, the promise resolves with an empty array rather than
        // rejecting.
        userAssignments?.let {
            resolveDevAssignments(it.devAssignments, assignmentsPromise)
        } ?: assignmentsPromise.resolve(Arguments.createArray())
    }

    @ReactMethod
    fun setUserExperiment(label: String, bucket: String){
        val newExperiment = DevAssignment(label, bucket)
        // The new entry is appended without checking labels, so calling ("x","a") and then
        // ("x","b") stores both entries; the list is created when none is stored yet.
        sharedPreferencesService.getObject("key_dev_experiments", DevAssignments::class.java)?.let {
            sharedPreferencesService.putObject("key_dev_experiments", DevAssignments(it.devAssignments + newExperiment))
        } ?: sharedPreferencesService.putObject("key_dev_experiments", DevAssignments(mutableListOf(newExperiment)))
    }

    @ReactMethod
    fun getClientSessionContext(promise: Promise) {
        promise.resolve(tracking.snowplowSessionContext)
    }

    @ReactMethod
    fun addCookie(cookie: ReadableMap) {
        val builder = Cookie.Builder()

        // Returns without doing anything when name, value, domain or path is null, so an
        // incomplete cookie is never added.
        val name = cookie.getString("name")
        val value = cookie.getString("value")
        val domain = cookie.getString("domain")
        val path = cookie.getString("path")
        val expiresAt = cookie.getDouble("expiresAt")
        if (name != null && value != null && domain != null && path != null) {
            builder.name(name)
                .value(value)
                .expiresAt(expiresAt.toLong() * 1000)
                .domain(domain)
                .path(path)

            omioCookiesJar.addCookie(builder.build())
        }
    }

    @ReactMethod
    fun getAllCookies(promise: Promise) {
        try {
            val cookies = omioCookiesJar.getCookies()

            // A null result from the jar is treated as an empty list, which makes the promise
            // resolve with an empty array.
            val cookieMaps = cookies.orEmpty().map { cookie ->
                Arguments.createMap().apply {
                    putString("name", cookie.name)
                    putString("value", cookie.value)
                    putDouble("expiresAt", (cookie.expiresAt / 1000).toDouble()) // Timestamp in seconds
                    putString("domain", cookie.domain)
                    putString("path", cookie.path ?: "/")
                }
            }

            val result: WritableArray = Arguments.createArray()
            cookieMaps.forEach { cookieMap ->
                result.pushMap(cookieMap)
            }

            promise.resolve(result)
        } catch (e: Exception) {
            // Any Exception during the read or conversion rejects with code "COOKIE_FETCH_ERROR".
            promise.reject("COOKIE_FETCH_ERROR", "Failed to fetch cookies", e)
        }
    }

    /**
     * Each assignment goes through Gson and then JSONObject, and every top-level key is written
     * with getString. A number such as 3 therefore reaches JS as "3", nested objects arrive as
     * JSON text, and fields Gson skips as null are left out.
     */
    internal fun resolveAssignments(assignments: List<Assignment>, assignmentsPromise: Promise) {
        val array = Arguments.createArray()
        assignments.forEach { assignment ->
            val data = Arguments.createMap()
            JSONObject(gson.toJson(assignment)).let {
                it.keys().forEach { k -> data.putString(k, it.getString(k)) }
            }
            array.pushMap(data)
        }
        Timber.d("$TAG promise resolving...")
        assignmentsPromise.resolve(array)
        Timber.d("$TAG promise resolved...")
    }

    /**
     * Uses the same flattening as resolveAssignments, so each DevAssignment becomes a map of its
     * serialised fields as strings.
     */
    private fun resolveDevAssignments(assignments: List<DevAssignment>, assignmentsPromise: Promise) {
        val array = Arguments.createArray()
        assignments.forEach { assignment ->
            val data = Arguments.createMap()
            JSONObject(gson.toJson(assignment)).let {
                it.keys().forEach { k -> data.putString(k, it.getString(k)) }
            }
            array.pushMap(data)
        }
        Timber.d("$TAG promise resolving...")
        assignmentsPromise.resolve(array)
        Timber.d("$TAG promise resolved...")

    }

    @ReactMethod
    fun getFirebaseRemoteConfiguration(flagsPromise: Promise){
        flagsPromise.resolve(getCurrentFirebaseConfiguration())
    }

    private fun kibanaLogs(message : String) {
        val loggerModel = KibanaErrorLoggerModel(KibanaErrorLoggerModel.ERROR_TYPE.NETWORK, KibanaErrorLoggerModel.MODULE.ABPROXY,"/abproxy-flagr/public/v1/users/{clientId}/assignments")
        loggerModel.message = message
        loggerService.sendLog(loggerModel)
    }

    data class CookieInfo(
        val name: String,
        val value: String,
        val expiresAt: Long,
        val domain: String,
        val path: String = "/"
    )

    companion object {

        const val NAME = "GEConfiguration"
        /**
         * Used as the prefix of the Timber debug lines, so the assignment flow can be filtered in
         * logcat.
         */
        const val TAG = "$NAME OmioRemoteConfig"
    }

}
