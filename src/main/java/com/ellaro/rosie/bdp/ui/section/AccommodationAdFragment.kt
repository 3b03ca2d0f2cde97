/*
 * Shows an Ad Manager banner on the accommodation tab and switches between a loading spinner, the
 * ad container and an offline message. Each targeting list delivered by the activity-scoped
 * AdUnitViewModel becomes a new ad request. The listener attached to that request reports clicks
 * and loads to BdpTrackingViewModel and updates visibility on failure or success. onViewCreated
 * must assign publisherAdView before calling initObserver, because every request goes through that
 * lateinit field.
 */
package com.ellaro.rosie.bdp.ui.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.activityViewModels
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.bdp.ui.viewmodel.AdUnitViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.BdpTrackingViewModel
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.lib.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import javax.inject.Inject
import timber.log.Timber

class AccommodationAdFragment : BaseFragment() {

    private lateinit var publisherAdView: AdManagerAdView
    private val adUnitViewModel: AdUnitViewModel by activityViewModels()
    private val bdpTrackingViewModel: BdpTrackingViewModel by activityViewModels<BdpTrackingViewModel>()

    @Inject
    lateinit var configService: ConfigService

    /**
     * Used when loading fails: the container and the spinner are both hidden and only the offline
     * message stays visible.
     */
    private fun hideAdUnitAndShowFallback(view: View) {
        view.findViewById<FrameLayout>(R.id.adUnitContainer).visibility = View.GONE
        view.findViewById<ProgressBar>(R.id.loadingSpinner).visibility = View.GONE
        view.findViewById<LinearLayout>(R.id.offlineMessageContainer).visibility = View.VISIBLE
    }

    private fun initObserver() {
        // The observer is bound to the view lifecycle, so delivery stops when the view is
        // destroyed and starts again with a fresh observer when the view is recreated.
        adUnitViewModel.targetingParams().observe(viewLifecycleOwner) { targetingParams ->
            requestAd(targetingParams)
        }
    }

    private fun requestAd(targetingParams: ArrayList<out Pair<*, *>>) {
        val adRequestBuilder = AdManagerAdRequest.Builder()

        // Every pair must hold Strings, and any other type throws ClassCastException. For example,
        // the pair ("section", "hotels") adds the key section with the value hotels. An empty list
        // still produces a request, just with no custom targeting.
        targetingParams.forEach { item ->
            adRequestBuilder.addCustomTargeting(item.first as String, item.second as String)
        }

        publisherAdView.loadAd(adRequestBuilder.build())

        Timber.i("Accommodation Ad: Called AdRequest for ads: ")

        // The callbacks skip the view updates if they arrive after the view is destroyed.
        publisherAdView.setAdListener(object : AdListener() {
            override fun onAdClicked() {
                Timber.i("Accommodation Ad: Ad was clicked")
                bdpTrackingViewModel.onAccommodationTabAdUnitClicked()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                Timber.i("Accommodation Ad: Failed to load ad due to error : %s", adError.message)
                Timber.i(
                    "Accommodation AD: More error detail root cause : %s :: %s ::: %d",
                    adError.cause?.message,
                    adError.cause?.domain,
                    adError.cause?.code
                )
                view?.let { hideAdUnitAndShowFallback(it) }
            }

            override fun onAdLoaded() {
                Timber.i("Accommodation Ad: Ad is loaded")
                bdpTrackingViewModel.onAccommodationTabAdUnitLoaded()
                view?.let { showAdUnitIfNecessary(it) }
            }
        })
    }


    private fun showAdUnitIfNecessary(view: View) {
        view.findViewById<ProgressBar>(R.id.loadingSpinner).visibility = View.GONE
        // onViewCreated makes the container visible, so after a first successful load this returns
        // early and only the spinner changes. If a failure has hidden the container, a later
        // success shows it again and hides the offline message.
        if (view.findViewById<FrameLayout>(R.id.adUnitContainer).visibility == View.VISIBLE) {
            return
        }

        view.findViewById<FrameLayout>(R.id.adUnitContainer).visibility = View.VISIBLE
        view.findViewById<LinearLayout>(R.id.offlineMessageContainer).visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.cmpn_fragment_accommodation_tab_ad_unit,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<FrameLayout>(R.id.adUnitContainer).visibility = View.VISIBLE

        publisherAdView = view.findViewById(R.id.publisherAdView)
        initObserver()
    }
}
