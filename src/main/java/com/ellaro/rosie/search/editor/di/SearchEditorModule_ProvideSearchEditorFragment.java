/*
 * Registers an AndroidInjector factory for SearchEditorFragment in Dagger's class-keyed map. This
 * lets a dispatching injector find the fragment's subcomponent by class.
 */
package com.ellaro.rosie.search.editor.di;

import com.ellaro.rosie.search.editor.SearchEditorFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = SearchEditorModule_ProvideSearchEditorFragment.SearchEditorFragmentSubcomponent.class
)
public abstract class SearchEditorModule_ProvideSearchEditorFragment {
  /**
   * The private constructor keeps this annotation-only module from being instantiated.
   */
  private SearchEditorModule_ProvideSearchEditorFragment() {}

  /**
   * The ClassKey must be exactly SearchEditorFragment.class, because dispatching looks up the
   * fragment's runtime class in the map.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchEditorFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchEditorFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SearchEditorFragmentSubcomponent extends AndroidInjector<SearchEditorFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchEditorFragment> {}
  }
}
