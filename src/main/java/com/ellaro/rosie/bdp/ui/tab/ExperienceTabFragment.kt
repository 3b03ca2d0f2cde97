package com.ellaro.rosie.bdp.ui.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.bdp.ui.viewmodel.PartnersViewModel
import com.ellaro.rosie.lib.R
import kotlinx.coroutines.launch

class ExperienceTabFragment : BaseFragment() {

    private val partnersViewModel: PartnersViewModel by activityViewModels()
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.cmpn_fragment_tab_experience, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.experienceHeaderView)
                .findViewById<TextView>(R.id.headerTitleTextView)
                .text = getString(R.string.bdp_experience_title_stay)
        // Runs on the view lifecycle scope, so the wait is cancelled with this view and started
        // again for each recreated view.
        viewLifecycleOwner.lifecycleScope.launch {
            partnersViewModel.partnersDeferred.await()
            // Reads showError only after partnersDeferred completes, so the error state reflects
            // the finished partner load.
            handleErrorViewVisibility(partnersViewModel.showError)
        }
        // Any emission hides the spinner; the emitted value is ignored.
        partnersViewModel.hideLoadingView.observe(viewLifecycleOwner, {
            requireView().findViewById<ProgressBar>(R.id.loadingProgressbar).visibility = View.GONE
        })
    }

    private fun handleErrorViewVisibility(isVisible: Boolean) {
        // Called on the main thread (the view lifecycle scope). Content and error views are kept
        // mutually exclusive: exactly one is visible.
        requireView().findViewById<View>(R.id.experienceView).visibility =
                if (isVisible) View.GONE
                else View.VISIBLE
        requireView().findViewById<View>(R.id.experienceError).visibility =
                if (isVisible) View.VISIBLE
                else View.GONE
    }
}
