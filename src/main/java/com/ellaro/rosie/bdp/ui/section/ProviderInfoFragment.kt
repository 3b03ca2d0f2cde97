/*
 * Lists provider entries from the activity-scoped ProviderInformationViewModel in a RecyclerView
 * and hides the whole fragment view when the list is empty. onViewCreated tracks the section as
 * shown through the shared BdpTrackingViewModel. The list observer is attached afterwards in
 * onActivityCreated and is tied to the view lifecycle.
 */
package com.ellaro.rosie.bdp.ui.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.bdp.ui.adapter.ProviderInfoAdapter
import com.ellaro.rosie.bdp.ui.viewmodel.BdpTrackingViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.ProviderInformationViewModel
import com.ellaro.rosie.lib.R

class ProviderInfoFragment : BaseFragment() {

    private val providerInfoViewModel: ProviderInformationViewModel by activityViewModels()
    private val bdpTrackingViewModel: BdpTrackingViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.cmpn_fragment_provider_info, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        providerInfoViewModel.providerList().observe(viewLifecycleOwner, Observer { list ->
            val carrierList: RecyclerView = requireView().findViewById(R.id.carrierList)
            // Each emission builds a new layout manager and adapter instead of updating the
            // existing ones.
            carrierList.layoutManager = LinearLayoutManager(requireActivity())
            carrierList.adapter = ProviderInfoAdapter(list)
            // Example: an empty list gives an itemCount of 0, so the view is hidden, and a later
            // non-empty emission shows it again.
            requireView().isVisible = (carrierList.adapter?.itemCount ?: 0) != 0
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bdpTrackingViewModel.onProviderInfoShown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
