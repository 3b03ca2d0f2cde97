/*
 * Empty final class that declares no members or behavior.
 */
package com.ellaro.rosie.activity;

public final class SeatPreferencesSelectionActivity_MembersInjector {
}
