/*
 * Decides whether the NPS post-booking survey should appear, using the stored booking count and
 * the last survey's saved status. When the answer is yes, invoke saves the current booking count
 * in the survey preferences, so later checks measure bookings made since that showing.
 */
package com.ellaro.rosie.bdp.domain.usecase

import com.ellaro.rosie.bdp.di.BdpActivityScope
import com.ellaro.rosie.feedback.LastPostBookingSurveyStatus
import com.ellaro.rosie.feedback.PostBookingSurveyPreferences
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalDataSource

@BdpActivityScope
class CanShowNPSPostBookingSurveyUseCase constructor(
  private val localDataSource: TicketsLocalDataSource,
  private val postBookingSurveyPreferences: PostBookingSurveyPreferences
) {

  suspend operator fun invoke(): Boolean =
    shouldShowSurvey(localDataSource.getBookings().size).also {
      if (it) {
        postBookingSurveyPreferences.numberOfBookingsMadeWhenLastPostBookingSurveyWasShown =
          localDataSource.getBookings().size
      }
    }

  internal fun shouldShowSurvey(currentTotalNumberOfBookings: Int): Boolean {
    // Each check needs an exact count: with 5 saved and status DISMISSED, 8 bookings gives true
    // but 9 does not; with ANSWERED it takes 11. A total of 1 always qualifies.
    return currentTotalNumberOfBookings == 1 ||
        (isLastSurveyDismissed() &&
            bookingsMadeSinceLastSurveyWasShown(currentTotalNumberOfBookings) == 3) ||
        (isLastSurveyAnswered() &&
            bookingsMadeSinceLastSurveyWasShown(currentTotalNumberOfBookings) == 6)
  }

  private fun bookingsMadeSinceLastSurveyWasShown(numberOfBookings: Int) =
    numberOfBookings -
        postBookingSurveyPreferences.numberOfBookingsMadeWhenLastPostBookingSurveyWasShown

  private fun isLastSurveyDismissed(): Boolean =
    postBookingSurveyPreferences.lastPostBookingSurveyStatus ==
        LastPostBookingSurveyStatus.DISMISSED

  private fun isLastSurveyAnswered(): Boolean =
    postBookingSurveyPreferences.lastPostBookingSurveyStatus == LastPostBookingSurveyStatus.ANSWERED
}
