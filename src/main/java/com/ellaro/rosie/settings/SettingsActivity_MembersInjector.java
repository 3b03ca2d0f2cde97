/*
 * Declares an empty injector class that sets no fields.
 */
package com.ellaro.rosie.settings;

public final class SettingsActivity_MembersInjector {
}
