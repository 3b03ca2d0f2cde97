/*
 * Registers dagger-android injectors for the app's activities and for one service. Each
 * @ContributesAndroidInjector method makes Dagger generate a subcomponent for its return type, so
 * an instance of that type can be member-injected after the system creates it. App code never
 * calls these abstract methods; only their return types and annotations matter. The module has
 * effect only when a Dagger component includes it.
 */
package com.ellaro.rosie.app.di

import com.ellaro.rosie.activity.WebViewActivity
import com.ellaro.rosie.app.TopLevelActivity
import com.ellaro.rosie.bdp.di.BdpActivityScope
import com.ellaro.rosie.bdp.ui.BookingDetailActivity
import com.ellaro.rosie.booking.BookingWebViewActivity
import com.ellaro.rosie.currency.CurrencyActivity
import com.ellaro.rosie.devmode.DevModeActivity
import com.ellaro.rosie.profile.account.AccountAuthenticatorService
import com.ellaro.rosie.profile.account.ChooseNewPasswordActivity
import com.ellaro.rosie.profile.account.ResetPasswordActivity
import com.ellaro.rosie.profile.account.SignInActivity
import com.ellaro.rosie.search.ReactSearchActivity
import com.ellaro.rosie.settings.SettingsActivity
import com.ellaro.rosie.srp.ui.GetPositionActivity
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsActivity
import com.ellaro.rosie.tickets.mot.MobileTicketViewerActivity
import com.ellaro.rosie.tickets.mticket.ui.MTicketViewerActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
@Suppress("SpreadOperator")
abstract class ActivitiesBuilderModule {

    @ContributesAndroidInjector
    abstract fun contributeTopLevelActivity(): TopLevelActivity

    /**
     * AccountAuthenticatorService is a service rather than an activity, but it uses the same
     * injector mechanism.
     */
    @ContributesAndroidInjector
    abstract fun contributeAuthService(): AccountAuthenticatorService

    @ContributesAndroidInjector
    abstract fun contributeDevModeActivity(): DevModeActivity

    @ContributesAndroidInjector
    @BdpActivityScope
    abstract fun contributeBookingDetailActivity(): BookingDetailActivity

    @ContributesAndroidInjector
    abstract fun contributeWebViewActivity(): WebViewActivity

    @ContributesAndroidInjector
    abstract fun contributeRetrieveAnonymousTicketsActivity(): RetrieveAnonymousTicketsActivity

    @ContributesAndroidInjector
    abstract fun contributeSettingsActivity(): SettingsActivity

    @ContributesAndroidInjector
    abstract fun contributeCurrencyActivity(): CurrencyActivity

    @ContributesAndroidInjector
    abstract fun contributeMTicketViewerActivity(): MTicketViewerActivity

    @ContributesAndroidInjector
    abstract fun contributeBookingWebViewActivity(): BookingWebViewActivity

    @ContributesAndroidInjector
    abstract fun contributeGetPositionActivity(): GetPositionActivity

    @ContributesAndroidInjector
    abstract fun contributeReactSearchActivity(): ReactSearchActivity

    @ContributesAndroidInjector
    abstract fun contributeMobileTicketViewerActivity(): MobileTicketViewerActivity

    @ContributesAndroidInjector
    abstract fun contributeSignInActivity(): SignInActivity

    @ContributesAndroidInjector
    abstract fun contributeResetPasswordActivity(): ResetPasswordActivity

    @ContributesAndroidInjector
    abstract fun contributeChooseNewPasswordActivity(): ChooseNewPasswordActivity
}
