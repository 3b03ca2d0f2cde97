/*
 * A bottom-sheet dialog that lets the user set adult, child and infant counts for a search and
 * shows child age policies per country. onCreate injects the factory, gets the activity-scoped
 * SearchEditorViewModel and reads its current passengers. initView then fills labels, counts,
 * minus icons and policy text, and initListeners wires the plus and minus buttons, which change
 * passengersDto in place and refresh the count text and icon. Both the done button and any
 * dismissal hand passengersDto back through savePassengers. The child policy text depends on the
 * trip's origin and destination country codes: matching policies go in the short field and the
 * rest in the expandable full field.
 */
package com.ellaro.rosie.searcheditor

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.github.florent37.expansionpanel.ExpansionHeader
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.github.florent37.expansionpanel.ExpansionLayout
import com.ellaro.rosie.EllaRoApplication
import com.ellaro.rosie.R
import com.ellaro.rosie.base.BaseBottomSheetDialogFragment
import com.ellaro.rosie.ui.ToastManager
import java.util.TreeMap
import javax.inject.Inject

class PassengerPickerFragment : BaseBottomSheetDialogFragment() {

    private lateinit var searchEditorViewModel: SearchEditorViewModel
    /**
     * Starts as an empty PassengersDto, is replaced in onCreate and read again in initView, and
     * every button handler mutates this one object.
     */
    private var passengersDto = PassengersDto()

    private val DE = "DE"
    private val FR = "FR"
    private val GB = "GB"
    private val ES = "ES"
    private val IT = "IT"
    private val NL = "NL"
    private val BE = "BE"
    private val AT = "AT"
    private val SE = "SE"
    /**
     * The order here sets the order in which matched policies appear in the short child text, not
     * the TreeMap key order.
     */
    private val countryPolicies = arrayOf(DE, FR, GB, ES, IT, NL, BE, AT, SE)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needs an attached activity. Without one, nothing is injected and searchEditorViewModel
        // stays uninitialized, so the later view setup throws.
        activity?.let {
            (it.application as EllaRoApplication).applicationGraph.inject(this)
            // Scoping to the activity gives the same SearchEditorViewModel instance that other
            // users of this activity and factory get.
            searchEditorViewModel = ViewModelProviders.of(it, viewModelFactory).get(SearchEditorViewModel::class.java)
            // The !! throws if the passengers LiveData has no value yet, so a value must be set
            // before this sheet is created.
            passengersDto = searchEditorViewModel.passengers.value!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_passenger_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView must run first because it sets passengersDto and the texts that the listeners
        // then update.
        initView()
        initListeners()
    }

    private fun initListeners() {
        // Adding is allowed only while passengersDto.size() is below 9. At 9, the tap shows the
        // warning toast instead and changes nothing.
        requireView().findViewById<View>(R.id.adultsPicker)!!.findViewById<ImageView>(R.id.img_add).setOnClickListener {
            if (passengersDto.size() < 9) {
                passengersDto.adultsCount++
                updatePassengerText()
                updateEnabledStatus(requireView().findViewById(R.id.adultsPicker)!!, passengersDto.adultsCount, true)
            } else showMaxNumberError()
        }

        requireView().findViewById<View>(R.id.adultsPicker)!!.findViewById<ImageView>(R.id.img_remove).setOnClickListener {
            // Adults never drop below 1. Pressing minus at 1 shows the same passenger-number
            // warning toast.
            if (passengersDto.adultsCount > 1) {
                passengersDto.adultsCount--
                updatePassengerText()
                updateEnabledStatus(requireView().findViewById(R.id.adultsPicker)!!, passengersDto.adultsCount, true)
            } else showMaxNumberError()
        }

        requireView().findViewById<View>(R.id.childrenPicker)!!.findViewById<ImageView>(R.id.img_add).setOnClickListener {
            if (passengersDto.size() < 9) {
                passengersDto.childrenCount++
                updatePassengerText()
                updateEnabledStatus(requireView().findViewById(R.id.childrenPicker)!!, passengersDto.childrenCount, false)
            } else showMaxNumberError()
        }

        requireView().findViewById<View>(R.id.childrenPicker)!!.findViewById<ImageView>(R.id.img_remove).setOnClickListener {
            // Children stop at 0, and infants below use the same floor.
            if (passengersDto.childrenCount > 0) {
                passengersDto.childrenCount--
                updatePassengerText()
                updateEnabledStatus(requireView().findViewById(R.id.childrenPicker)!!, passengersDto.childrenCount, false)
            } else showMaxNumberError()
        }

        requireView().findViewById<View>(R.id.infantsPicker)!!.findViewById<ImageView>(R.id.img_add).setOnClickListener {
            if (passengersDto.size() < 9) {
                passengersDto.infantsCount++
                updatePassengerText()
                updateEnabledStatus(requireView().findViewById(R.id.infantsPicker)!!, passengersDto.infantsCount, false)
            } else showMaxNumberError()
        }

        requireView().findViewById<View>(R.id.infantsPicker)!!.findViewById<ImageView>(R.id.img_remove).setOnClickListener {
            if (passengersDto.infantsCount > 0) {
                passengersDto.infantsCount--
                updatePassengerText()
                updateEnabledStatus(requireView().findViewById(R.id.infantsPicker)!!, passengersDto.infantsCount, false)
            } else showMaxNumberError()
        }

        // Saves and then dismisses, and onDismiss saves the same object again, so both paths store
        // the current counts.
        requireView().findViewById<Button>(R.id.doneButton).setOnClickListener {
            searchEditorViewModel.savePassengers(passengersDto)
            dismiss()
        }

        // When the children's expansion layout opens or closes, the sheet's peek height is reset
        // to fit the new content height.
        requireView().findViewById<View>(R.id.childrenPicker)!!
            .findViewById<ExpansionLayout>(R.id.passengerExpansionLayout).addListener { _, _ ->
                onGlobalLayout()
            }
    }

