/*
 * Lists every Currency value with the stored preferred currency checked, and lets the user pick
 * one by tap or long press. onCreate inflates the binding, builds the adapter from the saved
 * preference, attaches the touch listener and sets up the toolbar. A selection reads the old
 * preference, and if the new one differs it tracks an event, saves it, refreshes the adapter and
 * copies it into the React Native shared storage. The screen closes after every selection. Other
 * screens start it for a result with request code 9011 through open.
 */
package com.ellaro.rosie.currency

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.base.RecyclerItemClickListener
import com.ellaro.rosie.data.util.CurrencyPreferences
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.lib.databinding.ActivityCurrencyBinding
import com.ellaro.rosie.model.Currency
import com.ellaro.rosie.react.OmioReactHost
import com.ellaro.rosie.react.modules.SharedStorage
import com.ellaro.rosie.service.EventsAware
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import java.util.Locale
import javax.inject.Inject

class CurrencyActivity : BaseActivity() {

    @Inject
    lateinit var currencyPreferences: CurrencyPreferences

    @Inject
    lateinit var bigBrother: BigBrother

    @Inject
    lateinit var eventsAware: EventsAware

    @Inject
    lateinit var reactNativeHost: OmioReactHost

    @Inject
    lateinit var settingsService: SettingsService

    @Inject
    lateinit var preferredCurrencyLocale: Locale

    /**
     * Holds the list items and the checked name; it must be assigned in prepareAdapter before any
     * selection reads it, since it is lateinit.
     */
    lateinit var currencyListAdapter: CurrencyAdapter
    private lateinit var binding: ActivityCurrencyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The right-slide entry set here is paired with the right-slide exit applied in
        // onBackPressed.
        overridePendingTransition(R.anim.slide_in_right, R.anim.no_anim)
        binding = ActivityCurrencyBinding.inflate(layoutInflater)

        setContentView(binding.root)

        prepareAdapter()
        setupCurrencyListItemClickListener()
        setupActionBar()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applied after super so that the closing transition slides this screen out to the right
        // instead of using the default animation.
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_right)
    }

    /**
     * Reads the stored preference on every call, so the adapter's initial check mark and the
     * selection comparison both follow the saved value.
     */
    fun getCheckedCurrency(): String {
        return currencyPreferences.getPreferredCurrency()
    }

    private fun setupCurrencyListItemClickListener() {
        binding.recycledList.addOnItemTouchListener(RecyclerItemClickListener(
            this,
            binding.recycledList,
            object : RecyclerItemClickListener.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    onCurrencyItemSelected(position)
                }

                override fun onLongItemClick(view: View, position: Int) {
                    onCurrencyItemSelected(position)
                }

                private fun onCurrencyItemSelected(itemPosition: Int) {
                    // Touches that don't map to an adapter item are ignored
                    if (itemPosition == -1) return
                    // Read before saving so the comparison below sees the previous value, not the
                    // one just chosen.
                    val oldPreferredCurrency = getCheckedCurrency()
                    val newPreferredCurrency =
                        currencyListAdapter.currencyList[itemPosition].name
                    saveInPreferencesAndUpdateTheList(newPreferredCurrency, oldPreferredCurrency)
                    // Runs even when the choice is unchanged, so tapping the already checked
                    // currency simply closes the screen.
                    finish()
                }

                private fun saveInPreferencesAndUpdateTheList(
                    newPreferredCurrency: String,
                    oldPreferredCurrency: String
                ) {
                    // Equal names skip tracking, saving and storage writes; for example, choosing
                    // the currently checked currency again records nothing.
                    if (newPreferredCurrency != oldPreferredCurrency) {
                        bigBrother.track(
                            ContentViewEvent(
                                Page.USER_PROFILE,
                                action = Action.SELECT,
                                label = "currency",
                            )
                        )
                        currencyPreferences.savePreferredCurrency(newPreferredCurrency)
                        currencyListAdapter.setCheckedCurrency(newPreferredCurrency)
                        // Rebinds every row so the check mark and bold font move from the old row
                        // to the new one.
                        currencyListAdapter.notifyDataSetChanged()
                        // If no SharedStorage module is returned, the React side is not updated
                        // and only the native preference changes.
                        reactNativeHost.getNativeModule(SharedStorage::class.java)?.let { storage ->
                            storage.setItem("currency", newPreferredCurrency)
                        }
                    }
                }
            })
        )
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbar.setTitle(R.string.hamburger_menu_currency)
        // The navigation icon goes through onBackPressed, so it uses the same exit animation as
        // the system back action.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun prepareAdapter() {
        // Rows follow the declaration order of Currency values, and positions from the touch
        // listener index this same list.
        currencyListAdapter = CurrencyAdapter(Currency.values().toList(), getCheckedCurrency())
        binding.recycledList.adapter = currencyListAdapter
        binding.recycledList.layoutManager = LinearLayoutManager(this)
    }

    companion object {
        fun open(activity: Activity?) {
            val intent = Intent(activity, CurrencyActivity::class.java)
            activity!!.startActivityForResult(intent, 9011)
        }
    }
}
