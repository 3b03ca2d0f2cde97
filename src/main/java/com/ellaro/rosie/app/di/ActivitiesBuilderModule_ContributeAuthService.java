/*
 * Lets AccountAuthenticatorService receive its dependencies: the bound factory builds a
 * subcomponent for each instance, and that subcomponent injects the service's members from
 * bindings in the parent component.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.profile.account.AccountAuthenticatorService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesBuilderModule_ContributeAuthService.AccountAuthenticatorServiceSubcomponent.class)
public abstract class ActivitiesBuilderModule_ContributeAuthService {
    private ActivitiesBuilderModule_ContributeAuthService() {
    }

    /**
     * Keyed by the service class, so a dispatching injector finds this factory from the instance's
     * runtime class; duplicate keys in one component fail the build.
     */
    @Binds
    @IntoMap
    @ClassKey(AccountAuthenticatorService.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AccountAuthenticatorServiceSubcomponent.Factory builder);

    @Subcomponent
    public interface AccountAuthenticatorServiceSubcomponent extends AndroidInjector<AccountAuthenticatorService> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<AccountAuthenticatorService> {
        }
    }
}
