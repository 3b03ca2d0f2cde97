/*
 * Creates RegisterNotificationUseCase objects around a NotificationRepository from its provider.
 * create keeps the provider, get resolves it and constructs a new use case on every call, and
 * newInstance builds one from a repository the caller supplies.
 */
package com.ellaro.rosie.bdp.domain.usecase;

import com.ellaro.rosie.bdp.data.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterNotificationUseCase_Factory implements Factory<RegisterNotificationUseCase> {
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public RegisterNotificationUseCase_Factory(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public RegisterNotificationUseCase get() {
    // Resolving the repository inside get rather than in the constructor defers obtaining it until
    // a use case is first requested.
    return newInstance(notificationRepositoryProvider.get());
  }

  public static RegisterNotificationUseCase_Factory create(
      Provider<NotificationRepository> notificationRepositoryProvider) {
    return new RegisterNotificationUseCase_Factory(notificationRepositoryProvider);
  }

  public static RegisterNotificationUseCase newInstance(
      NotificationRepository notificationRepository) {
    return new RegisterNotificationUseCase(notificationRepository);
  }
}
