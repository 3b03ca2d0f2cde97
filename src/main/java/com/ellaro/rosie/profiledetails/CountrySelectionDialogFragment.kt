/*
 * Full-screen modal that lists countries from CountryRepository, narrows the list as the user
 * types, and hands the tapped CountryAssetDto back to the target fragment. newInstance packs the
 * dial-code flag, the preselected code and the title into arguments. onCreate reads them after
 * injecting the repository. The adapter exists only once the repository's LiveData emits, and
 * search text is ignored until then. Rows report clicks to this fragment, which returns the item
 * through onActivityResult with result code 120.
 */
package com.ellaro.rosie.profiledetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.EllaRoApplication
import com.ellaro.rosie.R
import com.ellaro.rosie.adapter.recyclerview.CountryPickerAdapter
import com.ellaro.rosie.profiledetails.countryPicker.CountryRepository
import com.ellaro.rosie.ui.cell.RecyclerDivider
import com.ellaro.rosie.ui.view.FullScreenModalFragment
import com.ellaro.rosie.wsclient.model.dto.CountryAssetDto
import javax.inject.Inject

class CountrySelectionDialogFragment() :FullScreenModalFragment(), View.OnClickListener{
    @Inject
    lateinit var countryRepository: CountryRepository

    /**
     * Rebuilt on every LiveData emission; filterCountries checks isInitialized before using it.
     */
    lateinit var adapter: CountryPickerAdapter

    private var selectedCountryCode: String? = null
    private var showCountryDialCode: Boolean = false
    private var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity
        // Injection runs only while the fragment is attached to an activity; otherwise
        // countryRepository stays unset and the first access to it throws.
        if (activity != null) {
            (activity.application as EllaRoApplication).applicationGraph.inject(this)
        }
        // Bundle.getString with a default returns "" when newInstance stored a null code, so this
        // value is null only when there are no arguments.
        selectedCountryCode = arguments?.getString(EXTRA_COUNTRY_CODE, "")
        showCountryDialCode = arguments?.getBoolean(EXTRA_ADD_COUNTRY_DIAL_CODE, false) ?: false
        title = arguments?.getString(KEY_TITLE, "") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.country_picker, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.ic_close_light_blue)
        requireView().findViewById<Toolbar>(R.id.toolbar).setTitle(title)
        // Closing with the navigation icon dismisses the dialog without sending any result.
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {dialog!!.dismiss()}
        initCountryRecyclerView()
    }

    override fun onDestroyView() {
        // Detaches the watcher so the search field stops calling filterCountries once the view is
        // torn down.
        requireView().findViewById<AppCompatEditText>(R.id.search_edit_text)
            .removeTextChangedListener(textChangeListener)
        super.onDestroyView()
    }

    private fun initCountryRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recycler).addItemDecoration(
            RecyclerDivider(
                context,
                R.drawable.divider
            )
        )

        // Each emission rebuilds the adapter from getCountryList and ignores the emitted value, so
        // the full unfiltered list comes back even when search text is present.
        countryRepository.countryListLiveData.observe(this, Observer {
            val countryList = countryRepository.getCountryList(showCountryDialCode)
            adapter = CountryPickerAdapter(
                countryList, showCountryDialCode,
                selectedCountryCode,
                this
            )
            requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        })
        requireView().findViewById<AppCompatEditText>(R.id.search_edit_text)
            .addTextChangedListener(textChangeListener)
    }

    private fun filterCountries(filter: String) {
        // Text typed before the first emission is dropped here, because no adapter exists yet.
        if (!::adapter.isInitialized) return
        val countries = countryRepository.searchCountries(showCountryDialCode, filter)
        adapter.animateTo(countries)
        requireView().findViewById<RecyclerView>(R.id.recycler).scrollToPosition(0)
    }

    private fun hideSoftKeyboard() {
        val binder = this.view?.rootView?.windowToken
        if (binder != null) {
            val imm =
                activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm!!.hideSoftInputFromWindow(binder, 0)
        }
    }

    override fun onClick(v: View?) {
        hideSoftKeyboard()
        // The clicked row's tag must be a CountryAssetDto; a null tag or a tag of another type
        // makes this cast throw.
        val item = v?.tag as CountryAssetDto
        val intent = Intent()
        // The result reuses the key of the incoming code but carries the whole DTO.
        intent.putExtra(EXTRA_COUNTRY_CODE, item)
        dialog!!.dismiss()
        // The dialog is dismissed before the result is sent; if there is no target fragment, the
        // selection is lost.
        targetFragment?.onActivityResult(targetRequestCode, COUNTRY_SELECTED_CODE, intent)
    }

    /**
     * Only afterTextChanged acts, so each edit filters against the whole text of the field.
     */
    private val textChangeListener = object :TextWatcher{
        override fun afterTextChanged(editable: Editable?) {
            filterCountries(editable.toString())
        }
        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        }
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }

    companion object {
        /**
         * Pass null for selectedCountryCode when no country is preselected; onCreate reads it back
         * as "".
         */
        fun newInstance(
            showCountryDialCode: Boolean,
            selectedCountryCode: String?,
            title: String
        ): CountrySelectionDialogFragment {
            val fragment = CountrySelectionDialogFragment()
            val arg = Bundle()
            arg.putString(EXTRA_COUNTRY_CODE, selectedCountryCode)
            arg.putString(KEY_TITLE, title)
            arg.putBoolean(EXTRA_ADD_COUNTRY_DIAL_CODE, showCountryDialCode)
            fragment.arguments = arg
            return fragment
        }
    }
}

/**
 * newInstance, onCreate and onClick share these keys; callers must check for result code 120.
 */
private const val EXTRA_COUNTRY_CODE = "EXTRA_COUNTRY_CODE"
private const val EXTRA_ADD_COUNTRY_DIAL_CODE = "EXTRA_ADD_COUNTRY_DIAL_CODE"
private const val KEY_TITLE = "extra_title"
private const val COUNTRY_SELECTED_CODE = 120
