/*
 * Pairs a pager page's title and fragment with its FragmentId.
 */
package com.ellaro.rosie.bdp.ui

import com.ellaro.rosie.base.BaseFragment

data class BookingDetailViewPagerModel(
    val title: String,
    val fragment: BaseFragment,
    val fragmentId: FragmentId

)
