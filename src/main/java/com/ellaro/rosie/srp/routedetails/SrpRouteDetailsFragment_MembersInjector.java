/*
 * Assigns the view-model factory straight into the fragment's public factory field, unchecked.
 */
package com.ellaro.rosie.srp.routedetails;

import com.ellaro.rosie.viewmodel.BaseViewModelFactory;

public final class SrpRouteDetailsFragment_MembersInjector {
  public static void injectFactory(SrpRouteDetailsFragment instance, BaseViewModelFactory factory) {
    instance.factory = factory;
  }
}
