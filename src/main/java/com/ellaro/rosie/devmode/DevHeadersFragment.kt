/*
 * Inflates the developer headers screen from the pref_headers XML resource, starting at rootKey
 * when one is given.
 */
package com.ellaro.rosie.devmode

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.ellaro.rosie.lib.R

class DevHeadersFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.pref_headers, rootKey)
    }
}
