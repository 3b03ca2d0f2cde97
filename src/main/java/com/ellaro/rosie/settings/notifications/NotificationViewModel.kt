package com.ellaro.rosie.settings.notifications

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.notifications.service.NotificationService
import com.ellaro.rosie.tracking.analytics.BigBrother

/**
 * Holds the application plus notification, settings, encrypted-preference and BigBrother services
 * as constructor dependencies. It declares no members of its own, so nothing in it reads or
 * changes these services.
 */
class NotificationViewModel(
    app: Application,
    private val notificationService: NotificationService, private val settingsService: SettingsService,
    private val sharedPreferences: EncryptedSharedPreferenceService,
    private val bigBrother: BigBrother
) : AndroidViewModel(app) {
}
