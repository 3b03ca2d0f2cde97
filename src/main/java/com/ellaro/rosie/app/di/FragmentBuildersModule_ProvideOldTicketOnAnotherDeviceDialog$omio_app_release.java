/*
 * Makes TicketOnAnotherDeviceDialog injectable: its subcomponent factory is bound under the
 * dialog's class in the injector map, and each created subcomponent injects one dialog instance.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.tickets.mticket.ui.TicketOnAnotherDeviceDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ProvideOldTicketOnAnotherDeviceDialog$omio_app_release.TicketOnAnotherDeviceDialogSubcomponent.class)
public abstract class FragmentBuildersModule_ProvideOldTicketOnAnotherDeviceDialog$omio_app_release {
    private FragmentBuildersModule_ProvideOldTicketOnAnotherDeviceDialog$omio_app_release() {
    }

    /**
     * Keyed by TicketOnAnotherDeviceDialog itself, and lookup matches the exact runtime class of
     * the instance.
     */
    @Binds
    @IntoMap
    @ClassKey(TicketOnAnotherDeviceDialog.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TicketOnAnotherDeviceDialogSubcomponent.Factory builder);

    /**
     * Adds no modules, so all dependencies come from the parent.
     */
    @Subcomponent
    public interface TicketOnAnotherDeviceDialogSubcomponent extends AndroidInjector<TicketOnAnotherDeviceDialog> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TicketOnAnotherDeviceDialog> {
        }
    }
}