    /**
     * Runs on every dismissal, including ones that don't go through the done button, so edits are
     * kept either way.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        searchEditorViewModel.savePassengers(passengersDto)
    }

    private fun updateEnabledStatus(view: View, passengerCount: Int, isAdult: Boolean) {
        // Only the minus icon changes here; the buttons stay clickable and the listeners enforce
        // the limits. Example: adults at 1 get the disabled icon, while children at 1 get the
        // normal one, since their floor is 0.
        if ((passengerCount <= 1 && isAdult) || passengerCount <= 0 && !isAdult) {
            view.findViewById<ImageView>(R.id.img_remove).setImageResource(R.drawable.ic_minus_disabled)
        } else {
            view.findViewById<ImageView>(R.id.img_remove).setImageResource(R.drawable.ic_minus)
        }
    }

    private fun showMaxNumberError() {
        ToastManager.showGeneralError(
            context,
            view,
            resources.getString(R.string.passengers_picker_nrPassengers_warning)
        )
    }

    private fun initView() {
        requireView().findViewById<View>(R.id.adultsPicker)!!.findViewById<TextView>(R.id.txt_passenger).text =
            resources.getString(R.string.section_label_passengers_adults)
        requireView().findViewById<View>(R.id.childrenPicker)!!.findViewById<TextView>(R.id.txt_passenger).text =
            resources.getString(R.string.section_label_passengers_children)
        requireView().findViewById<View>(R.id.infantsPicker)!!.findViewById<TextView>(R.id.txt_passenger).text =
            resources.getString(R.string.section_label_passengers_infants)

        // Reads the view model value again here, so the counts shown match its state when the view
        // is built. The !! throws if it is null.
        passengersDto = searchEditorViewModel.passengers.value!!

        updatePassengerText()

        updateEnabledStatus(requireView().findViewById(R.id.adultsPicker)!!, passengersDto.adultsCount, true)
        updateEnabledStatus(requireView().findViewById(R.id.childrenPicker)!!, passengersDto.childrenCount, false)
        updateEnabledStatus(requireView().findViewById(R.id.infantsPicker)!!, passengersDto.infantsCount, false)

        requireView().findViewById<View>(R.id.adultsPicker)!!.findViewById<TextView>(R.id.txt_passenger_secondary_trimmed)
            .text = resources.getString(R.string.passenger_adult)
        // Fills the children's secondary text and expansion panel, between the fixed adult and
        // infant secondary texts.
        setChildAgePolicyPerCountry(searchEditorViewModel)
        requireView().findViewById<View>(R.id.infantsPicker)!!.findViewById<TextView>(R.id.txt_passenger_secondary_trimmed).text =
            resources.getString(R.string.passenger_infant)

        // Only the children row keeps its expansion header and layout; the adult and infant rows
        // hide both.
        requireView().findViewById<View>(R.id.adultsPicker)!!.findViewById<ExpansionHeader>(R.id.passengerExpansionHeader)
            .visibility = View.GONE
        requireView().findViewById<View>(R.id.adultsPicker)!!.findViewById<ExpansionLayout>(R.id.passengerExpansionLayout).visibility =
            View.GONE
        requireView().findViewById<View>(R.id.infantsPicker)!!.findViewById<ExpansionHeader>(R.id.passengerExpansionHeader)
            .visibility = View.GONE
        requireView().findViewById<View>(R.id.infantsPicker)!!.findViewById<ExpansionLayout>(R.id.passengerExpansionLayout).visibility =
            View.GONE

        // format inserts the enum constant's name, for example "Adult", into the description
        // string.
        requireView().findViewById<View>(R.id.adultsPicker)!!.findViewById<ImageView>(R.id.img_remove).contentDescription =
            resources.getString(R.string.remove_passenger_content_description).format(PassengerType.Adult)
        requireView().findViewById<View>(R.id.adultsPicker)!!.findViewById<ImageView>(R.id.img_add).contentDescription =
            resources.getString(R.string.add_passenger_content_description).format(PassengerType.Adult)

        requireView().findViewById<View>(R.id.childrenPicker)!!.findViewById<ImageView>(R.id.img_remove).contentDescription =
            resources.getString(R.string.remove_passenger_content_description).format(PassengerType.Children)
        requireView().findViewById<View>(R.id.childrenPicker)!!.findViewById<ImageView>(R.id.img_add).contentDescription =
            resources.getString(R.string.add_passenger_content_description).format(PassengerType.Children)

        requireView().findViewById<View>(R.id.infantsPicker)!!.findViewById<ImageView>(R.id.img_remove).contentDescription =
            resources.getString(R.string.remove_passenger_content_description).format(PassengerType.Infant)
        requireView().findViewById<View>(R.id.infantsPicker)!!.findViewById<ImageView>(R.id.img_add).contentDescription =
            resources.getString(R.string.add_passenger_content_description).format(PassengerType.Infant)
    }

    /**
     * Lets the sheet show all of its content again after the expansion layout changed its height.
     */
    private fun onGlobalLayout() {
        // Does nothing if there is no dialog or no bottom sheet view.
        val sheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        // Setting the peek height to the sheet's current height makes the collapsed state show the
        // whole sheet.
        BottomSheetBehavior.from(sheet).peekHeight = sheet.height
    }

