package com.ellaro.rosie.tickets.mot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bumptech.glide.Glide
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.lib.R

/**
 * Shows the image of a provider mobile ticket (MOT) loaded from the URL it is created with.
 */
class MobileTicketViewFragment : BaseFragment() {

    companion object {
        private const val ARG_URL = "arg_url"

        fun newInstance(url: String?): MobileTicketViewFragment =
            MobileTicketViewFragment().apply {
                arguments = Bundle().apply { putString(ARG_URL, url) }
            }
    }

    // Set by MobileTicketViewFragment_ViewBinding, which ButterKnife.bind finds by name.
    @JvmField
    var imgMot: ZoomableImageView? = null

    private var unbinder: Unbinder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.mot_fragment, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imgMot?.let { Glide.with(this).load(arguments?.getString(ARG_URL)).into(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
    }
}
