/*
 * Declares no members, so it injects nothing and holds no state.
 */
package com.ellaro.rosie.receiver;

public final class AppBoyBroadcastReceiver_MembersInjector {
}
