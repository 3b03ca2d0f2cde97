/*
 * Makes MTicketViewerActivity injectable: its factory joins the class-keyed injector map, and each
 * created subcomponent injects the given instance from the parent graph.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.tickets.mticket.ui.MTicketViewerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesBuilderModule_ContributeMTicketViewerActivity.MTicketViewerActivitySubcomponent.class)
public abstract class ActivitiesBuilderModule_ContributeMTicketViewerActivity {
    /**
     * Private empty constructor, because the module holds abstract bindings only.
     */
    private ActivitiesBuilderModule_ContributeMTicketViewerActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(MTicketViewerActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MTicketViewerActivitySubcomponent.Factory builder);

    /**
     * Carries no scope annotation, so this subcomponent holds no scoped bindings of its own.
     */
    @Subcomponent
    public interface MTicketViewerActivitySubcomponent extends AndroidInjector<MTicketViewerActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MTicketViewerActivity> {
        }
    }
}
