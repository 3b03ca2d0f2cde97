/*
 * Shell screen for the accommodation home tab. Both route getters return the same
 * ACCOMMODATION_HOME_SCREEN_AD route, so no parameters are added and no extra native props are
 * passed. The view shown is the rootView provided by ShellFragment.
 */
package com.ellaro.rosie.accommodation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ellaro.rosie.react.shell.ShellFragment
import com.ellaro.rosie.react.shell.ShellRoutes

class AccommodationHomeScreenFragmentRN: ShellFragment() {
    private val tabRoute: ShellRoutes
        get() = ShellRoutes.ACCOMMODATION_HOME_SCREEN_AD
    override fun getRouteWithoutParams(): String = tabRoute.value
    override fun getRouteWithParams(): String = tabRoute.value
    override fun getExtraNativeProps(): Bundle = Bundle().apply { }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return rootView
    }
}
