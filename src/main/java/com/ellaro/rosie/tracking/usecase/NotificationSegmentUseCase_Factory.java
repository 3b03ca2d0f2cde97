/*
 * Supplies NotificationSegmentUseCase objects to the graph. It holds a CompanionService provider,
 * and on each get call it resolves the provider and builds a new use case through newInstance.
 */
package com.ellaro.rosie.tracking.usecase;

import com.ellaro.rosie.companion.v2.service.CompanionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationSegmentUseCase_Factory implements Factory<NotificationSegmentUseCase> {
  private final Provider<CompanionService> companionServiceProvider;

  public NotificationSegmentUseCase_Factory(Provider<CompanionService> companionServiceProvider) {
    this.companionServiceProvider = companionServiceProvider;
  }

  @Override
  public NotificationSegmentUseCase get() {
    // The CompanionService is fetched at call time, so the provider's own scoping decides whether
    // separate use cases share one service instance.
    return newInstance(companionServiceProvider.get());
  }

  public static NotificationSegmentUseCase_Factory create(
      Provider<CompanionService> companionServiceProvider) {
    return new NotificationSegmentUseCase_Factory(companionServiceProvider);
  }

  public static NotificationSegmentUseCase newInstance(CompanionService companionService) {
    return new NotificationSegmentUseCase(companionService);
  }
}
