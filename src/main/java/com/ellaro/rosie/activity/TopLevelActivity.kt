/*
 * Hosts the home, tickets and profile screens as tabs under a bottom navigation bar, swapping one
 * fragment at a time into a single container. The tab to open and its inputs (a search deep link,
 * a ticket id, a profile section) arrive as createIntent's extras or in the saved-state bundle.
 * The private onNewIntent reads them, drops the cached fragments and loads the matching tab. Each
 * fragment is built lazily from those inputs and reused until it is cleared again. The bar's
 * listener, installed on every onResume, loads tabs, sends tracking events and records
 * selectedNavigationItem, which onSaveInstanceState persists.
 */
package com.ellaro.rosie.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.ellaro.rosie.R
import com.ellaro.rosie.analytics.UserUUIDHelper
import com.ellaro.rosie.fragment.NavigationFragment
import com.ellaro.rosie.home.HomeFragment
import com.ellaro.rosie.model.internal.SearchDeepLinkObject
import com.ellaro.rosie.profile.ProfileFragment
import com.ellaro.rosie.tickets.TicketsFragment
import com.ellaro.rosie.tracking.model.NavigationModel
import com.ellaro.rosie.tracking.model.TrackingEventsModel
import com.ellaro.rosie.util.ActivityUtil
import com.ellaro.rosie.util.ViewUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

open class TopLevelActivity : BaseActivity() {

    private var sectionDeeplink: String? = null

    companion object {
        private const val NAVIGATE_TO_TAB = "NAVIGATE_TO_TAB"
        private const val DEEPLINK_SECTION = "deep_link_section_key"

        /** Share of the screen height the older main search form's header takes (search/MainSearchComponent). */
        const val HEADER_SIZE = 0.25f

        /**
         * The tab is a menu item id such as R.id.navigation_tickets, since it is matched against
         * those ids. The section is stored even when null, so reading it back gives null.
         */
        fun createIntent(context: Context, tab: Int, deepLinkObject: SearchDeepLinkObject? = null, sectionDeeplink: String? = null) = Intent(context, TopLevelActivity::class.java).also {
            it.putExtras(Bundle().apply {
                deepLinkObject?.let { deepLinkObject ->  putParcelable("mSearchDeepLinkObject", deepLinkObject) }
                putInt(NAVIGATE_TO_TAB, tab)
                putString(DEEPLINK_SECTION, sectionDeeplink)
            })
        }

    }

    @Inject lateinit var activityUtil: ActivityUtil
    @Inject lateinit var mLocale: Locale

    private var selectedNavigationItem = R.id.navigation_search

    private var searchDeepLinkObject: SearchDeepLinkObject? = null
    private var homeFragment: HomeFragment? = null

    private var ticketUUID: String? = null
    private var ticketFragment: TicketsFragment? = null

    private var profileFragment: ProfileFragment? = null


