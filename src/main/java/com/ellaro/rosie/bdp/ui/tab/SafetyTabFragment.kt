/*
 * Inflates the safety tab and shows or hides its provider information section from a flag in an
 * activity-scoped view model. After the activity is created, the fragment observes that flag for
 * as long as the view lives.
 */
package com.ellaro.rosie.bdp.ui.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.bdp.ui.viewmodel.SafetyTabViewModel
import com.ellaro.rosie.lib.R

class SafetyTabFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so any fragment in that activity sees the same instance and
     * flag.
     */
    val safetyTabViewModel by activityViewModels<SafetyTabViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The container is passed only for layout parameters; the fragment manager attaches the
        // returned view itself.
        return inflater.inflate(R.layout.cmpn_fragment_tab_safety, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // providerInfoFragment view is never touched after onDestroyView.
        safetyTabViewModel.isProviderInformationSectionShown.observe(
            viewLifecycleOwner,
            Observer { visible ->
                requireView().findViewById<View>(R.id.providerInfoFragment).isVisible = visible
            })
    }
}
