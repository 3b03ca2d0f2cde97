package com.ellaro.rosie.app.di;

import com.ellaro.rosie.profile.account.SignInActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesBuilderModule_ContributeSignInActivity.SignInActivitySubcomponent.class)
public abstract class ActivitiesBuilderModule_ContributeSignInActivity {
    private ActivitiesBuilderModule_ContributeSignInActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(SignInActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignInActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface SignInActivitySubcomponent extends AndroidInjector<SignInActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SignInActivity> {
        }
    }
}
