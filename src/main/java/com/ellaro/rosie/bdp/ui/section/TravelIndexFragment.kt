/*
 * Shows travel restrictions for a destination by observing restriction data from an
 * activity-scoped view model and filling a fixed layout. Each emission takes one of two paths: a
 * found result fills the rules, source link and guidelines, and any other result shows a
 * no-results message and hides the rules. Both paths share small setters that look views up
 * through requireView, so they must only run while the fragment's view exists. The tracking view
 * model is told only when a travel index is found.
 */
package com.ellaro.rosie.bdp.ui.section

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.ellaro.rosie.activity.IntentHelper
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.bdp.ui.model.TravelIndexRestrictionsUiModel
import com.ellaro.rosie.bdp.ui.viewmodel.BdpTrackingViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.TravelIndexRestrictionsViewModel
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import com.ellaro.rosie.util.countryCodeToEmojiFlag

class TravelIndexFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cmpn_fragment_travel_index, container, false)
    }

    /**
     * Both view models are scoped to the host activity, so this fragment shares their instances
     * and data with other fragments in the same activity.
     */
    val bdpTrackingViewModel: BdpTrackingViewModel by activityViewModels()
    val travelIndexRestrictionsViewModel: TravelIndexRestrictionsViewModel by activityViewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, which
        // keeps the requireView calls below from throwing; every new emission re-renders the whole
        // screen.
        travelIndexRestrictionsViewModel.getRestrictions().observe(viewLifecycleOwner, Observer { modelRestrictions ->
            if (modelRestrictions.isTravelIndexFound) {
                setTravelIndexInfo(modelRestrictions)
                // Called on every emission that has a travel index, not only the first, so a
                // re-emitted result is reported again.
                bdpTrackingViewModel.safeTravelInfoShown()
            } else {
                setNoTravelIndexInfo(modelRestrictions)
            }
        })
    }

    /**
     * Fills every section for a found result and makes the rules layout visible, because an
     * earlier no-results emission may have hidden it.
     */
    fun setTravelIndexInfo(modelRestrictions: TravelIndexRestrictionsUiModel) {
        setDestinationTitle(modelRestrictions.countryName, modelRestrictions.countryCodeIso2)
        setLastVerified(modelRestrictions.verifiedDate)

        setRegulationText(modelRestrictions.entryRequirements + "\n\n" + modelRestrictions.entryRequirementExceptionCountries)
        requireView().findViewById<LinearLayout>(R.id.rulesLayout).visibility = View.VISIBLE

        val distanceUnit = getString(R.string.bdp_safety_physical_distance_unit)
        val distanceString = getString(R.string.bdp_safety_physical_distance)
        val physicalDistance = String.format(distanceString, modelRestrictions.physicalDistance)
        val maskRequired = getString(R.string.bpd_safety_mask_required)
        val faceMasks = String.format(maskRequired, modelRestrictions.faceMasks)
        // Builds two bullet lines, for example "• <formatted distance> <unit>" then "• <formatted
        // mask text>", from the two formatted resource strings.
        requireView().findViewById<TextView>(R.id.rulesTextView).text = "\u2022 $physicalDistance $distanceUnit" + "\n\u2022 $faceMasks"

        setExtraInfo(getString(R.string.bdp_safety_exceptions))

        // With no source link, the source text and click listener are left unchanged, so they keep
        // whatever the layout or an earlier emission set.
        if(modelRestrictions.sourceLink != null) {
            requireView().findViewById<TextView>(R.id.externalSourceTextView).text = modelRestrictions.sourceName
            requireView().findViewById<TextView>(R.id.externalSourceTextView).setSafeOnClickListener {
                IntentHelper.openURLInChromeCustomTab(context, Uri.parse(modelRestrictions.sourceLink))
            }
        }
    }

    /**
     * Reuses the title, date and regulation setters, but puts the country name into the no-results
     * message in place of the entry requirements.
     */
    fun setNoTravelIndexInfo(model: TravelIndexRestrictionsUiModel) {
        setDestinationTitle(model.countryName, model.countryCodeIso2)
        setLastVerified(model.verifiedDate)
        setRegulationText(String.format(getString(R.string.bdp_safety_no_results_message), model.countryName))

        requireView().findViewById<LinearLayout>(R.id.rulesLayout).visibility = View.GONE // if no data, rule will be hidden
        requireView().findViewById<TextView>(R.id.localInfoTextView).visibility = View.GONE // if no data, Local Info with sources won't be shown.
        setExtraInfo(getString(R.string.bdp_safety_no_results_guidelines))
    }

    fun setDestinationTitle(countryName: String?, countryCodeIso2: String?) {
        requireView().findViewById<TextView>(R.id.destinationTextView).text = String.format(getString(R.string.bdp_safety_traveling_in), countryName)
        // A null country code sets null text, which clears any flag left from an earlier emission;
        // the same code is passed as both arguments.
        requireView().findViewById<TextView>(R.id.flagTextView).text = countryCodeIso2?.let { code -> countryCodeToEmojiFlag(code, code) }
    }

    fun setLastVerified(date: String?) {
        // The date string is inserted into the localized "last verified" resource string without
        // any parsing.
        requireView().findViewById<TextView>(R.id.lastUpdatedTextView).text = String.format(getString(R.string.bdp_safety_last_verified), date)
    }

    fun setRegulationText(text: String?) {
        requireView().findViewById<TextView>(R.id.regulationsTextView).text = text
    }

    fun setExtraInfo(text: String?) {
        requireView().findViewById<TextView>(R.id.localInfoTextView).text = text
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
