/*
 * Dagger Factory for NotificationService. It holds only the module; each get() goes through the
 * static provideNotificationService, which asks the module for a new service and null-checks it.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.notifications.service.NotificationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideNotificationServiceFactory
    implements Factory<NotificationService> {
  private final ActivityModule module;

  public ActivityModule_ProvideNotificationServiceFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public NotificationService get() {
    return provideNotificationService(module);
  }

  public static ActivityModule_ProvideNotificationServiceFactory create(ActivityModule module) {
    return new ActivityModule_ProvideNotificationServiceFactory(module);
  }

  /**
   * A null returned by the module becomes a NullPointerException here instead of travelling on to
   * the caller.
   */
  public static NotificationService provideNotificationService(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationService());
  }
}
