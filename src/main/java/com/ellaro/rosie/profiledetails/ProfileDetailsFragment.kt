/*
 * Shows a profile form whose state lives in an activity-scoped ProfileDetailsViewModel, bound to
 * the layout through data binding. The title, birth date, both country fields and the phone
 * country code act as pickers: focusing them opens a dialog, and each dialog's result returns
 * through onActivityResult under its request code. Those results are written both to the view
 * model's userProfile and to its bound fields. The save menu action copies the text inputs into
 * the profile and may split an international phone number into dialing code and local number using
 * the country repository. It then passes the profile to the view model, sends an analytics event
 * and finishes the activity. When the profile has no phone prefix, the SIM's country supplies the
 * default code and flag.
 */
package com.ellaro.rosie.profiledetails

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.ellaro.rosie.EllaRoApplication
import com.ellaro.rosie.R
import com.ellaro.rosie.analytics.UserUUIDHelper
import com.ellaro.rosie.fragment.BaseFragment
import com.ellaro.rosie.databinding.UserProfileFragmentLayoutBindingImpl
import com.ellaro.rosie.profiledetails.countryPicker.CountryRepository
import com.ellaro.rosie.profiledetails.view.CustomTextInputLayout
import com.ellaro.rosie.tracking.model.ScreenCreatedModel
import com.ellaro.rosie.tracking.model.UserProfileModel
import com.ellaro.rosie.ui.view.DateTimePickerFragment
import com.ellaro.rosie.ui.view.SafeTextInputEditText
import com.ellaro.rosie.util.Strings
import com.ellaro.rosie.util.ViewUtil
import com.ellaro.rosie.viewmodel.BaseViewModelFactory
import com.ellaro.rosie.wsclient.model.dto.CountryAssetDto
import com.ellaro.rosie.wsclient.model.dto.UserProfileDto
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

import io.reactivex.Observable
import io.reactivex.functions.Function3

import java.util.Locale

import javax.inject.Inject

/**
 * Acts as the focus callback for every input layout registered in initListeners, so one onFocus
 * method decides whether a field opens a picker or shows the keyboard.
 */
class ProfileDetailsFragment : BaseFragment(), CustomTextInputLayout.OnFocusCallback {

    /**
     * Assigned in onCreate from the activity's input method service and used only to show the
     * keyboard for plain text fields.
     */
    lateinit var inputMethodManager: InputMethodManager

    @Inject
    lateinit var countryRepository: CountryRepository

    @Inject
    lateinit var viewModelFactory: BaseViewModelFactory

    @Inject
    lateinit var locale: Locale

    /**
     * Assigned in onViewCreated; any method that touches it must run after that point.
     */
    lateinit var profileDetailsViewModel: ProfileDetailsViewModel
    lateinit var binding: UserProfileFragmentLayoutBindingImpl

    /**
     * Stays null until getCountryCodeFromSim runs. After that it holds the SIM's upper-case ISO
     * country, or an empty string when the SIM is not ready.
     */
    private var simCountryCode: String? = null
    /**
     * Read once when the fragment instance is created.
     */
    private val uuid: String = UserUUIDHelper.userUUID

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that countryRepository, viewModelFactory and locale are set
        // before any later lifecycle step uses them.
        injectDependency()
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Fetched once here so that onFocus can show the keyboard without looking up the service
        // each time.
        inputMethodManager = requireActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container (false), because the fragment manager adds the returned
        // root view itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.user_profile_fragment_layout,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to the activity rather than the fragment, so the same view model instance and its
        // profile are shared with anything else in that activity that asks for it.
        profileDetailsViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(ProfileDetailsViewModel::class.java)

        binding.setViewModel(profileDetailsViewModel)

        // Observers are set up before listeners, so the profile's title and phone code are filled
        // in before the user can reach the picker fields.
        initObservers()
        initListeners()

