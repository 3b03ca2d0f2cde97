/*
 * Contract for host callbacks that supply an identifier and a user id, log out, rate the app, and
 * update notification settings as a cancellable Disposable.
 */
package com.ellaro.rosie.react.modules

import android.content.Context
import com.ellaro.rosie.react.shell.ShellActivity
import io.reactivex.disposables.Disposable

interface RNSettingsScreenInterceptor {
    fun getIDFV(context: Context): String
    fun getUserId(): String
    fun logout(activity: ShellActivity?)
    fun rateUs(activity: ShellActivity)
    fun updateNotificationSettings(pushToken: String, newToggle: Boolean): Disposable
}
