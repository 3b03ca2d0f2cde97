package com.ellaro.rosie.app.di;

import com.ellaro.rosie.profile.account.ChooseNewPasswordActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesBuilderModule_ContributeChooseNewPasswordActivity.ChooseNewPasswordActivitySubcomponent.class)
public abstract class ActivitiesBuilderModule_ContributeChooseNewPasswordActivity {
    private ActivitiesBuilderModule_ContributeChooseNewPasswordActivity() {
    }

    @Binds
    @IntoMap
    @ClassKey(ChooseNewPasswordActivity.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChooseNewPasswordActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface ChooseNewPasswordActivitySubcomponent extends AndroidInjector<ChooseNewPasswordActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ChooseNewPasswordActivity> {
        }
    }
}
