/*
 * Profile callback that saves the received user profile through the activity's encrypted shared
 * preference service.
 */
package com.ellaro.rosie.app

import com.ellaro.rosie.model.UserProfileDto

internal class TopLevelActivityOnDispatcherEventProfileCallback(private val activity: TopLevelActivity) :
    (UserProfileDto?) -> Unit {
    override fun invoke(dto: UserProfileDto?) {
        // A null profile throws NullPointerException here.
        activity.encryptedSharedPreferenceService.saveUserPreference(dto!!)
    }
}
