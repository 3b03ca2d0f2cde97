/*
 * Shows the journey tab. On activity creation it binds an activity-scoped journey view model,
 * slides in the info and journey sections, may request a voucher check and reports the onward
 * journey section to the shared tracking view model. Observers show the live journey section,
 * animating it only the first time, and expand the voucher section. A scroll listener reports the
 * onward journey section as shown at most once, then removes itself.
 */
package com.ellaro.rosie.bdp.ui.tab

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.bdp.ui.viewmodel.BdpTrackingViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.JourneyTabViewModel
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.ui.extensions.expandWithAnimation
import javax.inject.Inject

class JourneyTabFragment : BaseFragment() {

    private lateinit var journeyTabViewModel: JourneyTabViewModel

    private val bdpTrackingViewModel: BdpTrackingViewModel by activityViewModels()

    /**
     * Set once SHOWN is sent; together with removing the listener, it limits that event to one per
     * fragment instance.
     */
    private var onWardJourneyAlreadyAppeared = false
    /**
     * Cleared on the first true emission, so the slide-in plays once per fragment instance, even
     * if the view is recreated.
     */
    private var liveJourneyFirstVisible = true

    @Inject
    lateinit var configService: ConfigService

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.cmpn_fragment_tab_journey, container, false)
    }

    private fun animateViewUp(view: View) {
        val animation =
                AnimationUtils.loadAnimation(context, R.anim.slide_up_alpha)
            .apply {
                // Delays the animation start by 100 ms.
                startOffset = 100
            }
        view.startAnimation(animation)
        view.visibility = View.VISIBLE
    }

    private fun initCheckVisibilityForOnwardJourney() {
        // This is checked only once, here: if the section is not visible at this point, neither
        // LOADED nor SHOWN is sent.
        if (requireView().findViewById<FragmentContainerView>(R.id.onwardJourneyRecommendationsFragment).visibility == View.VISIBLE) {
                bdpTrackingViewModel.sendOnwardJourneyEvent(Action.LOADED, "onward-journey")
                val scrollBounds = Rect()

                requireView().findViewById<NestedScrollView>(R.id.nestedJourneyTabView).getHitRect(scrollBounds)
                // Reports the onward journey section as shown once, when it scrolls into view
                requireView().findViewById<NestedScrollView>(R.id.nestedJourneyTabView)
                    .setOnScrollChangeListener { _, _, _,_, _ ->
                        if (requireView().findViewById<FragmentContainerView>(R.id.onwardJourneyRecommendationsFragment) != null) {
                            // getLocalVisibleRect overwrites scrollBounds with the part of the
                            // section now on screen, so the hit rect above is only its starting
                            // value.
                            if (requireView().findViewById<FragmentContainerView>(R.id.onwardJourneyRecommendationsFragment)
                                    .getLocalVisibleRect(scrollBounds)) {
                                // Passes only when the section is visible but clipped. For
                                // example, 200 px shown of a 600 px section passes, while 600 of
                                // 600 does not.
                                if ((!requireView().findViewById<FragmentContainerView>(R.id.onwardJourneyRecommendationsFragment)
                                        .getLocalVisibleRect(scrollBounds) || scrollBounds.height() < requireView().findViewById<FragmentContainerView>(R.id.onwardJourneyRecommendationsFragment).height) &&
                                    !onWardJourneyAlreadyAppeared) {
                                    onWardJourneyAlreadyAppeared = true
                                    // The cast picks the NestedScrollView overload of
                                    // setOnScrollChangeListener, which a bare null would leave
                                    // ambiguous.
                                    requireView().findViewById<NestedScrollView>(R.id.nestedJourneyTabView).setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
                                    bdpTrackingViewModel.sendOnwardJourneyEvent(Action.SHOWN, "onward-journey")
                                }
                            }
                        }
                    }
            }
    }

    private fun initObserver() {
        journeyTabViewModel.isLiveJourneyFragmentVisible().observe(viewLifecycleOwner, { isVisible ->
            requireView().findViewById<FragmentContainerView>(R.id.liveJourneyFragment).visibility =
                    if (isVisible) View.VISIBLE
                    else View.GONE
            if (liveJourneyFirstVisible && isVisible) {
                liveJourneyFirstVisible = false
                animateViewUp(requireView().findViewById<FragmentContainerView>(R.id.liveJourneyFragment))
            }
        })
        // Every emission expands the voucher section and sends the shown event; the emitted value
        // is ignored.
        journeyTabViewModel.isVoucherFragmentVisible().observe(viewLifecycleOwner, {
            requireView().findViewById<FragmentContainerView>(R.id.voucherFragment).expandWithAnimation()
            journeyTabViewModel.sendVoucherShownEvent()
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must be assigned before initObserver, because reading the lateinit field earlier throws.
        // The activity scope gives other fragments of this activity the same instance.
        journeyTabViewModel = ViewModelProvider(requireActivity()).get(JourneyTabViewModel::class.java)
        initObserver()

        animateViewUp(requireView().findViewById<FragmentContainerView>(R.id.journeyInfoFragment))
        animateViewUp(requireView().findViewById<FragmentContainerView>(R.id.journeyFragment))

        // When the config flag is off, no voucher check is requested.
        if (configService.isBdpVoucherCheckEnabled()) {
            journeyTabViewModel.checkForVoucher()
        }
        initCheckVisibilityForOnwardJourney()
    }
}
