package com.ellaro.rosie.app.di;
import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.bdp.ui.tab.HelpTabFragment;
import com.ellaro.rosie.bdp.ui.tab.HelpTabFragmentRN;
import com.ellaro.rosie.bdp.ui.tab.JourneyTabFragmentRN;
import com.ellaro.rosie.bdp.ui.tab.ShellTabFragment_MembersInjector;
import com.ellaro.rosie.react.shell.ShellFragment_MembersInjector;
import com.ellaro.rosie.react.shell.ShellInitialPropsCreator;
import com.ellaro.rosie.react.shell.ShellInitialPropsCreator_Factory;
import com.ellaro.rosie.react.shell.ShellInitialPropsCreator_MembersInjector;
import com.ellaro.rosie.srp.ui.GetPositionActivity;
import com.ellaro.rosie.tickets.mticket.MTicketsViewModelFactory;
import com.ellaro.rosie.tickets.mticket.ui.MTicketViewerActivity;
import com.ellaro.rosie.tickets.mticket.ui.MTicketViewerActivity_MembersInjector;
import com.ellaro.rosie.tickets.mticket.ui.details.MTicketDetailsFragment;
import com.ellaro.rosie.tickets.mticket.ui.details.MTicketDetailsFragment_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

/**
 * Holds the subcomponent implementations and factories used by the Android injector. Each factory
 * builds a subcomponent for exactly one activity or fragment instance and rejects a null one.
 */
public final class DaggerOmioAppComponent {

