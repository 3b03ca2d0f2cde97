package com.ellaro.rosie.companion

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.widget.TextViewCompat
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.base.DrawableTopLeftTextView
import com.ellaro.rosie.companion.advertisement.GetYourGuideDeeplinkBuilder
import com.ellaro.rosie.data.util.UserUUIDHelper
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.navigation.Navigator
import com.ellaro.rosie.tickets.TicketsListFragment
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tickets.mot.MobileTicketViewerActivity
import com.ellaro.rosie.tracking.model.TicketModel
import com.ellaro.rosie.ui.extensions.getContainedTransisionPairs
import com.ellaro.rosie.ui.view.ErrorDialog
import com.ellaro.rosie.util.NavigationInfo
import com.ellaro.rosie.util.Strings
import com.ellaro.rosie.util.UIUtil
import java.io.File
import java.util.Locale
import timber.log.Timber

class CompanionActivity : BaseActivity() {

    fun createGetYourGuideDeeplinkBuilder() =
        GetYourGuideDeeplinkBuilder(
            locale,
            bookingReservationDto.arrivalDate,
            bookingReservationDto.bookingId,
            extractArrivalCityId()
        )

    fun extractArrivalCityId(): String? {
        // Throws NoSuchElementException if the booking has no journey segments, because the
        // arrival city is taken from the last segment.
        return bookingReservationDto.journeySegments.last().arrivalStationId
    }

    fun openPDFFile(fileContentURI: String, fileURL: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.type = "application/pdf"
        intent.data = Uri.parse(fileContentURI)

        // If no installed app can view a content-URI PDF, the user is offered the remote URL in a
        // browser instead.
        if (intent.hasAppFor()) {
            startActivity(intent)
        } else {
            openPDFFromURL(fileURL)
        }
    }

    /**
     * Open file local PDF file in mot pdf viewer
     * @param file the pdf file
     */
    fun openMotFile(file: File) {
        Timber.tag("COMPANION_LOG").i("Opening pdf file in %s", file.absolutePath)
        startActivity(Intent(this, MobileTicketViewerActivity::class.java).apply {
            putExtra("PARAM_URL", file.absolutePath)
            putExtra("UUID", uuid)
        })
        // This must run right after startActivity for the slide animation to replace the default
        // transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        val tickets = TicketModel(uuid, locale, ticketFragmentType, bookingReservationDto, analyticsUtil.userContext)
        eventsAware.openMotPdfClicked(tickets)
    }

