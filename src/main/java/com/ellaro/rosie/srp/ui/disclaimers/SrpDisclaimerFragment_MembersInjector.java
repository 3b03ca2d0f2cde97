/*
 * Writes a view-model factory into the fragment's field directly, with no null check.
 */
package com.ellaro.rosie.srp.ui.disclaimers;

import androidx.lifecycle.ViewModelProvider;

public final class SrpDisclaimerFragment_MembersInjector {
  public static void injectViewModelFactory(SrpDisclaimerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
