/*
 * Turns a journey's view objects, plus the latest location and geofence readings, into completion
 * percentages, one per sub-segment, and logs a summary whenever that list changes. update stores
 * the view objects and the live-journey flag. The public calcProgress then splits them into
 * sub-segments with getSubSegments and computes time, GPS and geofence progress for each. It
 * merges the three lists into one with mergeProgress and logs through logCalculation. lastProgress
 * carries the last merged list between calls, and init clears it with the other state. update has
 * to run before calcProgress: with no view objects there are no sub-segments and the result is
 * null.
 */
package com.ellaro.rosie.bdp

import com.ellaro.rosie.companion.DistanceUtil
import com.ellaro.rosie.companion.model.JourneySegmentViewObject
import com.ellaro.rosie.companion.model.JourneyViewObject
import com.ellaro.rosie.companion.model.SwitchSegmentViewObject
import com.ellaro.rosie.companion.v2.dto.Stop
import com.ellaro.rosie.data.util.SettingsService
import com.ellaro.rosie.db.entity.GeoFencingEntity
import com.ellaro.rosie.db.entity.SegmentProgressEntity
import com.ellaro.rosie.logging.kibana.KibanaCompanionProgressLoggerModel
import com.ellaro.rosie.logging.kibana.LoggerService
import hirondelle.date4j.BetterDateTime
import java.util.Timer
import kotlin.math.roundToInt
import timber.log.Timber

class ProgressUpdateTracker(val progressUpdatePersistent: ProgressUpdatePersistent?, val logger: LoggerService, var preferences: SettingsService) {
    var timer: Timer? = null
    /**
     * Merged list from the last change, compared by content so logging happens only when a value
     * differs; an empty list marks the first calculation since init.
     */
    private var lastProgress: List<Int> = ArrayList()
    private var viewObjects: List<JourneyViewObject>? = null
    private var isLiveJourneySupported: Boolean = false
    /**
     * When non-null, getSubSegments returns it instead of rebuilding from viewObjects; init sets
     * it back to null.
     */
    private var savedSubSegments: List<SubSegment>? = null

    /**
     * After this reset the next non-empty result counts as a first open and logs the full
     * sub-segment list.
     */
    fun init() {
        lastProgress = ArrayList()
        savedSubSegments = null
        viewObjects = null
        isLiveJourneySupported = false
    }

    fun update(viewObjects: List<JourneyViewObject>?) {
        this.viewObjects = viewObjects
        // A null list, or one that holds no JourneySegmentViewObject, falls back to false.
        this.isLiveJourneySupported = viewObjects?.filterIsInstance<JourneySegmentViewObject>()?.firstOrNull()?.isLiveJourneySupported ?: false
    }

    /**
     * Linear share of the scheduled window in whole percent, clamped to 0..100 by chooseProgress;
     * a missing time (0) or a zero-length window gives 0. Example: departure 1,000,000, arrival
     * 1,600,000 and current 1,300,000 give 300,000 / 6,000 = 50, while a time before departure
     * goes negative and is clamped to 0.
     */
    fun calcTimeProgress(departureMilliseconds: Long, arrivalMilliseconds: Long, currentMilliseconds: Long): Int {
        val elapsedTime = currentMilliseconds - departureMilliseconds
        val duration = arrivalMilliseconds - departureMilliseconds
        if (departureMilliseconds == 0L || arrivalMilliseconds == 0L || duration == 0L) return 0
        // Both operands are Long, so duration is first cut to whole hundredths and the quotient is
        // truncated.
        val progress = elapsedTime / (duration / 100)
        return progress.toInt().chooseProgress()
    }

    /**
     * Share of the straight-line distance from departure to arrival already covered, judged by how
     * far the current point still is from arrival. Example: stops 10 km apart with 2.5 km left
     * give (10 - 2.5) / 10 * 100 = 75. Any missing coordinate gives 0.
     */
    fun calcProgress(arrivalLat: Double?, arrivalLon: Double?, departureLat: Double?, departureLon: Double?,
                     currentLocationLat: Double?, currentLocationLon: Double?): Int {
        if (arrivalLat == null || arrivalLon == null || departureLat == null || departureLon == null ||
                currentLocationLat == null || currentLocationLon == null) return 0
        val travelDistance = DistanceUtil.computeDistanceBetween(arrivalLat, arrivalLon, departureLat, departureLon)
        val distanceFromArrival = DistanceUtil.computeDistanceBetween(currentLocationLat, currentLocationLon, arrivalLat, arrivalLon)
        // Not clamped: being farther from arrival than the departure stop is gives a negative
        // value, and equal departure and arrival coordinates divide by zero, giving NaN, which
        // is reported as 0.
        val progress = ((travelDistance - distanceFromArrival) / travelDistance) * 100
        return if (progress.isNaN()) 0 else progress.roundToInt()
    }

