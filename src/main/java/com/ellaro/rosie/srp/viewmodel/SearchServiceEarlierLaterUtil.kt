/*
 * Builds the hourly time slots used to offer "earlier" and "later" results for one search mode,
 * given the search metadata and a result DTO. getCurrentEarlierLaterRange does the core work. It
 * reads the extension ranges for the leg being searched and picks one range. It then expands that
 * range into today-based hourly BetterDateTime values. The first/last slot getters and the enabled
 * checks all rely on that list. currentTimeSlot is state shared across calls: it steers which
 * range is picked, and each pass rewrites it.
 */
package com.ellaro.rosie.srp.viewmodel

import com.ellaro.rosie.date.extension.DateUtils
import com.ellaro.rosie.srp.SearchMetadataDto
import com.ellaro.rosie.util.TimerUtil
import com.ellaro.rosie.wsclient.model.dto.v5.SearchResultDtoV5

import hirondelle.date4j.BetterDateTime

import timber.log.Timber

class SearchServiceEarlierLaterUtil(val mode: String) {

    /**
     * Hour string naming the slot whose range should be used; null means the first range is taken.
     * getCurrentEarlierLaterRange normalises it from its first two characters on every range it
     * checks.
     */
    var currentTimeSlot: String? = null

    fun getLastTimeSlot(searchMetadataDto: SearchMetadataDto, totalResults: SearchResultDtoV5): BetterDateTime? {
        val data = getCurrentEarlierLaterRange(searchMetadataDto, totalResults)
        return if (data.isEmpty()) null else data.last()
    }

    fun getFirstTimeSlot(searchMetadataDto: SearchMetadataDto, totalResults: SearchResultDtoV5): BetterDateTime? {
        val data = getCurrentEarlierLaterRange(searchMetadataDto, totalResults);
        return if (data.isEmpty()) null else data.first()
    }

    fun convertToApiTimeFormat(date: BetterDateTime?): String? {
        if (date == null) {
            return null;
        }
        return date.format("hh:mm")
    }

    /**
     * A non-null outBoundLeg means the outbound leg is already chosen, so the inbound ranges
     * apply. The !! calls throw if query or the mode entry is missing, and the public callers
     * check both before calling this.
     */
    fun getExtensionInfo(searchMetadataDto: SearchMetadataDto, totalResults: SearchResultDtoV5): ArrayList<ArrayList<String>>? {
        if (searchMetadataDto.outBoundLeg != null) {
            return totalResults.query!!.searchModes[mode]!!.extension_info.inbounds
        } else {
            return totalResults.query!!.searchModes[mode]!!.extension_info.outbounds
        }
    }

    fun isEarlierEnabled(searchMetadataDto: SearchMetadataDto, totalResults: SearchResultDtoV5?): Boolean {
        var enabled = false
        // Si esta en la hora 00:00 no se muestra el earlier
        if (totalResults?.query?.searchModes != null &&
                totalResults.query!!.searchModes!![mode] != null &&
                totalResults.query!!.searchModes!![mode]!!.extension_info != null) {
            val currentRanges = getCurrentEarlierLaterRange(searchMetadataDto, totalResults)
            val extensionInfo = getExtensionInfo(searchMetadataDto, totalResults);
            // With no current range but at least one extension range, earlier is offered.
            // Otherwise it is offered only if the first slot is not midnight; for example, a range
            // starting "00:00" disables it.
            enabled = if (currentRanges.isEmpty() && (extensionInfo != null && extensionInfo.isNotEmpty())) {
                true
            } else {
                currentRanges.isNotEmpty() && currentRanges.first().hourOfDay != 0
            }
        }
        return enabled
    }

    fun isLaterEnabled(searchMetadataDto: SearchMetadataDto, totalResults: SearchResultDtoV5?): Boolean {
        var enabled = false
        // Si la ultima hora es 00:00 no se muestra el later
        if (totalResults?.query?.searchModes != null &&
                totalResults.query!!.searchModes!![mode] != null &&
                totalResults.query!!.searchModes!![mode]!!.extension_info != null) {
            val currentRanges = getCurrentEarlierLaterRange(searchMetadataDto, totalResults)
            val extensionInfo = getExtensionInfo(searchMetadataDto, totalResults);
            enabled = if (currentRanges.isEmpty() && (extensionInfo != null && extensionInfo.isNotEmpty())) {
                true
            } else {
                // An empty extension range expands to hours 0..24, and today plus 24 hours lands
                // on the next midnight. That hourOfDay is 0, so later is disabled.
                currentRanges.isNotEmpty() && currentRanges.last().hourOfDay != 0
            }
        }
        return enabled
    }

