/*
 * Creates a UserProfileWebService by resolving a RetrofitBuilderProvider and an
 * EnvironmentURLsService and passing them to RetrofitModule.providerUserProfileService$rosie. get
 * is the provider-driven entry point. The static method is the shared path that also accepts
 * values directly. create is just a constructor wrapper. Because nothing is cached, each get call
 * fetches both dependencies again and invokes the module again, and a null result is always
 * rejected before return.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.wsclient.ws.UserProfileWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProviderUserProfileService$rosie_lib_huaweiFactory
    implements Factory<UserProfileWebService> {
  /**
   * The module that holds the construction method; it is reused for every get call.
   */
  private final RetrofitModule module;

  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public RetrofitModule_ProviderUserProfileService$rosie_lib_huaweiFactory(
      RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public UserProfileWebService get() {
    // The static method here is named providerUserProfileService, and so is the module method it
    // calls.
    return providerUserProfileService$rosie_lib_huawei(
        module, retrofitBuilderProvider.get(), envURLsServiceProvider.get());
  }

  public static RetrofitModule_ProviderUserProfileService$rosie_lib_huaweiFactory create(
      RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    return new RetrofitModule_ProviderUserProfileService$rosie_lib_huaweiFactory(
        module, retrofitBuilderProvider, envURLsServiceProvider);
  }

  public static UserProfileWebService providerUserProfileService$rosie_lib_huawei(
      RetrofitModule instance,
      RetrofitBuilderProvider retrofitBuilderProvider,
      EnvironmentURLsService envURLsService) {
    // A null from the module method throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providerUserProfileService$rosie(
            retrofitBuilderProvider, envURLsService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
