/*
 * Declares the Dagger wiring for the home screens. Each @ContributesAndroidInjector method
 * generates a subcomponent that lets dagger-android inject the returned fragment, sheet, dialog or
 * receiver; this is what fills the @Inject fields in DeeplinkOnboardingDialog and
 * HomeCityPreferencesSheet. Each @Binds @IntoMap method adds a view model to a multibound map of
 * ViewModel keyed by the class named in @ViewModelKey. A screen whose view model is missing from
 * this map cannot get it through that map.
 */
package com.ellaro.rosie.home.di

import androidx.lifecycle.ViewModel
import com.ellaro.rosie.home.HomeFragment
import com.ellaro.rosie.home.deeplink.DeeplinkOnboardingDialog
import com.ellaro.rosie.home.feedback.HomeCityPreferencesSheet
import com.ellaro.rosie.home.feedback.HomeCityPreferencesViewModel
import com.ellaro.rosie.home.lastminute.GeofenceBroadcastReceiver
import com.ellaro.rosie.home.recentsearches.RecentSearchesFragment
import com.ellaro.rosie.home.recentsearches.RecentSearchesViewModel
import com.ellaro.rosie.home.return_prompt_bottomsheet.ReturnPromptBottomSheet
import com.ellaro.rosie.home.return_prompt_bottomsheet.ReturnPromptViewModel
import com.ellaro.rosie.home.usp.USPFragment
import com.ellaro.rosie.home.viewmodel.HomeViewModel
import com.ellaro.rosie.home.voucher.voucher_modal.VoucherModalSheet
import com.ellaro.rosie.home.voucher.voucher_modal.VoucherModalViewModel
import com.ellaro.rosie.shared.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class HomeModule {

    /**
     * Every fragment type that uses dagger-android injection needs its own entry like this one, or
     * injecting it fails at runtime.
     */
    @ContributesAndroidInjector
    internal abstract fun provideHomeFragment(): HomeFragment

    @ContributesAndroidInjector
    internal abstract fun provideRecentSearchesFragment(): RecentSearchesFragment

    @ContributesAndroidInjector
    internal abstract fun provideUSPBottomSheetDialogFragment(): USPFragment

    @ContributesAndroidInjector
    internal abstract fun provideVoucherModalSheet(): VoucherModalSheet

    @ContributesAndroidInjector
    internal abstract fun provideHomeCityPrefSheetFragment(): HomeCityPreferencesSheet

    @ContributesAndroidInjector
    internal abstract fun provideReturnPromptBottomSheet(): ReturnPromptBottomSheet

    /**
     * Only an injector is declared for this dialog; it has no view model binding because it uses
     * none.
     */
    @ContributesAndroidInjector
    internal abstract fun provideDeeplinkOnboardingFragment(): DeeplinkOnboardingDialog

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    internal abstract fun bindHomeViewModel(homeViewModel: HomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RecentSearchesViewModel::class)
    internal abstract fun bindRecentSearchesViewModel(recentSearchesViewModel: RecentSearchesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VoucherModalViewModel::class)
    internal abstract fun bindVoucherModalViewModel(viewModel: VoucherModalViewModel): ViewModel

    /**
     * This is the view model that HomeCityPreferencesSheet obtains through its injected factory.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HomeCityPreferencesViewModel::class)
    internal abstract fun bindHomeCityPrefViewModel(homeCityPrefViewModel: HomeCityPreferencesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReturnPromptViewModel::class)
    internal abstract fun bindHReturnPromptViewModel(returnPromptViewModel: ReturnPromptViewModel): ViewModel

    /**
     * Lets the geofence receiver be injected through the dagger-android injector; unlike the
     * others it is public.
     */
    @ContributesAndroidInjector
    abstract fun contributesGeofenceBroadcastReceiver(): GeofenceBroadcastReceiver
}
