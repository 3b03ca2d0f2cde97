/*
 * Stores a list of BookingTransaction records as one JSON string in SharedPreferences under
 * PREFS_BOOKING_TRANSACTION_DATES_ARRAY. Reads parse the whole string with Gson. Each write reads
 * the list, changes it in memory and writes the full list back with apply, so when two writes
 * overlap the last one wins. An empty string stands for an empty list, and that is how clearing
 * works.
 */
package com.ellaro.rosie.home.return_prompt_bottomsheet.data

import android.content.SharedPreferences
import com.ellaro.rosie.db.entity.BookingReservation
import com.ellaro.rosie.home.return_prompt_bottomsheet.data.model.BookingTransaction
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BookingTransactionLocalSource(val sharedPreferences: SharedPreferences) {

    fun getSavedBookingsTransactions(): MutableList<BookingTransaction> {
        with(sharedPreferences.getString(PREFS_BOOKING_TRANSACTION_DATES_ARRAY, "")) {
            // This covers both an absent key and a cleared one, so callers get an empty mutable
            // list rather than a parse of empty text.
            if (this.isNullOrEmpty()) return mutableListOf()
            // The TypeToken keeps the generic element type, so Gson builds BookingTransaction
            // objects instead of plain maps.
            val type = object : TypeToken<ArrayList<BookingTransaction>>() {}.type
            return Gson().fromJson(this, type)
        }
    }

    fun clearSavedBookingTransactions() {
        sharedPreferences.edit().putString(PREFS_BOOKING_TRANSACTION_DATES_ARRAY, "").apply()
    }

    fun updateBookingsTransactions(
        bookingTransaction: BookingTransaction,
        bookingList: List<BookingReservation>
    ) {
        val savedBookingTransactions = getSavedBookingsTransactions()
        // Iterate over a copy so stale entries can be removed from the saved list
        savedBookingTransactions.toList().forEach { savedTransaction ->
            with(bookingList) {
                // A saved entry is dropped when no booking in bookingList has its
                // bookingSessionId. For example, saved A and B, bookings B and C, and new C give B
                // and C.
                if (this.filter { it.bookingReservationEntity.bookingId == savedTransaction.bookingSessionId }
                        .isEmpty()) {
                    savedBookingTransactions.remove(savedTransaction)
                }
            }
        }
        // The new transaction is appended without checking whether an entry with the same id
        // already exists.
        savedBookingTransactions.add(bookingTransaction)
        sharedPreferences.edit()
            .putString(PREFS_BOOKING_TRANSACTION_DATES_ARRAY, Gson().toJson(savedBookingTransactions))
            .apply()
    }

    fun updateItem(item: BookingTransaction) {
        val savedBookingTransactions = getSavedBookingsTransactions()
        // Every entry with a matching bookingSessionId is replaced. If none matches, the list is
        // written back unchanged and item is not added.
        savedBookingTransactions.forEachIndexed { index, bookingTransaction ->
            if (bookingTransaction.bookingSessionId == item.bookingSessionId) {
                savedBookingTransactions[index] = item
            }
        }
        sharedPreferences.edit()
            .putString(PREFS_BOOKING_TRANSACTION_DATES_ARRAY, Gson().toJson(savedBookingTransactions))
            .apply()
    }
}
