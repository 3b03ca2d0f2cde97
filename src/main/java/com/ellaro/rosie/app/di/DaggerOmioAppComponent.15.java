package com.ellaro.rosie.app.di;

import com.ellaro.rosie.accommodation.AccommodationHomeScreenFragmentRN;
import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.bdp.ui.tab.AccommodationTabFragmentRN;
import com.ellaro.rosie.bdp.ui.tab.ShellTabFragment_MembersInjector;
import com.ellaro.rosie.react.shell.ShellFragment_MembersInjector;
import com.ellaro.rosie.react.shell.ShellInitialPropsCreator;
import com.ellaro.rosie.react.shell.ShellInitialPropsCreator_Factory;
import com.ellaro.rosie.react.shell.ShellInitialPropsCreator_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

public final class DaggerOmioAppComponent {

  /**
   * Creates one subcomponent per AccommodationTabFragmentRN. Every subcomponent shares the single
   * app component passed in here.
   */
  public static final class AccommodationTabFragmentRNSubcomponentFactory implements FragmentBuildersModule_ProvideAccommodationFragmentRN$omio_app_release.AccommodationTabFragmentRNSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private AccommodationTabFragmentRNSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideAccommodationFragmentRN$omio_app_release.AccommodationTabFragmentRNSubcomponent create(
        AccommodationTabFragmentRN fragment) {
      // Null fragments are rejected here, so the subcomponent is only built for a real fragment.
      // The fragment is not stored: injection receives it again through inject.
      Preconditions.checkNotNull(fragment);
      return new AccommodationTabFragmentRNSubcomponentImpl(omioAppComponentImpl, fragment);
    }
  }

  /**
   * Performs member injection for AccommodationTabFragmentRN. The tab fragment additionally
   * receives a locale, a location-aware service and encrypted preferences on top of the shell
   * fields.
   */
  public static final class AccommodationTabFragmentRNSubcomponentImpl implements FragmentBuildersModule_ProvideAccommodationFragmentRN$omio_app_release.AccommodationTabFragmentRNSubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    /**
     * The fragment parameter exists to satisfy the factory contract. Only the app component
     * reference is kept.
     */
    private AccommodationTabFragmentRNSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
        AccommodationTabFragmentRN accommodationTabFragmentRNParam) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public void inject(AccommodationTabFragmentRN fragment) {
      injectAccommodationTabFragmentRN(fragment);
    }

    /**
     * Sets the props creator's remaining dependencies after construction and returns the same
     * instance so calls can be chained.
     */
    @CanIgnoreReturnValue
    private ShellInitialPropsCreator injectShellInitialPropsCreator(
        ShellInitialPropsCreator instance) {
      // checkNotNullFromComponent throws if the parent component hands back null. A missing config
      // service therefore fails injection right away instead of leaving a null field.
      ShellInitialPropsCreator_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      // Provider-backed dependencies are fetched through get() at injection time. Whether that
      // yields a shared or a new object depends on how each provider is bound in the app
      // component.
      ShellInitialPropsCreator_MembersInjector.injectOAuthTokenProvider(instance, omioAppComponentImpl.authTokenProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectEnvURLService(instance, omioAppComponentImpl.envURLsServiceProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectOmioCookiesJar(instance, omioAppComponentImpl.omioCookiesJarProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectSharedPreferencesService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      ShellInitialPropsCreator_MembersInjector.injectPrefService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
      return instance;
    }

    @CanIgnoreReturnValue
    private AccommodationTabFragmentRN injectAccommodationTabFragmentRN(
        AccommodationTabFragmentRN instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      // Each injection gets a new InjectableEmptyClass, built here rather than obtained from the
      // parent component.
      BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
      ShellFragment_MembersInjector.injectReactNativeHost(instance, omioAppComponentImpl.omioReactHostProvider.get());
      ShellFragment_MembersInjector.injectInitialPropsCreator(instance, shellInitialPropsCreator());
      // Locale and encrypted preferences come from the parent component and are null-checked like
      // the other component-sourced values.
      ShellTabFragment_MembersInjector.injectLocale(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
      ShellTabFragment_MembersInjector.injectLocationAwareService(instance, omioAppComponentImpl.locationAwareServiceProvider.get());
      ShellTabFragment_MembersInjector.injectSharedPreferencesService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      return instance;
    }
  }

  /**
   * Creates one subcomponent per AccommodationHomeScreenFragmentRN, all backed by the same app
   * component.
   */
  public static final class AccommodationHomeScreenFragmentRNSubcomponentFactory implements FragmentBuildersModule_ProvideAccommodationHomeScreenFragmentRN$omio_app_release.AccommodationHomeScreenFragmentRNSubcomponent.Factory {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private AccommodationHomeScreenFragmentRNSubcomponentFactory(
        OmioAppComponentImpl omioAppComponentImpl) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    @Override
    public FragmentBuildersModule_ProvideAccommodationHomeScreenFragmentRN$omio_app_release.AccommodationHomeScreenFragmentRNSubcomponent create(
        AccommodationHomeScreenFragmentRN fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccommodationHomeScreenFragmentRNSubcomponentImpl(omioAppComponentImpl, fragment);
    }
  }

  /**
   * Performs member injection for AccommodationHomeScreenFragmentRN. Unlike the tab fragment, it
   * receives only the base and shell fields.
   */
  public static final class AccommodationHomeScreenFragmentRNSubcomponentImpl implements FragmentBuildersModule_ProvideAccommodationHomeScreenFragmentRN$omio_app_release.AccommodationHomeScreenFragmentRNSubcomponent {
    private final OmioAppComponentImpl omioAppComponentImpl;

    private final AccommodationHomeScreenFragmentRNSubcomponentImpl accommodationHomeScreenFragmentRNSubcomponentImpl = this;

    private AccommodationHomeScreenFragmentRNSubcomponentImpl(
        OmioAppComponentImpl omioAppComponentImpl,
        AccommodationHomeScreenFragmentRN accommodationHomeScreenFragmentRNParam) {
      this.omioAppComponentImpl = omioAppComponentImpl;
    }

    private ShellInitialPropsCreator shellInitialPropsCreator() {
      // A fresh creator is built on every call, so each injected fragment gets its own instance.
      // Its constructor takes the locale and context, and the remaining dependencies are set
      // afterwards by field injection.
      return injectShellInitialPropsCreator(ShellInitialPropsCreator_Factory.newInstance(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.context())));
    }

    @Override
    public void inject(AccommodationHomeScreenFragmentRN fragment) {
      injectAccommodationHomeScreenFragmentRN(fragment);
    }

    /**
     * Same wiring as the tab subcomponent's creator injection, so any change to the creator's
     * dependencies must be mirrored in both places.
     */
    @CanIgnoreReturnValue
    private ShellInitialPropsCreator injectShellInitialPropsCreator(
        ShellInitialPropsCreator instance) {
      ShellInitialPropsCreator_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
      ShellInitialPropsCreator_MembersInjector.injectOAuthTokenProvider(instance, omioAppComponentImpl.authTokenProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectEnvURLService(instance, omioAppComponentImpl.envURLsServiceProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectOmioCookiesJar(instance, omioAppComponentImpl.omioCookiesJarProvider.get());
      ShellInitialPropsCreator_MembersInjector.injectSharedPreferencesService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
      ShellInitialPropsCreator_MembersInjector.injectPrefService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
      return instance;
    }

    @CanIgnoreReturnValue
    private AccommodationHomeScreenFragmentRN injectAccommodationHomeScreenFragmentRN(
        AccommodationHomeScreenFragmentRN instance) {
      // Members are injected from the base class outward: first the android injector, then the
      // BaseFragment field, then the shell fields. A subclass setter can then rely on the base
      // fields already being set.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
      ShellFragment_MembersInjector.injectReactNativeHost(instance, omioAppComponentImpl.omioReactHostProvider.get());
      ShellFragment_MembersInjector.injectInitialPropsCreator(instance, shellInitialPropsCreator());
      return instance;
    }
  }
}