    /**
     * Returns the merged per-sub-segment list together with the label of the source that chose the
     * current segment. Returns null when there are no sub-segments or the three lists differ in
     * size.
     */
    fun calcProgress(segmentProgressEntities: List<SegmentProgressEntity>?, geoFencingEntities: List<GeoFencingEntity>?): Pair<List<Int>, String>? {
        val subSegments = getSubSegments()
        val progress = calcProgress(subSegments, segmentProgressEntities, geoFencingEntities)
        // The private calcProgress adds exactly one entry to each list per sub-segment, so the
        // sizes match unless that contract changes.
        if (progress[0].size != progress[1].size || progress[0].size != progress[2].size) {
            Timber.e("Time Progress, GPS Progress and GF Progress should always be the same size");
            return null
        }

        return if (progress.first().isEmpty()) null else {
            val mergedProgressDetails = mergeProgress(progress)
            // Logging and remembering only on change means repeated identical readings produce a
            // single log entry.
            if (lastProgress != mergedProgressDetails.first) {
                val mergedProgress = mergedProgressDetails.first
                val currentCalculation = mergedProgressDetails.second
                logCalculation(
                        subSegments,
                        progress,
                        mergedProgress,
                        currentCalculation,
                        lastProgress.isEmpty())
                lastProgress = mergedProgressDetails.first
            }
            mergedProgressDetails
        }
    }

    /**
     * Builds one log record from the first journey segment's times and booking key, the three raw
     * lists, the merged list and the chosen source; missing times and keys become "NA".
     */
    private fun logCalculation(subSegments: List<SubSegment>,
                               progress: ArrayList<ArrayList<Int>>,
                               mergedProgress: List<Int>, currentCalculation: String,
                               isFirstOpen: Boolean) {

        val journeySegment = viewObjects?.filterIsInstance<JourneySegmentViewObject>()?.first()

        // The sub-segment list is sent only on the first calculation after init; isWrongEntry
        // flags a GPS list with more than one partly done segment.
        val model = KibanaCompanionProgressLoggerModel(
                (journeySegment?.delayedDepartureTime ?: journeySegment?.departureTime)?.toIso8601String() ?: "NA",
                (journeySegment?.delayedArrivalTime ?: journeySegment?.arrivalTime)?.toIso8601String() ?: "NA",
                progress[0].toString(),
                progress[1].toString(),
                progress[2].toString(),
                mergedProgress.toString(),
                if (isFirstOpen) subSegments.toString() else "",
                currentCalculation, journeySegment?.isLiveJourneySupported
                ?: false, progress[1].isWrongEntry())
        model.message = "LJT Logging"
        model.user_id = preferences.getUserProfile()?.userId
        model.booking_id = journeySegment?.bookingCompositeKey ?: "NA"
        logger.sendLog(model)
    }

    /**
     * Builds three parallel lists indexed like subSegments. Only the first reading in
     * segmentProgressEntities is used, for both its time and its position. Without readings, time
     * and GPS entries are 0. Switch segments always get 0 GPS and geofence progress but still get
     * a time value.
     */
    private fun calcProgress(subSegments: List<SubSegment>, segmentProgressEntities: List<SegmentProgressEntity>?,
                             geoFencingEntities: List<GeoFencingEntity>?): ArrayList<ArrayList<Int>> {
        val timeProgress = ArrayList<Int>()
        val gpsProgress = ArrayList<Int>()
        val geoFencingProgress = ArrayList<Int>()
        subSegments.forEach { segment ->
            if (!segmentProgressEntities.isNullOrEmpty()) {
                val departureInMillisecond = segment.departureTime?.timeInMilliSeconds ?: 0L
                val arrivalInMillisecond = (segment.arrivalTime)?.timeInMilliSeconds ?: 0L
                timeProgress.add(calcTimeProgress(departureInMillisecond, arrivalInMillisecond, segmentProgressEntities.first().time))
                gpsProgress.add(if (segment.isSwitch) 0 else calcProgress(
                        segment.arrivalStop?.coordinates?.lat,
                        segment.arrivalStop?.coordinates?.lon,
                        segment.departureStop?.coordinates?.lat,
                        segment.departureStop?.coordinates?.lon,
                        segmentProgressEntities.first().lat,
                        segmentProgressEntities.first().lon
                ))
            } else {
                timeProgress.add(0)
                gpsProgress.add(0)
            }

            if (!geoFencingEntities.isNullOrEmpty()) {
                geoFencingProgress.add(if (segment.isSwitch) 0 else calcGeoFencingProgress(geoFencingEntities, segment.arrivalStop?.coordinates?.lat, segment.arrivalStop?.coordinates?.lon))
            } else {
                geoFencingProgress.add(0)
            }
        }
        return arrayListOf(timeProgress, gpsProgress, geoFencingProgress)
    }

