/*
 * Renders a list of MoreOptions entries as rows of text plus an icon chosen by the entry's key.
 * The keys email, seat and support each map to their own drawable; any other key leaves the icon
 * hidden but still taking up space.
 */
package com.ellaro.rosie.companion

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.ellaro.rosie.R
import com.ellaro.rosie.model.live_journeys.MoreOptions

class CancellationSubOptionsAdapter(
    private val moreOptions: List<MoreOptions>
) :
    RecyclerView.Adapter<CancellationSubOptionsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_cancelled_train_sub_option, parent, false))
    }

    override fun getItemCount(): Int {
        return moreOptions.size
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val option = moreOptions[position]
        holder.cancellationOptionText.setText(option.getValue())
        // Reset to VISIBLE on each bind because a recycled holder may have been hidden by an
        // earlier unknown key.
        holder.cancellationOptionIcon.setVisibility(View.VISIBLE)
        // Each matched key returns early, so only unmatched keys reach the INVISIBLE line below;
        // for example, key "email" shows the email drawable, while a key such as "phone" hides the
        // icon.
        when (option.getKey()) {
            "email" -> {
                holder.cancellationOptionIcon.setImageResource(R.drawable.email)
                return
            }
            "seat" -> {
                holder.cancellationOptionIcon.setImageResource(R.drawable.seat)
                return
            }
            "support" -> {
                holder.cancellationOptionIcon.setImageResource(R.drawable.bubble)
                return
            }
            else -> {
            }
        }
        holder.cancellationOptionIcon.setVisibility(View.INVISIBLE)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.cancel_option_icon)
        lateinit var cancellationOptionIcon: ImageView

        @BindView(R.id.cancel_option_text)
        lateinit var cancellationOptionText: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

}
