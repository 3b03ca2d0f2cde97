/*
 * Runs a developer screen where an environment type is chosen and its service URLs are shown and,
 * for the custom type, edited before the app restarts. The view model owns the state: its selected
 * type and URL set arrive through two LiveData observers that fill the text inputs and set which
 * inputs can be edited. Each input edit is pushed back through a matching update call. Picking
 * from the selection sheet changes the type. Confirming saves the changes, then restarts the
 * process after a short delay.
 */
package com.ellaro.rosie.devmode

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.ellaro.rosie.adapter.recyclerview.CheckableItem
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.data.util.EnvironmentType
import com.ellaro.rosie.fragment.SelectionSheetFragment
import com.ellaro.rosie.fragment.SelectionSheetListener
import com.ellaro.rosie.lib.databinding.FragmentEnvUrlsBinding
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import javax.inject.Inject
import kotlin.system.exitProcess

class DevModeEnvUrlsFragment: BaseFragment() {

    /**
     * Supplied by injection before onViewCreated runs, because onViewCreated passes it to
     * ViewModelProvider to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onViewCreated. Any earlier access throws, and that includes text-change
     * callbacks.
     */
    lateinit var viewModel: DevModeEnvUrlsViewModel

    /**
     * Set in onCreateView and used by every later method, so it must exist before onViewCreated.
     */
    private lateinit var binding: FragmentEnvUrlsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the inflated view to the fragment framework, which adds
        // the returned root itself.
        binding = FragmentEnvUrlsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the same view model instance survives view recreation and
        // the edited URLs persist with it.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(DevModeEnvUrlsViewModel::class.java)

        // Registered before the observers below, so the inputs are already listening when the
        // observers first fill them.
        setAfterTextChangeListeners()
        with(viewModel) {
            selectedType().observe(viewLifecycleOwner, {
                it?.let {
                    binding.envDropDown.text = it.name
                    // Only CUSTOM unlocks editing. For any other type the listed inputs are
                    // disabled and show the preset URLs.
                    val isEnabled = when(it) {
                        EnvironmentType.CUSTOM -> true
                        else -> false
                    }
                    binding.baseURLTextInput.isEnabled = isEnabled
                    binding.companionV3URLTextInput.isEnabled = isEnabled
                    binding.suggesterURLTextInput.isEnabled = isEnabled
                    binding.cancellationRulesURLTextInput.isEnabled = isEnabled
                    binding.reservationURLTextInput.isEnabled = isEnabled
                    binding.userProfileURLTextInput.isEnabled = isEnabled
                    binding.bookingAPITextInput.isEnabled = isEnabled
                    binding.bookingNewFlowTextInput.isEnabled = isEnabled
                    binding.bookingURLTextInput.isEnabled = isEnabled
                    binding.bookingGraphQLTextInput.isEnabled = isEnabled
                    binding.destinationXURLTextInput.isEnabled = isEnabled
                    binding.recentSearchesURLTextInput.isEnabled = isEnabled
                    binding.flagrURLTextInput.isEnabled = isEnabled
                }
            })

            // Fires whenever the URL set changes, for example after a new type is picked, and
            // overwrites every input with the view model's values.
            envConfigURLs().observe(viewLifecycleOwner, { envConfigURLs ->
                binding.baseURLTextInput.text = envConfigURLs.baseURL
                binding.companionV3URLTextInput.text = envConfigURLs.companionV3URL
                binding.suggesterURLTextInput.text = envConfigURLs.suggesterApiURL
                binding.cancellationRulesURLTextInput.text = envConfigURLs.cancellationRulesURL
                binding.reservationURLTextInput.text = envConfigURLs.reservationURL
                binding.userProfileURLTextInput.text = envConfigURLs.userProfileURL
                binding.bookingAPITextInput.text = envConfigURLs.bookingApiURL
                binding.bookingNewFlowTextInput.text = envConfigURLs.bookingNewFlowURL
                binding.bookingURLTextInput.text = envConfigURLs.bookingURL
                binding.bookingGraphQLTextInput.text = envConfigURLs.graphqlURL
                binding.destinationXURLTextInput.text = envConfigURLs.destinationXURL
                binding.recentSearchesURLTextInput.text = envConfigURLs.recentSearchesURL
                binding.flagrURLTextInput.text = envConfigURLs.flagrURL
                binding.vouchersAPIURLTextInput.text = envConfigURLs.voucherApiURL
            })
        }

