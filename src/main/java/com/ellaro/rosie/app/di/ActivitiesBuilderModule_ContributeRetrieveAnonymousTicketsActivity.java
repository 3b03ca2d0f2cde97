/*
 * Lets RetrieveAnonymousTicketsActivity be member-injected: its subcomponent factory is bound into
 * the class-keyed injector map, and each lookup creates a subcomponent for the given instance.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesBuilderModule_ContributeRetrieveAnonymousTicketsActivity.RetrieveAnonymousTicketsActivitySubcomponent.class)
public abstract class ActivitiesBuilderModule_ContributeRetrieveAnonymousTicketsActivity {
    private ActivitiesBuilderModule_ContributeRetrieveAnonymousTicketsActivity() {
    }

    /**
     * Lookup uses the instance's runtime class, so the key must be this exact activity class.
     */
    @Binds
    @IntoMap
    @ClassKey(RetrieveAnonymousTicketsActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RetrieveAnonymousTicketsActivitySubcomponent.Factory builder);

    /**
     * Unscoped, with no modules of its own.
     */
    @Subcomponent
    public interface RetrieveAnonymousTicketsActivitySubcomponent extends AndroidInjector<RetrieveAnonymousTicketsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<RetrieveAnonymousTicketsActivity> {
        }
    }
}
