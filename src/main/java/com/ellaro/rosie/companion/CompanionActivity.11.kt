package com.ellaro.rosie.companion

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.work.Data
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * This activity will be provide a basic implementation of the app bar, allowing initialisation of a
 * home title, a bar on the top ( to show error or warning messages), visibility for search and
 * supported modes, and a method to set a progress bar when used.
 */

@ScreenName("Companion activity")
@TrackClass
class CompanionActivity : BaseActivity(), HasAndroidInjector, BasicActivityModel {

    /**
     * Filled by AndroidInjection.inject in onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var viewModelProviderFactory: ViewModelProvider.Factory

    /**
     * Lazy so the factory is only touched after injection has run; reading it earlier throws an
     * uninitialised lateinit error.
     */
    val viewModel: CompanionViewModel by lazy {
        ViewModelProvider(this, viewModelProviderFactory).get(CompanionViewModel::class.java)
    }

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so fragments restored by the framework can already
        // reach the injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        initLocalizedResources()
        setContentView(R.layout.activity_app_bar_base)
        initActivity()
    }

    /**
     * App bar initialise function, which should be used to start all the setup of the activity based
     * on window size etc.
     */
    private fun initActivity() {
        // Top bar and content frames are filled only after setContentView, since both transactions
        // target ids in that layout.
        initAppBar()
        initTopBar()
        initFragment()
        initAccount()
    }

    /**
     * Init account for the background.
     */
    private fun initAccount() {
        // The worker is only created once the view model calls back, so a failed account setup
        // leaves it unscheduled.
        viewModel.initAccount(this) {
            updateOrCreateCompanionWorker()
        }
    }

    /**
     * Creates worker.
     */
    private fun updateOrCreateCompanionWorker() {
        // The worker receives a single counter value, the interval constant, under the counter
        // key.
        val data = Data.Builder().apply {
            putLong(BUNDLE_ENTRY_COMPANION_COUNTER, BUNDLE_ENTRY_COMPANION_COUNTER_INTERVAL_DUE)
        }.build()
        EnqueuedCompanionWorker.createWorker(data)
    }

    /**
     * Init App bar
     */
    private fun initAppBar() {
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) = super.onActivityResult(requestCode, resultCode, data)

    /**
     * Initialises feedback TopBar
     *
     * Injects Informative stripe and added to the current Layout.
     */
    private fun initTopBar() = startTopBar()

    /**
     * InitFragment
     *
     * Injects the home fragment into the content frame.
     */
    private fun initFragment() = startFeaturedFragment()


    /**
     * Starting Topbar fragment
     */
    private fun startTopBar() {
        val tag = AppBarFeedbackFragment.getSimpleTag()
        // On recreation the fragment manager restores the feedback fragment itself, so an existing
        // tag skips a second copy.
        if (supportFragmentManager.findFragmentByTag(tag) != null) return
        supportFragmentManager.inTransaction {
            replace(R.id.feedback_frame, AppBarFeedbackFragment.newInstance(), tag)
        }
    }

    /**
     * Starting HomeFragment
     */
    private fun startFeaturedFragment() {
        // Unlike the top bar, this replaces the content frame on every onCreate, discarding any
        // restored home fragment.
        val frag: HomeFragment = HomeFragment()
        supportFragmentManager.inTransaction {
            replace(R.id.content_frame, frag)
        }
    }

    override fun hasSearchFragment(): Boolean = false

    override fun hasBottomNav(): Boolean = false

    override fun hasTopBar(): Boolean = true

}
