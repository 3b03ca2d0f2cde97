/*
 * Registers InboxActivity with Dagger Android: the abstract method binds the
 * InboxActivitySubcomponent factory as the AndroidInjector.Factory that creates an injector for
 * the activity.
 */
package com.ellaro.rosie.profile.di;

import com.ellaro.rosie.profile.inbox.InboxActivity;

import dagger.android.AndroidInjector;

public abstract class ProfileModule_ContributeInboxActivity {
   private ProfileModule_ContributeInboxActivity() {
   }

   public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileModule_ContributeInboxActivity.InboxActivitySubcomponent.Factory factory);

   public interface InboxActivitySubcomponent extends AndroidInjector<InboxActivity> {
      interface Factory extends AndroidInjector.Factory<InboxActivity> {
      }
   }
}