    fun openPDFFromURL(url: String) {
        val errorDialog = ErrorDialog(
            this,
            resources.getString(R.string.my_bookings_pdf_viewer_notification_body),
            resources.getString(R.string.my_bookings_pdf_viewer_notification_ok),
            resources.getString(R.string.my_bookings_pdf_viewer_notification_cancel)
        )
        errorDialog.setCanceledOnTouchOutside(true)
        // Only a "yes" opens the browser. Both buttons and an outside touch just close the dialog.
        errorDialog.setYesClickListener(DialogInterface.OnClickListener { _, _ ->
            Timber.tag("COMPANION_LOG").i("Opening pdf file in browser %s", url)
            openPDFinBrowser(url)
            errorDialog.dismiss()
        })
        errorDialog.setNoClickListener(object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                errorDialog.dismiss()
            }
        })
        errorDialog.show()
    }

    fun openPDFinBrowser(s: String) {
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(s))
        startActivity(i)
    }

    fun toggleValidIdView() {
        for (ticketDto in bookingReservationDto.ticketPassenger) {
            if (Strings.isNullOrEmpty(ticketDto.travelDocument)) {
                continue
            }
            val travelDocument = ticketDto.travelDocument
            // The suffix match ignores case, so "passport_id_required" matches as well.
            if (travelDocument != null && travelDocument.endsWith("ID_REQUIRED", true)) {
                findViewById<DrawableTopLeftTextView>(R.id.txtValidId).setText(R.string.my_bookings_id_required)
                findViewById<DrawableTopLeftTextView>(R.id.txtValidId).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_info_blue_small,
                    0,
                    0,
                    0
                )
                findViewById<DrawableTopLeftTextView>(R.id.txtValidId).visibility = View.VISIBLE
                // One passenger needing ID is enough to show the notice, so the loop stops at the
                // first match.
                break
            }
        }
    }

    fun toggleBonusCardView() {
        // Throws if there are no journey segments. A null carrier code becomes an empty string, so
        // the contains check is false and nothing is shown.
        val carrierId = bookingReservationDto.journeySegments.first().carrierCode?.toLowerCase().orEmpty()
        if (carrierId.contains("2a")) {
            // Only the first passenger's discount cards are checked. This throws if
            // ticketPassenger is empty.
            for (discountCard in bookingReservationDto.ticketPassenger.first().discountCards) {
                // Empty entries and the literal "NONE" mean no card, so they are skipped rather
                // than shown.
                if (Strings.isNullOrEmpty(discountCard) || "NONE".equals(discountCard)) continue

                val bonusCardName = getRebateCardName(discountCard)

                // The card name is wrapped in <b> tags because the text is passed through
                // Html.fromHtml, which renders it bold.
                var bonusCardText: String =
                    if (bonusCardName == null) resources.getString(R.string.my_bookings_discount_card_required)
                    else resources.getString(
                        R.string.my_bookings_named_discount_card_required,
                        "<b>$bonusCardName</b>"
                    )


                findViewById<DrawableTopLeftTextView>(R.id.txtBonusCard).text = Html.fromHtml(bonusCardText)
                findViewById<DrawableTopLeftTextView>(R.id.txtValidId).setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_info_blue_small,
                    0,
                    0,
                    0
                )
                findViewById<DrawableTopLeftTextView>(R.id.txtBonusCard).visibility = View.VISIBLE
                // Only the first real discount card is announced.
                break
            }
        }
    }

    fun setupLiveChatAndTicketButtons() {
        val txtLiveChatLayoutParams = txtSupport.layoutParams as LinearLayout.LayoutParams
        // A negative top margin of two dp pulls the support button up to overlap the divider added
        // above it.
        txtLiveChatLayoutParams.topMargin = -resources.getDimensionPixelSize(R.dimen.two_dp)

        // Each view is appended at childCount, so the final order is the confirmation, then a
        // divider, then support. Changing the call order changes the layout.
        findViewById<LinearLayout>(R.id.bottomButtonsLayout).addView(
            bookingConfirmation,
            findViewById<LinearLayout>(R.id.bottomButtonsLayout).childCount
        )
        findViewById<LinearLayout>(R.id.bottomButtonsLayout).addView(
            createDividerView(),
            findViewById<LinearLayout>(R.id.bottomButtonsLayout).childCount
        )
        findViewById<LinearLayout>(R.id.bottomButtonsLayout).addView(
            txtSupport,
            findViewById<LinearLayout>(R.id.bottomButtonsLayout).childCount
        )
    }

    fun createDividerView(): View {
        val dividerView = View(this)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // This converts one dp to pixels and truncates it. For example, a density of 2.75 gives 2
        // px, and any density below 1.0 gives 0, which hides the divider.
        val height = (1 * resources.displayMetrics.density).toInt()
        params.height = height
        dividerView.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_palette_regular))
        dividerView.layoutParams = params
        return dividerView
    }

    fun getLiveChatButton(icon: Int, titleId: Int): TextView {
        return TextView(this).apply {
            setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
            visibility = View.GONE
            TextViewCompat.setTextAppearance(
                this,
                R.style.DesignComponent_Button_ListItem
            )
            typeface = UIUtil.getFont(this@CompanionActivity, R.font.regularfont)
            gravity = Gravity.CENTER_VERTICAL
            setText(titleId)
            compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.default_space_12)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.default_space_56)
            )
        }
    }


    // Chinese locales map to "zh-cn", all others to their plain language code
    fun getLocaleLanguage(locale: Locale): String {
        // Locale("zh").language is "zh", so every Chinese variant, including Taiwan and Hong Kong,
        // maps to "zh-cn".
        return if (locale.language == Locale("zh").language) {
            "zh-cn"
        } else {
            locale.language
        }
    }

    override fun onDestroy() {
        // The lateinit check avoids UninitializedPropertyAccessException when the activity is
        // destroyed before the view model is set.
        if (::liveJourneysViewModel.isInitialized) {
            liveJourneysViewModel.destroy()
        }
        // Pending Rx subscriptions are cleared before the base teardown so that callbacks cannot
        // touch a destroyed activity.
        compositeDisposable.clear()
        super.onDestroy()
    }

    fun getRebateCardName(bonusCardType: String, mLocale: Locale): String? {
        for (DiscountCardsDto in discountCardsRepository.getDiscountCards()) {
            // The !! throws if any repository entry has null cards.
            for (card in DiscountCardsDto.cards!!) {
                if (card.id == bonusCardType) {
                    // The first card whose id matches exactly wins, and null means no card
                    // matched.
                    return card.getName(mLocale)
                }
            }
        }
        return null
    }

    fun openMyBookings(activity: Activity, navigationInfoInfo: NavigationInfo) {
        val bundle = Bundle().apply {
            putParcelable(Navigator.Parameters.NAVIGATION_INFO.key, navigationInfoInfo)
        }
        navigator.navigate(this, Navigator.Screen.TICKETS, bundle)
    }

    companion object {
        fun openActivity(
            activity: Activity,
            bookingReservationDto: BookingReservationDto,
            pageSource: String,
            viewGroup: ViewGroup?,
            ticketFragmentType: TicketsListFragment.TicketFragmentType? = null,
            justBooked: Boolean = false,
            arrivalCityName: String? = null,
        ) {
            val intent = Intent(activity, CompanionActivity::class.java)
            intent.putExtra("UUID", UserUUIDHelper.userUUID)
            intent.putExtra("JUST_BOOKED", justBooked)
            intent.putExtra("intent_extra_booking_id", bookingReservationDto.bookingId)
            intent.putExtra(
                "intent_extra_booking_composite_id",
                bookingReservationDto.bookingCompositeKey
            )
            intent.putExtra("page_source", pageSource)
            intent.putExtra(
                "TICKET_TYPE",
                ticketFragmentType ?: TicketsListFragment.TicketFragmentType.UPCOMING
            )
            // The arrival city name extra is left absent rather than stored as null, so readers
            // can tell it was not given.
            if (arrivalCityName != null) {
                intent.putExtra("arrival_city_name", arrivalCityName)
            }

            // Apply the shared element transition
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity, *(viewGroup?.let { getContainedTransisionPairs(it) }
                    ?: arrayListOf<Pair<View, String>>()).toTypedArray()
            )
            // The result comes back to the caller's onActivityResult under request code 12444.
            activity.startActivityForResult(
                intent,
                12444,
                options.toBundle()
            )
        }
    }
}
