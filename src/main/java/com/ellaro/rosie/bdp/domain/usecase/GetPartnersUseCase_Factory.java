package com.ellaro.rosie.bdp.domain.usecase;

import com.ellaro.rosie.bdp.data.repository.PartnerRepository;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

/**
 * Builds GetPartnersUseCase from a PartnerRepository and a java.util.Locale, each resolved from
 * its provider when get is called. The Locale is read per call rather than stored, so a use case
 * built after the bound Locale changes receives the new value, as long as its provider returns it.
 */
public final class GetPartnersUseCase_Factory implements Factory<GetPartnersUseCase> {
  private final Provider<PartnerRepository> partnerRepositoryProvider;

  private final Provider<Locale> localeProvider;

  public GetPartnersUseCase_Factory(Provider<PartnerRepository> partnerRepositoryProvider,
      Provider<Locale> localeProvider) {
    this.partnerRepositoryProvider = partnerRepositoryProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public GetPartnersUseCase get() {
    return newInstance(partnerRepositoryProvider.get(), localeProvider.get());
  }

  public static GetPartnersUseCase_Factory create(
      Provider<PartnerRepository> partnerRepositoryProvider, Provider<Locale> localeProvider) {
    return new GetPartnersUseCase_Factory(partnerRepositoryProvider, localeProvider);
  }

  public static GetPartnersUseCase newInstance(PartnerRepository partnerRepository, Locale locale) {
    // A direct constructor call with no null check on the repository or the Locale.
    return new GetPartnersUseCase(partnerRepository, locale);
  }
}
