/*
 * Shows a bottom sheet that pages through the disclaimers of one DisclaimerType and reports
 * analytics through SrpDisclaimerViewModel. newInstance puts the type into the arguments.
 * onCreateView reads it back and sends the shown event, and onViewCreated builds the pager, its
 * swipe tracking and the tabs. The view model comes from the injected factory in onCreate, so
 * viewModelFactory must be set before onCreate runs.
 */
package com.ellaro.rosie.srp.ui.disclaimers

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.ellaro.rosie.lib.R
import com.ellaro.rosie.shared.di.DaggerBaseBottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout

import javax.inject.Inject

class SrpDisclaimerFragment : DaggerBaseBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var srpDisclaimerViewModel: SrpDisclaimerViewModel
    /**
     * MOBILE_TICKET is kept only when the fragment has no arguments at all.
     */
    private var disclaimerType = DisclaimerType.MOBILE_TICKET

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        srpDisclaimerViewModel = ViewModelProvider(this, viewModelFactory)
            .get(SrpDisclaimerViewModel::class.java)
        setStyle(STYLE_NO_TITLE, R.style.defaultDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When arguments exist, a missing value or a value that is not a DisclaimerType throws
        // NullPointerException instead of falling back to the default.
        arguments?.apply {
            disclaimerType = getParcelable<Parcelable>(EXTRA_DISCLAIMER_TYPE) as? DisclaimerType
                ?: throw NullPointerException()
        }
        // This runs on every view creation, so the shown event is sent again if the view is
        // recreated. For example, LIVE_UPDATE sends live-updates, while MOBILE_COMPANION sends
        // nothing.
        when (disclaimerType) {
            DisclaimerType.LIVE_UPDATE -> srpDisclaimerViewModel
                .sendBottomSheetShownEvent("live-updates")
            DisclaimerType.MOBILE_TICKET -> srpDisclaimerViewModel
                .sendBottomSheetShownEvent("mobile-ticket")
            else -> {
                // No tracking event for other disclaimer types
            }
        }
        return inflater.inflate(
            R.layout.fragment_srp_disclaimer, container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val disclaimerPager: ViewPager = view.findViewById(R.id.disclaimerViewPager)
        disclaimerPager.adapter = BottomDisclaimerPagerAdapter(
            childFragmentManager, disclaimerType
        )
        disclaimerPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Do nothing
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Do nothing
            }

            // Only LIVE_UPDATE has more than one page. Position 0 is its live update page and 1
            // its mobile ticket page, so swiping back and forth sends alternating labels.
            override fun onPageSelected(position: Int) {
                if (disclaimerType == DisclaimerType.LIVE_UPDATE) {
                    srpDisclaimerViewModel.sendViewPagerSwipeEvent(
                        when (position) {
                            0 -> "live-updates"
                            else -> "mobile-ticket"
                        }
                    )
                }
            }
        })
        // The tabs are linked to the pager but hidden when there is a single page. For example,
        // MOBILE_TICKET has one title, so the size check is false and the tabs are GONE.
        view.findViewById<TabLayout>(R.id.tabLayout).apply {
            setupWithViewPager(disclaimerPager, true)
            visibility = when (disclaimerType.titleResIds.size > 1) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Builds a new DisclaimerPageFragment per position from the same index in each of the type's
     * lists. FragmentPagerAdapter keeps created pages in the child fragment manager, so getItem is
     * not called again for a page it already holds.
     */
    internal inner class BottomDisclaimerPagerAdapter(
        fm: FragmentManager,
        private val disclaimer: DisclaimerType
    ) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return DisclaimerPageFragment(
                disclaimer.titleResIds[position],
                disclaimer.bodyResIds[position],
                disclaimer.iconResIds[position]
            )
        }

        override fun getCount() = disclaimer.titleResIds.size
    }

    companion object {

        private const val EXTRA_DISCLAIMER_TYPE = "disclaimer_type"

        /**
         * The type is stored in the arguments bundle, so it is still there when the fragment is
         * recreated.
         */
        fun newInstance(disclaimer: DisclaimerType): SrpDisclaimerFragment {
            val args = Bundle()
            args.putParcelable(EXTRA_DISCLAIMER_TYPE, disclaimer)

            val fragment = SrpDisclaimerFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
