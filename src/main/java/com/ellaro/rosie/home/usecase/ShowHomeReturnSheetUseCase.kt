/*
 * Decides whether to show a return-journey sheet for a booking, and of which kind. invoke takes
 * the first booking still within seven days of its arrival and pairs it with its transaction by
 * session id. It then checks two time windows: after booking but before departure, and after
 * arrival. It returns null if a matching return booking already exists or there are recent one-way
 * tickets. Otherwise it marks the window used, saves the transaction, and returns the search
 * positions, the prompt type and the transaction.
 */
package com.ellaro.rosie.home.usecase

import com.ellaro.rosie.date.extension.DateUtils.convertToBetterDateTime
import com.ellaro.rosie.date.extension.DateUtils.daysDiff
import com.ellaro.rosie.db.entity.BookingReservation
import com.ellaro.rosie.db.entity.BookingReservationEntity
import com.ellaro.rosie.home.return_prompt_bottomsheet.data.BookingTransactionRepository
import com.ellaro.rosie.home.return_prompt_bottomsheet.data.model.BookingTransaction
import hirondelle.date4j.BetterDateTime
import java.util.Date
import java.util.TimeZone

class ShowHomeReturnSheetUseCase(private val bookingTransactionRepository: BookingTransactionRepository) {

    /**
     * Kept across invoke calls and only ever assigned, never reset. It is read after the branch
     * that sets it.
     */
    private var returnJourneyType: ReturnJourneyType? = null

    /**
     * True when another reservation departs from where the first transaction arrived. If any
     * reservation has no matching transaction, the non-local return inside the inline filter makes
     * the whole method return false at once.
     */
    private fun alreadyBookedReturnTicket(
        bookingsList: List<BookingReservationEntity>,
        bookingTransactions: List<BookingTransaction>,
        firstBookingTransaction: BookingTransaction
    ): Boolean {
        val estimatedReturnDepartureId = firstBookingTransaction.searchOptions.arrivalPositionId
        val ticketReturnBookings =
            bookingsList.filter { bookingReservation ->
                val bookingTransaction =
                    bookingTransactions.find { bookingTransaction -> bookingTransaction.bookingSessionId == bookingReservation.bookingId }
                        ?: return false
                // A match must not be the list's first entry, compared by composite key. The
                // target position must also be non-blank, so an empty arrival id never matches an
                // empty departure id.
                bookingReservation.bookingCompositeKey != bookingsList.first().bookingCompositeKey && estimatedReturnDepartureId.isNotBlank() && estimatedReturnDepartureId == bookingTransaction.searchOptions.departurePositionId
            }
        return ticketReturnBookings.isNotEmpty()
    }

    private fun checkDateIfBetween2Dates(
        date1: BetterDateTime,
        date2: BetterDateTime,
        date: BetterDateTime = BetterDateTime.now(TimeZone.getDefault())
    ): Boolean {
        // True only when date lies strictly between the bounds, in either order. The product is
        // positive only if both comparisons have the same sign. A date equal to either bound gives
        // 0, so the result is false.
        return date1.compareTo(date) * date.compareTo(date2) > 0
    }

    /**
     * Example: an arrival at 10:00 on the 1st opens the window from 12:00 on the 1st until 10:00
     * on the 8th, both bounds exclusive.
     */
    private fun checkPostArrival(arrivalDate: BetterDateTime): Boolean {
        val from = arrivalDate.plusHours(2)
        val to = arrivalDate.plusDays(7)
        return checkDateIfBetween2Dates(from, to)
    }

    /**
     * Example: booked at 09:00 for a 15:00 departure the same day gives a window from 10:00 to
     * 14:00.
     */
    private fun checkPostBookingToPreDeparture(
        bookingDate: BetterDateTime,
        departureDate: BetterDateTime
    ): Boolean {
        val from = bookingDate.plusHours(1)
        val to = departureDate.minusHours(1)
        return checkDateIfBetween2Dates(from, to)
    }

