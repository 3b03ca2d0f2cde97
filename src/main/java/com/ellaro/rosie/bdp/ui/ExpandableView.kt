/*
 * Shows a header with an icon and two texts above a list that the user opens and closes by
 * tapping. setList picks the mode. An empty list hides the chevron and list and leaves the view
 * static. A non-empty list starts collapsed with a touch-feedback background. Expanding gives all
 * stored items to the adapter and runs the motion transition to its end. Collapsing clears the
 * adapter and returns to the start, and each step installs the click listener for the opposite
 * action.
 */
package com.ellaro.rosie.bdp.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellaro.rosie.bdp.ui.adapter.ExpandableViewAdapter
import com.ellaro.rosie.bdp.ui.model.ExpandableViewItem
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.lib.databinding.ExpandableViewBinding
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener

class ExpandableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ExpandableViewBinding
    /**
     * Assigned only in setList; expand reads it, and expand is reachable only through the listener
     * that setList installs.
     */
    private lateinit var items: List<ExpandableViewItem>
    private val listAdapter = ExpandableViewAdapter()

    init {
        init(context)
    }

    private fun init(context: Context) {
        binding = ExpandableViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The star stays the default header icon until setIcon replaces it.
        binding.headerView.mainHeaderTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_star, 0, 0, 0)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = listAdapter
    }

    fun setHeader(header: CharSequence) {
        binding.headerView.mainHeaderTextView.text = header.toString()
    }

    fun setSecondHeader(header: CharSequence) {
        binding.headerView.secondHeaderTextView.text = header.toString()
    }

    fun setIcon(@DrawableRes headerDrawable: Int) {
        binding.headerView.mainHeaderTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(headerDrawable, 0, 0, 0)
    }

    fun setList(items: List<ExpandableViewItem>) {
        this.items = items

        if (items.isEmpty()) {
            singleState()
        } else {
            collapse()

            val outValue = TypedValue()
            // Resolves the theme's selectable background attribute to a resource id so the
            // tappable layout shows touch feedback.
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            binding.expandableLayout.setBackgroundResource(outValue.resourceId)
        }
    }

    private fun expand() {
        listAdapter.refresh(items)
        binding.expandableLayout.transitionToEnd()

        binding.expandableLayout.setSafeOnClickListener { collapse() }
    }

    private fun collapse() {
        // The collapsed state passes an empty list, so no item rows stay in the adapter while
        // closed.
        listAdapter.refresh(ArrayList())
        binding.expandableLayout.transitionToStart()
        binding.expandableLayout.setSafeOnClickListener { expand() }
    }

    /**
     * This does not set a click listener, so an empty list leaves the view without a tap action
     * from this class.
     */
    private fun singleState() {
        binding.expandableLayout.transitionToStart()
        binding.chevron.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
    }
}
