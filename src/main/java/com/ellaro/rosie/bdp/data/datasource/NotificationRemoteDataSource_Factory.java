/*
 * Turns a NotificationWebService provider into a source of NotificationRemoteDataSource objects,
 * building a new one on each get() call with the service resolved at that time.
 */
package com.ellaro.rosie.bdp.data.datasource;

import com.ellaro.rosie.notifications.service.NotificationWebService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRemoteDataSource_Factory implements Factory<NotificationRemoteDataSource> {
  private final Provider<NotificationWebService> notificationWebServiceProvider;

  public NotificationRemoteDataSource_Factory(
      Provider<NotificationWebService> notificationWebServiceProvider) {
    this.notificationWebServiceProvider = notificationWebServiceProvider;
  }

  @Override
  public NotificationRemoteDataSource get() {
    return newInstance(notificationWebServiceProvider.get());
  }

  public static NotificationRemoteDataSource_Factory create(
      Provider<NotificationWebService> notificationWebServiceProvider) {
    return new NotificationRemoteDataSource_Factory(notificationWebServiceProvider);
  }

  /**
   * Bypasses the provider, so a caller or test can pass a NotificationWebService it already holds
   * and get the data source back directly.
   */
  public static NotificationRemoteDataSource newInstance(
      NotificationWebService notificationWebService) {
    return new NotificationRemoteDataSource(notificationWebService);
  }
}