    /**
     * Needs at least two ONEWAY bookings and at least three bookings in total. Only then does it
     * measure, with daysDiff, the days from now to the first booking's first segment departure.
     * journeySegments[0] requires at least one segment.
     */
    private fun hasAlready2OneWay(
        firstBooking: BookingReservation,
        bookingsList: List<BookingReservation>
    ): Boolean {
        val oneWayTickets =
            bookingsList.filter { booking -> booking.bookingReservationEntity.journeyType == "ONEWAY" }
        // get the tickets with oneway tickets
        return if (oneWayTickets.size >= 2 && bookingsList.size >= 3) {
            val daysLeft = daysDiff(
                Date().time,
                BetterDateTime.fromString(firstBooking.journeySegments[0].journeySegmentEntity.departureDateTime).timeInMilliSeconds
            )
            daysLeft < 30 // departure is less than 30 days away
        } else {
            false
        }
    }

    /**
     * Each condition that fails returns null: no qualifying booking, no matching transaction, no
     * open window, or a return or one-way rule that blocks the sheet.
     */
    operator fun invoke(
        bookingReservationList: List<BookingReservation>,
        bookingTransactions: List<BookingTransaction>
    ): Triple<Array<String?>, ReturnJourneyType, BookingTransaction?>? {
        // Picks the first booking whose arrival plus 7 days is after today; returns null if none
        // qualifies.
        val firstBookingInList =
            bookingReservationList.firstOrNull { it.bookingReservationEntity.arrivalDate.convertToBetterDateTime().plusDays(7).timeInMilliSeconds > BetterDateTime.today().timeInMilliSeconds }
                ?: return null
        val bookingReservation = firstBookingInList.bookingReservationEntity
        // Matches on the reservation's bookingId against the transaction's bookingSessionId. find
        // returns the caller's list element, so the flag changes below alter that same object.
        val bookingTransaction = bookingTransactions.find {
            it.bookingSessionId == bookingReservation.bookingId
        } ?: return null
        val bookingDate = bookingTransaction.bookedAt.convertToBetterDateTime()
        val departureDate = bookingReservation.departureDate.convertToBetterDateTime()
        val arrivalDate = bookingReservation.arrivalDate.convertToBetterDateTime()
        val shouldDisplayPostBookingToPreDeparture =
            checkPostBookingToPreDeparture(bookingDate, departureDate) && bookingTransaction.preDepartureDismissed.not()
        val shouldDisplayPostArrival =
            checkPostArrival(arrivalDate) && bookingTransaction.postArrivalDismissed.not()
        // Receives the whole reservation list, not only the qualifying booking, so the first-entry
        // exclusion inside uses the list's first element.
        val alreadyBookedReturn =
            alreadyBookedReturnTicket(
                bookingReservationList.map { it.bookingReservationEntity },
                bookingTransactions,
                bookingTransaction
            )
        // bookingReservationList is non-empty here, because firstOrNull above found an element, so
        // first() cannot throw.
        val alreadyHasTwoOneWays = hasAlready2OneWay(bookingReservationList.first(), bookingReservationList)
        return if (shouldDisplayPostBookingToPreDeparture || shouldDisplayPostArrival) {
            if (alreadyBookedReturn || alreadyHasTwoOneWays) {
                return null
            } else {
                // Setting the dismissal flag makes the next call treat this window as used, so
                // each window is shown at most once per transaction.
                if (shouldDisplayPostBookingToPreDeparture) {
                    bookingTransaction.preDepartureDismissed = true
                    returnJourneyType = ReturnJourneyType.PostBooking
                }
                // If both windows are open, both flags are set, and PostArrival wins because it is
                // assigned last.
                if (shouldDisplayPostArrival) {
                    bookingTransaction.postArrivalDismissed = true
                    returnJourneyType = ReturnJourneyType.PostArrival
                }
            }
            // Saves the updated flags through the repository before the result is returned.
            bookingTransactionRepository.updateBookingTransactionItem(bookingTransaction)
            // The array holds departure position first and arrival position second.
            returnJourneyType?.let {
                return Triple(
                    arrayOf(
                        bookingTransaction.searchOptions.departurePositionId,
                        bookingTransaction.searchOptions.arrivalPositionId
                    ),
                    it,
                    bookingTransaction
                )
            }
        } else {
            null
        }
    }
}
