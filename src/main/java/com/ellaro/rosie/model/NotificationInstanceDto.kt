/*
 * Carries a device's notification settings as a Parcelable: push token, enabled flag, locale, app
 * type, app version and OS version. Constructor parameters feed private backing fields, which are
 * exposed through explicit getters and setters. Only notificationsEnabled is a public property.
 * The companion object named CREATOR rebuilds an instance by reading the six values in the same
 * order writeToParcel writes them.
 */
package com.ellaro.rosie.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

class NotificationInstanceDto(
        appType: String = "ANDROID",
        pushToken: String,
        notificationsEnabled: Boolean,
        locale: String,
        appVersion: String = "26.123.0",
        osVersion: String = Build.VERSION.SDK_INT.toString()
) : Parcelable {

    /**
     * Fills in the same app type, app version and OS SDK level as the primary constructor's
     * defaults, for callers that pass only the three varying values.
     */
    constructor(pushToken: String, notificationsEnabled: Boolean, locale: String) : this(
            "ANDROID",
            pushToken,
            notificationsEnabled,
            locale,
            "26.123.0",
            Build.VERSION.SDK_INT.toString())

    private var appType: String = appType
    private var pushToken: String = pushToken
    var notificationsEnabled: Boolean = notificationsEnabled
    private var locale: String = locale
    private var appVersion: String = appVersion
    private var osVersion: String = osVersion

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appType)
        parcel.writeString(pushToken)
        // The Boolean goes out as 1 or 0, and createFromParcel treats any nonzero value as true.
        parcel.writeInt(if (notificationsEnabled) 1 else 0)
        parcel.writeString(locale)
        parcel.writeString(appVersion)
        parcel.writeString(osVersion)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getAppType(): String {
        return appType
    }

    fun setAppType(appType: String) {
        this.appType = appType
    }

    fun getPushToken(): String {
        return pushToken
    }

    fun setPushToken(pushToken: String) {
        this.pushToken = pushToken
    }

    fun getLocale(): String {
        return locale
    }

    fun setLocale(locale: String) {
        this.locale = locale
    }

    fun getAppVersion(): String {
        return appVersion
    }

    fun setAppVersion(appVersion: String) {
        this.appVersion = appVersion
    }

    fun getOsVersion(): String {
        return osVersion
    }

    fun setOsVersion(osVersion: String) {
        this.osVersion = osVersion
    }

    companion object CREATOR : Parcelable.Creator<NotificationInstanceDto> {
        override fun createFromParcel(parcel: Parcel): NotificationInstanceDto {
            // Every string is asserted non-null, so a parcel with a missing string throws
            // NullPointerException.
            return NotificationInstanceDto(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NotificationInstanceDto?> {
            return arrayOfNulls(size)
        }
    }


}
