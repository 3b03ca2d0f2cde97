package com.ellaro.rosie.srp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife
import butterknife.Unbinder

import com.ellaro.rosie.HasDeprecatedInjector
import com.ellaro.rosie.base.BaseBottomSheetDialogFragment
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.srp.viewmodel.SrpFiltersViewModel
import com.ellaro.rosie.viewmodel.BaseViewModelFactory

import javax.inject.Inject

/**
 * Bottom sheet of the results filters. The results screens create it once, hand it the filters
 * model of the shown tab through updateModel before each show, and the confirm button closes it;
 * the filter rows themselves change the model as they are toggled.
 */
class SrpFiltersFragment : BaseBottomSheetDialogFragment() {

    @JvmField
    @Inject
    var viewModelFactory: BaseViewModelFactory? = null

    @JvmField
    @Inject
    var configService: ConfigService? = null

    @JvmField
    var gradient: FrameLayout? = null

    @JvmField
    var rootLayout: CoordinatorLayout? = null

    @JvmField
    var bottomSheet: ConstraintLayout? = null

    @JvmField
    var confirmButtonContainer: FrameLayout? = null

    @JvmField
    var recyclerView: RecyclerView? = null

    @JvmField
    var confirmButton: Button? = null

    var model: SrpFiltersViewModel? = null
        private set

    private var unbinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as HasDeprecatedInjector).applicationGraph.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_srp_filters_sheet, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        confirmButton?.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        unbinder?.unbind()
        unbinder = null
        super.onDestroyView()
    }

    /**
     * Takes the filters model of the tab the sheet is opened for.
     */
    fun updateModel(filtersViewModel: SrpFiltersViewModel) {
        model = filtersViewModel
    }

    companion object {
        fun newInstance(): SrpFiltersFragment = SrpFiltersFragment()
    }
}
