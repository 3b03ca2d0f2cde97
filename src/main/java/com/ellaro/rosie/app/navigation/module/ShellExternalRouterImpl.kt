/*
 * Implements the shell module's navigation callbacks by routing to the home and archived-bookings
 * paths through the app Router and by signing the user out through the shared Logout routine. It
 * holds the services Logout needs, so both sign-out entry points pass the same set. After a
 * logout, the redeem flow uses ShellLauncher to open the auth screen.
 */
package com.ellaro.rosie.app.navigation.module

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.ellaro.rosie.app.navigation.base.Router
import com.ellaro.rosie.companion.v2.service.CompanionService
import com.ellaro.rosie.data.auth.OAuthTokenProvider
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.react.navigation.ShellExternalRouter
import com.ellaro.rosie.react.shell.ShellLauncher
import com.ellaro.rosie.react.shell.ShellRoutes
import com.ellaro.rosie.settings.Logout
import com.ellaro.rosie.tickets.TicketsListFragment
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.tracking.analytics.BigBrother
import timber.log.Timber

class ShellExternalRouterImpl(
    private val appRouter: Router,
    private val sharedPreferencesService: EncryptedSharedPreferenceService,
    private val oAuthTokenProvider: OAuthTokenProvider,
    private val ticketsRepository: TicketsRepository,
    private val settingsService: SettingsService,
    private val bigBrother: BigBrother,
    private val companionService: CompanionService,
    private val configService: ConfigService
) : ShellExternalRouter {

    override fun routeToHome() {
        appRouter.route("home/home-search")
    }

    override fun routeToArchivedBooking() {
        val query =
            "?bundle_extra_fragment_type=${TicketsListFragment.TicketFragmentType.ARCHIVED}"
        // Gives home/my-bookings?bundle_extra_fragment_type= followed by the string form of the
        // ARCHIVED enum value.
        val route = "home/my-bookings${query}"
        appRouter.route(route)
    }

    override fun openSignInSheetInRedeemMode(activity: AppCompatActivity?, activityRequestCode: Int, callback: () -> Unit) {
        // Logs only whether a last auth token exists, and it reads that before logout runs.
        Timber.i("notifyAndResetSignInCallbackWithUserAuthentication before lastAuthToken present ${oAuthTokenProvider.getLastAuthToken() != null}")
        // A null activity skips both the logout and the launch.
        activity?.run {
            // Logout runs first with this activity; the auth screen is then launched from the same
            // activity with source set to cancellation and the caller's request code.
            Logout.logoutUser(
                sharedPreferencesService,
                oAuthTokenProvider,
                ticketsRepository,
                settingsService,
                bigBrother,
                companionService,
                this
            )
            // Navigate to auth screen on Shell
            val bundle = bundleOf(
                "source" to "cancellation",
                )
            ShellLauncher.launchModule(this, ShellRoutes.AUTH_SCREEN, bundle, activityRequestCode)
        }
    }

    override fun logoutUser(activity: AppCompatActivity?) {
        // This is the same Logout call as the redeem flow but without opening the auth screen, and
        // a null activity makes it a no-op.
        activity?.run {
            Logout.logoutUser(
                sharedPreferencesService,
                oAuthTokenProvider,
                ticketsRepository,
                settingsService,
                bigBrother,
                companionService,
                this
            )
        }
    }
}
