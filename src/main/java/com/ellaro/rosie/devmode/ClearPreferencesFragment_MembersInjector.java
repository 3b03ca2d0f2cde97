/*
 * Sets the single preferenceService field of a ClearPreferencesFragment from the provider passed
 * in at construction. injectMembers resolves that provider on each call and hands the result to
 * the static setter.
 */
package com.ellaro.rosie.devmode;

import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClearPreferencesFragment_MembersInjector
    implements MembersInjector<ClearPreferencesFragment> {
  private final Provider<EncryptedSharedPreferenceService> preferenceServiceProvider;

  public ClearPreferencesFragment_MembersInjector(
      Provider<EncryptedSharedPreferenceService> preferenceServiceProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
  }

  public static MembersInjector<ClearPreferencesFragment> create(
      Provider<EncryptedSharedPreferenceService> preferenceServiceProvider) {
    return new ClearPreferencesFragment_MembersInjector(preferenceServiceProvider);
  }

  @Override
  public void injectMembers(ClearPreferencesFragment instance) {
    injectPreferenceService(instance, preferenceServiceProvider.get());
  }

  /**
   * A plain field assignment with no null check. It can be called on its own to set the service
   * without going through a provider.
   */
  public static void injectPreferenceService(ClearPreferencesFragment instance,
      EncryptedSharedPreferenceService preferenceService) {
    instance.preferenceService = preferenceService;
  }
}
