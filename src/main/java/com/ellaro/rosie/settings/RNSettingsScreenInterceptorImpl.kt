package com.ellaro.rosie.settings

import android.content.Context
import com.ellaro.rosie.companion.v2.service.CompanionService
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.util.DataUtil
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.data.util.UserUUIDHelper
import com.ellaro.rosie.notifications.service.NotificationService
import com.ellaro.rosie.react.modules.RNSettingsScreenInterceptor
import com.ellaro.rosie.react.shell.ShellActivity
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.userratings.UserRating
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * The settings screen's native side for the React Native settings page: the device and user ids it
 * shows, sign-out, the rate-the-app dialog and the trip-update toggle, which registers the device's
 * push token with the new setting.
 */
class RNSettingsScreenInterceptorImpl(
    private val prefService: SharedPreferencesService,
    private val sharedPreferencesService: EncryptedSharedPreferenceService,
    private val oAuthTokenProvider: OAuthTokenProvider,
    private val ticketsRepository: TicketsRepository,
    private val settingsService: SettingsService,
    private val bigBrother: BigBrother,
    private val companionService: CompanionService,
    private val notificationService: NotificationService
) : RNSettingsScreenInterceptor {

    override fun getIDFV(context: Context): String = DataUtil.getAndroidID(context)

    override fun getUserId(): String = sharedPreferencesService.userProfile?.userId.orEmpty()

    override fun logout(activity: ShellActivity?) {
        activity ?: return
        Logout.logoutUser(
            sharedPreferencesService,
            oAuthTokenProvider,
            ticketsRepository,
            settingsService,
            bigBrother,
            companionService,
            activity
        )
    }

    override fun rateUs(activity: ShellActivity) {
        UserRating.appLaunchNoCount(activity, UserUUIDHelper.userUUID, "settings", prefService.defaultSharedPreferences)
            .show()
    }

    /**
     * The stored preference takes the registration the backend answers, under the device's token.
     */
    override fun updateNotificationSettings(pushToken: String, newToggle: Boolean): Disposable =
        notificationService.updateNotificationSettings(pushToken, newToggle)
            .applyIoScheduler()
            .subscribe({ registration ->
                registration.setPushToken(pushToken)
                settingsService.saveNotificationPreference(registration)
            }, { Timber.w(it, "Notification settings not updated") })
}
