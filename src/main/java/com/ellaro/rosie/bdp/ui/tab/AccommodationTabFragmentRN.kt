/*
 * Shell tab whose only customisation is the accommodation route it returns.
 */
package com.ellaro.rosie.bdp.ui.tab

import com.ellaro.rosie.bdp.ui.FragmentRoute

class AccommodationTabFragmentRN : ShellTabFragment() {
    override fun getTabRoute(): FragmentRoute = FragmentRoute.ACCOMMODATION_RN
}