    /**
     * All three counts are rewritten on every change, whichever one was tapped.
     */
    private fun updatePassengerText() {
        requireView().findViewById<View>(R.id.adultsPicker)!!.findViewById<TextView>(R.id.txt_passenger_count).text =
            passengersDto.adultsCount.toString()
        requireView().findViewById<View>(R.id.childrenPicker)!!.findViewById<TextView>(R.id.txt_passenger_count).text =
            passengersDto.childrenCount.toString()
        requireView().findViewById<View>(R.id.infantsPicker)!!.findViewById<TextView>(R.id.txt_passenger_count).text =
            passengersDto.infantsCount.toString()
    }

    private fun setChildAgePolicyPerCountry(searchEditorViewModel: SearchEditorViewModel) {
        // A missing position gives an empty code, which matches no policy and leads to the German
        // fallback.
        val fromCountry = searchEditorViewModel.fromPosition.value?.countryCode ?: ""
        val toCountry = searchEditorViewModel.toPosition.value?.countryCode ?: ""
        // BE is turned into NL because the NL entry holds the combined Belgium and Netherlands
        // text. A BE to NL trip therefore matches NL only once.
        val fromCountryFinal = if (fromCountry == BE) NL else fromCountry
        val toCountryFinal = if (toCountry == BE) NL else toCountry
        val localeCityPolicy = StringBuilder()
        val allPoliciesBesidesCountryOfTrip = StringBuilder()
        val allPolicies = getAllPolicies()

        // Example: a FR to DE trip appends the DE text and then the FR text, following
        // countryPolicies order. Both are removed from allPolicies, so they are left out of the
        // full list.
        for (countryPolicy in countryPolicies) {
            if (fromCountryFinal == countryPolicy || toCountryFinal == countryPolicy) {
                localeCityPolicy.append(allPolicies[countryPolicy])
                localeCityPolicy.append("\n")
                allPolicies.remove(countryPolicy)
            }
        }

        // remove new line character at the end of policies
        if (localeCityPolicy.lastIndex > 0) {
            // The check needs at least two characters, so a single leftover character is never
            // deleted.
            localeCityPolicy.deleteCharAt(localeCityPolicy.lastIndex)
        }

        // no policy matched the trip's countries: fall back to the German one
        if (localeCityPolicy.isBlank() || localeCityPolicy.isEmpty()) {
            // With no match, the German policy becomes the short text and is removed, so the full
            // list holds every other entry, zFLIGHTS included.
            localeCityPolicy.append(allPolicies[DE])
            allPolicies.remove(DE)
            // Entries come in ascending key order: AT, ES, FR, GB, IT, NL, SE, then zFLIGHTS.
            for (policyEntry in allPolicies.entries) {
                allPoliciesBesidesCountryOfTrip.append(policyEntry.value)
                allPoliciesBesidesCountryOfTrip.append("\n")
            }
            if (allPoliciesBesidesCountryOfTrip.lastIndex > 0) {
                allPoliciesBesidesCountryOfTrip.deleteCharAt(allPoliciesBesidesCountryOfTrip.lastIndex)
            }

            requireView().findViewById<View>(R.id.childrenPicker).findViewById<TextView>(R.id.txt_passenger_secondary_trimmed).text =
                localeCityPolicy.toString()
            requireView().findViewById<View>(R.id.childrenPicker).findViewById<TextView>(R.id.txt_passenger_secondary_full).text =
                allPoliciesBesidesCountryOfTrip.toString()
            // In this case the header is hidden, and the full list is shown expanded instead of
            // behind a toggle.
            requireView().findViewById<View>(R.id.childrenPicker).findViewById<ExpansionHeader>(R.id.passengerExpansionHeader).visibility =
                View.GONE
            // post defers the expand until the view has been laid out. expand(false) opens the
            // layout without animation.
            requireView().findViewById<View>(R.id.childrenPicker).post {
                requireView().findViewById<View>(R.id.childrenPicker).findViewById<ExpansionLayout>(R.id.passengerExpansionLayout)
                    .expand(false)
            }
        } else {
            // With a match, only the short text is set here. The header stays visible, so the
            // remaining policies are reached by expanding.
            requireView().findViewById<View>(R.id.childrenPicker).findViewById<TextView>(R.id.txt_passenger_secondary_trimmed).text =
                localeCityPolicy.toString()
            remainingPolicies(allPolicies, allPoliciesBesidesCountryOfTrip)
        }
    }

