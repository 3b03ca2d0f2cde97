/*
 * Holds the build type chosen at startup and builds identity strings: Android ID, client id,
 * version name and code, and the user agent. It also checks which mobile-services stack is present
 * and joins experiment assignments into one string. BUILD_TYPE stays PROD until
 * initializeBuildType runs, so the is* checks report production before that call.
 */
package com.ellaro.rosie.data.util

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.ellaro.rosie.data.config.BuildType
import com.ellaro.rosie.data.flagr.AssignmentsResponse
import com.ellaro.rosie.data.util.DataConstants.USER_AGENT_CODE
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability

object DataUtil {
    var BUILD_TYPE: BuildType = BuildType.PROD
        private set

    /**
     * An unmatched name falls back to PROD; for example "unknown" gives PROD.
     */
    fun initializeBuildType(buildTypeName: String) {
        BUILD_TYPE = BuildType.values().find {
            it.buildTypeName == buildTypeName
        } ?: BuildType.PROD
    }

    /**
     * Both a null result and a thrown exception give an empty string.
     */
    fun getAndroidID(context: Context): String {
        return try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        } catch (ex: Exception) {
            ""
        }
    }

    val clientId: String
        @JvmName("clientId") get() = getClientId()

    /**
     * Strips dashes and appends "-v2"; for example "ab-cd" gives "abcd-v2".
     */
    fun getClientId(): String {
        return UserUUIDHelper.userUUID.replace("-", "") + "-v2"
    }

    val applicationVersionName: String
        @JvmName("applicationVersionName") get() = getApplicationVersionName()

    fun getApplicationVersionName(): String {
        val version = "26.123.0"
        // A "-DEV" version keeps only its first four characters; for example "26.123.0-DEV" would
        // give "26.1".
        return if (version.endsWith("-DEV")) {
            version.substring(0, 4)
        } else {
            version
        }
    }

    // Returns device name
    private fun getDeviceName() =
        try {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // Avoids repeating the brand: "Google" with "Pixel 6" gives "Google Pixel 6", while
            // "samsung" with "samsung SM-X" gives "Samsung SM-X". Any exception falls back to the
            // raw model.
            if (model.startsWith(manufacturer)) {
                model.capitalize()
            } else {
                manufacturer.capitalize().plus(" ").plus(model)
            }
        } catch (e: java.lang.Exception) {
            Build.MODEL
        }

    /**
     * Huawei builds count as production as well.
     */
    fun isProduction() = BUILD_TYPE == BuildType.PROD || BUILD_TYPE == BuildType.HUAWEI

    fun isMock() = BUILD_TYPE == BuildType.MOCK

    fun isHuawei() = BUILD_TYPE == BuildType.HUAWEI

    fun isQA() = BUILD_TYPE == BuildType.QA
    fun getApplicationVersionCode() = 2257
    val applicationVersionCode: Int
        @JvmName("applicationVersionCode") get() = getApplicationVersionCode()

    fun getUserAgent(): String {
        // Gives, for example, "EllaRoAndroid/26.123.0 (Google Pixel 6; Android 13; okhttp/4.9.3)".
        val userAgentFormat = "$USER_AGENT_CODE/%s (%s; Android %s; %s)"
        return String.format(
            userAgentFormat,
            getApplicationVersionName(),
            getDeviceName(),
            Build.VERSION.RELEASE,
            "okhttp/4.9.3"
        )
    }

    fun isGooglePlayServicesAvailable(context: Context): Boolean {
        val api = GoogleApiAvailability.getInstance()
        val code: Int = api.isGooglePlayServicesAvailable(context)
        // Any result other than SUCCESS, such as missing or outdated services, gives false.
        return code == ConnectionResult.SUCCESS
    }

    fun isHuaweiApiAvailable(context: Context): Boolean {
        val api = HuaweiApiAvailability.getInstance()
        val code: Int = api.isHuaweiMobileServicesAvailable(context)
        // 0 means the services are available
        return code == 0
    }

    fun formatAssignmentForCookies(response: AssignmentsResponse) =
        response.assignments.joinToString(",") { "${it.label}:${it.bucket}" }
}
