/*
 * Ticket view that shows the ticket's details as a vertical list under the header and footer
 * inherited from MTicketBaseView. setTicketWithState styles both through the base class and then
 * installs a fresh adapter. refreshChildRecyclerView redraws that list.
 */
package com.ellaro.rosie.tickets.mticket.ui.mticketcomponent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.lib.databinding.UiComponentMticketDetailsBinding
import com.ellaro.rosie.tickets.mticket.MTicketsViewModel
import com.ellaro.rosie.tickets.mticket.data.MTicketDto

class MTicketDetailsView(context: Context, attrs: AttributeSet) : MTicketBaseView(context, attrs) {

    /**
     * attachToRoot is true, so the inflated children are added during construction, before the
     * base class's lazy header and footer lookups first run.
     */
    private var binding: UiComponentMticketDetailsBinding =
        UiComponentMticketDetailsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    override fun setTicketWithState(mticket: MTicketDto, mTicketsViewModel: MTicketsViewModel) {
        updateHeaderState(mticket)
        updateFooterState(mticket)
        // Each call installs a new layout manager and adapter, replacing any earlier ones.
        binding.mticketDetails.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.mticketDetails.adapter = MTicketsDetailsAdapter(mticket = mticket, mTicketsViewModel = mTicketsViewModel)

    }

    fun refreshChildRecyclerView() {
        // Nothing happens until setTicketWithState has set an adapter. After that, every row is
        // rebound.
        binding.mticketDetails.adapter?.notifyDataSetChanged()
    }
}
