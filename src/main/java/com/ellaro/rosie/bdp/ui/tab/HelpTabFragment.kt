package com.ellaro.rosie.bdp.ui.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.lib.databinding.CmpnFragmentTabHelpBinding

/**
 * Native help tab of the booking details pager: the scrolling help page.
 */
class HelpTabFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = CmpnFragmentTabHelpBinding.inflate(inflater, container, false).root
}
