/*
 * Lets AccommodationHomeScreenFragmentRN receive dependencies by binding its subcomponent factory
 * into the class-keyed injector map; the subcomponent it creates injects the fragment from the
 * parent graph.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.accommodation.AccommodationHomeScreenFragmentRN;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ProvideAccommodationHomeScreenFragmentRN$omio_app_release.AccommodationHomeScreenFragmentRNSubcomponent.class)
public abstract class FragmentBuildersModule_ProvideAccommodationHomeScreenFragmentRN$omio_app_release {
    /**
     * Private empty constructor, because only abstract bindings live here.
     */
    private FragmentBuildersModule_ProvideAccommodationHomeScreenFragmentRN$omio_app_release() {
    }

    /**
     * A duplicate key for this fragment in the same component would fail the graph build.
     */
    @Binds
    @IntoMap
    @ClassKey(AccommodationHomeScreenFragmentRN.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccommodationHomeScreenFragmentRNSubcomponent.Factory builder);

    @Subcomponent
    public interface AccommodationHomeScreenFragmentRNSubcomponent extends AndroidInjector<AccommodationHomeScreenFragmentRN> {
        /**
         * Only the inherited create(instance).
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AccommodationHomeScreenFragmentRN> {
        }
    }
}
