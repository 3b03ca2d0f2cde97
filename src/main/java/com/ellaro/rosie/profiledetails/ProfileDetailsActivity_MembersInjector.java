/*
 * Dagger members injector that fills the injectable fields of a ProfileDetailsActivity from five
 * providers. injectMembers works down the class hierarchy. It sets the Android injector, then the
 * BaseActivity field, then the two fields declared on BaseReactHolderActivity through that class's
 * injector. It finishes with this activity's own config service. Only the config service field is
 * set by a method of this class; the others go through the superclasses' injectors.
 */
package com.ellaro.rosie.profiledetails;

import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.react.base.BaseReactHolderActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ProfileDetailsActivity_MembersInjector implements MembersInjector<ProfileDetailsActivity> {
    private final Provider<DispatchingAndroidInjector> androidInjectorProvider;
    private final Provider<ConfigService> configServiceProvider;
    private final Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider;
    private final Provider<OAuthTokenProvider> _oAuthTokenProvider;
    private final Provider<OmioReactHost> reactNativeHostProvider;

    /**
     * Parameters arrive as host, token provider, then config service, which is not the field
     * declaration order; create's provider3 to provider5 must follow this order.
     */
    public ProfileDetailsActivity_MembersInjector(Provider<DispatchingAndroidInjector> androidInjectorProvider, Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider, Provider<OmioReactHost> reactNativeHostProvider, Provider<OAuthTokenProvider> oAuthTokenProvider, Provider<ConfigService> configServiceProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.injectableEmptyClassProvider = injectableEmptyClassProvider;
        this.reactNativeHostProvider = reactNativeHostProvider;
        this._oAuthTokenProvider = oAuthTokenProvider;
        this.configServiceProvider = configServiceProvider;
    }

    public static MembersInjector<ProfileDetailsActivity> create(Provider<DispatchingAndroidInjector> provider, Provider<BaseActivity.InjectableEmptyClass> provider2, Provider<OmioReactHost> provider3, Provider<OAuthTokenProvider> provider4, Provider<ConfigService> provider5) {
        return new ProfileDetailsActivity_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * One get() per provider per call; the React host and token provider belong to the React
     * holder base class, so they are set before the activity's own field.
     */
    public void injectMembers(ProfileDetailsActivity profileDetailsActivity) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(profileDetailsActivity, this.androidInjectorProvider.get());
        BaseActivity_MembersInjector.injectInjectableEmptyClass(profileDetailsActivity, this.injectableEmptyClassProvider.get());
        BaseReactHolderActivity_MembersInjector.injectReactNativeHost(profileDetailsActivity, this.reactNativeHostProvider.get());
        BaseReactHolderActivity_MembersInjector.inject_oAuthTokenProvider(profileDetailsActivity, this._oAuthTokenProvider.get());
        injectConfigService(profileDetailsActivity, this.configServiceProvider.get());
    }

    /**
     * Direct field assignment, so configService on the activity must be at least package-visible.
     */
    public static void injectConfigService(ProfileDetailsActivity profileDetailsActivity, ConfigService configService) {
        profileDetailsActivity.configService = configService;
    }
}
