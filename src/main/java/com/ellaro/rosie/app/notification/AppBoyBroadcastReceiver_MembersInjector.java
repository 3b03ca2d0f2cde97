/*
 * Fills AppBoyBroadcastReceiver's bigBrother field: injectMembers takes a value from the stored
 * provider on each call and passes it to the static injectBigBrother, which other injectors can
 * also call directly.
 */
package com.ellaro.rosie.app.notification;

import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppBoyBroadcastReceiver_MembersInjector implements MembersInjector<AppBoyBroadcastReceiver> {
   private final Provider<BigBrother> bigBrotherProvider;

   public AppBoyBroadcastReceiver_MembersInjector(Provider<BigBrother> bigBrotherProvider) {
      this.bigBrotherProvider = bigBrotherProvider;
   }

   public static MembersInjector<AppBoyBroadcastReceiver> create(Provider<BigBrother> bigBrotherProvider) {
      return new AppBoyBroadcastReceiver_MembersInjector(bigBrotherProvider);
   }

   public void injectMembers(AppBoyBroadcastReceiver instance) {
      injectBigBrother(instance, this.bigBrotherProvider.get());
   }

   public static void injectBigBrother(AppBoyBroadcastReceiver instance, BigBrother bigBrother) {
      // Assigns the field directly with no check, so a null argument is stored unchanged.
      instance.bigBrother = bigBrother;
   }
}