        binding.envDropDown.setSafeOnClickListener {
            // The sheet is hosted by the child fragment manager, so its lifetime is tied to this
            // fragment.
            this.childFragmentManager?.let{
                // The dropdown's hint serves as the sheet title. The options come from the view
                // model's selection list.
                SelectionSheetFragment.newInstance("${binding.envDropDown.hint}", viewModel.getSelectionList(),
                object : SelectionSheetListener{
                    override fun onItemSelected(itemIndex: Int, selectedItem: CheckableItem) {
                        // Sends the chosen item back to the view model, which then drives the
                        // selectedType observer above.
                        viewModel.setSelectedType(selectedItem)
                    }
                }).show(it, "SELECTION_ENV_SHEET")
            }

        }

        binding.confirmButton.setSafeOnClickListener {
            // Saves the edits first, then the restart runs 200 ms later on the main thread. The
            // delay gives the save a moment to run before the process is killed.
            viewModel.confirmEnvChanges()
            val handler = Handler()
            handler.postDelayed(Runnable {
                restartTheApp()
            }, 200)
        }
    }

    private fun setAfterTextChangeListeners() {
        binding.baseURLTextInput.setAfterTextChanged {
            // A null text becomes an empty string, so the view model never receives null for a
            // URL.
            viewModel.updateBaseUrl(it.orEmpty())
        }
        binding.companionV3URLTextInput.setAfterTextChanged {
            viewModel.updateCompanionV3Url(it.orEmpty())
        }
        binding.suggesterURLTextInput.setAfterTextChanged {
            viewModel.updateSuggesterUrl(it.orEmpty())
        }
        binding.cancellationRulesURLTextInput.setAfterTextChanged {
            viewModel.updateCancellationUrl(it.orEmpty())
        }
        binding.reservationURLTextInput.setAfterTextChanged {
            viewModel.updateReservationUrl(it.orEmpty())
        }
        binding.userProfileURLTextInput.setAfterTextChanged {
            viewModel.updateUserProfileURL(it.orEmpty())
        }
        binding.bookingAPITextInput.setAfterTextChanged {
            viewModel.updateBookingApiURL(it.orEmpty())
        }
        binding.bookingNewFlowTextInput.setAfterTextChanged {
            viewModel.updateBookingNewFlowURL(it.orEmpty())
        }
        binding.bookingURLTextInput.setAfterTextChanged {
            viewModel.updateBookingURL(it.orEmpty())
        }
        binding.bookingGraphQLTextInput.setAfterTextChanged {
            viewModel.updateGraphQLURL(it.orEmpty())
        }
        binding.destinationXURLTextInput.setAfterTextChanged {
            viewModel.updateDestinationXURL(it.orEmpty())
        }
        binding.recentSearchesURLTextInput.setAfterTextChanged {
            viewModel.updateRecentSearchesURL(it.orEmpty())
        }
        binding.flagrURLTextInput.setAfterTextChanged {
            viewModel.updateFlagrURL(it.orEmpty())
        }
        binding.vouchersAPIURLTextInput.setAfterTextChanged {
            viewModel.updateVoucherAPIrURL(it.orEmpty())
        }
    }

    private fun restartTheApp() {
        // The intent carries only a data URI, so the system resolves which activity handles it.
        Intent().also { intent ->
            intent.data = Uri.parse("ellaro://")
            // CLEAR_TASK together with NEW_TASK starts the target activity in a fresh task and
            // clears the existing one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        }
        // Kills the current process right after the launch request. The new task then starts in a
        // fresh process that reads the saved configuration.
        exitProcess(0)
    }
}
