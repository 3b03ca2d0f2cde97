/*
 * Backs a booking's journey tab. It exposes whether the live-journey section should show, and on
 * checkForVoucher it fetches the booking's vouchers, posts them, tracks eligibility and schedules
 * local expiry reminders. The booking id and direction are read once from the composite key. They
 * are reused as the voucher lookup key, intent extras, cache key and event property. Voucher work
 * runs on the IO dispatcher in viewModelScope, and any exception goes to handler, which logs it.
 * Scheduling passes from checkForVoucher through the time-range check and the tier choice to
 * prepareIntentsForAlarms, and a preference set keeps it from repeating per booking and direction.
 */
package com.ellaro.rosie.bdp.ui.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.facebook.FacebookSdk
import com.ellaro.rosie.bdp.domain.usecase.GetBookingDetailsUseCase
import com.ellaro.rosie.bdp.domain.usecase.GetLiveJourneyUseCase
import com.ellaro.rosie.bdp.util.BookingUtil
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.home.voucher.VoucherRepository
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import com.ellaro.rosie.tracking.context.VoucherInfoContext
import com.ellaro.rosie.tracking.model.VoucherInformationModel
import com.ellaro.rosie.ui.component.voucher.models.VoucherDto
import com.ellaro.rosie.voucher.NotificationReceiver
import com.ellaro.rosie.voucher.OmioAlarmManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class JourneyTabViewModel(
  private val getLiveJourneyUseCase: GetLiveJourneyUseCase,
  private val getBookingDetailsUseCase: GetBookingDetailsUseCase,
  internal val loggerService: LoggerService,
  private val bigBrother: BigBrother,
  private val configService: ConfigService,
  private val bdpPageSource: String,
  private val prefService: SettingsService,
  private val bookingCompositeKey: String,
  private val voucherRepository: VoucherRepository
) : ViewModel() {

  private val _vouchers = MutableLiveData<List<VoucherDto>>()
  /**
   * Typed as Any, but the only value posted in this class is true, from checkForVoucher.
   */
  private val isVoucherFragmentVisible = MutableLiveData<Any>()
  val bookingId = BookingUtil.getBookingIdFromCompositeKey(bookingCompositeKey)
  val direction = BookingUtil.getDirectionFromCompositeKeyUpperCase(bookingCompositeKey)

  fun vouchers(): LiveData<List<VoucherDto>> = _vouchers

  fun isVoucherFragmentVisible(): LiveData<Any> = isVoucherFragmentVisible

  /**
   * Attached to the checkForVoucher coroutine, so a failed voucher fetch or scheduling step is
   * logged as a network error with the booking id instead of crashing.
   */
  val handler = CoroutineExceptionHandler { _, exception ->
    val model =
      KibanaErrorLoggerModel(
        KibanaErrorLoggerModel.ERROR_TYPE.NETWORK,
        KibanaErrorLoggerModel.MODULE.COMPANION,
        "Error while retrieving voucher for booking $bookingId"
      )
    model.message = exception.localizedMessage
    model.booking_id = bookingId

    loggerService.sendLog(model)
  }

  /**
   * Booking details are read once when the LiveData first becomes active, while live journey
   * updates keep flowing. A later change in whether the ticket is upcoming is not re-read, only
   * the coordinate flag of each live journey emission.
   */
  private val isLiveJourneyFragmentVisible: LiveData<Boolean> = liveData(
    viewModelScope.coroutineContext + Dispatchers.IO
  ) {
    val bookingDetail = getBookingDetailsUseCase(bookingCompositeKey)
    val journeyMediatorLiveData = getLiveJourneyUseCase(bookingId).map { liveJourney ->
      liveJourney.isJourneyContainCoordinates && bookingDetail.isUpcomingTicket
    }
    // emitSource forwards every mapped value for as long as this LiveData stays active.
    emitSource(journeyMediatorLiveData)
  }

  /**
   * Asks for the booking's vouchers. With one, the voucher section gets the list and shows, the
   * eligibility is tracked either way, and the expiry reminders are scheduled once per booking and
   * direction when local voucher notifications are on. A failure goes to the handler's log.
   */
  fun checkForVoucher() {
    viewModelScope.launch(Dispatchers.IO + handler) {
      val vouchers = voucherRepository.checkVoucherForBooking(bookingId).getVouchers()
      // The whole list is posted to the view, but only the first voucher drives tracking and
      // reminders.
      val voucher = vouchers.firstOrNull()
      trackEligibleForVoucherEvent(
        VoucherInformationModel(bookingId, voucher?.voucherCode ?: "", voucher?.campaignName ?: ""),
        voucher != null
      )
      if (voucher != null) {
        // postValue is needed because this runs on an IO thread.
        _vouchers.postValue(vouchers)
        isVoucherFragmentVisible.postValue(true)
        // The booking and direction pair is added to the preference set only after scheduling, so
        // a repeated call, for example on returning to the tab, does not schedule the reminders
        // twice.
        if (configService.isVoucherLocalScheduledNotificationsEnabled() && !checkIfBookingIdIsCached(bookingId, direction)) {
          // false selects scheduling, and cancelRemainingScheduledAlarms passes true to rebuild
          // the same alarms for cancelling.
          checkIfInTimeRangeToScheduleNotifications(voucher, false)
          prefService.addToHashSetPreference(bookingId, direction)
        }
      }
    }
  }

  fun isLiveJourneyFragmentVisible(): LiveData<Boolean> {
    return isLiveJourneyFragmentVisible
  }

  private fun checkIfInTimeRangeToScheduleNotifications(
    voucherDto: VoucherDto,
    toCancel: Boolean
  ) {
    // compute the delta time between expiry and current time
    val currentTime = System.currentTimeMillis()
    // This is an absolute expiry timestamp in epoch millis. Nothing is done once it
    // is at or before the current time.
    val expiryOrRedemptionTime = voucherDto.getDateInMillis()
    // Are we still in time to schedule notifications, or redemption time is past ?
    if (expiryOrRedemptionTime > currentTime) {
      // toMinutes truncates, so 5 hours 59.9 minutes left counts as 359 minutes.
      val timeDeltaInMinutes = TimeUnit.MILLISECONDS.toMinutes(expiryOrRedemptionTime - currentTime)
      // now we know precisely how much time is left for the redemption time
      // if we are in time range to schedule notifications, we continue
      // else just return and leave the method, as further processing is useless
      checkNotificationEligibility(
        timeDeltaInMinutes,
        expiryOrRedemptionTime,
        voucherDto.discountValueCurrencyAndAmount(),
        voucherDto.minutesTillExpiry(),
        toCancel,
        voucherDto.voucherCode
      )
    }
  }

  /**
   * Picks the reminder hours whose trigger times are still ahead, using strict comparisons. For
   * example, 100 hours left is 6000 minutes, which is above 4320 (72 h) but not above 7200 (120
   * h), so reminders go at 72, 24 and 6 hours before expiry. With 6 hours or less left, nothing is
   * scheduled.
   */
  private fun checkNotificationEligibility(
    timeDeltaInMinutes: Long,
    expiryOrRedemptionTime: Long,
    discountValueCurrencyAndAmount: String,
    minutesTillExpiry: Long,
    cancel: Boolean,
    voucherCode: String
  ) {
    if (timeDeltaInMinutes > TimeUnit.HOURS.toMinutes(120L)) {
      prepareIntentsForAlarms(
        voucherCode, cancel, discountValueCurrencyAndAmount, minutesTillExpiry,
        expiryOrRedemptionTime, 120L, 72L, 24L, 6L
      )
    } else if (timeDeltaInMinutes > TimeUnit.HOURS.toMinutes(72L)) {
      prepareIntentsForAlarms(
        voucherCode, cancel, discountValueCurrencyAndAmount, minutesTillExpiry,
        expiryOrRedemptionTime, 72L, 24L, 6L
      )
    } else if (timeDeltaInMinutes > TimeUnit.HOURS.toMinutes(24L)) {
      prepareIntentsForAlarms(
        voucherCode, cancel, discountValueCurrencyAndAmount, minutesTillExpiry,
        expiryOrRedemptionTime, 24L, 6L
      )
    } else if (timeDeltaInMinutes > TimeUnit.HOURS.toMinutes(6L)) {
      prepareIntentsForAlarms(
        voucherCode, cancel, discountValueCurrencyAndAmount, minutesTillExpiry,
        expiryOrRedemptionTime, 6L
      )
    }
  }

  /**
   * The vararg values are hours before expiry. Cancelling rebuilds the same
   * notification id from the same inputs, so it has to be called with the same expiry time and
   * hour set used for scheduling.
   */
  private fun prepareIntentsForAlarms(
    voucherCode: String,
    cancel: Boolean,
    discountValueCurrencyAndAmount: String,
    minutesTillExpiry: Long,
    expiryOrRedemptionTime: Long,
    vararg hoursBeforeExpiry: Long
  ) {
    // Each hour value gives its own intent, notification id and alarm.
    for (hours in hoursBeforeExpiry) {
      val delay = TimeUnit.HOURS.toMinutes(hours)

      // The application context comes from FacebookSdk for both the intent and the string
      // resources.
      val intent = Intent(FacebookSdk.getApplicationContext(), NotificationReceiver::class.java)
      intent.putExtra("booking_id", bookingId)
      intent.putExtra("alarm_time", hours.toString())
      intent.putExtra("direction", direction)
      intent.putExtra(
        "title_extra",
        FacebookSdk.getApplicationContext().getString(
          R.string.voucher_notification_expiry_title,
          discountValueCurrencyAndAmount
        )
      )
      intent.putExtra(
        "body_extra",
        FacebookSdk.getApplicationContext().getString(
          R.string.voucher_notification_expiry_body,
          getDaysOrHoursTillExpiry(minutesTillExpiry)
        )
      )

      // The id depends only on the trigger time, so the same expiry and hour always give the same
      // id, which is what cancelling relies on.
      val notificationID = createNotificationIDFromTimeStamp(delay, expiryOrRedemptionTime)
      intent.putExtra("notification_id", notificationID)
      // Cancelling sends no tracking event; only scheduling does.
      if (cancel) OmioAlarmManager.cancelAlarm(notificationID, FacebookSdk.getApplicationContext(), intent)
      else {
        OmioAlarmManager.scheduleAlarm(
          findTriggerTime(
            expiryOrRedemptionTime,
            delay
          ), notificationID, FacebookSdk.getApplicationContext(), intent
        )
        // The property combines voucher code, hour offset and direction, so each scheduled
        // reminder is tracked on its own.
        sendNotificationEvent(
          Action.SUCCEEDED,
          "$voucherCode-$hours-$direction",
          "voucher-local-notification-scheduled"
        )
      }
    }
  }

  /**
   * Below 24 hours the text counts whole hours, otherwise whole days, both truncated. For example,
   * 90 minutes gives 1 hour and 1500 minutes gives 1 day.
   */
  private fun getDaysOrHoursTillExpiry(minutesTillExpiry: Long): String {
    return if (minutesTillExpiry < TimeUnit.HOURS.toMinutes(24L)) {
      FacebookSdk.getApplicationContext().resources.getQuantityString(
        R.plurals.hour_plural,
        TimeUnit.MINUTES.toHours(minutesTillExpiry).toInt(),
        TimeUnit.MINUTES.toHours(minutesTillExpiry).toInt()
      )
    } else {
      FacebookSdk.getApplicationContext().resources.getQuantityString(
        R.plurals.day_plural,
        TimeUnit.MINUTES.toDays(minutesTillExpiry).toInt(),
        TimeUnit.MINUTES.toDays(minutesTillExpiry).toInt()
      )
    }
  }

  /**
   * For example, a delay of 360 minutes puts the trigger 21,600,000 ms before expiry.
   */
  private fun findTriggerTime(expiryOrRedemptionTime: Long, delay: Long) =
    expiryOrRedemptionTime - TimeUnit.MINUTES.toMillis(delay)

  /**
   * Keeping 9 digits makes the value fit in an Int, because 999,999,999 is below Int.MAX_VALUE.
   */
  private fun createNotificationIDFromTimeStamp(delay: Long, expiryOrRedemptionTime: Long): Int {
    // Only the last 9 digits are used for scheduling alarms.
    return (
      expiryOrRedemptionTime - TimeUnit.MINUTES.toMillis(
        delay
      )
      ).toString().takeLast(9).toInt()
  }

  /**
   * Counts as cached only if some stored entry equals the booking id directly followed by the
   * direction. A null or empty set gives false.
   */
  private fun checkIfBookingIdIsCached(bookingId: String, direction: String): Boolean {
    val filtered = prefService.getHashSetPreference()?.filter {
      bookingId + direction == it
    }

    return !filtered.isNullOrEmpty()
  }

  /**
   * Reuses the scheduling path with cancel set, so the same tier and ids are rebuilt, as long as
   * the voucher's expiry time has not changed.
   */
  private fun cancelRemainingScheduledAlarms(voucherInformation: VoucherDto) {
    checkIfInTimeRangeToScheduleNotifications(voucherInformation, true)
  }

  fun sendVoucherInfoClickedEvent() {
    sendEvent(
      ContentViewEvent(
        Page.BDP,
        Action.CLICK,
        "voucher-campaign-component_info-cta",
        bookingId
      )
    )
  }

  fun sendVoucherShownEvent() {
    sendEvent(
      ContentViewEvent(
        Page.BDP,
        Action.SHOWN,
        "voucher-campaign-component",
        bookingId
      )
    )
  }

  /**
   * Notification events carry the booking info context along with the given action, label and
   * property.
   */
  fun sendNotificationEvent(action: Action, property: String, label: String) {
    bigBrother.track(
      ContentViewEvent(
        Page.NOTIFICATION,
        action,
        label,
        property,
        listOf(SnowplowContextType.BOOKING_INFO_CONTEXT)
      )
    )
  }

  /**
   * Sent for every voucher check. When there is no voucher, eligible is "false" and the code and
   * campaign are empty strings.
   */
  fun trackEligibleForVoucherEvent(
    voucherInformationModel: VoucherInformationModel,
    eligible: Boolean
  ) {
    sendEvent(
      ContentViewEvent(
        Page.BDP_JOURNEY,
        Action.LOADED,
        "eligible_for_voucher", eligible.toString(),
        eventSpecificContexts = arrayListOf(
          VoucherInfoContext(voucherInformationModel)
        )
      )
    )
  }

  /**
   * All BDP content-view events of this class go through this single call to the tracker.
   */
  fun sendEvent(contentViewEvent: ContentViewEvent) {
    bigBrother.track(contentViewEvent)
  }
}
