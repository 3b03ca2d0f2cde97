/*
 * Supplies the tickets pager with two pages, an upcoming and an archived TicketsListFragment, each
 * with a localized tab title. Both fragments are built once with the adapter and returned by
 * index; titles and fragments share that index order.
 */
package com.ellaro.rosie.tickets

import android.content.res.Resources

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.ellaro.rosie.lib.R

class TicketsPagerAdapter(fm: FragmentManager, private val resources: Resources?) :
    FragmentPagerAdapter(fm) {

    private val tabTitles = intArrayOf(
        R.string.my_bookings_upcoming_tab,
        R.string.my_bookings_past_tab
    )

    private val fragments = arrayOf(
        TicketsListFragment.newInstance(TicketsListFragment.TicketFragmentType.UPCOMING),
        TicketsListFragment.newInstance(TicketsListFragment.TicketFragmentType.ARCHIVED)
    )

    /**
     * The count comes from tabTitles, so fragments must keep the same length or getItem goes out
     * of bounds.
     */
    override fun getCount(): Int {
        return tabTitles.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return if (resources != null) resources.getString(tabTitles[position]) else null
    }
}