    fun getCurrentEarlierLaterRange(searchMetadataDto: SearchMetadataDto, totalResults: SearchResultDtoV5?): ArrayList<BetterDateTime> {
        val ranges = arrayListOf<BetterDateTime>()

        if (totalResults?.query?.searchModes != null &&
                totalResults.query!!.searchModes!![mode] != null &&
                totalResults.query!!.searchModes!![mode]!!.extension_info != null) {
            val extensionInfo = getExtensionInfo(searchMetadataDto, totalResults);
            val sb = StringBuilder()
            sb.append("CurrentEarlierLaterRange instance INBOUND ${searchMetadataDto.outBoundLeg != null} \n")
            sb.append("CurrentEarlierLaterRange extensionInfo ")
            if (extensionInfo != null) {
                extensionInfo.forEach {
                    it.forEach{
                        sb.append(it)
                        sb.append(" ")
                    }
                    sb.append(" - ")
                }
                Timber.d("CurrentEarlierLaterRange currentSlot %s", currentTimeSlot)
                Timber.d(sb.toString())

                // Ranges are scanned in order. Any exception inside one range, such as a slot
                // string shorter than two characters, is logged and the next range is tried.
                var i = 0;
                while (i < extensionInfo.size) {
                    try {
                        val rangeStart = extensionInfo[i].firstOrNull()
                        val rangeEnd = extensionInfo[i].lastOrNull()

                        var contains = false
                        if (currentTimeSlot != null) {
                            currentTimeSlot = TimerUtil.getHourString(currentTimeSlot!!.substring(0, 2).toInt())
                        }

                        // Only the first two characters are read as the hour. A missing bound
                        // defaults to 0 for the start and 24 for the end.
                        val startHour = if (rangeStart != null) rangeStart!!.substring(0, 2).toInt() else 0
                        val endHour = if (rangeEnd != null) rangeEnd!!.substring(0, 2).toInt() else 24
                        // Without a current slot the first non-empty range is taken
                        for (j in startHour..endHour) {
                            val hourString = TimerUtil.getHourString(j)
                            if (currentTimeSlot == null || hourString == currentTimeSlot) {
                                contains = true
                                break
                            }
                        }

                        // The start and end hours are each added twice. For ["06:00","09:00"] the
                        // list is 6, 6, 7, 8, 9, 9, so first() and last() still give 06:00 and
                        // 09:00.
                        if (contains) {
                            if (rangeStart != null) {
                                ranges.add(BetterDateTime.today().plusHours(startHour))
                            }
                            for (j in startHour..endHour) {
                                ranges.add(BetterDateTime.today().plusHours(j))
                            }
                            if (rangeEnd != null) {
                                ranges.add(BetterDateTime.today().plusHours(endHour))
                            }
                            // Only the first matching range is returned.
                            break;
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                    ++i

                }
            }
        }

        var sb2 = StringBuilder()
        sb2.append("CurrentEarlierLaterRange ")
        ranges.forEach {
            sb2.append(it.format("hh:mm"))
            sb2.append(" ")
        }
        Timber.d(sb2.toString())

        return ranges
    }

    /**
     * Returns the hour of the searched date (return date for the inbound leg) when it is today, otherwise 5.
     */
    fun getTodayOffset(searchMetadataDto: SearchMetadataDto): Int {
        val departureDate = DateUtils.convertToBetterDateTime(searchMetadataDto.searchTriggerModel.departureDate)
        val returningDate = if (searchMetadataDto.isRoundTrip) DateUtils.convertToBetterDateTime(searchMetadataDto.searchTriggerModel.returnDate) else null
        // The return date is used only for a round trip whose outbound leg is already set;
        // otherwise the departure date decides.
        val (isToday, hourOfDay) = if (searchMetadataDto.outBoundLeg != null && returningDate != null) {
            android.text.format.DateUtils.isToday(returningDate!!.millisecondsInstant()) to returningDate!!.hourOfDay
        } else {
            android.text.format.DateUtils.isToday(departureDate!!.millisecondsInstant()) to departureDate!!.hourOfDay!!
        }
        return if (isToday) {
            hourOfDay
        } else {
            5
        }
    }
}
