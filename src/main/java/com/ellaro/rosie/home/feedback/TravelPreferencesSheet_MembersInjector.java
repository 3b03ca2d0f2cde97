/*
 * Sets a TravelPreferencesSheet's bigBrother field directly from the given argument, with no
 * checks.
 */
package com.ellaro.rosie.home.feedback;

import com.ellaro.rosie.tracking.analytics.BigBrother;

public final class TravelPreferencesSheet_MembersInjector {

  public static void injectBigBrother(TravelPreferencesSheet instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }
}
