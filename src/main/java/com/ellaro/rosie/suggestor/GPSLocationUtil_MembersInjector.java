/*
 * Sets GPSLocationUtil's context field directly, after the object is constructed.
 */
package com.ellaro.rosie.suggestor;

import android.content.Context;

public final class GPSLocationUtil_MembersInjector {
  public static void injectContext(GPSLocationUtil instance, Context context) {
    instance.context = context;
  }
}
