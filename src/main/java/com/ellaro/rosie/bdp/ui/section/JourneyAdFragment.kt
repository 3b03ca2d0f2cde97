/*
 * Shows one Ad Manager ad and reports its load and click events. onViewCreated reveals the
 * container and binds the ad view. On screens at least 336 dp wide it also lists the allowed ad
 * sizes, and only then does it subscribe to the activity-scoped targeting parameters. Each
 * emission of those parameters builds a fresh request with every key/value pair as custom
 * targeting and loads it. It also installs a listener that forwards loaded and clicked events to
 * the shared tracking view model; load failures are only logged.
 */
package com.ellaro.rosie.bdp.ui.section

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.bdp.ui.viewmodel.AdUnitViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.BdpTrackingViewModel
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.lib.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import javax.inject.Inject
import timber.log.Timber

class JourneyAdFragment : BaseFragment() {
    /**
     * Both view models are scoped to the host activity, so the targeting data and tracking state
     * are the same instances that other fragments of that activity obtain.
     */
    private val adUnitViewModel: AdUnitViewModel by activityViewModels()
    private val bdpTrackingViewModel: BdpTrackingViewModel by activityViewModels()

    /** The ad view that receives the journey ad request.  */
    private lateinit var publisherAdView: AdManagerAdView

    @Inject
    lateinit var configService: ConfigService

    private fun initObserver() {
        // Observed with the view lifecycle owner, so requests are made only while the view exists.
        // publisherAdView must already be assigned, which onViewCreated does before calling this.
        adUnitViewModel.targetingParams().observe(viewLifecycleOwner, { requestAd(it) })
    }

    private fun requestAd(targetingParams: ArrayList<Pair<String, String>>) {
        val adRequest = AdManagerAdRequest.Builder()
        // Each pair becomes one custom targeting key/value; an empty list yields a request with no
        // custom targeting.
        targetingParams.forEach { adRequest.addCustomTargeting(it.first, it.second) }
        publisherAdView.loadAd(adRequest.build())
        Timber.i("BCP Ad: Called AdRequest for ads: ")
        // The listener is replaced on every request, so only the listener of the latest request
        // reports events.
        publisherAdView.adListener = object : AdListener() {
            override fun onAdClicked() {
                Timber.i("BCP Ad: Ad was clicked")
                // Tracking: called when a user clicks on an ad
                bdpTrackingViewModel.onJourneyAdUnitClicked()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Code to be executed when an ad request fails.
                Timber.i("BCP Ad: Failed to load ad due to error : %s", adError.message)
                // When the error has no cause, all three placeholders are logged as null.
                Timber.i(
                    "BCP AD: More error detail root cause : %s :: %s ::: %d",
                    adError.cause?.message,
                    adError.cause?.domain,
                    adError.cause?.code,
                )
            }

            override fun onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                Timber.i("BCP Ad: Ad is loaded")
                // Tracking: called when an ad loaded
                bdpTrackingViewModel.onJourneyAdUnitLoaded()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.cmpn_journey_ad_fragment, container, false)
    }

    // region onViewCreated
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adUnitContainer = view.findViewById<FrameLayout>(R.id.adUnitContainer)
        adUnitContainer.visibility = View.VISIBLE

        publisherAdView = view.findViewById(R.id.journeyPublisherAdView)

        // Larger ad sizes are only offered when the screen is at least as wide as the large rectangle
        val displayMetrics = Resources.getSystem().displayMetrics
        // Width in dp, taken from the system display metrics. For example, 1080 px at density 3.0
        // gives 360 dp, which passes the 336 check; 720 px at density 2.5 gives 288 dp, which
        // skips setAdSizes.
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density
        if (dpWidth >= LARGE_RECTANGLE_WIDTH) {
            publisherAdView.setAdSizes(
                AdSize.MEDIUM_RECTANGLE,
                AdSize(LARGE_RECTANGLE_WIDTH, LARGE_RECTANGLE_HEIGHT),
                AdSize.LARGE_BANNER,
                AdSize.BANNER,
                AdSize.FLUID,
            )
        }

        initObserver()
    }
    // endregion
}

/**
 * Width and height in dp of the large rectangle size; the width is also the minimum screen width
 * for offering the larger sizes.
 */
const val LARGE_RECTANGLE_WIDTH = 336
const val LARGE_RECTANGLE_HEIGHT = 280
