/*
 * Turns date strings or epoch milliseconds into BetterDateTime values, falling back to the current
 * moment in the default zone when the input is null. It also offers small difference and display
 * helpers. Parsed strings are memoized in a process-wide LRU cache keyed by the exact input
 * string.
 */
package com.ellaro.rosie.date.extension

import android.util.LruCache
import hirondelle.date4j.BetterDateTime
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit.DAYS
import java.util.concurrent.TimeUnit.MILLISECONDS

object DateUtils {

    /**
     * Holds up to 10,000 entries, because LruCache counts each entry as size one unless sizeOf is
     * overridden; the least recently used strings are evicted first.
     */
    private var betterDateTimeCache: LruCache<String, BetterDateTime> = LruCache(10000)

    fun convertToBetterDateTime(dateString: String?): BetterDateTime {
        return if (dateString != null) {
            toBetterDateTime(dateString)
        } else {
            BetterDateTime.now(TimeZone.getDefault())
        }
    }

    @JvmName("convertStringToBetterDateTime")
    fun String?.convertToBetterDateTime(): BetterDateTime = convertToBetterDateTime(this)

    fun convertToBetterDateTime(dateString: Long?) =
        if (dateString != null) BetterDateTime(dateString, TimeZone.getDefault()) else BetterDateTime.now(TimeZone.getDefault())

    private fun toBetterDateTime(dateString: String): BetterDateTime {
        return try {
            if (betterDateTimeCache[dateString] == null) {
                // A cache miss parses and stores the result. If anything throws, the string is
                // parsed again without the cache, so an unparseable string still throws from the
                // catch block.
                val betterDateTime = BetterDateTime.fromString(dateString)
                betterDateTimeCache.put(dateString, betterDateTime)
                betterDateTime
            } else betterDateTimeCache[dateString]!!
        } catch (e: Exception) {
            BetterDateTime.fromString(dateString)
        }
    }

    fun convertToBetterDateTimeNullable(dateString: String?) =
        if (dateString != null) toBetterDateTime(dateString) else null

    fun hoursDiff(earlierDate: Long, laterDate: Long) = MILLISECONDS.toHours(laterDate - earlierDate)

    fun daysDiff(earlierDate: Long, laterDate: Long): Int {
        return DAYS.convert(laterDate - earlierDate, MILLISECONDS).toInt()
    }

    fun prettyPrintDateNoDay(betterDateTime: BetterDateTime): String {
        // Prints only the day and abbreviated month, with no year or time, in the default locale.
        return betterDateTime.format("DD MMM", Locale.getDefault())
    }
}
