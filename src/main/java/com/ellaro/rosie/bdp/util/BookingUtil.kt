package com.ellaro.rosie.bdp.util

import java.util.Locale

object BookingUtil {
    // The id part of a composite key is what remains once uppercase letters are removed;
    // the direction part is made of the uppercase letters.
    fun getBookingIdFromCompositeKey(bookingCompositeKey: String) = bookingCompositeKey.replace("([A-Z]+?)".toRegex(), "")
    /**
     * Lowercase letters and digits are both dropped, so "123OUT" gives "out"; a key without
     * uppercase letters gives an empty string.
     */
    fun getDirectionFromCompositeKey(bookingCompositeKey: String) = bookingCompositeKey.replace("([^A-Z]+?)".toRegex(), "").lowercase(Locale.getDefault())
    fun getDirectionFromCompositeKeyUpperCase(bookingCompositeKey: String) = bookingCompositeKey.replace("([^A-Z]+?)".toRegex(), "")

}
