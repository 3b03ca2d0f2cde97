/*
 * Makes WebViewActivity injectable by adding its subcomponent factory, keyed by class, to the
 * injector map read by a dispatching injector.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.activity.WebViewActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesBuilderModule_ContributeWebViewActivity.WebViewActivitySubcomponent.class)
public abstract class ActivitiesBuilderModule_ContributeWebViewActivity {
    /**
     * Never instantiated, because the module has only abstract bindings.
     */
    private ActivitiesBuilderModule_ContributeWebViewActivity() {
    }

    /**
     * Removing this entry leaves the activity without a factory, so injecting it fails at runtime.
     */
    @Binds
    @IntoMap
    @ClassKey(WebViewActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebViewActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebViewActivity> {
        }
    }
}
