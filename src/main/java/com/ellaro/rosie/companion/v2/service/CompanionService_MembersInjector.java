package com.ellaro.rosie.companion.v2.service;

import com.ellaro.rosie.bdp.data.api.CompanionWebService;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.db.AppDatabase;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.notifications.service.NotificationService;
import com.ellaro.rosie.tracking.analytics.BigBrother;

/**
 * Sets CompanionService's injected fields; the component calls these for the instance it injects.
 */
public final class CompanionService_MembersInjector {
  private CompanionService_MembersInjector() {
  }

  public static void injectNotificationService(CompanionService instance, NotificationService notificationService) {
    instance.notificationService = notificationService;
  }

  public static void injectCompanionWebService(CompanionService instance, CompanionWebService companionWebService) {
    instance.companionWebService = companionWebService;
  }

  public static void injectSettingsService(CompanionService instance, SettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  public static void injectAppDatabase(CompanionService instance, AppDatabase appDatabase) {
    instance.appDatabase = appDatabase;
  }

  public static void injectApiLocale(CompanionService instance, OmioLocale apiLocale) {
    instance.apiLocale = apiLocale;
  }

  public static void injectBigBrother(CompanionService instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  public static void injectLogger(CompanionService instance, LoggerService logger) {
    instance.logger = logger;
  }

  public static void injectConfigService(CompanionService instance, ConfigService configService) {
    instance.configService = configService;
  }
}
