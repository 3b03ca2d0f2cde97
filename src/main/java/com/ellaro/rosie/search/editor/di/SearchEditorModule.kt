/*
 * Registers the suggester and date-picker activities for member injection, and binds four view
 * models into the ViewModel map under their class keys. That map lets a ViewModelProvider.Factory,
 * such as the one TripDatePickerActivity injects, create each view model by class.
 */
package com.ellaro.rosie.search.editor.di

import androidx.lifecycle.ViewModel
import com.ellaro.rosie.search.editor.SearchEditorViewModel
import com.ellaro.rosie.search.editor.datePicker.TripDatePickerActivity
import com.ellaro.rosie.search.editor.datePicker.TripDatePickerViewModel
import com.ellaro.rosie.search.editor.suggester.SuggesterActivity
import com.ellaro.rosie.search.editor.suggester.SuggesterViewModel
import com.ellaro.rosie.search.recommendations.RecommendedDestinationsViewModel
import com.ellaro.rosie.shared.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class SearchEditorModule {

    @ContributesAndroidInjector
    abstract fun contributeSuggesterActivity(): SuggesterActivity

    @ContributesAndroidInjector
    abstract fun contributeTripDatePickerActivity(): TripDatePickerActivity

    /**
     * Each binding adds the view model to the map under its class key; the suppression only
     * silences the unused warning on these abstract methods.
     */
    @Suppress("UNUSED")
    @Binds
    @IntoMap
    @ViewModelKey(RecommendedDestinationsViewModel::class)
    internal abstract fun bindDestinationsViewModel(viewModel: RecommendedDestinationsViewModel): ViewModel

    @Suppress("UNUSED")
    @Binds
    @IntoMap
    @ViewModelKey(SuggesterViewModel::class)
    internal abstract fun bindSuggesterViewModel(viewModel: SuggesterViewModel): ViewModel

    @Suppress("UNUSED")
    @Binds
    @IntoMap
    @ViewModelKey(SearchEditorViewModel::class)
    internal abstract fun bindSearchEditorViewModel(searchEditorViewModel: SearchEditorViewModel): ViewModel

    @Suppress("UNUSED")
    @Binds
    @IntoMap
    @ViewModelKey(TripDatePickerViewModel::class)
    internal abstract fun bindTripDatePickerViewModel(tripDatePickerViewModel: TripDatePickerViewModel): ViewModel
}
