/*
 * Reads the user's unique key and reads or saves the stored notification preference by delegating
 * to SettingsService. The key comes from the first injected instance and the preference calls go
 * to the second.
 */
package com.ellaro.rosie.bdp.data.datasource

import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.model.NotificationInstanceDto

class NotificationLocalDataSource constructor(
    private val settingsService: SettingsService,
    private val sharedPreferences: SettingsService
) {

    fun getUserUniqueKey(): String = settingsService.getUniqueKey()

    fun getNotificationPreference(): NotificationInstanceDto? =
        sharedPreferences.getNotificationPreference()

    fun saveNotificationPreference(notificationInstanceDto: NotificationInstanceDto) {
        sharedPreferences.saveNotificationPreference(notificationInstanceDto)
    }
}
