/*
 * Sets the fragment's firebaseHelper field directly; this works because the field is
 * package-private and this class is in the same package.
 */
package com.ellaro.rosie.tickets;

import com.ellaro.rosie.analytics.FirebaseHelper;

public final class AnonymousPlaceholderFragment_MembersInjector {
  public static void injectFirebaseHelper(AnonymousPlaceholderFragment instance,
      FirebaseHelper firebaseHelper) {
    instance.firebaseHelper = firebaseHelper;
  }
}
