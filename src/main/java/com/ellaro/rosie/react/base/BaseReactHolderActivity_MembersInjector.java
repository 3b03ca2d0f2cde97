/*
 * Fills the injected fields of a BaseReactHolderActivity from four providers. injectMembers first
 * sets the fields declared higher in the hierarchy by calling the injectors of
 * DaggerAppCompatActivity and BaseActivity, then sets this class's React host and OAuth token
 * provider. Each provider is resolved once per injectMembers call, and all values are stored by
 * plain field assignment.
 */
package com.ellaro.rosie.react.base;

import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.react.OmioReactHost;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseReactHolderActivity_MembersInjector implements MembersInjector<BaseReactHolderActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider;

  private final Provider<OmioReactHost> reactNativeHostProvider;

  /**
   * Goes into the activity field of the same name, _oAuthTokenProvider.
   */
  private final Provider<OAuthTokenProvider> _oAuthTokenProvider;

  public BaseReactHolderActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<OmioReactHost> reactNativeHostProvider,
      Provider<OAuthTokenProvider> _oAuthTokenProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.reactNativeHostProvider = reactNativeHostProvider;
    this._oAuthTokenProvider = _oAuthTokenProvider;
  }

  public static MembersInjector<BaseReactHolderActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<OmioReactHost> reactNativeHostProvider,
      Provider<OAuthTokenProvider> _oAuthTokenProvider) {
    return new BaseReactHolderActivity_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, reactNativeHostProvider, _oAuthTokenProvider);
  }

  @Override
  public void injectMembers(BaseReactHolderActivity instance) {
    // Superclass fields are set before the subclass fields; the four providers are resolved in the
    // order listed.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    injectReactNativeHost(instance, reactNativeHostProvider.get());
    inject_oAuthTokenProvider(instance, _oAuthTokenProvider.get());
  }

  /**
   * Writes the field directly, so reactNativeHost must stay visible to code in this package;
   * making it private would stop this assignment from compiling.
   */
  public static void injectReactNativeHost(BaseReactHolderActivity instance,
      OmioReactHost reactNativeHost) {
    instance.reactNativeHost = reactNativeHost;
  }

  /**
   * Public and static, like the superclass injector methods called above, so a value can be stored
   * without going through a Provider.
   */
  public static void inject_oAuthTokenProvider(BaseReactHolderActivity instance,
      OAuthTokenProvider _oAuthTokenProvider) {
    instance._oAuthTokenProvider = _oAuthTokenProvider;
  }
}
