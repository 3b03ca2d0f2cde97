/*
 * Hosts a React Native component inside a fragment. getInstance packs the component name, props
 * and padding flag into the arguments, and onAttach reads them back and adds the launch URL and
 * assignments to the props. onCreateView starts the React application in a new ReactRootView, and
 * onViewCreated puts that view into the inflated container. onDestroy unmounts it. prefService and
 * configService must be assigned before onAttach, and reactNativeHost before onCreateView. When
 * the fragment becomes visible, the props' "url" is sent through GEEventEmitter.
 */
package com.ellaro.rosie.react.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.facebook.react.ReactRootView
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService
import com.ellaro.rosie.data.util.BookingService
import com.ellaro.rosie.data.util.SharedPreferencesService
import com.ellaro.rosie.model.UserProfileDto
import com.ellaro.rosie.react.OmioReactHost
import com.ellaro.rosie.react.R
import com.ellaro.rosie.react.databinding.FragmentReactBinding
import com.ellaro.rosie.react.modules.GEEventEmitter
import com.ellaro.rosie.react.modules.auth.toReactBundle
import com.ellaro.rosie.shared.ignoreFirst

class ReactFragment : BaseFragment() {
    private lateinit var binding: FragmentReactBinding
    /**
     * Null when the arguments carry no props bundle; then nothing is added in onAttach and
     * startReactApplication receives null.
     */
    private var props: Bundle? = null
    private lateinit var componentName: String
    private var reactRootView: ReactRootView? = null
    private var setPaddingForRootView: Boolean = false

    lateinit var reactNativeHost: OmioReactHost

    lateinit var sharedPreferencesService: EncryptedSharedPreferenceService

    lateinit var bookingService: BookingService

    lateinit var prefService: SharedPreferencesService

    lateinit var configService: ConfigService

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            // A missing name turns into the text "null" through toString. componentName is only
            // set when arguments exist, so the fragment must be created with arguments, as
            // getInstance does.
            componentName = it.getString(COMPONENT_NAME_KEY).toString()
            props = it.getBundle(COMPONENT_PROPS_KEY)
            setPaddingForRootView = it.getBoolean(SET_PADDING_KEY, false)

            // This edits the same Bundle held in the arguments, so the additions persist there,
            // and a later attach overwrites the same keys.
            props?.apply {
                // The stored "app-launch-deeplink" wins, and the default is used only when it is
                // null; if both are null, null is stored under the key.
                this.putString(
                    "initialActiveUrl",
                    prefService.getPreferenceString("app-launch-deeplink")
                        ?: prefService.getPreferenceString("default-app-launch-deeplink")
                )
                this.putBundle(
                    "assignments",
                    configService.assignmentsAsProps
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Unmounts any root view left from an earlier view creation, because onDestroyView does
        // not unmount it.
        this.reactRootView?.unmountReactApplication()
        val reactRootView = ReactRootView(context)

        val reactInstanceManager = reactNativeHost.reactInstanceManager

        // The application starts before the layout exists; the root view is attached to the
        // container only in onViewCreated.
        reactRootView.startReactApplication(
            reactInstanceManager,
            componentName,
            props
        )

        this.reactRootView = reactRootView

        return inflater.inflate(R.layout.fragment_react, container, false)
    }

    /**
     * Null before the first onCreateView and after onDestroy.
     */
    val reactView: ReactRootView?
        get() = reactRootView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentReactBinding.bind(view)
        if (setPaddingForRootView) {
            // getDimension yields pixels as a float; toInt truncates it before it is used as
            // bottom padding.
            binding.reactContainer.setPadding(0, 0, 0, resources.getDimension(R.dimen.default_space_64).toInt())
        }

        binding.reactContainer.addView(
            reactRootView,
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Must run between onCreateView and onDestroyView because it observes with viewLifecycleOwner.
     * For each emitted id, a non-null id puts the stored profile under "userData" only when both
     * the profile and the app properties exist, and null removes "userData".
     */
    private fun observeCurrentUserId() {
        sharedPreferencesService.currentUserId.ignoreFirst().observe(
            viewLifecycleOwner
        ) {
            reactRootView?.apply {
                val appProps: Bundle? = appProperties
                if (it != null) {
                    val userProfile: UserProfileDto? = sharedPreferencesService.userProfile
                    if (userProfile != null && appProps != null) {
                        appProps.putBundle("userData", userProfile.toReactBundle())
                    }
                } else {
                    appProps?.remove("userData")
                }
                // Assigning the bundle back through the appProperties setter is what passes the
                // change to the root view; editing the bundle alone does not call it.
                this.appProperties = appProps
            }
        }
    }

    /**
     * The React app is unmounted here, not in onDestroyView; a view recreation unmounts the
     * previous root view in onCreateView.
     */
    override fun onDestroy() {
        super.onDestroy()
        reactRootView?.let {
            it.unmountReactApplication()
            // Cleared so that reactView returns null and a later onCreateView has nothing old to
            // unmount.
            reactRootView = null
        }
    }

    override fun setMenuVisibility(visible: Boolean) {
        super.setMenuVisibility(visible)
        // Sends nothing when the fragment is hidden, when props is null, or when the props have no
        // "url".
        if (visible) {
            props?.run {
                getString("url")?.let { initialActiveUrl ->
                    reactNativeHost.reactInstanceManager
                    val nativeModule =
                        reactNativeHost.getNativeModule(GEEventEmitter::class.java)
                    // getNativeModule gives null while the module is unavailable. The delayed call
                    // retries only once, and if it is still null, no event is sent.
                    if (nativeModule != null) {
                        nativeModule.sendActiveScreenEvents(initialActiveUrl)
                    } else {
                        // Native module may not be ready yet; retry once after a delay
                        Handler(Looper.getMainLooper()).postDelayed({
                            reactNativeHost.getNativeModule(GEEventEmitter::class.java)
                                ?.sendActiveScreenEvents(initialActiveUrl)
                        }, 3000)
                    }
                }
            }
        }
    }

    companion object {
        const val COMPONENT_NAME_KEY = "component_name"
        const val COMPONENT_PROPS_KEY = "component_props"
        const val SET_PADDING_KEY = "setPaddingForRootView"

        fun getInstance(
            componentName: String,
            props: Bundle?,
            setPaddingForRootView: Boolean? = false
        ): ReactFragment {
            return ReactFragment().apply {
                arguments = Bundle().apply {
                    putString(COMPONENT_NAME_KEY, componentName)
                    putBundle(COMPONENT_PROPS_KEY, props)
                    // A null flag skips the key, so onAttach falls back to false. A null props
                    // stores null under COMPONENT_PROPS_KEY.
                    setPaddingForRootView?.let { putBoolean(SET_PADDING_KEY, it) }
                }
            }
        }
    }
}
