/*
 * A Dagger members injector that sets three fields of an OutboundResultListPresenterImpl: the
 * HelloJni support object, the currency Locale and the ConfigService. The providers are captured
 * once through create, and each injectMembers call pulls one value from every provider and writes
 * it into the instance's package-visible fields.
 */
package com.ellaro.rosie.ui.results_lists;

import com.ellaro.rosie.HelloJni;
import com.ellaro.rosie.service.ConfigService;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class OutboundResultListPresenterImpl_MembersInjector implements MembersInjector<OutboundResultListPresenterImpl> {
  private final Provider<HelloJni> jniSupportProvider;
  private final Provider<Locale> currencyLocaleProvider;
  private final Provider<ConfigService> mConfigServiceProvider;

  /**
   * The asserts act only with assertions enabled; otherwise a null provider fails later, when
   * injectMembers calls its get().
   */
  public OutboundResultListPresenterImpl_MembersInjector(Provider<HelloJni> jniSupportProvider, Provider<Locale> currencyLocaleProvider, Provider<ConfigService> mConfigServiceProvider) {  
    assert jniSupportProvider != null;
    this.jniSupportProvider = jniSupportProvider;
    assert currencyLocaleProvider != null;
    this.currencyLocaleProvider = currencyLocaleProvider;
    assert mConfigServiceProvider != null;
    this.mConfigServiceProvider = mConfigServiceProvider;
  }

  public static MembersInjector<OutboundResultListPresenterImpl> create(Provider<HelloJni> jniSupportProvider, Provider<Locale> currencyLocaleProvider, Provider<ConfigService> mConfigServiceProvider) {  
      return new OutboundResultListPresenterImpl_MembersInjector(jniSupportProvider, currencyLocaleProvider, mConfigServiceProvider);
  }

  @Override
  public void injectMembers(OutboundResultListPresenterImpl instance) {  
    // A null instance fails fast, before any provider supplies a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.jniSupport = jniSupportProvider.get();
    instance.currencyLocale = currencyLocaleProvider.get();
    // Subclasses such as the multi-mode presenter read mConfigService, so they depend on this
    // injection having run first.
    instance.mConfigService = mConfigServiceProvider.get();
  }
}
