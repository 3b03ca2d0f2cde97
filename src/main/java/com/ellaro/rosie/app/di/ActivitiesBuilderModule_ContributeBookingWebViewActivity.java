/*
 * Makes BookingWebViewActivity injectable by adding its subcomponent factory to the class-keyed
 * injector map that a dispatching injector reads.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.booking.BookingWebViewActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesBuilderModule_ContributeBookingWebViewActivity.BookingWebViewActivitySubcomponent.class)
public abstract class ActivitiesBuilderModule_ContributeBookingWebViewActivity {
    /**
     * Private so the module, which only declares abstract bindings, is never instantiated.
     */
    private ActivitiesBuilderModule_ContributeBookingWebViewActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(BookingWebViewActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookingWebViewActivitySubcomponent.Factory builder);

    /**
     * Unscoped and module-free: it adds no bindings of its own and relies on the parent graph.
     */
    @Subcomponent
    public interface BookingWebViewActivitySubcomponent extends AndroidInjector<BookingWebViewActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BookingWebViewActivity> {
        }
    }
}
