package com.ellaro.rosie.bdp.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import com.ellaro.rosie.bdp.ui.BookingDetailViewPagerModel

/**
 * Pages of the booking details pager: one per entry of the activity's tab list, titled by it.
 */
class BookingDetailPagerAdapter(
    activity: FragmentActivity,
    private val pages: List<BookingDetailViewPagerModel>
) : FragmentPagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = pages[position].fragment

    override fun getCount(): Int = pages.size

    override fun getPageTitle(position: Int): CharSequence = pages[position].title
}
