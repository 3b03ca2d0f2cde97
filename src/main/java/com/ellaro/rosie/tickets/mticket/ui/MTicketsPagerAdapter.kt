/*
 * Supplies the two fixed pages of the ticket viewer: a ticket page and a details page, both built
 * from the same booking key. The page count and the tab titles both come from tabTitles, so the
 * order of its entries sets the order of the pages.
 */
package com.ellaro.rosie.tickets.mticket.ui

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.tickets.mticket.ui.details.MTicketDetailsFragment
import com.ellaro.rosie.tickets.mticket.ui.ticket.MTicketFragment
import timber.log.Timber

class MTicketsPagerAdapter(
    fm: FragmentManager,
    private val resources: Resources,
    private val bookingCompositeKey: String
) :

    FragmentPagerAdapter(fm) {

    /**
     * Position 0 is the ticket title and 1 the details title; getPageTitle indexes this array
     * directly, so a position past its size throws.
     */
    private val tabTitles = intArrayOf(R.string.mTicket_tabbar_ticket, R.string.mTicket_tabbar_details)

    override fun getCount(): Int {
        return tabTitles.size
    }


    /**
     * Position 0 gets the booking's tickets and position 1 their details, as the tab titles say.
     */
    override fun getItem(position: Int): Fragment {
        Timber.d("Tickets getItem %d", position)
        return if (position == 0) MTicketFragment.newInstance(bookingCompositeKey)
        else MTicketDetailsFragment.newInstance(bookingCompositeKey)
    }

    override fun getPageTitle(position: Int): CharSequence {
        return resources.getString(tabTitles[position])
    }
}
