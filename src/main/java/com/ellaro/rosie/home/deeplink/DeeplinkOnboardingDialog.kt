/*
 * Shows a dialog offering search, booking retrieval and sign-in, and logs analytics for what the
 * user does with it. Each of the three buttons logs a click event with its own label through the
 * injected tracker, then closes the dialog; the retrieve and sign-in buttons also ask the injected
 * router to navigate before closing. The close icon only dismisses. A single "shown" event is
 * logged after all listeners are wired. Both dependencies come from the dagger-android base class,
 * which injects during attach, so they are set before any view callback uses them.
 */
package com.ellaro.rosie.home.deeplink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ellaro.rosie.home.R
import com.ellaro.rosie.home.databinding.DialogDeeplinkOnboardingBinding
import com.ellaro.rosie.home.navigation.HomeExternalRouter
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject

class DeeplinkOnboardingDialog : DaggerDialogFragment() {

    @Inject
    lateinit var homeRouter: HomeExternalRouter

    @Inject
    lateinit var bigBrother: BigBrother

    /**
     * setStyle only has an effect before the dialog is created, so it is applied here rather than
     * after the view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.defaultDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_deeplink_onboarding, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is built from the already inflated view and kept only in this scope, so no
        // reference outlives the view.
        with(DialogDeeplinkOnboardingBinding.bind(view)) {
            btnSearch.setSafeOnClickListener {
                bigBrother.track(
                    ContentViewEvent(
                        Page.HOME,
                        Action.CLICK,
                        "dialog-deeplink-onboarding|search"
                    )
                )
                // Search only logs and closes; it does not call the router.
                dismiss()
            }
            btnRetrieve.setSafeOnClickListener {
                bigBrother.track(
                    ContentViewEvent(
                        Page.HOME,
                        Action.CLICK,
                        "dialog-deeplink-onboarding|retrieve"
                    )
                )
                // Navigation is requested before dismiss() while the fragment is still attached.
                homeRouter.routeToRetrieveBooking()
                dismiss()
            }
            btnSignIn.setSafeOnClickListener {
                bigBrother.track(
                    ContentViewEvent(
                        Page.HOME,
                        Action.CLICK,
                        "dialog-deeplink-onboarding|signin"
                    )
                )
                homeRouter.routeToSignIn()
                dismiss()
            }
            // Closing through the icon logs no event, unlike the three buttons.
            imvClose.setSafeOnClickListener {
                dismiss()
            }
            // The shown event is logged on every view creation, so a recreated view, for example
            // after rotation, logs it again.
            bigBrother.track(
                ContentViewEvent(Page.HOME, Action.SHOWN, "dialog-deeplink-onboarding")
            )
        }
    }

    companion object {
        /**
         * The arguments bundle is empty; the dialog takes no parameters.
         */
        fun newInstance(): DeeplinkOnboardingDialog {
            val args = Bundle()
            val fragment = DeeplinkOnboardingDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
