package com.ellaro.rosie.settings

import android.app.Activity
import com.ellaro.rosie.companion.v2.service.CompanionService
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.event.LogoutEvent
import com.facebook.login.LoginManager
import timber.log.Timber

/**
 * Signs the user out: live updates of the user's bookings stop, the bookings, the profile and the
 * account (its tokens) are removed and the Facebook session ends.
 */
object Logout {

    fun logoutUser(
        sharedPreferencesService: EncryptedSharedPreferenceService,
        oAuthTokenProvider: OAuthTokenProvider,
        ticketsRepository: TicketsRepository,
        settingsService: SettingsService,
        bigBrother: BigBrother,
        companionService: CompanionService,
        activity: Activity
    ) {
        val userId = sharedPreferencesService.userProfile?.userId
        Timber.i("Signing out from %s", activity.javaClass.simpleName)
        // The stored tickets are read, then removed, off the main thread (the database refuses it).
        ticketsRepository.getCachedUserTickets()
            .doOnSuccess { ticketsRepository.removeUserTickets() }
            .applyIoScheduler()
            .subscribe({ companionService.unSubscribeLiveJourneyForUsersTickets(it) }, { Timber.w(it) })
        // Removes the stored profile and the account with its access and refresh tokens.
        oAuthTokenProvider.removeAccounts()
        LoginManager.getInstance().logOut()
        userId?.let { bigBrother.track(LogoutEvent(it)) }
    }
}
