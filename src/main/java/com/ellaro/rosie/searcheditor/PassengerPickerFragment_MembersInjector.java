/*
 * Writes the given ViewModelProvider.Factory directly into a PassengerPickerFragment field,
 * unchecked, overwriting any earlier value.
 */
package com.ellaro.rosie.searcheditor;

import androidx.lifecycle.ViewModelProvider;

public final class PassengerPickerFragment_MembersInjector {
    public static void injectViewModelFactory(PassengerPickerFragment instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
