/*
 * Hands the injected authenticator's binder to the Android account system when it binds to this
 * service.
 */
package com.ellaro.rosie.profile.account

import android.accounts.AccountManager
import android.content.Intent
import android.os.IBinder

import dagger.android.DaggerService

import javax.inject.Inject

class AccountAuthenticatorService : DaggerService() {

    @Inject
    lateinit var authenticator: OmioAccountAuthenticator

    override fun onBind(intent: Intent): IBinder? {
        // Only the authenticator bind action gets the binder; any other action, or none, returns
        // null and refuses the bind.
        if (intent.action == AccountManager.ACTION_AUTHENTICATOR_INTENT) {
            return authenticator.iBinder
        }
        return null
    }
}