    private fun remainingPolicies(
        allPolicies: TreeMap<String, String>,
        allPoliciesBesidesCountryOfTrip: StringBuilder
    ) {
        // Appends each leftover policy in key order, one per line. The trailing newline is then
        // dropped, and the result goes into the children's full text field.
        for (policyEntry in allPolicies.entries) {
            allPoliciesBesidesCountryOfTrip.append(policyEntry.value)
            allPoliciesBesidesCountryOfTrip.append("\n")
        }
        if (allPoliciesBesidesCountryOfTrip.lastIndex > 0) {
            allPoliciesBesidesCountryOfTrip.deleteCharAt(allPoliciesBesidesCountryOfTrip.lastIndex)
        }
        requireView().findViewById<View>(R.id.childrenPicker).findViewById<TextView>(R.id.txt_passenger_secondary_full).text =
            allPoliciesBesidesCountryOfTrip.toString()
    }

    // sorted by key, so the "zFLIGHTS" entry comes last
    private fun getAllPolicies(): TreeMap<String, String> {
        // A new map is built on each call, so removals made by setChildAgePolicyPerCountry never
        // affect a later call. There is no BE key; BE trips use the NL entry.
        return TreeMap<String, String>().apply {
            put(DE, getString(R.string.section_label_passengers_children_germany))
            put(FR, getString(R.string.section_label_passengers_children_france))
            put(ES, getString(R.string.section_label_passengers_children_spain))
            put(NL, getString(R.string.section_label_passengers_children_belgium_netherlands))
            put(AT, getString(R.string.section_label_passengers_children_austria))
            put(IT, getString(R.string.section_label_passengers_children_italy))
            put(GB, getString(R.string.section_label_passengers_children_uk))
            put(SE, getString(R.string.section_label_passengers_children_sweden))
            put("zFLIGHTS", getString(R.string.section_label_passengers_children_flights))
        }
    }

    enum class PassengerType(private val resourceId: Int) {
        Adult(R.plurals.passengers_picker_adults_text),
        Children(R.plurals.passengers_picker_children_text),
        Infant(R.plurals.passengers_picker_infants_text)
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all of its data comes from the activity-scoped
         * view model.
         */
        fun newInstance(): PassengerPickerFragment {
            return PassengerPickerFragment()
        }
    }
}
