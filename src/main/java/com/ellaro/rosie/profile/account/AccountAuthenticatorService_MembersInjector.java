/*
 * Sets the authenticator field of an AccountAuthenticatorService. injectMembers pulls one
 * OmioAccountAuthenticator from the stored provider and hands it to the static
 * injectAuthenticator, which writes the field directly.
 */
package com.ellaro.rosie.profile.account;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountAuthenticatorService_MembersInjector implements MembersInjector<AccountAuthenticatorService> {
  private final Provider<OmioAccountAuthenticator> authenticatorProvider;

  public AccountAuthenticatorService_MembersInjector(
      Provider<OmioAccountAuthenticator> authenticatorProvider) {
    this.authenticatorProvider = authenticatorProvider;
  }

  public static MembersInjector<AccountAuthenticatorService> create(
      Provider<OmioAccountAuthenticator> authenticatorProvider) {
    return new AccountAuthenticatorService_MembersInjector(authenticatorProvider);
  }

  @Override
  public void injectMembers(AccountAuthenticatorService instance) {
    // Calls get() afresh on every injection, so whether services share an authenticator depends on
    // how the provider is bound.
    injectAuthenticator(instance, authenticatorProvider.get());
  }

  public static void injectAuthenticator(AccountAuthenticatorService instance,
      OmioAccountAuthenticator authenticator) {
    instance.authenticator = authenticator;
  }
}
