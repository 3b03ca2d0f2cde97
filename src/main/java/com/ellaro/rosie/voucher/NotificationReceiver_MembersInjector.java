package com.ellaro.rosie.voucher;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationReceiver_MembersInjector implements MembersInjector<NotificationReceiver> {
  private final Provider<VoucherNotificationHelper> voucherNotificationHelperProvider;

  public NotificationReceiver_MembersInjector(Provider<VoucherNotificationHelper> voucherNotificationHelperProvider) {
    this.voucherNotificationHelperProvider = voucherNotificationHelperProvider;
  }

  public static MembersInjector<NotificationReceiver> create(Provider<VoucherNotificationHelper> voucherNotificationHelperProvider) {
    return new NotificationReceiver_MembersInjector(voucherNotificationHelperProvider);
  }

  @Override
  public void injectMembers(NotificationReceiver instance) {
    injectVoucherNotificationHelper(instance, voucherNotificationHelperProvider.get());
  }

  public static void injectVoucherNotificationHelper(NotificationReceiver instance, VoucherNotificationHelper voucherNotificationHelper) {
    instance.voucherNotificationHelper = voucherNotificationHelper;
  }
}
