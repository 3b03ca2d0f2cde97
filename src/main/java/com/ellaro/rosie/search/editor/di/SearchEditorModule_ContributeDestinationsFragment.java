/*
 * Registers an AndroidInjector factory for RecommendedDestinationsFragment in Dagger's class-keyed
 * multibinding map. A dispatching injector can then find the fragment's subcomponent factory by
 * its class and inject it.
 */
package com.ellaro.rosie.search.editor.di;

import com.ellaro.rosie.search.recommendations.RecommendedDestinationsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SearchEditorModule_ContributeDestinationsFragment.RecommendedDestinationsFragmentSubcomponent.class
)
public abstract class SearchEditorModule_ContributeDestinationsFragment {
  /**
   * The private constructor prevents instantiation; Dagger reads only the annotations of this
   * abstract module.
   */
  private SearchEditorModule_ContributeDestinationsFragment() {}

  /**
   * Binds the subcomponent's Factory as a wildcard AndroidInjector.Factory under the
   * RecommendedDestinationsFragment key. A second entry with the same key in that map would fail
   * as a duplicate key when the graph is built.
   */
  @Binds
  @IntoMap
  @ClassKey(RecommendedDestinationsFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RecommendedDestinationsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RecommendedDestinationsFragmentSubcomponent extends AndroidInjector<RecommendedDestinationsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecommendedDestinationsFragment> {}
  }
}
