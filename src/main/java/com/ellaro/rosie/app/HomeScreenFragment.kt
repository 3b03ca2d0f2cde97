/*
 * Acts as a redirect screen. It shows only a loading wheel, then in onCreate sends the user on
 * through the activity's NavHostFragment, to a React Native "shell" screen when the config flag is
 * on, or to the native search screen otherwise. Each branch checks the current destination first,
 * so a fragment created again while already on the target screen does not push it a second time.
 * The injected fields must be set before onCreate, because it reads configService and, in the
 * native branch, the factory behind the view model.
 */
package com.ellaro.rosie.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.ellaro.rosie.R
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.bookings.domain.usecase.GetAllBookingsDetailsRNDTOUseCase
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.react.shell.ShellInitialPropsCreator
import com.ellaro.rosie.react.shell.ShellLauncher
import com.ellaro.rosie.react.shell.ShellRoutes
import com.ellaro.rosie.search.editor.SearchEditorViewModel
import javax.inject.Inject

class HomeScreenFragment : BaseFragment() {
    @Inject
    lateinit var getAllBookingsDetailsRNDTOUseCase: GetAllBookingsDetailsRNDTOUseCase

    @Inject
    lateinit var shellPropsCreator: ShellInitialPropsCreator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var configService: ConfigService
    /**
     * Scoped to the activity, so other fragments of the same activity share this search editor
     * state. It is created lazily through the injected factory, so it must not be read before
     * injection.
     */
    private val searchEditorViewModel: SearchEditorViewModel by activityViewModels { viewModelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This fragment has no content of its own; it navigates away in onCreate, so this wheel is
        // all it ever shows.
        return inflater.inflate(R.layout.wheel_loading_layout, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the container holds no fragment or a fragment of another type.
        val navHostFragment =
            requireActivity().supportFragmentManager.findFragmentById(R.id.navigationContentContainer) as NavHostFragment
        val navController = navHostFragment.navController

        if (configService.isRNHomeScreenEnabled()) {
            if (navController.currentDestination?.id != R.id.navigation_react_native_search) {
                // When arguments exist, the two keys are written into that same bundle; otherwise
                // a fresh one is used.
                val bundle = arguments ?: Bundle()
                bundle.putString("component_name", "shell")
                // If context is null, getUri is skipped and create receives null.
                bundle.putBundle("component_props", shellPropsCreator.create(context?.let { ShellLauncher.getUri(it, ShellRoutes.HOME_URL.value) }))
                navController.navigate(R.id.action_navigation_search_to_navigation_react_native_search, bundle)
            }
        } else {
            // Only the presence of the key matters; its value is never read.
            if (arguments?.containsKey("ADD_RETURN_SEARCH_OBJECT") == true) {
                searchEditorViewModel.updateDisableLeanSearchFlag(true)
            }
            if (navController.currentDestination?.id != R.id.navigation_native_search) {
                // Passes the fragment's arguments through unchanged, which may be null.
                navController.navigate(R.id.action_navigation_search_to_navigation_native_search, arguments)
            }
        }
    }
}
