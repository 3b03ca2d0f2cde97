/*
 * Sets the two injectable fields of a TicketOnAnotherDeviceDialog from Dagger providers: the
 * android injector held by the DaggerDialogFragment base and the dialog's own MTicketsViewModel.
 * Both providers are read again on every injectMembers call, so a single injector can be reused
 * across dialog instances.
 */
package com.ellaro.rosie.tickets.mticket.ui;

import com.ellaro.rosie.tickets.mticket.MTicketsViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class TicketOnAnotherDeviceDialog_MembersInjector implements MembersInjector<TicketOnAnotherDeviceDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MTicketsViewModel> mTicketsViewModelProvider;

  public TicketOnAnotherDeviceDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MTicketsViewModel> mTicketsViewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mTicketsViewModelProvider = mTicketsViewModelProvider;
  }

  public static MembersInjector<TicketOnAnotherDeviceDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MTicketsViewModel> mTicketsViewModelProvider) {
    return new TicketOnAnotherDeviceDialog_MembersInjector(androidInjectorProvider, mTicketsViewModelProvider);
  }

  @Override
  public void injectMembers(TicketOnAnotherDeviceDialog instance) {
    // The base field is set first, then the view model; this dialog receives the MTicketsViewModel
    // itself rather than a factory for it.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMTicketsViewModel(instance, mTicketsViewModelProvider.get());
  }

  /**
   * Plain field write, so mTicketsViewModel must not be private in the dialog class.
   */
  public static void injectMTicketsViewModel(TicketOnAnotherDeviceDialog instance,
      MTicketsViewModel mTicketsViewModel) {
    instance.mTicketsViewModel = mTicketsViewModel;
  }
}
