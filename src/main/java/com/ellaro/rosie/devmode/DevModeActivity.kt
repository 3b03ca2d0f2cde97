package com.ellaro.rosie.devmode

import android.os.Bundle
import android.widget.Toast
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.preference.TwoStatePreference
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.lib.R

/**
 * Developer options: the list of sections (DevHeadersFragment); a section's fragment opens in
 * its place.
 */
class DevModeActivity : BaseActivity(), PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.container)
        setTitle(R.string.developer_options)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, DevHeadersFragment()).commit()
        }
    }

    override fun onPreferenceStartFragment(caller: PreferenceFragmentCompat, pref: Preference): Boolean {
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, pref.fragment ?: return false)
        fragment.arguments = pref.extras
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .addToBackStack(pref.key)
            .commit()
        title = pref.title
        return true
    }

    companion object {

        /**
         * Shows a preference's value as its summary and keeps it current; with restartNeeded a
         * change also tells the developer to restart the app.
         */
        @JvmStatic
        @JvmOverloads
        fun bindPreferenceSummaryToValue(preference: Preference, restartNeeded: Boolean = false) {
            val listener = Preference.OnPreferenceChangeListener { changed, value ->
                showSummary(changed, value)
                if (restartNeeded) {
                    Toast.makeText(changed.context, R.string.dev_mode_restart_needed, Toast.LENGTH_LONG).show()
                }
                true
            }
            preference.onPreferenceChangeListener = listener
            val preferences = PreferenceManager.getDefaultSharedPreferences(preference.context)
            val current: Any? = if (preference is TwoStatePreference) {
                preferences.getBoolean(preference.key, preference.isChecked)
            } else {
                preferences.all[preference.key]
            }
            showSummary(preference, current)
        }

        /**
         * The same for a platform preference (the older developer page, DevModeFragment): its
         * value shows as its summary and follows each change.
         */
        @JvmStatic
        fun bindPreferenceSummaryToValue(preference: android.preference.Preference) {
            preference.onPreferenceChangeListener =
                android.preference.Preference.OnPreferenceChangeListener { changed, value ->
                    changed.summary = value?.toString()
                    true
                }
            preference.summary = PreferenceManager.getDefaultSharedPreferences(preference.context).all[preference.key]?.toString()
        }

        private fun showSummary(preference: Preference, value: Any?) {
            if (preference is ListPreference) {
                val index = preference.findIndexOfValue(value?.toString())
                preference.summary = if (index >= 0) preference.entries[index] else null
            } else if (preference !is TwoStatePreference) {
                preference.summary = value?.toString()
            }
        }
    }
}