    /**
     * Subcomponent that injects one MTicketViewerActivity. All of its dependencies are pulled from
     * the enclosing OmioAppComponentImpl.
     */
    public static final class MTicketViewerActivitySubcomponentImpl
                implements ActivitiesBuilderModule_ContributeMTicketViewerActivity.MTicketViewerActivitySubcomponent {
            private final OmioAppComponentImpl omioAppComponentImpl;

            /**
             * Injects the BaseActivity and DaggerAppCompatActivity members first and the
             * MTicketViewerActivity members after them, matching the class hierarchy from
             * superclass to subclass. The same instance is returned only for chaining, so callers
             * may ignore it.
             */
            @CanIgnoreReturnValue
            private MTicketViewerActivity injectMTicketViewerActivity(MTicketViewerActivity instance) {
                // The AndroidInjector is set first so the activity can inject its own fragments.
                // It comes from the parent component, which means every child subcomponent factory
                // registered there is reachable from this activity.
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
                // A fresh InjectableEmptyClass is created for every injection. It carries no
                // state; it only gives BaseActivity an injected member to receive.
                BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, new BaseActivity.InjectableEmptyClass());
                MTicketViewerActivity_MembersInjector.injectMTicketsViewModelFactory(instance, mTicketsViewModelFactory());
                // checkNotNullFromComponent throws as soon as the parent component returns null
                // for a non-nullable binding, so a missing locale fails injection here rather than
                // later inside the activity.
                MTicketViewerActivity_MembersInjector.injectLocale(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
                // Provider.get() is called at injection time, so whether the activity shares this
                // service with others depends on the scope of the binding in the parent component.
                MTicketViewerActivity_MembersInjector.injectLocationAwareService(instance, omioAppComponentImpl.locationAwareServiceProvider.get());
                MTicketViewerActivity_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
                MTicketViewerActivity_MembersInjector.injectTicketsRepository(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.ticketsRepository()));
                return instance;
            }
        }

        /**
         * Creates one subcomponent per activity instance. It holds only a reference to the parent
         * component and no per-activity state of its own.
         */
        public static final class MTicketViewerActivitySubcomponentFactory implements ActivitiesBuilderModule_ContributeMTicketViewerActivity.MTicketViewerActivitySubcomponent.Factory {
            private final OmioAppComponentImpl omioAppComponentImpl;

            private MTicketViewerActivitySubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
                this.omioAppComponentImpl = omioAppComponentImpl;
            }

            @Override
            public ActivitiesBuilderModule_ContributeMTicketViewerActivity.MTicketViewerActivitySubcomponent create(MTicketViewerActivity instance) {
                // A null activity is rejected here, before any subcomponent is built, so injection
                // never starts with a null target.
                Preconditions.checkNotNull(instance);
                return new MTicketViewerActivitySubcomponentImpl(omioAppComponentImpl, instance);
            }
        }

        /**
         * Subcomponent for a single MTicketDetailsFragment. The fragment passed to the constructor
         * is not stored; only the parent component is kept.
         */
        public static final class MTicketDetailsFragmentSubcomponentImpl implements FragmentBuildersModule_ProvideMTicketDetailsFragment$omio_app_release.MTicketDetailsFragmentSubcomponent {
            /**
             * Self-reference field. Nothing in this class reads it.
             */
            private final MTicketDetailsFragmentSubcomponentImpl mTicketDetailsFragmentSubcomponentImpl = this;

            private final OmioAppComponentImpl omioAppComponentImpl;

            private MTicketDetailsFragmentSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
                MTicketDetailsFragment mTicketDetailsFragment) {

                this.omioAppComponentImpl = omioAppComponentImpl;
            }

            private MTicketsViewModelFactory mTicketsViewModelFactory() {
                // settingsService() is fetched twice here and passed as two separate constructor
                // arguments, so the argument order must match the MTicketsViewModelFactory
                // constructor exactly. Reordering these calls would silently hand one service
                // where another is expected if the types happen to line up.
                return new MTicketsViewModelFactory(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.ticketsRepository()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.settingsService()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.notificationService()), omioAppComponentImpl.bigBrotherProvider.get(), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.loggerService()), omioAppComponentImpl.journeyInformationUseCase(), omioAppComponentImpl.notificationSegmentUseCase());
            }

            @CanIgnoreReturnValue
            private MTicketDetailsFragment injectMTicketDetailsFragment(MTicketDetailsFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
                MTicketDetailsFragment_MembersInjector.injectViewModelFactory(instance, mTicketsViewModelFactory());
                MTicketDetailsFragment_MembersInjector.injectLocale(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
                return instance;
            }

            @Override
            public void inject(MTicketDetailsFragment instance) {
                injectMTicketDetailsFragment(instance);
            }
        }

        public static final class MTicketDetailsFragmentSubcomponentFactory implements FragmentBuildersModule_ProvideMTicketDetailsFragment$omio_app_release.MTicketDetailsFragmentSubcomponent.Factory {
            private final OmioAppComponentImpl omioAppComponentImpl;

            private MTicketDetailsFragmentSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
                this.omioAppComponentImpl = omioAppComponentImpl;
            }

            @Override
            public FragmentBuildersModule_ProvideMTicketDetailsFragment$omio_app_release.MTicketDetailsFragmentSubcomponent create(MTicketDetailsFragment instance) {
                // A null fragment throws here, so no subcomponent is ever created for a missing
                // instance.
                Preconditions.checkNotNull(instance);
                return new MTicketDetailsFragmentSubcomponentImpl(omioAppComponentImpl, instance);
            }
        }

        /**
         * Subcomponent for JourneyTabFragmentRN. It builds a fresh ShellInitialPropsCreator for
         * each injection instead of sharing one.
         */
        public static final class JourneyTabFragmentRNSubcomponentImpl implements FragmentBuildersModule_ProvideJourneyFragmentRN$omio_app_release.JourneyTabFragmentRNSubcomponent {
            private final JourneyTabFragmentRNSubcomponentImpl journeyTabFragmentRNSubcomponentImpl = this;

            private final OmioAppComponentImpl omioAppComponentImpl;

            private JourneyTabFragmentRNSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
                JourneyTabFragmentRN journeyTabFragmentRN) {

                this.omioAppComponentImpl = omioAppComponentImpl;
            }

            /**
             * The constructor receives only the locale and the context. All other dependencies are
             * set afterwards as fields by injectShellInitialPropsCreator, so the object is not
             * fully set up until that call returns.
             */
            private ShellInitialPropsCreator shellInitialPropsCreator() {
                return injectShellInitialPropsCreator(ShellInitialPropsCreator_Factory.newInstance(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.context())));
            }

            @CanIgnoreReturnValue
            private ShellInitialPropsCreator injectShellInitialPropsCreator(ShellInitialPropsCreator instance) {
                ShellInitialPropsCreator_MembersInjector.injectConfigService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.configService()));
                ShellInitialPropsCreator_MembersInjector.injectOAuthTokenProvider(instance, omioAppComponentImpl.authTokenProvider.get());
                ShellInitialPropsCreator_MembersInjector.injectBigBrother(instance, omioAppComponentImpl.bigBrotherProvider.get());
                ShellInitialPropsCreator_MembersInjector.injectEnvURLService(instance, omioAppComponentImpl.envURLsServiceProvider.get());
                ShellInitialPropsCreator_MembersInjector.injectOmioCookiesJar(instance, omioAppComponentImpl.omioCookiesJarProvider.get());
                // The encrypted preference service and the plain prefService are two distinct
                // bindings injected into two distinct fields. Swapping them would put values into
                // the wrong store.
                ShellInitialPropsCreator_MembersInjector.injectSharedPreferencesService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
                ShellInitialPropsCreator_MembersInjector.injectPrefService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.prefService()));
                return instance;
            }

            @CanIgnoreReturnValue
            private JourneyTabFragmentRN injectJourneyTabFragmentRN(JourneyTabFragmentRN instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
                // The React host comes through a provider on the parent component, so whether all
                // shell tabs share one host is decided by that provider's scope.
                ShellFragment_MembersInjector.injectReactNativeHost(instance, omioAppComponentImpl.omioReactHostProvider.get());
                // Each fragment receives its own ShellInitialPropsCreator, built by the method
                // above.
                ShellFragment_MembersInjector.injectInitialPropsCreator(instance, shellInitialPropsCreator());
                ShellTabFragment_MembersInjector.injectLocale(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
                ShellTabFragment_MembersInjector.injectLocationAwareService(instance, omioAppComponentImpl.locationAwareServiceProvider.get());
                ShellTabFragment_MembersInjector.injectSharedPreferencesService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
                return instance;
            }

            @Override
            public void inject(JourneyTabFragmentRN instance) {
                injectJourneyTabFragmentRN(instance);
            }
        }

        public static final class JourneyTabFragmentRNSubcomponentFactory implements FragmentBuildersModule_ProvideJourneyFragmentRN$omio_app_release.JourneyTabFragmentRNSubcomponent.Factory {
            private final OmioAppComponentImpl omioAppComponentImpl;

            private JourneyTabFragmentRNSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
                this.omioAppComponentImpl = omioAppComponentImpl;
            }

            @Override
            public FragmentBuildersModule_ProvideJourneyFragmentRN$omio_app_release.JourneyTabFragmentRNSubcomponent create(JourneyTabFragmentRN instance) {
                Preconditions.checkNotNull(instance);
                return new JourneyTabFragmentRNSubcomponentImpl(omioAppComponentImpl, instance);
            }
        }

        /**
         * Subcomponent for HelpTabFragment. It injects only the base members: the AndroidInjector
         * and the empty marker object.
         */
        public static final class HelpTabFragmentSubcomponentImpl implements FragmentBuildersModule_ProvideHelpFragment$omio_app_release.HelpTabFragmentSubcomponent {
            private final HelpTabFragmentSubcomponentImpl helpTabFragmentSubcomponentImpl = this;

            private final OmioAppComponentImpl omioAppComponentImpl;

            private HelpTabFragmentSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
                HelpTabFragment helpTabFragment) {

                this.omioAppComponentImpl = omioAppComponentImpl;
            }

            @CanIgnoreReturnValue
            private HelpTabFragment injectHelpTabFragment(HelpTabFragment instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
                return instance;
            }

            @Override
            public void inject(HelpTabFragment instance) {
                injectHelpTabFragment(instance);
            }
        }

        public static final class HelpTabFragmentSubcomponentFactory implements FragmentBuildersModule_ProvideHelpFragment$omio_app_release.HelpTabFragmentSubcomponent.Factory {
            private final OmioAppComponentImpl omioAppComponentImpl;

            private HelpTabFragmentSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
                this.omioAppComponentImpl = omioAppComponentImpl;
            }

            @Override
            public FragmentBuildersModule_ProvideHelpFragment$omio_app_release.HelpTabFragmentSubcomponent create(HelpTabFragment instance) {
                Preconditions.checkNotNull(instance);
                return new HelpTabFragmentSubcomponentImpl(omioAppComponentImpl, instance);
            }
        }

        /**
         * Subcomponent for HelpTabFragmentRN. Its wiring is the same as
         * JourneyTabFragmentRNSubcomponentImpl, including its own ShellInitialPropsCreator for
         * each injection. A change to one of the two usually needs to be made in the other as
         * well.
         */
        public static final class HelpTabFragmentRNSubcomponentImpl implements FragmentBuildersModule_ProvideHelpFragmentRN$omio_app_release.HelpTabFragmentRNSubcomponent {
            private final HelpTabFragmentRNSubcomponentImpl helpTabFragmentRNSubcomponentImpl = this;

            private final OmioAppComponentImpl omioAppComponentImpl;

            private HelpTabFragmentRNSubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
                HelpTabFragmentRN helpTabFragmentRN) {

                this.omioAppComponentImpl = omioAppComponentImpl;
            }

            /**
             * Same construction as the journey tab. The locale and context must be non-null, or
             * checkNotNullFromComponent throws.
             */
            private ShellInitialPropsCreator shellInitialPropsCreator() {
                return injectShellInitialPropsCreator(ShellInitialPropsCreator_Factory.newInstance(Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()), Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.context())));
            }

            @CanIgnoreReturnValue
            private ShellInitialPropsCreator injectShellInitialPropsCreator(ShellInitialPropsCreator instance) {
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
            private HelpTabFragmentRN injectHelpTabFragmentRN(HelpTabFragmentRN instance) {
                DaggerFragment_MembersInjector.injectAndroidInjector(instance, omioAppComponentImpl.dispatchingAndroidInjectorOfObject());
                BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, new BaseFragment.InjectableEmptyClass());
                ShellFragment_MembersInjector.injectReactNativeHost(instance, omioAppComponentImpl.omioReactHostProvider.get());
                ShellFragment_MembersInjector.injectInitialPropsCreator(instance, shellInitialPropsCreator());
                ShellTabFragment_MembersInjector.injectLocale(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.locale()));
                ShellTabFragment_MembersInjector.injectLocationAwareService(instance, omioAppComponentImpl.locationAwareServiceProvider.get());
                ShellTabFragment_MembersInjector.injectSharedPreferencesService(instance, Preconditions.checkNotNullFromComponent(omioAppComponentImpl.proxyEllaRoComponent.encryptedSharedPreferenceService()));
                return instance;
            }

            @Override
            public void inject(HelpTabFragmentRN instance) {
                injectHelpTabFragmentRN(instance);
            }
        }

        public static final class HelpTabFragmentRNSubcomponentFactory implements FragmentBuildersModule_ProvideHelpFragmentRN$omio_app_release.HelpTabFragmentRNSubcomponent.Factory {
            private final OmioAppComponentImpl omioAppComponentImpl;

            private HelpTabFragmentRNSubcomponentFactory(OmioAppComponentImpl omioAppComponentImpl) {
                this.omioAppComponentImpl = omioAppComponentImpl;
            }

            @Override
            public FragmentBuildersModule_ProvideHelpFragmentRN$omio_app_release.HelpTabFragmentRNSubcomponent create(HelpTabFragmentRN instance) {
                Preconditions.checkNotNull(instance);
                return new HelpTabFragmentRNSubcomponentImpl(omioAppComponentImpl, instance);
            }
        }

        /**
         * Subcomponent for GetPositionActivity. Like the others, it keeps only the parent
         * component and not the activity passed to its constructor.
         */
        public static final class GetPositionActivitySubcomponentImpl implements ActivitiesBuilderModule_ContributeGetPositionActivity.GetPositionActivitySubcomponent {
            private final GetPositionActivitySubcomponentImpl getPositionActivitySubcomponentImpl = this;

            private final OmioAppComponentImpl omioAppComponentImpl;

            private GetPositionActivitySubcomponentImpl(OmioAppComponentImpl omioAppComponentImpl,
                GetPositionActivity getPositionActivity) {

                this.omioAppComponentImpl = omioAppComponentImpl;
            }

            /**
             * inject discards the returned instance, because injection works on the object that
             * was passed in.
             */
            @Override
            public void inject(GetPositionActivity instance) {
                injectGetPositionActivity(instance);
            }
        }
}
