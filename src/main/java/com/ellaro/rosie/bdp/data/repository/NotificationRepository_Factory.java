/*
 * Supplies NotificationRepository objects from a local and a remote notification data source. The
 * stored providers are resolved only when get runs, local first and then remote, and newInstance
 * passes the values to the constructor in that order. Nothing is cached between calls.
 */
package com.ellaro.rosie.bdp.data.repository;

import com.ellaro.rosie.bdp.data.datasource.NotificationLocalDataSource;
import com.ellaro.rosie.bdp.data.datasource.NotificationRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  private final Provider<NotificationLocalDataSource> notificationLocalDataSourceProvider;

  private final Provider<NotificationRemoteDataSource> notificationRemoteDataSourceProvider;

  public NotificationRepository_Factory(
      Provider<NotificationLocalDataSource> notificationLocalDataSourceProvider,
      Provider<NotificationRemoteDataSource> notificationRemoteDataSourceProvider) {
    this.notificationLocalDataSourceProvider = notificationLocalDataSourceProvider;
    this.notificationRemoteDataSourceProvider = notificationRemoteDataSourceProvider;
  }

  @Override
  public NotificationRepository get() {
    // Both providers are asked on every call; a provider that fails makes this call fail before
    // any repository exists.
    return newInstance(notificationLocalDataSourceProvider.get(), notificationRemoteDataSourceProvider.get());
  }

  public static NotificationRepository_Factory create(
      Provider<NotificationLocalDataSource> notificationLocalDataSourceProvider,
      Provider<NotificationRemoteDataSource> notificationRemoteDataSourceProvider) {
    return new NotificationRepository_Factory(notificationLocalDataSourceProvider, notificationRemoteDataSourceProvider);
  }

  /**
   * Takes ready-made sources and bypasses the providers; local comes before remote in the argument
   * list.
   */
  public static NotificationRepository newInstance(
      NotificationLocalDataSource notificationLocalDataSource,
      NotificationRemoteDataSource notificationRemoteDataSource) {
    return new NotificationRepository(notificationLocalDataSource, notificationRemoteDataSource);
  }
}
