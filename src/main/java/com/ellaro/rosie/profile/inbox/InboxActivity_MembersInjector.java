/*
 * Injects InboxActivity's fields: injectMembers reads each of its four providers once per call,
 * hands the first two values to the DaggerAppCompatActivity and BaseActivity injectors, then sets
 * this activity's own bigBrother and externalRouter fields. The static inject methods write the
 * fields directly and can be reused elsewhere. Providers are kept for the injector's lifetime, so
 * whether each injection gets a new or shared instance depends on how the component scopes them.
 */
package com.ellaro.rosie.profile.inbox;

import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.profile.navigation.ProfileExternalRouter;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class InboxActivity_MembersInjector implements MembersInjector<InboxActivity> {
   private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
   private final Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider;
   private final Provider<BigBrother> bigBrotherProvider;
   private final Provider<ProfileExternalRouter> externalRouterProvider;

   public InboxActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider, Provider<BigBrother> bigBrotherProvider, Provider<ProfileExternalRouter> externalRouterProvider) {
      this.androidInjectorProvider = androidInjectorProvider;
      this.injectableEmptyClassProvider = injectableEmptyClassProvider;
      this.bigBrotherProvider = bigBrotherProvider;
      this.externalRouterProvider = externalRouterProvider;
   }

   public static MembersInjector<InboxActivity> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider, Provider<BigBrother> bigBrotherProvider, Provider<ProfileExternalRouter> externalRouterProvider) {
      return new InboxActivity_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, bigBrotherProvider, externalRouterProvider);
   }

   public void injectMembers(InboxActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, (DispatchingAndroidInjector)this.androidInjectorProvider.get());
      BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, this.injectableEmptyClassProvider.get());
      // Only the two fields declared on InboxActivity go through this class's own helpers; the
      // other two go through the injectors of DaggerAppCompatActivity and BaseActivity.
      injectBigBrother(instance, this.bigBrotherProvider.get());
      injectExternalRouter(instance, this.externalRouterProvider.get());
   }

   /**
    * Public and static so that another injector, such as one for a subclass, can set this field
    * the same way.
    */
   public static void injectBigBrother(InboxActivity instance, BigBrother bigBrother) {
      instance.bigBrother = bigBrother;
   }

   public static void injectExternalRouter(InboxActivity instance, ProfileExternalRouter externalRouter) {
      instance.externalRouter = externalRouter;
   }
}
