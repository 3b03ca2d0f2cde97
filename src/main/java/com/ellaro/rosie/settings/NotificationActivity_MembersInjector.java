/*
 * Sets NotificationActivity's notificationService and locale fields directly from the given
 * values; each method assigns one field and does nothing else, so those fields must be reachable
 * from this package.
 */
package com.ellaro.rosie.settings;

import com.ellaro.rosie.notifications.service.NotificationService;

import java.util.Locale;

public final class NotificationActivity_MembersInjector {
    public static void injectNotificationService(NotificationActivity instance, NotificationService notificationService) {
        instance.notificationService = notificationService;
    }

    public static void injectLocale(NotificationActivity instance, Locale locale) {
        instance.locale = locale;
    }
}
