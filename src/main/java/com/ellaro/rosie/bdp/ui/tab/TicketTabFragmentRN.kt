/*
 * The ticket tab, showing the TICKET_RN route in the React Native shell.
 */
package com.ellaro.rosie.bdp.ui.tab

import com.ellaro.rosie.bdp.ui.FragmentRoute

class TicketTabFragmentRN : ShellTabFragment() {
    override fun getTabRoute() = FragmentRoute.TICKET_RN
}
