/*
 * Registers an injecting subcomponent for TripDatePickerActivity under its class key in the map of
 * injector factories. When that activity asks to be injected, the dispatching injector finds this
 * factory by class and builds the subcomponent, which then runs
 * TripDatePickerActivity_MembersInjector.
 */
package com.ellaro.rosie.search.editor.di;

import com.ellaro.rosie.search.editor.datePicker.TripDatePickerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SearchEditorModule_ContributeTripDatePickerActivity.TripDatePickerActivitySubcomponent.class
)
public abstract class SearchEditorModule_ContributeTripDatePickerActivity {
  private SearchEditorModule_ContributeTripDatePickerActivity() {}

  /**
   * The ClassKey must be the exact activity class; a subclass of TripDatePickerActivity would not
   * match this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(TripDatePickerActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TripDatePickerActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface TripDatePickerActivitySubcomponent extends AndroidInjector<TripDatePickerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TripDatePickerActivity> {}
  }
}
