/*
 * Registers the injector factory for BookingDetailActivity; each injection creates a fresh
 * subcomponent that fills the activity's members.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.bdp.ui.BookingDetailActivity;

import com.ellaro.rosie.bdp.di.BdpActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesBuilderModule_ContributeBookingDetailActivity.BookingDetailActivitySubcomponent.class)
public abstract class ActivitiesBuilderModule_ContributeBookingDetailActivity {
    private ActivitiesBuilderModule_ContributeBookingDetailActivity() {
    }

    /**
     * The class key must match the activity's exact runtime class, because the map lookup uses
     * that class.
     */
    @Binds
    @IntoMap
    @ClassKey(BookingDetailActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookingDetailActivitySubcomponent.Factory builder);

    /**
     * The scope annotation keeps bindings with that scope once per subcomponent, so once per
     * injected activity instance.
     */
    @BdpActivityScope
    @Subcomponent
    public interface BookingDetailActivitySubcomponent extends AndroidInjector<BookingDetailActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BookingDetailActivity> {
        }
    }
}
