/*
 * Shows a React Native shell screen as a tab inside a CoordinatorLayout. Subclasses pick only the
 * route, and its name serves as both route strings. The root view is wrapped in a full-size nested
 * scroll view that scrolls along with an app bar. The booking details held by the activity-scoped
 * view model are passed in as native props under the key "bookingDetails". Once the activity is
 * created, the view model's init receives a connectivity check.
 */
package com.ellaro.rosie.bdp.ui.tab

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels

import com.ellaro.rosie.bdp.ui.FragmentRoute
import com.ellaro.rosie.bdp.ui.viewmodel.JourneyViewModel
import com.ellaro.rosie.bookings.util.BookingsUtil
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.service.LocationAwareService
import com.ellaro.rosie.react.shell.ShellFragment
import com.ellaro.rosie.shared.util.NetworkUtil
import com.ellaro.rosie.tickets.data.mapper.BookingDetailsMapper
import com.google.android.material.appbar.AppBarLayout

import java.util.Locale
import javax.inject.Inject

abstract class ShellTabFragment: ShellFragment() {
    @Inject
    lateinit var locale: Locale
    @Inject
    lateinit var sharedPreferencesService : EncryptedSharedPreferenceService
    @Inject
    lateinit var locationAwareService : LocationAwareService
    /**
     * Scoped to the hosting activity, so all tabs of that activity share one instance and its
     * booking details.
     */
    private val journeyViewModel: JourneyViewModel by activityViewModels()
    var bookingDetailsMapper: BookingDetailsMapper = BookingDetailsMapper()

    abstract fun getTabRoute(): FragmentRoute

    /**
     * Parameters are ignored: this and getRouteWithoutParams return the same route name.
     */
    override fun getRouteWithParams(): String {
        return getTabRoute().routeName
    }

    override fun getRouteWithoutParams(): String {
        return getTabRoute().routeName
    }

    /**
     * The injected lateinit fields must be set before this runs, since reading one unset throws.
     */
    override fun getExtraNativeProps() = bundleOf(
            "bookingDetails" to bookingDetailsMapper.mapBookingDetailsToRNBookingDto(
                    context,
                    journeyViewModel.bookingDetails,
                    BookingsUtil.getJourneyInformationModel(
                            journeyViewModel.bookingDetails,
                            locale,
                            locationAwareService,
                            sharedPreferencesService))
                    .toBundle()
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val reactNativeView = getRootView()
        val nestedScrollView = NestedScrollView(requireContext()).apply {
            // ScrollingViewBehavior places this view below an AppBarLayout in the
            // CoordinatorLayout parent and ties its scrolling to the app bar.
            layoutParams = CoordinatorLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                behavior = AppBarLayout.ScrollingViewBehavior(context, null)
            }
            // Stretches the React Native view to at least the viewport height when its content is
            // shorter.
            isFillViewport = true
            setBackgroundColor(Color.parseColor("#F6F7F9"))
            requestLayout()
        }

        nestedScrollView.addView(reactNativeView)
        return nestedScrollView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Passes a lambda, so connectivity is checked when the view model calls it rather than
        // here; requireActivity throws if the fragment is detached at that time.
        journeyViewModel.init { NetworkUtil.hasInternetConnection(requireActivity()) }
    }
}
