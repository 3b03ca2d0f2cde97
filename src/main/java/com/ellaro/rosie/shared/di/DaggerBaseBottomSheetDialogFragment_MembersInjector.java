/*
 * Fills the androidInjector field of an already-constructed DaggerBaseBottomSheetDialogFragment:
 * injectMembers pulls a DispatchingAndroidInjector from the stored provider at injection time and
 * writes it through injectAndroidInjector.
 */
package com.ellaro.rosie.shared.di;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerBaseBottomSheetDialogFragment_MembersInjector implements MembersInjector<DaggerBaseBottomSheetDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public DaggerBaseBottomSheetDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<DaggerBaseBottomSheetDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new DaggerBaseBottomSheetDialogFragment_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(DaggerBaseBottomSheetDialogFragment instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  // Assigns the field directly, so the field must stay visible to this class in the same package;
  // a null instance fails with NullPointerException, while a null injector is stored as is.
  public static void injectAndroidInjector(DaggerBaseBottomSheetDialogFragment instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
