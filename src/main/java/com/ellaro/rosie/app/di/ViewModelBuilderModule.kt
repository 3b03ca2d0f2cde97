/*
 * Gathers ViewModel implementations into one Dagger map keyed by each class, so a consumer can
 * look up a ViewModel by its Class. Each @Binds method only aliases a concrete type to ViewModel,
 * so the concrete class must itself be constructible by the graph, for example through an @Inject
 * constructor. The module is listed in OmioAppComponent, which puts these entries into that
 * component's graph.
 */
package com.ellaro.rosie.app.di

import androidx.lifecycle.ViewModel

import com.ellaro.rosie.companion.CompanionViewModel
import com.ellaro.rosie.companion.LiveJourneysViewModel
import com.ellaro.rosie.companion.downloadticket.DownloadTicketViewModel
import com.ellaro.rosie.deeplink.BookingDeeplinkViewModel
import com.ellaro.rosie.devmode.DevModeEnvUrlsViewModel
import com.ellaro.rosie.home.viewmodel.HomeRemnantViewModel
import com.ellaro.rosie.navigation.NavigationViewModel
import com.ellaro.rosie.profile.ProfileViewModel
import com.ellaro.rosie.profile.account.AccountViewModel
import com.ellaro.rosie.recommendations.viewmodel.OnwardJourneyRecommendationsViewModel
import com.ellaro.rosie.settings.notifications.NotificationViewModel
import com.ellaro.rosie.shared.di.ViewModelKey
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsViewModel

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelBuilderModule {

    @Binds
    @IntoMap
    @ViewModelKey(LiveJourneysViewModel::class)
    internal abstract fun bindLiveJourneysViewModel(liveJourneyViewModel: LiveJourneysViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DownloadTicketViewModel::class)
    internal abstract fun bindDownloadTicketViewModel(downloadTicketViewModel: DownloadTicketViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BookingDeeplinkViewModel::class)
    internal abstract fun bindBookingsDeeplinkViewModel(deeplinkViewModel: BookingDeeplinkViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NavigationViewModel::class)
    internal abstract fun bindNavigationViewModel(viewmodel: NavigationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HomeRemnantViewModel::class)
    internal abstract fun bindHomeLibViewModel(homeRemnantViewModel: HomeRemnantViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AccountViewModel::class)
    internal abstract fun bindAccountViewModel(viewmodel: AccountViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CompanionViewModel::class)
    internal abstract fun bindCompanionViewModel(companionViewModel: CompanionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NotificationViewModel::class)
    internal abstract fun bindNotificationViewModel(notificationViewModel: NotificationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel::class)
    internal abstract fun bindProfileViewModel(profileViewModel: ProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OnwardJourneyRecommendationsViewModel::class)
    internal abstract fun bindOnwardJourneyRecommendationsViewModel(
        onwardJourneyRecommendationsViewModel: OnwardJourneyRecommendationsViewModel
    ): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DevModeEnvUrlsViewModel::class)
    internal abstract fun bindDevModeEnvUrlsViewModel(devModeViewModel: DevModeEnvUrlsViewModel): ViewModel

    /**
     * To add a ViewModel, copy this three-annotation pattern; a class left out of this module gets
     * no entry in the map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RetrieveAnonymousTicketsViewModel::class)
    internal abstract fun bindRetrieveAnonymousTicketsViewModel(retrieveAnonymousTicketsViewModel: RetrieveAnonymousTicketsViewModel): ViewModel

}
