/*
 * Binds a list of cancellation responses to expandable rows in a RecyclerView. Each row shows a
 * header, a free marker, section text, an optional nested list of further options rendered by
 * CancellationSubOptionsAdapter, and an optional link that opens customer service in
 * WebViewActivity. Every row's ExpansionLayout is registered in one shared collection set with
 * openOnlyOne(true), so opening one row's section closes the others.
 */
package com.ellaro.rosie.companion

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.github.florent37.expansionpanel.ExpansionLayout
import com.github.florent37.expansionpanel.viewgroup.ExpansionLayoutCollection
import com.ellaro.rosie.R
import com.ellaro.rosie.activity.WebViewActivity
import com.ellaro.rosie.model.live_journeys.entities.CancelledTicketResponse

/**
 * show possible cancellation options in a sectioned view
 */
class CancellationOptionsAdapter(
    private val cancelledTicketResponse: List<CancelledTicketResponse>
) :
    RecyclerView.Adapter<CancellationOptionsAdapter.ViewHolder>() {
    /**
     * Shared by all rows: each ViewHolder adds its layout here when it is created, so the
     * collection grows with holders rather than with list items; only this class can replace it.
     */
    var expansionLayoutCollection: ExpansionLayoutCollection =
        ExpansionLayoutCollection()
        private set
    init {
        expansionLayoutCollection.openOnlyOne(true)
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Rows are inflated with attachToRoot false because the RecyclerView attaches them itself.
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_cancelled_train_option, parent, false))

    }

    override fun getItemCount(): Int {
        return cancelledTicketResponse.size
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // Holders are recycled, so each view's visibility below is set in both branches instead of
        // relying on the layout default.
        val response = cancelledTicketResponse[position]
        holder.cancellationOptionHeader.setText(response.header)
        // INVISIBLE rather than GONE keeps the free marker's space in the layout when the option
        // is not free.
        holder.cancellationFreeOptionHeader.setVisibility(
            if (response.isFree) View.VISIBLE else View.INVISIBLE
        )
        holder.cancellationOptionText.setText(response.sectionText)
        // Non-collapsible sections are opened at bind time with expand(false).
        if (!response.isCollapsible) {
            holder.cancellationOptionLayout.expand(false)
        }

        if (response.moreOptions != null) {
            holder.cancellationOptionsubHeader.setVisibility(View.VISIBLE)
            holder.cancellationSubOptions.setVisibility(View.VISIBLE)
            // Copied into a local non-null value once the null check has passed; a new sub-adapter
            // and vertical layout manager are created on every bind.
            val moreOptions = response.moreOptions!!
            val subOptionsAdapter = CancellationSubOptionsAdapter(moreOptions)
            holder.cancellationSubOptions.setLayoutManager(
                LinearLayoutManager(holder.cancellationSubOptions.getContext(),
                    RecyclerView.VERTICAL,
                    false))
            holder.cancellationSubOptions.setAdapter(subOptionsAdapter)
        } else {
            holder.cancellationOptionsubHeader.setVisibility(View.GONE)
            holder.cancellationSubOptions.setVisibility(View.GONE)
        }

        // Covers both null and empty link lists; either case hides the link view.
        if (!response.links.isNullOrEmpty()) {
            holder.cancellationOptionLink.setVisibility(View.VISIBLE)
            val optionLinks = response.links!!
            // Only the first entry is examined; the list is known to be non-empty here, so index 0
            // exists.
            val customerSupport = optionLinks[0]
            // The shown text comes from the link's value, but a click always opens the customer
            // service title and URL taken from string resources, not from the link.
            if ("customer_support" == customerSupport.getKey()) {
                holder.cancellationOptionLink.setText(customerSupport.getValue())
                holder.cancellationOptionLink.setOnClickListener {view ->
                    val intent = Intent(view.context, WebViewActivity::class.java).apply {
                        putExtra("PARAM_TITLE", view.resources.getString(R.string.settings_action_customer_service))
                        putExtra("PARAM_URL", view.resources.getString(R.string.customer_service_url))
                    }
                    view.context.startActivity(intent)
                }
            }
        } else {
            holder.cancellationOptionLink.setVisibility(View.GONE)
        }
    }

    /**
     * Declared inner so its init block can reach the adapter's expansionLayoutCollection.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.cancel_option_header)
        lateinit var cancellationOptionHeader: TextView

        @BindView(R.id.free_cancel_option_header)
        lateinit var cancellationFreeOptionHeader: TextView

        @BindView(R.id.cancel_option_collapsible)
        lateinit var cancellationOptionLayout: ExpansionLayout

        @BindView(R.id.cancel_option_text)
        lateinit var cancellationOptionText: TextView

        @BindView(R.id.more_options_text)
        lateinit var cancellationOptionsubHeader: TextView

        @BindView(R.id.cancel_sub_options_list)
        lateinit var cancellationSubOptions: RecyclerView

        @BindView(R.id.cancel_option_link)
        lateinit var cancellationOptionLink: TextView

        init {
            // Binding must come first: the lateinit views, including cancellationOptionLayout used
            // on the next line, are only assigned by ButterKnife.bind.
            ButterKnife.bind(this, itemView)
            expansionLayoutCollection.add(cancellationOptionLayout)
        }
    }

}
