/*
 * Makes BookingDeeplinkDialog injectable by adding its subcomponent factory under its class to the
 * injector map.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.deeplink.BookingDeeplinkDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ProvideBookingDeeplinkDialog$omio_app_release.BookingDeeplinkDialogSubcomponent.class)
public abstract class FragmentBuildersModule_ProvideBookingDeeplinkDialog$omio_app_release {
    private FragmentBuildersModule_ProvideBookingDeeplinkDialog$omio_app_release() {
    }

    /**
     * Keyed by the dialog class, so the dispatching injector finds this factory when handed a
     * BookingDeeplinkDialog instance; with no entry, injection fails at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(BookingDeeplinkDialog.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookingDeeplinkDialogSubcomponent.Factory builder);

    /**
     * Module-free subcomponent.
     */
    @Subcomponent
    public interface BookingDeeplinkDialogSubcomponent extends AndroidInjector<BookingDeeplinkDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BookingDeeplinkDialog> {
        }
    }
}
