/*
 * Registers dagger-android injectors for fragments and dialogs in the same way
 * ActivitiesBuilderModule does for activities. Each abstract method makes Dagger generate a
 * subcomponent for its return type, so that instance can be member-injected. Both React Native
 * screens (the RN-suffixed tabs and ReactFragment) and plain native ones are covered, and HelpTab
 * and TicketTab each have separate injectors for their native and RN variants. The methods are
 * internal, so they are visible only within this Kotlin module, and none of them carries a scope
 * annotation.
 */
package com.ellaro.rosie.app.di

import com.ellaro.rosie.accommodation.AccommodationHomeScreenFragmentRN
import com.ellaro.rosie.bdp.ui.tab.AccommodationTabFragmentRN
import com.ellaro.rosie.bdp.ui.tab.HelpTabFragment
import com.ellaro.rosie.bdp.ui.tab.HelpTabFragmentRN
import com.ellaro.rosie.bdp.ui.tab.JourneyTabFragmentRN
import com.ellaro.rosie.bdp.ui.tab.TicketTabFragment
import com.ellaro.rosie.bdp.ui.tab.TicketTabFragmentRN
import com.ellaro.rosie.deeplink.BookingDeeplinkDialog
import com.ellaro.rosie.devmode.DevModeEnvUrlsFragment
import com.ellaro.rosie.feedback.ui.SurveyPromptDialog
import com.ellaro.rosie.fragment.WebViewFragment
import com.ellaro.rosie.profile.ProfileFragment
import com.ellaro.rosie.react.base.ReactFragment
import com.ellaro.rosie.settings.SettingsFragment
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsFragment
import com.ellaro.rosie.tickets.mot.MobileTicketViewFragment
import com.ellaro.rosie.tickets.mticket.ui.TicketOnAnotherDeviceDialog
import com.ellaro.rosie.tickets.mticket.ui.details.MTicketDetailsFragment
import com.ellaro.rosie.tickets.mticket.ui.ticket.MTicketFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
@Suppress("SpreadOperator")
abstract class FragmentBuildersModule {
    @ContributesAndroidInjector
    internal abstract fun provideProfileFragment(): ProfileFragment

    /**
     * The method name differs from its return type: this injector is for
     * AccommodationTabFragmentRN, not for AccommodationHomeScreenFragmentRN below.
     */
    @ContributesAndroidInjector
    internal abstract fun provideAccommodationFragmentRN(): AccommodationTabFragmentRN

    @ContributesAndroidInjector
    internal abstract fun provideAccommodationHomeScreenFragmentRN(): AccommodationHomeScreenFragmentRN

    @ContributesAndroidInjector
    internal abstract fun provideJourneyFragmentRN(): JourneyTabFragmentRN

    @ContributesAndroidInjector
    internal abstract fun provideTicketsFragmentRN(): TicketTabFragmentRN

    @ContributesAndroidInjector
    internal abstract fun provideReactFragment(): ReactFragment

    @ContributesAndroidInjector
    internal abstract fun provideDevModeURLsFragment(): DevModeEnvUrlsFragment

    @ContributesAndroidInjector
    internal abstract fun provideTicketTabFragment(): TicketTabFragment

    @ContributesAndroidInjector
    internal abstract fun provideHelpFragment(): HelpTabFragment

    @ContributesAndroidInjector
    internal abstract fun provideHelpFragmentRN(): HelpTabFragmentRN

    @ContributesAndroidInjector
    internal abstract fun provideSettingsFragment(): SettingsFragment

    @ContributesAndroidInjector
    internal abstract fun provideRetrieveAnonymousTicketsFragment(): RetrieveAnonymousTicketsFragment

    @ContributesAndroidInjector
    internal abstract fun provideMTicketDetailsFragment(): MTicketDetailsFragment

    @ContributesAndroidInjector
    internal abstract fun provideMTicketFragment(): MTicketFragment

    @ContributesAndroidInjector
    internal abstract fun provideWebViewFragment(): WebViewFragment

    /**
     * The injector targets TicketOnAnotherDeviceDialog from the mticket.ui package; only the
     * return type decides which class is injected, not the method name.
     */
    @ContributesAndroidInjector
    internal abstract fun provideOldTicketOnAnotherDeviceDialog(): TicketOnAnotherDeviceDialog

    @ContributesAndroidInjector
    internal abstract fun provideMobileTicketViewFragment(): MobileTicketViewFragment

    /**
     * Dialogs are registered alongside fragments, and each gets its own generated subcomponent.
     */
    @ContributesAndroidInjector
    internal abstract fun provideBookingDeeplinkDialog(): BookingDeeplinkDialog

    @ContributesAndroidInjector
    internal abstract fun provideSurveyPromptDialog(): SurveyPromptDialog
}
