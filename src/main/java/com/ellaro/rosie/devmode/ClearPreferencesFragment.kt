/*
 * Clears stored user data as soon as the preference screen is built: it injects the encrypted
 * preference service, clears it, then empties the default shared preferences and finishes the
 * hosting activity.
 */
package com.ellaro.rosie.devmode

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import com.ellaro.rosie.HasDeprecatedInjector
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import javax.inject.Inject

class ClearPreferencesFragment : PreferenceFragmentCompat() {

    @Inject
    lateinit var preferenceService: EncryptedSharedPreferenceService

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        (activity?.application as HasDeprecatedInjector).applicationGraph.inject(this)

        // clear user data
        preferenceService.clearAll()

        val preferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // apply() writes to disk asynchronously, so finish() below does not wait for the write to
        // complete.
        preferences.edit().clear().apply()

        activity?.finish()
    }
}
