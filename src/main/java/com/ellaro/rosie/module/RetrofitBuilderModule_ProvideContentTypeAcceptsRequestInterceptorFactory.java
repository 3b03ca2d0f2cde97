/*
 * Supplies a ContentTypeAcceptsRequestInterceptor from RetrofitBuilderModule for injection. get()
 * and the static provideInstance both end in proxyProvideContentTypeAcceptsRequestInterceptor.
 * That method calls the module's no-argument method and throws NullPointerException with a fixed
 * message if the result is null. The factory holds only the module and caches nothing, and the
 * module constructs a new interceptor on every call, so each get() returns a separate instance.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.error.ContentTypeAcceptsRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitBuilderModule_ProvideContentTypeAcceptsRequestInterceptorFactory
    implements Factory<ContentTypeAcceptsRequestInterceptor> {
  private final RetrofitBuilderModule module;

  public RetrofitBuilderModule_ProvideContentTypeAcceptsRequestInterceptorFactory(
      RetrofitBuilderModule module) {
    this.module = module;
  }

  @Override
  public ContentTypeAcceptsRequestInterceptor get() {
    return provideInstance(module);
  }

  public static ContentTypeAcceptsRequestInterceptor provideInstance(RetrofitBuilderModule module) {
    return proxyProvideContentTypeAcceptsRequestInterceptor(module);
  }

  public static RetrofitBuilderModule_ProvideContentTypeAcceptsRequestInterceptorFactory create(
      RetrofitBuilderModule module) {
    return new RetrofitBuilderModule_ProvideContentTypeAcceptsRequestInterceptorFactory(module);
  }

  public static ContentTypeAcceptsRequestInterceptor proxyProvideContentTypeAcceptsRequestInterceptor(
      RetrofitBuilderModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContentTypeAcceptsRequestInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