    /**
     * Returns 100 when any geofence entity matches the stop's coordinates after both are rounded
     * to three decimals; otherwise, or when the stop has no coordinates, it returns 0. Example:
     * 48.13712 and 48.1374 both round to 48.137 and match.
     */
    private fun calcGeoFencingProgress(entities: List<GeoFencingEntity>, lat: Double?, lon: Double?): Int {
        if (lat == null || lon == null) return 0
        entities.forEach { entity ->
            if ((entity.lat?.roundOffDecimal() == lat.roundOffDecimal()) &&
                    (entity.lon?.roundOffDecimal() == lon.roundOffDecimal())) {
                return 100
            }
        }
        return 0
    }

    /**
     * Rounds to the nearest thousandth of a degree, about 111 metres of latitude.
     */
    private fun Double.roundOffDecimal(): Double = ((this * 1000.0).roundToInt() / 1000.0)

    /**
     * Walks the sub-segments from last to first. The first one found with any positive signal
     * becomes the current segment; every earlier one is set to 100, and every later one stays 0.
     * The list is built back to front and reversed before returning. For the current segment the
     * priority is: a geofence hit (100), then time if live journeys are supported, then the GPS
     * rules, then time.
     */
    private fun mergeProgress(progress: ArrayList<ArrayList<Int>>): Pair<List<Int>, String> {
        val mergedProgress = ArrayList<Int>()
        val progressByTime = progress[0]
        val progressByGps = progress[1]
        val progressByGeoFencing = progress[2]

        var currentCalculation = UNKNOWN
        // Not reached through the public calcProgress, which returns null for an empty list first.
        if (progressByTime.isEmpty()) {
            mergedProgress.add(0)
        } else {
            var sameProgressSet = false
            // Example with live journeys off: time [100, 40, 0], GPS [100, 30, 2], geofence all 0.
            // At index 2 the GPS rules give 0, since 2 < 5 and 30 < 95, and time is 0, so the
            // value is 0. At index 1 GPS gives 30 and that segment becomes current. Index 0 gets
            // 100, giving [100, 30, 0] and gps-based.
            for (segmentIndex in progressByTime.size - 1 downTo 0) {
                val progress =
                        if (sameProgressSet) {
                            // segments before the one in progress count as finished
                            100
                        } else {
                            if (progressByGeoFencing[segmentIndex] == 100) {
                                sameProgressSet = true
                                // A geofence hit is labelled GPS_BASED; there is no separate label
                                // for it.
                                currentCalculation = GPS_BASED
                                100
                            } else if (isLiveJourneySupported && progressByTime[segmentIndex] > 0) {
                                // For live journeys any positive time value is taken before GPS is
                                // consulted.
                                sameProgressSet = true
                                currentCalculation = TIME_BASED
                                progressByTime[segmentIndex]
                            } else if (applyGpsRules(segmentIndex, progressByGps, progressByTime) > 0) {
                                sameProgressSet = true
                                currentCalculation = GPS_BASED
                                // applyGpsRules only reads its arguments, so this second call
                                // returns the value just tested.
                                applyGpsRules(segmentIndex, progressByGps, progressByTime)
                            } else if (progressByTime[segmentIndex] > 0) {
                                sameProgressSet = true
                                currentCalculation = TIME_BASED
                                progressByTime[segmentIndex]
                            } else {
                                0
                            }
                        }

                mergedProgress.add(progress)
            }
        }
        return Pair(mergedProgress.reversed(), currentCalculation)

    }

    /**
     * GPS value for one sub-segment, with a guard against jumping ahead. Past the first segment, a
     * value under 5% counts as 0 unless the previous segment is at 95% or more. Example: 3% after
     * a 60% segment gives 0, but 3% after a 97% segment gives 3.
     */
    private fun applyGpsRules(segmentIndex: Int,
                              progressByGps: ArrayList<Int>,
                              progressByTime: ArrayList<Int>): Int {
        var position = 0
        when (segmentIndex) {
            0 -> position = progressByGps[0]
            else -> when {
                // ignore a barely started segment while the previous one is not nearly done
                progressByGps[segmentIndex] < 5 && progressByGps[segmentIndex - 1] < 95 -> position = 0
                else -> {
                    position = progressByGps[segmentIndex]
                }
            }
        }
        return position
    }

