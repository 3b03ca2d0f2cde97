/*
 * Adds CurrencyActivity's injector factory to the class-keyed map, so the activity can be
 * member-injected through a new subcomponent per instance.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.currency.CurrencyActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesBuilderModule_ContributeCurrencyActivity.CurrencyActivitySubcomponent.class)
public abstract class ActivitiesBuilderModule_ContributeCurrencyActivity {
    private ActivitiesBuilderModule_ContributeCurrencyActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(CurrencyActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CurrencyActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface CurrencyActivitySubcomponent extends AndroidInjector<CurrencyActivity> {
        /**
         * create(instance) is inherited unchanged from the library factory type.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CurrencyActivity> {
        }
    }
}