        // Reported after the view and its observers exist, with the shared uuid and the injected
        // locale.
        mEventsAware.profileDetailsScreenCreated(
            ScreenCreatedModel(uuid, locale, userContext as SelfDescribingJson?)
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Adds the save action that onOptionsItemSelected handles.
        inflater?.inflate(R.menu.user_profile_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The save item is consumed here; every other item goes to the default handling.
        if (item.itemId == R.id.action_save_profile) {
            saveData()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A picker closed without a result intent changes nothing.
        if (data == null) {
            return
        }

        when (requestCode) {
            // The dialog returns a position from 0 to 2; an intent without "index" is treated as
            // 0, which means no title.
            REQUEST_TITLE -> setSelectedTitle(data.getIntExtra("index", 0))
            REQUEST_COUNTRY_OF_RESIDENCE -> {
                // The picker returns the chosen country under this key for all three country
                // requests; the code assumes it is present.
                val countryDto: CountryAssetDto? =
                    data.getParcelableExtra("EXTRA_COUNTRY_CODE")
                // The profile keeps the country code, while the bound field shows its readable
                // name from the view model.
                profileDetailsViewModel.userProfile.countryOfResidence = countryDto!!.code

                profileDetailsViewModel.fields
                    .countryOfResidence.set(profileDetailsViewModel.getCountryName(countryDto.code))
            }

            REQUEST_COUNTRY -> {
                val countryDto: CountryAssetDto? =
                    data.getParcelableExtra("EXTRA_COUNTRY_CODE")
                profileDetailsViewModel.userProfile.country = countryDto!!.code

                profileDetailsViewModel.fields
                    .country.set(profileDetailsViewModel.getCountryName(countryDto.code))
            }

            REQUEST_PHONE_COUNTRY_CODE -> {
                val countryDto: CountryAssetDto? =
                    data.getParcelableExtra("EXTRA_COUNTRY_CODE")

                // The visible field gets a leading plus, while the profile stores the bare
                // dialling code plus the country code that is later used to pick the flag.
                profileDetailsViewModel.fields
                    .countryCode.set("+${countryDto!!.diallingCode}")

                profileDetailsViewModel.userProfile.mobilePhonePrefix = countryDto.diallingCode
                profileDetailsViewModel.userProfile.mobilePrefixCountryCode = countryDto.code

                // The prefix has just been set, so this takes the non-empty branch and updates the
                // edit text and the flag from the chosen country.
                initCountryCode(profileDetailsViewModel.userProfile.mobilePhonePrefix, "")
            }
        }
    }

    private fun initListeners() {
        // Each layout reports focus changes to onFocus; the view id passed there tells the fields
        // apart.
        requireView().findViewById<CustomTextInputLayout>(R.id.title_til).setOnFocusListener(this)
        requireView().findViewById<CustomTextInputLayout>(R.id.dob_til).setOnFocusListener(this)
        requireView().findViewById<CustomTextInputLayout>(R.id.country_til).setOnFocusListener(this)
        requireView().findViewById<CustomTextInputLayout>(R.id.billing_country_til)
            .setOnFocusListener(this)
        requireView().findViewById<CustomTextInputLayout>(R.id.first_name_til)
            .setOnFocusListener(this)
        requireView().findViewById<CustomTextInputLayout>(R.id.last_name_til)
            .setOnFocusListener(this)
        requireView().findViewById<CustomTextInputLayout>(R.id.passport_til)
            .setOnFocusListener(this)
        requireView().findViewById<CustomTextInputLayout>(R.id.address_1_til)
            .setOnFocusListener(this)
        requireView().findViewById<CustomTextInputLayout>(R.id.address_2_til)
            .setOnFocusListener(this)
        requireView().findViewById<CustomTextInputLayout>(R.id.post_code_til)
            .setOnFocusListener(this)
        requireView().findViewById<CustomTextInputLayout>(R.id.city_til).setOnFocusListener(this)
        requireView().findViewById<CustomTextInputLayout>(R.id.state_til).setOnFocusListener(this)

        // The phone code field opens its picker on click, not on focus, and hides the keyboard
        // first so it does not cover the dialog.
        requireView().findViewById<EditText>(R.id.country_code_edit_text).setOnClickListener {
            enableSoftKeyboard(false)
            onCountryCodeClick()
        }
    }

    private fun onCountryOfResidenceClick() {
        // Passing the current code lets the picker start on the country already chosen.
        val countryCode = profileDetailsViewModel.userProfile.countryOfResidence
        val title = getString(R.string.user_profile_header_country_of_residence)

        // The first argument is false for both plain country pickers and true only for the phone
        // code picker in onCountryCodeClick.
        val countrySelectionDialogFragment =
            CountrySelectionDialogFragment.newInstance(false, countryCode, title)

        // The target fragment and request code route the dialog's result back to onActivityResult
        // under REQUEST_COUNTRY_OF_RESIDENCE.
        countrySelectionDialogFragment.setTargetFragment(
            this@ProfileDetailsFragment,
            REQUEST_COUNTRY_OF_RESIDENCE
        )

        countrySelectionDialogFragment.show(
            requireActivity().supportFragmentManager,
            "country_picker"
        )
    }

    private fun onCountryCodeClick() {
        // Starts the picker on the country that the current phone prefix belongs to.
        val countryCode = profileDetailsViewModel.userProfile.mobilePrefixCountryCode
        val title = getString(R.string.user_profile_field_label_phone_country_code)

        val countrySelectionDialogFragment =
            CountrySelectionDialogFragment.newInstance(true, countryCode, title)

        countrySelectionDialogFragment.setTargetFragment(
            this@ProfileDetailsFragment,
            REQUEST_PHONE_COUNTRY_CODE
        )

        countrySelectionDialogFragment.show(
            requireActivity().supportFragmentManager,
            "country_picker"
        )
    }

    private fun onCountryClick() {
        val countryCode = profileDetailsViewModel.userProfile.country
        val title = getString(R.string.user_profile_field_label_country)

        val countrySelectionDialogFragment =
            CountrySelectionDialogFragment.newInstance(false, countryCode, title)

        // Results return under REQUEST_COUNTRY, so the billing country is stored in
        // userProfile.country, separately from the country of residence.
        countrySelectionDialogFragment.setTargetFragment(
            this@ProfileDetailsFragment,
            REQUEST_COUNTRY
        )

        countrySelectionDialogFragment.show(
            requireActivity().supportFragmentManager,
            "country_picker"
        )
    }

    private fun initObservers() {
        // If the country list is already loaded, init runs at once; otherwise it waits for the
        // list. The observer then calls init again on every later emission.
        if (profileDetailsViewModel.countryListLiveData.value == null) {
            profileDetailsViewModel.countryListLiveData.observe(
                requireActivity(),
                Observer { profileDetailsViewModel.init() })
        } else {
            profileDetailsViewModel.init()
        }

        // Observed with the activity as lifecycle owner, so the observer lives as long as the
        // activity. Each profile emission refreshes the title text and the phone code.
        profileDetailsViewModel.userProfileListener.observe(requireActivity(), Observer {
            initTitle(it.title)
            // getCountryCodeFromSim is evaluated before initCountryCode runs, so simCountryCode is
            // already set when the empty-prefix branch reads it.
            initCountryCode(it.mobilePhonePrefix, getCountryCodeFromSim())
        })
    }

    private fun initCountryCode(phonePrefix: String?, defaultCode: String?) {
        // A stored prefix wins. Only a profile without one falls back to the code derived from the
        // SIM.
        if (!Strings.isNullOrEmpty(phonePrefix)) {
            requireView().findViewById<EditText>(R.id.country_code_edit_text).setText(phonePrefix)
            // The flag follows the profile's prefix country rather than the prefix digits, since
            // several countries can share a dialing code.
            setCountryFlagDrawable(profileDetailsViewModel.userProfile.mobilePrefixCountryCode)
        } else {
            requireView().findViewById<EditText>(R.id.country_code_edit_text)
                .setText(defaultCode)
            setCountryFlagDrawable(defaultCode)
            setCountryFlagDrawable(simCountryCode)
        }
    }

    private fun setCountryFlagDrawable(code: String?) {
        // Without a code no resource name can be built, so the current drawable is left as it is.
        if (code.isNullOrEmpty()) {
            return
        }

        // For example, "GB" becomes "flag_gb". Lowercasing matches the drawable names to any
        // casing of the code.
        val flagName = "flag_$code".lowercase()
        // getIdentifier returns 0 when no drawable has that name. Passing 0 below then clears the
        // start drawable instead of failing.
        val flagId =
            resources.getIdentifier(flagName, "drawable", requireContext().packageName);

        requireView().findViewById<EditText>(R.id.country_code_edit_text)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(flagId, 0, 0, 0)
    }

    private fun saveData() {
        // Stores only the language part of the injected locale, for example "en" for an English
        // locale.
        profileDetailsViewModel.getUserProfile().locale = locale.language
        // The context null check avoids hiding the keyboard once the fragment is detached.
        // requireView below still expects a view.
        if (context != null) {
            ViewUtil.hideKeyboard(
                context,
                requireView().findViewById<SafeTextInputEditText>(R.id.first_name_edit_text)
            )
        }

        // This pattern repeats for every text field: non-empty text is copied as typed and empty
        // text is stored as "". Blank fields are therefore saved as empty strings rather than
        // keeping earlier values.
        if (!Strings.isNullOrEmpty(
                requireView().findViewById<SafeTextInputEditText>(R.id.first_name_edit_text).text.toString()
            )
        ) {
            profileDetailsViewModel.getUserProfile().firstName =
                requireView().findViewById<SafeTextInputEditText>(R.id.first_name_edit_text).text.toString()
        } else {
            profileDetailsViewModel.getUserProfile().firstName = ""
        }

        if (!Strings.isNullOrEmpty(
                requireView().findViewById<SafeTextInputEditText>(R.id.last_name_edit_text).text.toString()
            )
        ) {
            profileDetailsViewModel.getUserProfile().lastName =
                requireView().findViewById<SafeTextInputEditText>(R.id.last_name_edit_text).text.toString()
        } else {
            profileDetailsViewModel.getUserProfile().lastName = ""
        }

        if (!Strings.isNullOrEmpty(
                requireView().findViewById<SafeTextInputEditText>(R.id.passport_edit_text).text.toString()
            )
        ) {
            // The passport number is the only field changed on the way in; it is stored in upper
            // case.
            profileDetailsViewModel.getUserProfile().passportNumber =
                requireView().findViewById<SafeTextInputEditText>(R.id.passport_edit_text).text.toString().uppercase()
        } else {
            profileDetailsViewModel.getUserProfile().passportNumber = ""
        }

        if (!Strings.isNullOrEmpty(
                requireView().findViewById<SafeTextInputEditText>(R.id.address_1_edit_text).text.toString()
            )
        ) {
            profileDetailsViewModel.getUserProfile().addressLine1 =
                requireView().findViewById<SafeTextInputEditText>(R.id.address_1_edit_text).text.toString()
        } else {
            profileDetailsViewModel.getUserProfile().addressLine1 = ""
        }

        if (!Strings.isNullOrEmpty(
                requireView().findViewById<SafeTextInputEditText>(R.id.address_2_edit_text).text.toString()
            )
        ) {
            profileDetailsViewModel.getUserProfile().addressLine2 =
                requireView().findViewById<SafeTextInputEditText>(R.id.address_2_edit_text).text.toString()
        } else {
            profileDetailsViewModel.getUserProfile().addressLine2 = ""
        }

        if (!Strings.isNullOrEmpty(
                requireView().findViewById<SafeTextInputEditText>(R.id.post_code_edit_text).text.toString()
            )
        ) {
            profileDetailsViewModel.getUserProfile().zip =
                requireView().findViewById<SafeTextInputEditText>(R.id.post_code_edit_text).text.toString()
        } else {
            profileDetailsViewModel.getUserProfile().zip = ""
        }

        if (!Strings.isNullOrEmpty(
                requireView().findViewById<SafeTextInputEditText>(R.id.city_edit_text).text.toString()
            )
        ) {
            profileDetailsViewModel.getUserProfile().city =
                requireView().findViewById<SafeTextInputEditText>(R.id.city_edit_text).text.toString()
        } else {
            profileDetailsViewModel.getUserProfile().city = ""
        }

        if (!Strings.isNullOrEmpty(
                requireView().findViewById<SafeTextInputEditText>(R.id.state_edit_text).text.toString()
            )
        ) {
            profileDetailsViewModel.getUserProfile().state =
                requireView().findViewById<SafeTextInputEditText>(R.id.state_edit_text).text.toString()
        } else {
            profileDetailsViewModel.getUserProfile().state = ""
        }

        // Despite its name, this flag only records that a phone number was entered. In that case
        // validatePhoneNumberField saves the profile itself, and the check below stops a second
        // save.
        var isPhoneNumberCorrect = false
        if (!Strings.isNullOrEmpty(
                requireView().findViewById<EditText>(R.id.phone_number_edit_text).text.toString()
            )
        ) {
            isPhoneNumberCorrect = true
            validatePhoneNumberField(
                requireView().findViewById<EditText>(R.id.phone_number_edit_text).text.toString(),
                profileDetailsViewModel.getUserProfile()
            )

        } else {
            // An empty phone field clears the stored number, but the prefix fields stay as they
            // are.
            profileDetailsViewModel.getUserProfile().mobilePhoneNumber = ""
        }

        // Reached with the flag false only when the phone field was empty, so each save path calls
        // saveUserProfile exactly once.
        if (!isPhoneNumberCorrect) {
            saveUserProfile(profileDetailsViewModel.getUserProfile())
        }
    }

    private fun showDatePicker() {
        // The dialog's month is zero-based, so one is added. Year 1990, month 0, day 5 becomes
        // "1990-01-05". The fixed English locale keeps the digits ASCII.
        val dateSetListener: DatePickerDialog.OnDateSetListener =
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                val selectedDate = String.format(
                    Locale.ENGLISH,
                    "%04d-%02d-%02d",
                    year,
                    monthOfYear + 1,
                    dayOfMonth
                )
                // The same string goes to the profile and to the bound field, so reopening the
                // picker starts on the saved date.
                profileDetailsViewModel.userProfile.dateOfBirth = selectedDate
                profileDetailsViewModel.fields.birthDate.set(selectedDate)
            }

        // The picker opens on the date currently shown, which may be null when none is set.
        val selectedDateText = profileDetailsViewModel.fields.birthDate.get()
        val birthdayPickerFragment = DateTimePickerFragment(dateSetListener, selectedDateText)
        birthdayPickerFragment.show(requireActivity().supportFragmentManager, "user_input_birthday")
    }

    private fun setSelectedTitle(titleIndex: Int) {
        // Positions 0, 1 and 2 map to the stored values "Unspecified", "Mr" and "Ms". Any other
        // index leaves the title unchanged.
        when (titleIndex) {
            0 -> {
                profileDetailsViewModel.getUserProfile().title = "Unspecified"
                profileDetailsViewModel.fields.title.set(getString(R.string.user_profile_title_none))
            }
            1 -> {
                profileDetailsViewModel.getUserProfile().title = "Mr"
                profileDetailsViewModel.fields.title.set(getString(R.string.user_profile_title_mr))
            }
            2 -> {
                profileDetailsViewModel.getUserProfile().title = "Ms"
                profileDetailsViewModel.fields.title.set(getString(R.string.user_profile_title_mrs))
            }
        }
    }

    private fun initTitle(titleInput: String?) {
        // A profile without a title leaves the bound field as it is.
        if (titleInput.isNullOrEmpty()) {
            return
        }

        // Only the three stored values that setSelectedTitle writes are recognised; any other
        // string leaves the shown title unchanged.
        when (titleInput) {
            "Unspecified" -> {
                profileDetailsViewModel.fields.title.set(getString(R.string.user_profile_title_none))
            }
            "Mr" -> {
                profileDetailsViewModel.fields.title.set(getString(R.string.user_profile_title_mr))
            }
            "Ms" -> {
                profileDetailsViewModel.fields.title.set(getString(R.string.user_profile_title_mrs))
            }
        }
    }

    private fun showTitleSelectionDialog() {
        var selectedTitle = 0

        // Reverses the mapping in setSelectedTitle so the dialog opens on the current choice. Any
        // other value, including "Unspecified", maps to 0.
        when (profileDetailsViewModel.userProfile.title) {
            "Mr" -> selectedTitle = 1
            "Ms" -> selectedTitle = 2
        }

        val titleChooserDialogFragment = SelectTitleDialogFragment.newInstance(selectedTitle)
        titleChooserDialogFragment.setTargetFragment(this, REQUEST_TITLE)
        // Shown with the parent fragment manager, while the country pickers use the activity's
        // manager. Both return through the target fragment.
        titleChooserDialogFragment.show(parentFragmentManager, "title_dialog")
    }

    private fun getCountryCodeFromSim(): String? {
        val telephonyManager = requireActivity()
            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // Only a ready SIM reports a country. In every other SIM state the code becomes an empty
        // string, which initCountryCode later treats as no flag.
        simCountryCode = when (telephonyManager.simState) {
            TelephonyManager.SIM_STATE_READY -> telephonyManager.simCountryIso
            else -> ""
        }

        // Upper-cased because the repository lookup and the flag name both work from the country
        // code; a SIM reporting "gb" becomes "GB".
        simCountryCode = simCountryCode?.uppercase()

        // Returns the dialing code found for the SIM country. The let block runs even for the
        // empty string, since that is not null.
        return simCountryCode?.let { countryRepository.getCountryDialingCode(it) }
    }

    // Numbers given in international form are split into dialing code and local number
    // by checking their first one, two and three digits against the known dialing codes.
    private fun validatePhoneNumberField(
        phoneNumber: String,
        userProfileDto: UserProfileDto
    ) {
        // A number without "+" or "00" is taken as local. It is stored with leading non-digits and
        // zeros removed, so "07911 123456" becomes "7911 123456", and the profile is saved at
        // once.
        if (!phoneNumber.startsWith("+") && !phoneNumber.startsWith("00")) {
            val validatedPhoneNumber = formatPhoneNumber(phoneNumber)
            userProfileDto.mobilePhoneNumber = validatedPhoneNumber
            saveUserProfile(userProfileDto)
            return
        }

        // Strips the "+" or the zeros, so "+447911…" and "00447911…" both become "447911…" before
        // prefixes are cut.
        val validatedPhoneNumber = formatPhoneNumber(phoneNumber)

        val singleCharCombination: Observable<String>
        val doubleCharCombination: Observable<String>
        val threeCharCombination: Observable<String>

        // Cuts as many prefixes as the stripped number allows, up to three digits. Missing lengths
        // are checked as "" so that zip always has three sources.
        if (validatedPhoneNumber.length >= 3) {
            singleCharCombination = validateDialingCodeCombination(
                validatedPhoneNumber.substring(
                    0,
                    1
                )
            )
            doubleCharCombination = validateDialingCodeCombination(
                validatedPhoneNumber.substring(
                    0,
                    2
                )
            )
            threeCharCombination = validateDialingCodeCombination(
                validatedPhoneNumber.substring(
                    0,
                    3
                )
            )
        } else if (validatedPhoneNumber.length >= 2) {
            singleCharCombination = validateDialingCodeCombination(
                validatedPhoneNumber.substring(
                    0,
                    1
                )
            )
            doubleCharCombination = validateDialingCodeCombination(
                validatedPhoneNumber.substring(
                    0,
                    2
                )
            )
            threeCharCombination = validateDialingCodeCombination("")
        } else if (validatedPhoneNumber.length >= 1) {
            singleCharCombination = validateDialingCodeCombination(
                validatedPhoneNumber.substring(
                    0,
                    1
                )
            )
            doubleCharCombination = validateDialingCodeCombination("")
            threeCharCombination = validateDialingCodeCombination("")
        } else {
            singleCharCombination = validateDialingCodeCombination("")
            doubleCharCombination = validateDialingCodeCombination("")
            threeCharCombination = validateDialingCodeCombination("")
        }

        // Each source emits once, so zip yields a single list of three answers. No scheduler is
        // set, so the lookups, the save and the finish all run synchronously before subscribe
        // returns.
        Observable.zip(
            singleCharCombination,
            doubleCharCombination,
            threeCharCombination,
            Function3<String, String, String, List<String>> { singleCharCode, doubleCharCode, threeCharCode ->
                arrayListOf(
                    singleCharCode,
                    doubleCharCode,
                    threeCharCode
                )
            })
            .flatMap { Observable.fromIterable(it) }
            .filter { dialingCode -> !Strings.isNullOrEmpty(dialingCode) }
            .toList()
            .doOnSuccess {
                // The split happens only when exactly one prefix length matched. No match, or
                // several, keeps the whole number as typed.
                if (it.size == 1) {
                    userProfileDto.mobilePhonePrefix = it[0]
                    userProfileDto.mobilePrefixCountryCode =
                        profileDetailsViewModel.getCountryCodeFrom(it[0])

                    // The local part is cut from the number as typed, after the first occurrence
                    // of the code. If only the two-digit check answers "44" for "+447911123456",
                    // the prefix becomes "44" and the number "7911123456".
                    val filteredPhoneNumber = phoneNumber.substring(
                        phoneNumber.indexOf(it[0]) + it[0].length
                    )
                    userProfileDto.mobilePhoneNumber = filteredPhoneNumber
                } else {
                    userProfileDto.mobilePhoneNumber = phoneNumber
                }
                saveUserProfile(userProfileDto)
            }
            .doOnError {
                it.printStackTrace()
                userProfileDto.mobilePhoneNumber = phoneNumber
                saveUserProfile(userProfileDto)
            }
            .subscribe()

    }

    private fun saveUserProfile(userProfileDto: UserProfileDto) {
        // The edited DTO is pushed back into the view model's fields before updateUserProfile
        // runs.
        profileDetailsViewModel.initializeFields(userProfileDto)
        profileDetailsViewModel.updateUserProfile()
        val uuid = UserUUIDHelper.userUUID
        mEventsAware.userProfileSaveData(
            // The model's user context is of the older tracker, which the app's analytics no
            // longer hands out.
            UserProfileModel(
                uuid,
                locale,
                userProfileDto,
                null,
                null,
                screenName = "Profile Details",
                null,
                null,
                0
            )
        )

        // Every save ends the screen. Whatever updateUserProfile starts has to be finished or
        // carried on by the view model.
        requireActivity().finish()
    }

    private fun validateDialingCodeCombination(dialingCodeCombination: String): Observable<String> {
        // The lookup runs only on subscription, inside the zip in validatePhoneNumberField.
        return Observable.fromCallable {
            countryRepository.checkDialingCodeExists(dialingCodeCombination)
        }
    }

    // Drops every leading character before the first digit from 1 to 9.
    private fun formatPhoneNumber(phoneNumber: String): String {
        var startAt = 0

        // For "+0044 79" each of "+", "0" and "0" advances startAt, and "4" returns "44 79". The
        // digit 0 is never a starting point.
        for (i in phoneNumber) {
            when (i) {
                '1', '2', '3', '4', '5', '6', '7', '8', '9' -> {
                    return phoneNumber.substring(startAt)
                }
                else -> {
                    startAt++
                }
            }
        }

        // Reached only when no digit from 1 to 9 exists, where startAt equals the length and the
        // result is "". For example, "+00" gives "".
        return phoneNumber.substring(startAt)
    }

    private fun injectDependency() {
        // The cast expects the hosting activity to belong to EllaRoApplication; it is called from
        // onCreate, where the activity is available.
        val application = requireActivity().application as EllaRoApplication
        application.applicationGraph.inject(this)
    }

    override fun onFocus(hasFocus: Boolean, view: View) {
        // Losing focus needs no action; only gaining focus opens a picker or the keyboard.
        if (!hasFocus) {
            return;
        }

        // The ids here are the inner edit texts, not the input layouts registered in
        // initListeners, so the callback has to report the focused child view.
        when (view.id) {
            R.id.title_edit_text -> {
                enableSoftKeyboard(false)
                showTitleSelectionDialog()
            }
            R.id.dob_edit_text -> {
                enableSoftKeyboard(false)
                showDatePicker()
            }
            R.id.country_residence_edit_text -> {
                enableSoftKeyboard(false)
                onCountryOfResidenceClick()
            }
            R.id.billing_country_edit_text -> {
                enableSoftKeyboard(false)
                onCountryClick()
            }
            else -> {
                // Every other registered field is free text, so the keyboard is requested for it
                // directly.
                explicitlyShowKeyboard(view)
            }
        }
    }

    private fun explicitlyShowKeyboard(view: View) {
        inputMethodManager.showSoftInput(view, 0)
    }

    /**
     * Sets the window's soft input state: visible when passed true, hidden otherwise. Every caller
     * in this fragment passes false.
     */
    private fun enableSoftKeyboard(isAlwaysVisible: Boolean) {
        if (isAlwaysVisible) {
            requireActivity().window.setSoftInputMode(WindowManager
                .LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        } else {
            requireActivity().window.setSoftInputMode(WindowManager
                .LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
    }

    companion object {
        /**
         * Each picker gets its own code so onActivityResult can tell which field a result belongs
         * to. The four values must stay distinct.
         */
        private const val REQUEST_TITLE = 101
        private const val REQUEST_COUNTRY_OF_RESIDENCE = 102
        private const val REQUEST_COUNTRY = 103
        private const val REQUEST_PHONE_COUNTRY_CODE = 104
    }
}