    /**
     * Clamps to MIN_PROGRESS..MAX_PROGRESS, so 130 becomes 100 and -20 becomes 0.
     */
    private fun Int.chooseProgress(): Int {
        return if (this < MIN_PROGRESS) MIN_PROGRESS
        else if (this > MAX_PROGRESS) MAX_PROGRESS
        else this
    }

    /**
     * Flattens the view objects into ordered sub-segments. A journey segment without stops gives
     * one, from its departure main stop to its arrival main stop. A segment with n stops gives n +
     * 1, chaining the departure main stop, each stop and then the arrival main stop. Delayed times
     * win over scheduled ones throughout, and other view object types add nothing.
     */
    fun getSubSegments(): List<SubSegment> {
        savedSubSegments?.let { return it }

        val subSegments = mutableListOf<SubSegment>()
        viewObjects?.forEachIndexed { index: Int, viewObject: JourneyViewObject ->
            if (viewObject is JourneySegmentViewObject) {
                viewObject.stops.let { stops ->
                    if (stops.isNullOrEmpty()) {
                        subSegments.add(
                                SubSegment(viewObject.delayedArrivalTime
                                        ?: viewObject.arrivalTime, viewObject.delayedDepartureTime
                                        ?: viewObject.departureTime, viewObject.arrivalMainStop, viewObject.departureMainStop)
                        )
                    } else {

                        stops?.forEachIndexed { stopIndex, mainStop ->
                            var departureTime: BetterDateTime?
                            var departureStop: Stop?

                            if (stopIndex == 0) {
                                // The first hop leaves from the segment's own departure stop and
                                // time; later hops leave from the previous stop.
                                departureTime = viewObject.delayedDepartureTime
                                        ?: viewObject.departureTime
                                departureStop = viewObject.departureMainStop
                            } else {
                                departureTime = stops[stopIndex - 1].getDepartureDelayedOrTime()
                                departureStop = stops[stopIndex - 1]
                            }

                            // SubSegment takes the arrival values before the departure values.
                            subSegments.add(
                                    SubSegment(mainStop.getArrivalDelayedOrTime(), departureTime, mainStop, departureStop)
                            )
                        }

                        // Closing hop from the last stop to the segment's arrival main stop.
                        subSegments.add(
                                SubSegment(viewObject.delayedArrivalTime
                                        ?: viewObject.arrivalTime, stops.last().getDepartureDelayedOrTime(), viewObject.arrivalMainStop, stops.last())
                        )
                    }
                }
            } else if (viewObject is SwitchSegmentViewObject) {
                // A switch expects journey segments directly before and after it. Its sub-segment
                // runs from the previous segment's arrival to the next segment's departure,
                // covering the transfer, and is marked isSwitch.
                viewObjects?.get(index - 1)?.apply {

                    val previousSegment = this as JourneySegmentViewObject
                    val nextSegment = viewObjects?.get(index + 1) as JourneySegmentViewObject

                    subSegments.add(
                            SubSegment(
                                    (nextSegment.delayedDepartureTime
                                            ?: nextSegment.departureTime), (previousSegment.delayedArrivalTime
                                    ?: previousSegment.arrivalTime), nextSegment.departureMainStop, previousSegment.arrivalMainStop, true)
                    )

                }
            }
        }

        return subSegments
    }

    /**
     * True when two or more values lie strictly between 0 and 100, meaning more than one segment
     * is partly done at once. Example: [100, 40, 20] gives true and [100, 40, 0] gives false.
     */
    private fun List<Int>.isWrongEntry(): Boolean {
        var firstIndex = false
        forEach {
            if (it in 1..99) {
                if (firstIndex) {
                    return true
                }
                firstIndex = true

            }
        }
        return false
    }

    /**
     * One leg between two stops with its effective times; isSwitch marks a transfer between
     * journey segments.
     */
    data class SubSegment(val arrivalTime: BetterDateTime?, val departureTime: BetterDateTime?, val arrivalStop: Stop?, val departureStop: Stop?, val isSwitch: Boolean = false)

    /**
     * Holds the bounds used by chooseProgress and the labels mergeProgress returns for the current
     * segment's source. UNKNOWN is returned when no segment had progress.
     */
    companion object {
        private const val MAX_PROGRESS = 100
        private const val MIN_PROGRESS = 0
        const val GPS_BASED = "gps-based"
        const val TIME_BASED = "time-based"
        const val UNKNOWN = "not-applicable"
    }
}
