/*
 * Bottom sheet dialog fragment that inflates its sheet layout and then attaches a pager showing
 * the rebrand pages. newInstance creates the fragment with an empty argument bundle.
 */
package com.ellaro.rosie.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ellaro.rosie.R
import com.ellaro.rosie.base.BaseBottomSheetDialogFragment
import com.ellaro.rosie.ui.view.WrapContentHeightViewPager

class RebrandBottomSheet : BaseBottomSheetDialogFragment() {
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.sheet_rebrand, container, false)
  }

  companion object {
    fun newInstance(): RebrandBottomSheet {
      val fragment = RebrandBottomSheet()
      val args = Bundle()
      fragment.arguments = args
      return fragment
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // If no context is available, the method returns before an adapter is set, and the pager stays
    // empty.
    val context = context ?: return

    // With no page margin, the gaps between pages come only from the page width and padding set in
    // the adapter.
    requireView().findViewById<WrapContentHeightViewPager>(R.id.viewpager).pageMargin = 0
    requireView().findViewById<WrapContentHeightViewPager>(R.id.viewpager).adapter = NewRebrandPagerAdapter(context, resources)
  }
}