    /**
     * The layout the screen is made from; an older tab screen built on this one (tickets'
     * TicketsActivity) gives its own.
     */
    protected open fun getContentViewLayoutResId(): Int = R.layout.activity_toplevel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createAndInject(getContentViewLayoutResId())
        // This runs before the bar is set up, so the first fragment is already chosen when
        // onResume installs the listener.
        onNewIntent(intent, savedInstanceState)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )

        // A null tint list lets the bar's icons keep their own colors instead of a tinted state
        // color.
        findViewById<BottomNavigationView>(R.id.navigation)?.itemIconTintList = null

        val softKeysSpace = findViewById<View>(R.id.softKeysSpace)
        // The spacer stays only on devices with on-screen keys, and there it shows only while the
        // system bars are visible.
        if (!ViewUtil.hasSoftKeys(windowManager, resources)) {
            softKeysSpace.visibility = View.GONE
        } else {
            window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
                if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
                    softKeysSpace.visibility = View.VISIBLE
                } else {
                    softKeysSpace.visibility = View.GONE

                }
            }
        }
    }

    private fun onNewIntent(intent: Intent?, savedInstanceState: Bundle?) {

        // A restored bundle wins over the launch intent, so after a rotation the last tab shown
        // comes back, not the tab the intent asked for. The keys match those written in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            searchDeepLinkObject = savedInstanceState.getParcelable<Parcelable>("mSearchDeepLinkObject") as? SearchDeepLinkObject
            selectedNavigationItem = savedInstanceState.getInt(NAVIGATE_TO_TAB)
            sectionDeeplink = savedInstanceState.getString(DEEPLINK_SECTION)
            ticketUUID = savedInstanceState.getString("TICKET_ID")
        } else {
            searchDeepLinkObject = intent?.getParcelableExtra<SearchDeepLinkObject>("mSearchDeepLinkObject") as? SearchDeepLinkObject
            selectedNavigationItem = intent?.extras?.getInt(NAVIGATE_TO_TAB) ?: R.id.navigation_search
            sectionDeeplink = intent?.extras?.getString(DEEPLINK_SECTION)
            ticketUUID = intent?.extras?.getString("TICKET_ID")
        }

        // The cached fragments were built from the previous inputs; clearing them makes the
        // getters below build new ones from the values just read.
        homeFragment = null
        ticketFragment = null
        profileFragment = null

        when (selectedNavigationItem) {
            R.id.navigation_search -> backToSearch()
            R.id.navigation_tickets -> navigateToBookings()
            R.id.navigation_profile -> navigateToProfile()
        }
    }

    /**
     * Passing a null bundle makes a new intent's extras replace the current tab and inputs.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        onNewIntent(intent, null as Bundle?)
    }

    /**
     * The fragment is created once from searchDeepLinkObject and then reused across tab switches
     * until onNewIntent clears it.
     */
    private fun getHomeFragment(): Fragment {
        if (homeFragment == null) {
            homeFragment = HomeFragment.newInstance(searchDeepLinkObject)
        }
        return homeFragment!!
    }

    private fun getTicketsFragment(): Fragment {
        if (ticketFragment == null) {
            ticketFragment = TicketsFragment.newInstance(ticketUUID)
        }
        return ticketFragment!!
    }


    private fun getProfileFragment(): Fragment {
        if (profileFragment == null) {
            profileFragment = ProfileFragment.newInstance(sectionDeeplink)
        }
        return profileFragment!!
    }

    private fun setupBottomNavigation() {
        findViewById<BottomNavigationView>(R.id.navigation).apply {
            selectedItemId = this@TopLevelActivity.selectedNavigationItem
            // Re-selecting the current tab or tapping while the activity finishes does nothing.
            // Setting selectedItemId in code also runs this listener, which is how onBackPressed
            // and openSection switch tabs.
            setOnNavigationItemSelectedListener { item ->
                if (!this@TopLevelActivity.isFinishing && item.itemId != selectedNavigationItem) {
                    var section: NavigationModel.Section? = null
                    // The listener returns false, which tells the bar not to mark the item itself,
                    // so the item is checked here by hand.
                    item.isChecked = true
                    when (item.itemId) {
                        R.id.navigation_search -> {
                            section = NavigationModel.Section.SEARCH
                            backToSearch()
                        }
                        R.id.navigation_tickets -> {
                            navigateToBookings()
                            section = NavigationModel.Section.TICKETS
                            getEventsAware().myBookingsClicked(
                                TrackingEventsModel(UserUUIDHelper.userUUID, null), false)
                        }
                        R.id.navigation_profile -> {
                            navigateToProfile()
                            section = NavigationModel.Section.PROFILE
                        }
                    }

                    // The section is set only for the three known ids, so any other item sends no
                    // navigation event.
                    section?.let {
                        getEventsAware().navigationClicked(
                            NavigationModel(
                                uuid = UserUUIDHelper.userUUID,
                                locale = mLocale,
                                section = it,
                                type = NavigationModel.Type.BOTTOM,
                                userContext = userContext)
                        )
                    }

                    // This is recorded after the switch, so the guard above compares the next tap
                    // against the tab now shown.
                    selectedNavigationItem = item.itemId
                }
                // Returning false leaves the checked state to the manual isChecked call above.
                false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The bar is configured on every resume. Setting selectedItemId before the listener is
        // replaced causes no reload, because the old listener's guard sees the same id.
        setupBottomNavigation()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        searchDeepLinkObject?.let { outState.putParcelable("mSearchDeepLinkObject", it) }
        outState.putInt(NAVIGATE_TO_TAB, selectedNavigationItem)
        outState.putString(DEEPLINK_SECTION, sectionDeeplink)
        outState.putString("TICKET_ID", ticketUUID)
    }

    private fun loadFragmentWithAnimation(fragment: Fragment) {
        loadFragmentAsync(fragment)
    }

    /**
     * commit() schedules the replace rather than running it at once. It throws
     * IllegalStateException once state has been saved, and that case is logged, so the tab change
     * is dropped.
     */
    private fun loadFragmentAsync(fragment: Fragment) {
        try {
            supportFragmentManager.beginTransaction()
                .replace(R.id.navigationContentContainer, fragment)
                .commit()
        } catch (exception: IllegalStateException) {
            Timber.e(exception,"Couldn't load fragment ${fragment.javaClass.simpleName}")
        }
    }

    internal fun backToSearch() {
        loadFragmentWithAnimation(getHomeFragment())
    }

    private fun navigateToProfile() {
        loadFragmentWithAnimation(getProfileFragment())
    }

    private fun navigateToBookings() {
        loadFragmentWithAnimation(getTicketsFragment())
    }

    override fun onBackPressed() {
        // Back from the tickets or profile tab selects search through the bar's listener, which
        // loads the home fragment. Back leaves the activity only when the search tab is already
        // selected.
        if (selectedNavigationItem != R.id.navigation_search) {
            findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_search
        } else {
            super.onBackPressed()
        }
    }

    // Members the older main search screen (search/MainSearchFragment, MainSearchComponent) calls on its host.

    /** The session id its tracking events carry. */
    fun getUuId(): String = UserUUIDHelper.userUUID

    /** The discount cards changed: the profile tab is rebuilt with them next time it shows. */
    fun updateSelectedDiscountCards() {
        profileFragment = null
    }

    /** Opens a section of the menu; discount cards live with the passenger details in the profile tab. */
    fun openSection(section: NavigationFragment.SECTION) {
        // The section becomes the string key the profile fragment is created with.
        sectionDeeplink = when (section) {
            NavigationFragment.SECTION.DISCOUNT_CARDS -> "PASSENGER_DETAILS"
        }
        // Clearing the cache makes the next getProfileFragment build the fragment with the new
        // section.
        profileFragment = null
        // Selecting the item runs the bar's listener, which loads the profile tab and sends the
        // navigation event.
        findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_profile
    }

    /**
     * Hides the bottom bar entirely (GONE) until showNavigation makes it visible again.
     */
    fun hideNavigation() {
        findViewById<BottomNavigationView>(R.id.navigation).visibility = View.GONE
    }

    fun showNavigation() {
        findViewById<BottomNavigationView>(R.id.navigation).visibility = View.VISIBLE
    }
}
