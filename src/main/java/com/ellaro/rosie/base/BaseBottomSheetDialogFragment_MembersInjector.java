/*
 * Assigns the given EncryptedSharedPreferenceService to the fragment's
 * encryptedSharedPreferencesService field. Nothing is checked, so the fragment uses whichever
 * instance the caller passes.
 */
package com.ellaro.rosie.base;

import com.ellaro.rosie.service.EncryptedSharedPreferenceService;

public final class BaseBottomSheetDialogFragment_MembersInjector {


    public static void injectEncryptedSharedPreferencesService(BaseBottomSheetDialogFragment baseBottomSheetDialogFragment, EncryptedSharedPreferenceService encryptedSharedPreferenceService) {
        baseBottomSheetDialogFragment.encryptedSharedPreferencesService = encryptedSharedPreferenceService;
    }
}
