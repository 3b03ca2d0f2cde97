/*
 * Registers SurveyPromptDialog for member injection by putting its subcomponent factory, keyed by
 * class, into the injector map.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.feedback.ui.SurveyPromptDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBuildersModule_ProvideSurveyPromptDialog$omio_app_release.SurveyPromptDialogSubcomponent.class)
public abstract class FragmentBuildersModule_ProvideSurveyPromptDialog$omio_app_release {
    private FragmentBuildersModule_ProvideSurveyPromptDialog$omio_app_release() {
    }

    /**
     * This abstract binding runs no code; the factory parameter becomes the map value.
     */
    @Binds
    @IntoMap
    @ClassKey(SurveyPromptDialog.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SurveyPromptDialogSubcomponent.Factory builder);

    /**
     * Adds no bindings, so all dependencies come from the parent component.
     */
    @Subcomponent
    public interface SurveyPromptDialogSubcomponent extends AndroidInjector<SurveyPromptDialog> {
        /**
         * Only the inherited create method.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SurveyPromptDialog> {
        }
    }
}
