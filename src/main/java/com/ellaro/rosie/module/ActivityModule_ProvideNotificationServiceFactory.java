/*
 * Obtains a NotificationService from ActivityModule.provideNotificationService, which takes no
 * injected inputs. get() and the static provideInstance both lead to
 * proxyProvideNotificationService. That method calls the module and throws a NullPointerException
 * if it returns null. create builds a factory around a given module, just as the constructor does.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.notifications.service.NotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideNotificationServiceFactory implements Factory<NotificationService> {
  private final ActivityModule module;

  public ActivityModule_ProvideNotificationServiceFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public NotificationService get() {
    return provideInstance(module);
  }

  public static NotificationService provideInstance(ActivityModule module) {
    return proxyProvideNotificationService(module);
  }

  public static ActivityModule_ProvideNotificationServiceFactory create(ActivityModule module) {
    return new ActivityModule_ProvideNotificationServiceFactory(module);
  }

  public static NotificationService proxyProvideNotificationService(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideNotificationService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
