/*
 * Registers Dagger Android injectors for the tickets fragment, the ticket list fragment and the
 * onboarding dialog, so each can be injected when it is attached.
 */
package com.ellaro.rosie.bookings.di

import com.ellaro.rosie.bookings.onboarding.ui.OnBoardingDialog
import com.ellaro.rosie.tickets.TicketsFragment
import com.ellaro.rosie.tickets.TicketsListFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal abstract class BookingsFragmentBuildersModule {

    /**
     * A subcomponent marked BookingsScope keeps one instance of each BookingsScope binding for as
     * long as that subcomponent lives.
     */
    @BookingsScope
    @ContributesAndroidInjector
    internal abstract fun provideTicketsFragment(): TicketsFragment

    @BookingsScope
    @ContributesAndroidInjector
    internal abstract fun provideOnBoardingDialog(): OnBoardingDialog

    /**
     * This subcomponent carries no scope, so it cannot hold BookingsScope bindings.
     */
    @ContributesAndroidInjector
    internal abstract fun provideTicketListingFragment(): TicketsListFragment
}
