/*
 * Declares a subcomponent that can inject SuggesterActivity and puts its factory into a map keyed
 * by the activity class. A DispatchingAndroidInjector can then look up SuggesterActivity.class at
 * runtime, create the subcomponent and inject the activity.
 */
package com.ellaro.rosie.search.editor.di;

import com.ellaro.rosie.search.editor.suggester.SuggesterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SearchEditorModule_ContributeSuggesterActivity.SuggesterActivitySubcomponent.class
)
public abstract class SearchEditorModule_ContributeSuggesterActivity {
  /**
   * The module is abstract and only carries binding declarations, so it is never instantiated.
   */
  private SearchEditorModule_ContributeSuggesterActivity() {}

  /**
   * Adds one map entry, SuggesterActivity.class to the subcomponent factory; a second binding
   * under the same class key would be rejected as a duplicate.
   */
  @Binds
  @IntoMap
  @ClassKey(SuggesterActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SuggesterActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SuggesterActivitySubcomponent extends AndroidInjector<SuggesterActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SuggesterActivity> {}
  }
}
