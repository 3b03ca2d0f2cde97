/*
 * Shows a three-step bottom sheet whose icons and text are styled by view-model signals.
 * onViewCreated sets the default headers and icons, registers observers, and pushes the body texts
 * through the view model's LiveData. onResume passes the ticket count from the arguments to the
 * view model, which emits at most one signal. The observers then tick some steps and grey out the
 * rest. viewModel must be assigned before onViewCreated runs.
 */
package com.ellaro.rosie.home.usp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.home.R

class USPFragment : BaseFragment() {

    companion object {
        /**
         * Argument key that newInstance writes and onResume reads back.
         */
        const val NUM_TICKETS = "NUM_TICKETS"

        fun newInstance(userTicketsNum: Int): USPFragment {
            val fragment = USPFragment()
            val bundle = Bundle()
            bundle.putInt(NUM_TICKETS, userTicketsNum)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Dereferenced in onViewCreated and onResume, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: USPViewModel

    private fun addObservers() {
        with(viewModel) {

            // Null texts are skipped. The observers are bound to viewLifecycleOwner, so they only
            // run while view!! is non-null.
            onBoardText1().observe(viewLifecycleOwner, Observer { text ->
                text?.let { bodyText ->
                    view!!.findViewById<TextView>(R.id.usp1ItemBody).text = bodyText
                }
            })

            onBoardText2().observe(viewLifecycleOwner, Observer { text ->
                text?.let { bodyText ->
                    view!!.findViewById<TextView>(R.id.usp2ItemBody).text = bodyText
                }
            })

            onBoardText3().observe(viewLifecycleOwner, Observer { text ->
                text?.let { bodyText ->
                    view!!.findViewById<TextView>(R.id.usp3ItemBody).text = bodyText
                }
            })

            // Only a true value changes the icons; false leaves them as they are.
            markAllUSPIconsAsDone().observe(viewLifecycleOwner, Observer {
                if (it) {
                    markSearchAsDone()
                    markBookAsDone()
                    markTravelAsDone()
                }
            })

            // Steps one and two are ticked and step three is greyed, for example when there are no
            // tickets but didUserOpenBCP is true.
            markSearchAndBookIconsAsDone().observe(viewLifecycleOwner, Observer {
                if (it) {
                    markSearchAsDone()
                    markBookAsDone()
                    greyOutTravel()
                }
            })

            markSearchIconAsDone().observe(viewLifecycleOwner, Observer {
                if (it) {
                    markSearchAsDone()
                    greyOutBook()
                    greyOutTravel()
                }
            })
        }
    }

    /**
     * Greys the second step's header, body and icon tint, and swaps the icon background for the
     * gray drawable.
     */
    private fun greyOutBook() {
        view!!
                .findViewById<TextView>(R.id.usp2ItemHeader)
                .setTextColor(resources.getColor(R.color.dark_gray_palette_saturated))

        view!!
                .findViewById<TextView>(R.id.usp2ItemBody)
                .setTextColor(resources.getColor(R.color.dark_gray_palette_saturated))

        view!!
                .findViewById<ImageView>(R.id.usp2Icon)
                .setBackgroundResource(R.drawable.usp_background_gray)

        view!!
                .findViewById<ImageView>(R.id.usp2Icon)
                .setColorFilter(resources.getColor(R.color.dark_gray_palette_saturated))
    }

    /**
     * Same treatment as greyOutBook, applied to the third step's views.
     */
    private fun greyOutTravel() {
        view!!
                .findViewById<TextView>(R.id.usp3ItemHeader)
                .setTextColor(resources.getColor(R.color.dark_gray_palette_saturated))

        view!!
                .findViewById<TextView>(R.id.usp3ItemBody)
                .setTextColor(resources.getColor(R.color.dark_gray_palette_saturated))

        view!!
                .findViewById<ImageView>(R.id.usp3Icon)
                .setBackgroundResource(R.drawable.usp_background_gray)

        view!!
                .findViewById<ImageView>(R.id.usp3Icon)
                .setColorFilter(resources.getColor(R.color.dark_gray_palette_saturated))
    }

    /**
     * The background is cleared so the tick image is drawn without the step's circle behind it.
     */
    private fun markBookAsDone() {
        view!!.findViewById<ImageView>(R.id.usp2Icon)?.let {
            it.setImageResource(R.drawable.tickusp)
            it.background = null
        }
    }

    private fun markSearchAsDone() {
        view!!.findViewById<ImageView>(R.id.usp1Icon)?.let {
            it.setImageResource(R.drawable.tickusp)
            it.background = null
        }
    }

    private fun markTravelAsDone() {
        view!!.findViewById<ImageView>(R.id.usp3Icon)?.let {
            it.setImageResource(R.drawable.tickusp)
            it.background = null
        }
    }

    /**
     * Texts go through the view model rather than straight to the views, so the observers above
     * are what fill the TextViews.
     */
    private fun setupOnBoardingBodyTexts() {
        viewModel.run {
            onBoardText1().value = getString(
                    R.string.usp1_body_post_us_launch
            )
            onBoardText2().value = getString(
                    R.string.usp2_body_post_us_launch
            )
            onBoardText3().value = getString(
                    R.string.usp3_body_post_us_launch
            )
        }
    }

    /**
     * Default step icons; the markXAsDone methods later replace them with the tick image.
     */
    private fun setupOnBoardingIcons() {
        view!!.findViewById<ImageView>(R.id.usp1Icon).setImageResource(R.drawable.ic_search_usp)
        view!!.findViewById<ImageView>(R.id.usp2Icon).setImageResource(R.drawable.ic_ticket_usp)
        view!!.findViewById<ImageView>(R.id.usp3Icon).setImageResource(R.drawable.ic_luggage_usp)
    }

    private fun setupOnBoardingTitleTexts() {
        view!!.findViewById<TextView>(R.id.usp1ItemHeader).setText(R.string.usp1_header_new_copy)
        view!!.findViewById<TextView>(R.id.usp2ItemHeader).setText(R.string.usp2_header_new_copy)
        view!!.findViewById<TextView>(R.id.usp3ItemHeader).setText(R.string.usp3_header_new_copy)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.usp_bottom_sheet, container, false)

    /**
     * Runs on every resume, so the icons follow the current ticket count and settings. With no
     * arguments the count is 0, and updateUspIcons falls back to the settings checks.
     */
    override fun onResume() {
        super.onResume()

        (arguments?.getInt(NUM_TICKETS) ?: kotlin.run {
            0
        }).let {
            viewModel.updateUspIcons(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Headers and icons are set before the observers are added, so a tick or grey-out from an
        // observer is not overwritten by the defaults.
        setupOnBoardingTitleTexts()
        setupOnBoardingIcons()
        addObservers()
        setupOnBoardingBodyTexts()
    }
}
