/*
 * Builds the expandable filter list for a journey search result page, keeps the user's selections
 * across rebuilds, and turns those selections into journey predicates. Search data arrives through
 * the setters (changes, providers, stations, prices, ferries) and is stored in holders such as
 * changesInfoFilter, providerInfoFilter and the per-mode station filters. Each arrival calls
 * refreshFilters, which runs initFilters and publishes a new header list in filterLiveData.
 * transform reads the rows of that published list back into a FilteringDto; filterV5, leftPinV5,
 * alternateFilter, priceFilter and providerFilter call it for each journey, and
 * numberOfActiveFilters calls it on each list change. A default build (initFilters(true), reached
 * through getAllFilters or resetFilters) must come first, because it creates the price row and the
 * list that keep-selection builds and transform read.
 */
package com.ellaro.rosie.srp.viewmodel

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.ellaro.rosie.EllaRoApplication
import com.ellaro.rosie.R
import com.ellaro.rosie.model.JourneyDetailsDto
import com.ellaro.rosie.model.OrderingContainer
import com.ellaro.rosie.model.Price
import com.ellaro.rosie.model.SortByMode
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.model.internal.FilteringDto
import com.ellaro.rosie.model.viewmodel.HasFilter
import com.ellaro.rosie.search.deeplink.SearchDeepLinkObject
import com.ellaro.rosie.util.PredicateUtil
import com.ellaro.rosie.viewmodel.BaseViewModel
import com.ellaro.rosie.wsclient.model.SearchMode
import com.ellaro.rosie.wsclient.model.dto.v5.Stations
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

import java.util.TreeMap

import timber.log.Timber

/**
 * Implements HasFilter by exposing the journey predicates below as properties; apart from
 * ferryTypeFilter, each getter returns a new object on every read.
 */
class SrpFiltersViewModel(context: EllaRoApplication) : BaseViewModel(context), HasFilter {

    /**
     * Read from the config service at init. While true, a default rebuild starts the departure
     * time row at 7. It stays set until disableDefaultDepartureTimeSet or disable7AMFilterIfOn
     * clears it.
     */
    var isDefaultDepartureTimeSet: Boolean = false
        private set

    /**
     * When true, initFilters leaves out the times header 101 in both build modes, so transform
     * keeps its 0 to 24 hour defaults.
     */
    private var earlierLaterEnabled: Boolean = false

    var hiddenNumberOfDefaultDepartureTime: Int = 0

    /**
     * The published header list. Both transform and the keep-selection rebuild read the previous
     * rows from here, so it carries row state from one build to the next.
     */
    private val filterLiveData: MutableLiveData<List<FilterHeader>> = MutableLiveData()
    /**
     * Counts per search mode, written only by updateFilteredResultsNumber.
     */
    private val filteredResultsNumber: MutableLiveData<FilteredResultsNumber> = MutableLiveData()

    /**
     * Price range of the current results. setPriceRange sets it, each default rebuild applies it
     * to the new price row, and reInit clears it.
     */
    private var minPrice: Price? = null
    private var maxPrice: Price? = null
    private var fromCity: String = ""
    private var toCity: String = ""
    /**
     * Created only by a default rebuild. setPriceRange, transform and the active-filter count
     * dereference it, so a default build must have run before any of them.
     */
    private var priceRaw: FilterPriceRaw? = null
    /**
     * Kept so that updateDestinations can retitle the time rows without a rebuild.
     */
    private var departureTimeFilter: FilterTimesRaw? = null
    private var arrivalTimeFilter: FilterTimesRaw? = null
    /**
     * Non-null only while some ferry that takes a vehicle has a price; it decides whether header
     * 110 is built.
     */
    private var vehicleFerryMinPrice: Price? = null
    private var resources: Resources

    /**
     * True when the new price is strictly cheaper than the stored one, which must be non-null;
     * entries written by ChangesInfoFilter.add always carry a price. Example: stored 3500 cents,
     * new 3400 gives true; new 3500 gives false, so an equal price keeps the older entry.
     */
    private fun isNewMinPriceFound(filter: PriceFilter, price: Price) = price.cents < filter.price!!.cents

    enum class States {
        OPEN,
        CLOSE
    }

    /**
     * Holds raw filter data shown in the list and turned into a FilteringDto
     */
    val busDeparture: StatFilter = StatFilter()
    val flightDeparture: StatFilter = StatFilter()
    val trainDeparture: StatFilter = StatFilter()
    val busArrival: StatFilter = StatFilter()
    val flightArrival: StatFilter = StatFilter()
    val trainArrival: StatFilter = StatFilter()
    val ferryDeparture: StatFilter = StatFilter()
    val ferryArrival: StatFilter = StatFilter()
    val providerInfoFilter: ProviderInfoFilter = ProviderInfoFilter()
    val changesInfoFilter: ChangesInfoFilter = ChangesInfoFilter()

    /**
     * Provider named by a deep link or by setProviderFilterData. When it matches a provider key
     * (ignoring case), it decides the provider rows' selection on every build.
     */
    private var providerCode: String? = null

    private var state: States = States.CLOSE

    /**
     * Derived from filterLiveData in init, so it recomputes whenever a new header list is
     * published.
     */
    val numberOfActiveFilters: LiveData<Int>

    /**
     * Set by the provider and changes setters. It picks the provider header title and must be
     * non-null for the provider header to be built.
     */
    private var transportMode: TransportMode? = null

    fun setProviderCode(providerCode: String?) {
        this.providerCode = providerCode
    }

    /**
     * Builds the default list on first access so observers always receive a value; later calls
     * return the same LiveData without rebuilding.
     */
    fun getAllFilters(): LiveData<List<FilterHeader>> {
        if (filterLiveData.value == null) {
            initFilters(true)
        }
        return filterLiveData
    }

    /**
     * Assembles headers in a fixed order: changes 100, times 101, price 102, station headers 103
     * to 108, providers 109, ferry type 110. With setDefault true it creates new time and price
     * rows and clears stored selections. With false it reuses the previous time and price header
     * objects, so their values survive. Any exception, such as a missing previous list in keep
     * mode, is logged and leaves the published list unchanged.
     */
    fun initFilters(setDefault: Boolean) {
        Timber.tag("FILTERS").d("initFilters setDefault = %b", setDefault)
        try {
            val filterHeaders = mutableListOf<FilterHeader>()
            updateChangesRow(filterHeaders, setDefault)
            if (setDefault) {
                // Row 6 is the departure row and row 7 the arrival row. transform reads them as
                // items 0 and 1 of header 101, so this add order must be kept.
                val timesCategory = mutableListOf<FilterRow>()
                departureTimeFilter = FilterTimesRaw(6, R.string.booked_journey_departure, fromCity)
                // Example: with the default set, transform reports fromDepartureTime 7. The
                // active-filter count then includes this range, because it no longer starts at 0.
                if (isDefaultDepartureTimeSet) {
                    departureTimeFilter?.minimumTime = 7
                }
                timesCategory.add(departureTimeFilter!!)
                arrivalTimeFilter = FilterTimesRaw(7, R.string.booked_journey_arrival, toCity)
                timesCategory.add(arrivalTimeFilter!!)
                if (!earlierLaterEnabled){
                    filterHeaders.add(FilterHeader(101, resources.getString(R.string.times), timesCategory, true))
                }
                val priceCategory = mutableListOf<FilterRow>()
                // A fresh price row. Bounds are applied only once both minPrice and maxPrice are
                // known; otherwise the row keeps the values FilterPriceRaw starts with.
                priceRaw = FilterPriceRaw(8, 0)
                if (minPrice != null && maxPrice != null) {
                    priceRaw!!.initPrices(minPrice!!, maxPrice!!)
                }
                priceCategory.add(priceRaw!!)
                filterHeaders.add(FilterHeader(102, resources.getString(R.string.price), priceCategory, true))
            } else {
                // Keeping selections takes the times header (101) and the price header (102)
                // from the previous list by id. With earlier/later enabled the times header is
                // never built, so only the price header is kept.
                val previousHeaders = filterLiveData.value
                if (!earlierLaterEnabled) {
                    filterHeaders.add(previousHeaders!!.first { it.id == 101 })
                }
                filterHeaders.add(previousHeaders!!.first { it.id == 102 })
            }
            // Station headers are rebuilt from the station holders in both modes, using the
            // selection flags stored there unless setDefault clears them.
            val filterDynamic = updateDynamicsRows(filterHeaders, setDefault)
            // Provider header 109 is appended only when a transport mode and provider data are set.
            val headers = updateProviderRows(filterDynamic, setDefault)
            // Ferry type header 110, last, once a ferry that takes vehicles has a price.
            vehicleFerryMinPrice?.let {
                // Row 12 is checked from ferryTypeFilter, which keeps its own selection, so a
                // default rebuild does not clear it.
                headers.add(FilterHeader(110, resources.getString(R.string.filter_ferry_type), mutableListOf<FilterRow>(
                        FilterCheckBoxRaw(12, R.string.filter_vehicle_ferry, ferryTypeFilter.onlyVehicleFerries, true, "", it, 112, null)), true))
            }
            // LiveData.setValue must run on the main thread. It notifies observers and triggers
            // the numberOfActiveFilters recount.
            filterLiveData.value = headers
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Takes the lowest price of the ferries that take a vehicle (null when none does) for the
     * vehicle-ferry row.
     */
    fun updateFerryTypesFilter(minVehicleFerryPrice: Price?) {
        // Passing null drops header 110 on the refresh.
        vehicleFerryMinPrice = minVehicleFerryPrice
        refreshFilters()
    }

    /**
     * A deep link that names a provider preselects it in the provider filter.
     */
    fun setSearchDeeplinkQuery(searchDeepLinkObject: SearchDeepLinkObject?) {
        // A null deep link clears any stored provider code.
        setProviderCode(searchDeepLinkObject?.providerCode)
    }

    /**
     * Forgets what the previous search collected (stations, providers, changes, prices) and
     * rebuilds the default filters, for a search run again.
     */
    fun reInit() {
        // The ferry selection in ferryTypeFilter and providerCode are not touched here.
        listOf(busDeparture, flightDeparture, trainDeparture, busArrival, flightArrival, trainArrival,
                ferryDeparture, ferryArrival).forEach { it.clearStations() }
        providerInfoFilter.providerInfo.clear()
        changesInfoFilter.changesInfo.clear()
        minPrice = null
        maxPrice = null
        vehicleFerryMinPrice = null
        // The holders are already empty here, so the default rebuild publishes only the changes,
        // times and price headers, plus the provider header if a transport mode was set before.
        resetFilters()
    }

    fun disableDefaultDepartureTimeSet() {
        isDefaultDepartureTimeSet = false
    }

    /**
     * Builds header 100 with rows 3 (direct), 4 (one change) and 5 (more changes). Each row starts
     * disabled and takes its selection and lowest price from changesInfo. A row is enabled only
     * when it has a price and more than one change count has a price. Example: prices for keys 0
     * and 1 enable those two rows and leave row 5 disabled; a price only for key 0 leaves all
     * three disabled.
     */
    private fun updateChangesRow(filterHeaders: MutableList<FilterHeader>, setDefault: Boolean) {
        val filterCategory = mutableListOf<FilterRow>()
        val changesDirect = FilterCheckBoxRaw(3, R.string.changes, false, true, "", null, 0, null)
        val changesOne = FilterCheckBoxRaw(4, R.string.one_change, false, true, "", null, 0, null)
        val changesMore = FilterCheckBoxRaw(5, R.string.more_then_two_changes, false, true, "", null, 0, null)
        changesDirect.isEnabled = false
        changesOne.isEnabled = false
        changesMore.isEnabled = false

        val availablePriceList = changesInfoFilter.changesInfo.toList().filter {
            it.second.price != null
        }
        val availablePriceListSize = availablePriceList.size
        // Selections come from changesInfo, not from the previous rows, so a selection survives a
        // refresh only if updateChangesSelectionStatus recorded it.
        changesInfoFilter.changesInfo.forEach { (k, v) ->
            if (setDefault) {
                v.isSelected = false
            }
            // keys are the number of changes: 0 direct, 1 one change, 2 more changes
            when (k) {
                // Keys other than 0, 1 and 2 are ignored.
                0 -> {
                    changesDirect.isSelected = v.isSelected
                    changesDirect.price = v.price
                    changesDirect.isEnabled = !(v.price == null || availablePriceListSize == 1)
                }
                1 -> {
                    changesOne.isSelected = v.isSelected
                    changesOne.price = v.price
                    changesOne.isEnabled = !(v.price == null || availablePriceListSize == 1)
                }
                2 -> {
                    changesMore.isSelected = v.isSelected
                    changesMore.price = v.price
                    changesMore.isEnabled = !(v.price == null || availablePriceListSize == 1)
                }
            }
        }
        filterCategory.add(changesDirect)
        filterCategory.add(changesOne)
        filterCategory.add(changesMore)
        filterHeaders.add(FilterHeader(100, resources.getString(R.string.changes), filterCategory, true))
    }

    /**
     * Adds header 109 with one row per provider in name order. Its title is bus companies or
     * airlines for those modes, and train companies for any other mode. Rows are disabled when
     * there is only one provider. When providerCode matches a provider, the matching rows are
     * selected and all others are not, ignoring stored flags. Otherwise each row uses its stored
     * flag, which setDefault clears first.
     */
    private fun updateProviderRows(filterHeaders: MutableList<FilterHeader>, setDefault: Boolean): MutableList<FilterHeader> {
        var headers = filterHeaders
        if (transportMode != null && providerInfoFilter.providerInfo != null) {
            var titleId = R.string.filter_train_companies
            when (transportMode) {
                TransportMode.bus -> {
                    titleId = R.string.filter_bus_companies
                }
                TransportMode.flight -> {
                    titleId = R.string.filter_airlines_companies
                }
                else -> {
                }
            }
            val providerStatements = resources.getString(titleId)
            val providerFilters: MutableList<FilterRow> = mutableListOf()
            // Expansion comes from the holder, which setInitiallyExpanded updates.
            val filterHeader = FilterHeader(109, providerStatements, providerFilters, providerInfoFilter.isExpanded)
            val enable = providerInfoFilter.providerInfo.size > 1
            val providerCodeExists = isProviderCodeExists(providerInfoFilter.providerInfo.entries)
            providerInfoFilter.providerInfo.entries.forEach {
                var key = it.key
                var value = it.value
                if (setDefault) {
                    value.isSelected = false
                }
                val isSelected: Boolean = if (providerCodeExists) {
                    providerCode!!.equals(key, true)
                } else {
                    value.isSelected
                }
                val price = value.price
                val filterProviderRaw = FilterProviderRaw(9, key, price, isSelected)
                filterProviderRaw.isEnabled = enable
                filterHeader.addRow(filterProviderRaw)
            }
            headers.add(filterHeader)
        }
        return headers
    }

    /**
     * Searches the providerInfo keys for providerCode, ignoring case; returns false when no code
     * is set.
     */
    private fun isProviderCodeExists(entries: Set<Map.Entry<String, PriceFilter>>): Boolean {
        if (providerCode == null) {
            return false
        }
        providerInfoFilter.providerInfo.entries.forEach { entry ->
            if (providerCode!!.equals(entry.key, true)) {
                return true
            }
        }
        return false
    }

    /**
     * Builds a header for each of the six station holders that has stations: train 103/104, bus
     * 105/106, flights 107/108. Departure headers are subtitled with fromCity and arrival headers
     * with toCity. Each header holds one checkbox row (id 10) per station and passes its own id to
     * each row. A null station map throws, and initFilters catches it. Any existing headers with
     * these ids are then removed, and the new ones are appended in a fixed order.
     */
    private fun updateDynamicsRows(filterHeaders: MutableList<FilterHeader>, setDefault: Boolean): MutableList<FilterHeader> {
        var headerTrainDepartures: FilterHeader? = null
        if (trainDeparture.stations!!.isNotEmpty()) {
            val title = resources.getString(R.string.filter_station_type_train_stations)
            val subTitle = fromCity
            val trainDepartures: MutableList<FilterRow> = mutableListOf()
            headerTrainDepartures = FilterHeader(103, title, subTitle, trainDepartures, trainDeparture.isExpanded)
            trainDeparture.stations!!.entries.forEach { entry ->
                val key = entry.key
                val value = entry.value
                if (setDefault) {
                    value.isSelected = false
                }
                // The fourth argument is false when the group has exactly one station; the change,
                // ferry and provider rows use the same position for their enabled flag.
                headerTrainDepartures.addRow(FilterCheckBoxRaw(10, 0, value.isSelected, trainDeparture.stations!!.size != 1, "", null, 103, key))
            }
        }
        var headerTrainArrivals: FilterHeader? = null
        if (trainArrival.stations!!.isNotEmpty()) {
            val title = resources.getString(R.string.filter_station_type_train_stations)
            val subTitle = toCity
            val trainArrivals: MutableList<FilterRow> = mutableListOf()
            headerTrainArrivals = FilterHeader(104, title, subTitle, trainArrivals, trainArrival.isExpanded)
            trainArrival.stations!!.entries.forEach { entry ->
                val key = entry.key
                val value = entry.value
                if (setDefault) {
                    value.isSelected = false
                }
                headerTrainArrivals.addRow(FilterCheckBoxRaw(10, 0, value.isSelected, trainArrival.stations!!.size != 1, "", null, 104, key))
            }
        }
        var headerBusDepartures: FilterHeader? = null
        if (busDeparture.stations!!.isNotEmpty()) {
            val title = resources.getString(R.string.filter_station_type_bus_stations)
            val subTitle = fromCity
            val busDepartures: MutableList<FilterRow> = mutableListOf()
            headerBusDepartures = FilterHeader(105, title, subTitle, busDepartures, busDeparture.isExpanded)
            busDeparture.stations!!.entries.forEach { entry ->
                val key = entry.key
                val value = entry.value
                if (setDefault) {
                    value.isSelected = false
                }
                headerBusDepartures.addRow(FilterCheckBoxRaw(10, 0, value.isSelected, busDeparture.stations!!.size != 1, "", null, 105, key))
            }
        }
        var headerBusArrivals: FilterHeader? = null
        if (busArrival.stations!!.isNotEmpty()) {
            val title = resources.getString(R.string.filter_station_type_bus_stations)
            val subTitle = toCity
            val busArrivals: MutableList<FilterRow> = mutableListOf()
            headerBusArrivals = FilterHeader(106, title, subTitle, busArrivals, busArrival.isExpanded)
            busArrival.stations!!.entries.forEach { entry ->
                val key = entry.key
                val value = entry.value
                if (setDefault) {
                    value.isSelected = false
                }
                headerBusArrivals.addRow(FilterCheckBoxRaw(10, 0, value.isSelected, busArrival.stations!!.size != 1, "", null, 106, key))
            }
        }
        var headerFlightDepartures: FilterHeader? = null
        if (flightDeparture.stations!!.isNotEmpty()) {
            val title = resources.getString(R.string.filter_station_type_airports)
            val subTitle = fromCity
            val flightDepartures: MutableList<FilterRow> = mutableListOf()
            headerFlightDepartures = FilterHeader(107, title, subTitle, flightDepartures, flightDeparture.isExpanded)
            flightDeparture.stations!!.entries.forEach { entry ->
                val key = entry.key
                val value = entry.value
                if (setDefault) {
                    value.isSelected = false
                }
                // Airport rows also pass the station's IATA code in the text slot, where the other
                // rows pass an empty string.
                headerFlightDepartures.addRow(FilterCheckBoxRaw(10, 0, value.isSelected, flightDeparture.stations!!.size != 1, key.iataCode, null, 107, key))
            }
        }
        var headerFlightArrivals: FilterHeader? = null
        if (flightArrival.stations!!.isNotEmpty()) {
            val title = resources.getString(R.string.filter_station_type_airports)
            val subTitle = toCity
            val flightArrivals = mutableListOf<FilterRow>()
            headerFlightArrivals = FilterHeader(108, title, subTitle, flightArrivals, flightArrival.isExpanded)
            flightArrival.stations!!.entries.forEach { entry ->
                val key = entry.key
                val value = entry.value
                if (setDefault) {
                    value.isSelected = false
                }
                headerFlightArrivals.addRow(FilterCheckBoxRaw(10, 0, value.isSelected, flightArrival.stations!!.size != 1, key.iataCode, null, 108, key))
            }
        }
        // Removal keeps header ids unique. When called from initFilters, the list holds only ids
        // 100 to 102 at this point.
        deleteHeaderByType(filterHeaders, 103)
        deleteHeaderByType(filterHeaders, 104)
        deleteHeaderByType(filterHeaders, 105)
        deleteHeaderByType(filterHeaders, 106)
        deleteHeaderByType(filterHeaders, 107)
        deleteHeaderByType(filterHeaders, 108)
        if (headerTrainDepartures != null  && headerTrainDepartures.mFilterRows!!.size != 0) filterHeaders.add(headerTrainDepartures)
        if (headerTrainArrivals != null && headerTrainArrivals.mFilterRows!!.size != 0) filterHeaders.add(headerTrainArrivals)
        if (headerBusDepartures != null && headerBusDepartures.mFilterRows!!.size != 0) filterHeaders.add(headerBusDepartures)
        if (headerBusArrivals != null && headerBusArrivals.mFilterRows!!.size != 0) filterHeaders.add(headerBusArrivals)
        if (headerFlightDepartures != null && headerFlightDepartures.mFilterRows!!.size != 0) filterHeaders.add(headerFlightDepartures)
        if (headerFlightArrivals != null && headerFlightArrivals.mFilterRows!!.size != 0) filterHeaders.add(headerFlightArrivals)
        return filterHeaders
    }

    /**
     * make sure we don't add duplicate rows
     * if some data holder header are new delete the old ones and add their new values
     */
    private fun deleteHeaderByType(filterHeaders: MutableList<FilterHeader>, type: Int) {
        // Walks from the end, so removing an element does not shift indices that are still to be
        // visited.
        val size = filterHeaders.size
        for (i in size - 1 downTo 0) {
            if (filterHeaders[i].id == type) {
                filterHeaders.removeAt(i)
            }
        }
    }

    /**
     * Rebuilds all filters with default selections
     */
    fun resetFilters() {
        initFilters(true)
    }

    /**
     * Rebuilds the filters keeping the current selections
     */
    fun refreshFilters() {
        initFilters(false)
    }

    /**
     * Each selected station counts as one active filter.
     */
    private fun getNumberofFilteredStations(filteringDto: FilteringDto): Int {
        return filteringDto.trainStations.size + filteringDto.busStations.size + filteringDto.airports.size
    }

    /**
     * Reads the published rows into a FilteringDto. The starting values mean no filter: hours 0 to
     * 24, maxPrice from the price row's initial maximum, and no stations or providers. Each header
     * is matched by id, and a header missing from the list leaves its defaults in place. Requires
     * priceRaw to be set.
     */
    fun transform(): FilteringDto {
        val trainStations = mutableListOf<String>()
        val busStations = mutableListOf<String>()
        val airports = mutableListOf<String>()
        val ports = mutableListOf<String>()
        val providers = mutableListOf<String>()
        var maxPrice = priceRaw!!.initMaxPriceValue
        val container: OrderingContainer? = null
        var fromDepartureTime = 0
        var toDepartureTime = 24
        var fromArrivalTime = 0
        var toArrivalTime = 24
        var isDirect = false
        var isOneChange = false
        var isMoreChanges = false
        var isChangeFilterActive = false
        // Selections are read from the row objects in the current list, not from the holders.
        val headers = filterLiveData.value
        if (headers != null) {
            val headerSize = headers.size
            for (i in 0 until headerSize) {
                val header = headers[i]
                // 100 changes, 101 times, 102 price, 103-108 stations, 109 providers
                when (header.id) {
                    100 -> {
                        val filterRows = header.items!!
                        for (j in filterRows.indices) {
                            val row = filterRows[j] as FilterCheckBoxRaw
                            when (row.id) {
                                3 -> isDirect = row.isSelected
                                4 -> isOneChange = row.isSelected
                                5 -> isMoreChanges = row.isSelected
                            }
                        }
                        // No change row checked means no restriction: all three flags become true
                        // and the filter is inactive. Example: only row 4 checked gives isDirect
                        // false, isOneChange true and isMoreChanges false, and the filter is
                        // active. All three checked gives the same flags as none, but counts as
                        // active.
                        if (isDirect == isOneChange && isOneChange == isMoreChanges && !isMoreChanges) {
                            isDirect = true
                            isOneChange = true
                            isMoreChanges = true
                            isChangeFilterActive = false
                        } else {
                            isChangeFilterActive = true
                        }
                    }
                    101 -> {
                        // Relies on header 101 holding the departure row first and the arrival row
                        // second, as initFilters adds them.
                        val departureTimes = header.items!![0] as FilterTimesRaw
                        val arrivalTimes = header.items!![1] as FilterTimesRaw
                        toDepartureTime = departureTimes.maximumTime
                        fromDepartureTime = departureTimes.minimumTime
                        toArrivalTime = arrivalTimes.maximumTime
                        fromArrivalTime = arrivalTimes.minimumTime
                    }
                    102 -> {
                        // Only maxPriceValue of the price row is read.
                        maxPrice = (header.items!![0] as FilterPriceRaw).maxPriceValue
                    }
                    103, 104 -> {
                        for (row in header.items!!) {
                            if (row is FilterCheckBoxRaw && row.isSelected) {
                                val name = row.position?.name
                                if (name != null) trainStations.add(name)
                            }
                        }
                    }
                    105, 106 -> {
                        for (row in header.items!!) {
                            if (row is FilterCheckBoxRaw && row.isSelected) {
                                val name = row.position?.name
                                if (name != null) busStations.add(name)
                            }
                        }
                    }
                    107, 108 -> {
                        for (row in header.items!!) {
                            if (row is FilterCheckBoxRaw && row.isSelected) {
                                val name = row.position?.name
                                if (name != null) airports.add(name)
                            }
                        }
                    }
                    110, 111 -> {
                        for (row in header.items!!) {
                            if (row is FilterCheckBoxRaw && row.isSelected) {
                                val name = row.position?.name
                                if (name != null) ports.add(name)
                            }
                        }
                    }
                    // transform collects companyName from the selected provider rows, and
                    // providerFilter compares those names with each journey's company name.
                    109 -> {
                        for (row in header.items!!) {
                            if (row is FilterProviderRaw) {
                                if (row.isSelected) {
                                    providers.add(row.companyName)
                                }
                            }
                        }
                    }
                }
            }
        }
        // The ferry choice comes from ferryTypeFilter, not from row 12.
        val filteringDto = FilteringDto(container, fromDepartureTime, toDepartureTime, fromArrivalTime, toArrivalTime, maxPrice,
                isDirect, isOneChange, isMoreChanges, trainStations, busStations, airports, ports, providers,
                ferryTypeFilter.onlyVehicleFerries)
        filteringDto.isChangeFilterActive = isChangeFilterActive
        return filteringDto
    }

    fun getFilteredResultsNumber(): LiveData<FilteredResultsNumber> {
        return filteredResultsNumber
    }

    /**
     * Keeps one FilteredResultsNumber and writes the count into the field for the mode: directbus
     * goes to bus, directtrain to train and multimode to flight. The other two fields are set to
     * -1. Any other mode changes nothing, but the value is still reassigned, so observers are
     * notified. The ferry field is not written here.
     */
    fun updateFilteredResultsNumber(count: Int, searchMode: SearchMode) {
        var number = filteredResultsNumber.value
        if (number == null) {
            number = FilteredResultsNumber()
        }
        when (searchMode) {
            SearchMode.directbus -> {
                number.bus = count
                number.train = -1
                number.flight = -1
            }
            SearchMode.directtrain -> {
                number.train = count
                number.bus = -1
                number.flight = -1
            }
            SearchMode.multimode -> {
                number.flight = count
                number.train = -1
                number.bus = -1
            }
            else -> {}
        }
        filteredResultsNumber.value = number
    }

    /**
     * Passes a journey whose stop count matches a checked change option. When no option is
     * checked, transform turns all three on, so every non-null journey passes. Example: with only
     * one change checked, a 1-stop journey passes, while 0 or 2 stops fail.
     */
    override val filterV5: PredicateUtil<JourneyDetailsDto>
        get() = object : PredicateUtil<JourneyDetailsDto>() {
            override fun apply(input: JourneyDetailsDto?): Boolean {
                if (input != null) {
                    val filteringDto = transform()
                    when {
                        filteringDto.isDirect && input.stop.stops <= 0 -> return true
                        filteringDto.isOneChange && input.stop.stops == 1 -> return true
                        filteringDto.isMoreChanges && input.stop.stops > 1 -> return true
                    }
                } else {
                    return false
                }
                return false
            }
        }

    /**
     * Applies the station and time filters, and rejects a journey that fails filterStations. For
     * flight journeys, the first flight segment's times decide and the result returns at once.
     * Other journeys, and flights without a flight segment, go through filterJourney using the
     * whole journey's times.
     */
    override val leftPinV5: PredicateUtil<JourneyDetailsDto>
        get() = object : PredicateUtil<JourneyDetailsDto>() {
            override fun apply(input: JourneyDetailsDto?): Boolean {
                if (input != null) {
                    val filteringDto = transform()
                    if (!filterStations(input, filteringDto)) {
                        return false
                    }
                    if (input.transportMode == TransportMode.flight) {
                        for (v in input.segmentModes) {
                            if (v.segmentType === TransportMode.flight) {
                                val departureTime = v.departureTime
                                val arrivalTime = v.arrivalTime
                                // An hour matches when it lies in [from, to) or the time is
                                // exactly to:00. Example with from 7 and to 18: 06:59 fails;
                                // 07:00, 17:59 and 18:00 pass; 18:01 fails.
                                val departureMatches = departureTime.hourOfDay >= filteringDto.fromDepartureTime && departureTime.hourOfDay < filteringDto.toDepartureTime || departureTime.hourOfDay == filteringDto.toDepartureTime && departureTime.minOfHour == 0
                                val arrivalMatches = arrivalTime.hourOfDay >= filteringDto.fromArrivalTime && arrivalTime.hourOfDay < filteringDto.toArrivalTime || arrivalTime.hourOfDay == filteringDto.toArrivalTime && arrivalTime.minOfHour == 0
                                return departureMatches && arrivalMatches
                            }
                        }
                    }
                    return filterJourney(input, filteringDto)
                }
                return false
            }
        }

    /**
     * Uses the same hour rule as the flight segment check, applied to the departure and arrival
     * date-times of the journey's duration data. Both must be present, or the !! throws.
     */
    protected fun filterJourney(journeyDetailsDto: JourneyDetailsDto, filteringDto: FilteringDto): Boolean {
        val dateTimeDeparture = journeyDetailsDto.getDurationDto().deptDateTime!!.dateTime
        val departureHour = dateTimeDeparture.hour
        val departureMinute = dateTimeDeparture.minute
        val dateTimeArrival = journeyDetailsDto.getDurationDto().getArrivalDateTime()!!.dateTime
        val arrivalHour = dateTimeArrival.hour
        val arrivalMinute = dateTimeArrival.minute
        val departureMatches = departureHour >= filteringDto.fromDepartureTime && departureHour < filteringDto.toDepartureTime || departureHour == filteringDto.toDepartureTime && departureMinute == 0
        val arrivalMatches = arrivalHour >= filteringDto.fromArrivalTime && arrivalHour < filteringDto.toArrivalTime || arrivalHour == filteringDto.toArrivalTime && arrivalMinute == 0
        return departureMatches && arrivalMatches
    }

    /**
     * Returns true as soon as any leg of the matching mode departs from or arrives at a selected
     * station. Train and bus names must be equal, while airport names only need to contain the
     * selected name. With no station selected, every journey passes. Once any station is selected,
     * a journey must reach one of them in that mode; for example, with only a train station
     * selected, a bus-only journey fails.
     */
    private fun filterStations(input: JourneyDetailsDto, filteringDto: FilteringDto): Boolean {
        if (filteringDto.trainStations.isNotEmpty()) {
            for (stationName in filteringDto.trainStations) {
                for (j in input.arrayJourneys) {
                    if (j.transportMode == TransportMode.train && (j.arrivalStationName == stationName || j.departureStationName == stationName)) return true
                }
            }
        }
        if (filteringDto.busStations.isNotEmpty()) {
            for (stationName in filteringDto.busStations) {
                for (j in input.arrayJourneys) {
                    if (j.transportMode == TransportMode.bus && (j.arrivalStationName == stationName || j.departureStationName == stationName)) return true
                }
            }
        }
        if (filteringDto.airports.isNotEmpty()) {
            for (airportName in filteringDto.airports) {
                for (j in input.arrayJourneys) {
                    if (j.transportMode == TransportMode.flight && (j.arrivalStationName.contains(airportName) || j.departureStationName.contains(airportName))) {
                        return true
                    }
                }
            }
        }
        return filteringDto.trainStations.isEmpty() && filteringDto.busStations.isEmpty() && filteringDto.airports.isEmpty()
    }

    /**
     * Combines filterStations with the change-count test of filterV5, without any time check.
     */
    override val alternateFilter: PredicateUtil<JourneyDetailsDto>
        get() = object : PredicateUtil<JourneyDetailsDto>() {
            override fun apply(input: JourneyDetailsDto?): Boolean {
                if (input != null) {
                    val filteringDto = transform()
                    if (!filterStations(input, filteringDto)) {
                        return false
                    }
                    when {
                        filteringDto.isDirect && input.stop.stops <= 0 -> return true
                        filteringDto.isOneChange && input.stop.stops == 1 -> return true
                        filteringDto.isMoreChanges && input.stop.stops > 1 -> return true
                    }
                }
                return false
            }
        }

    /**
     * Always passes, so this path applies no left-pin restriction.
     */
    override val alternateLeftPin: PredicateUtil<JourneyDetailsDto>
        get() = object : PredicateUtil<JourneyDetailsDto>() {
            override fun apply(input: JourneyDetailsDto?): Boolean {
                return true
            }
        }

    /**
     * Rounds the price in cents to whole units before comparing it with the DTO's maximum.
     * Example: 1249 cents gives 12.49, which rounds to 12; 1250 gives 12.5, which rounds to 13. A
     * maximum of 12 keeps the first and drops the second. Null journeys fail.
     */
    override val priceFilter: PredicateUtil<JourneyDetailsDto>
        get() = object : PredicateUtil<JourneyDetailsDto>() {
            override fun apply(input: JourneyDetailsDto?): Boolean {
                input?.let {
                    val filteringDto = transform()
                    return Math.round(it.price.cents.toDouble() / 100).toInt() <= filteringDto.maxPrice
                }
                return false
            }
        }

    /**
     * The vehicle-ferry row (112): once selected, only journeys whose ferry takes a vehicle pass.
     */
    override val ferryTypeFilter: FerryTypeFilter = FerryTypeFilter()

    /**
     * Unlike the other predicates, this is one stored object holding its own selection.
     * initFilters reads onlyVehicleFerries to check row 12, and transform copies it into the DTO.
     * Null journeys fail; with the option off, every other journey passes.
     */
    inner class FerryTypeFilter : PredicateUtil<JourneyDetailsDto>() {
        var onlyVehicleFerries: Boolean = false
            private set

        // Does not republish the list, so row 12 shows the new value only after the next rebuild.
        fun updateSelection(selected: Boolean) {
            onlyVehicleFerries = selected
        }

        override fun apply(input: JourneyDetailsDto?): Boolean =
            input != null && (!onlyVehicleFerries || input.isFerryVehicleBookable)
    }

    /**
     * With no provider selected, every non-null journey passes. Otherwise the journey's company
     * name must equal one of the selected names, matched case-sensitively.
     */
    override val providerFilter: PredicateUtil<JourneyDetailsDto>
        get() = object : PredicateUtil<JourneyDetailsDto>() {
            override fun apply(input: JourneyDetailsDto?): Boolean {
                input?.let {
                    val filteringDto = transform()
                    val companyName = it.companyInfo.name
                    val providers: List<String> = filteringDto.providers ?: emptyList()
                    return providers.contains(companyName) || providers.isEmpty()
                }
                return false
            }
        }

    /**
     * isInbound picks which leg's stations each group receives; only the flight groups pass true
     * as the second argument to addAll.
     */
    fun updateStations(stations: Stations, isInbound: Boolean) {
        // Every station group is added in this call ("or" evaluates both sides), and refresh
        // happens when any of them reports a change.
        if (trainDeparture.addAll(stations.train.getDepartures(isInbound), false)
                or trainArrival.addAll(stations.train.getArrivals(isInbound), false)
                or busDeparture.addAll(stations.bus.getDepartures(isInbound), false)
                or busArrival.addAll(stations.bus.getArrivals(isInbound), false)
                or flightDeparture.addAll(stations.flight.getDepartures(isInbound), true)
                or flightArrival.addAll(stations.flight.getArrivals(isInbound), true)) {
            refreshFilters()
        }
    }

    /**
     * Takes effect on the next build; the current list is not rebuilt.
     */
    fun setEarlierLaterEnabled(earlierLaterEnabled: Boolean) {
        this.earlierLaterEnabled = earlierLaterEnabled
    }

    /**
     * Stores the range for later default builds and applies it to the current price row at once.
     * priceRaw must already exist, so a default build has to come before this call. The list is
     * not republished.
     */
    fun setPriceRange(minPrice: Price, maxPrice: Price) {
        this.minPrice = minPrice
        this.maxPrice = maxPrice
        priceRaw!!.initPrices(minPrice, maxPrice)
    }

    /**
     * Stores providerCode even when the map is empty, but only a non-empty map adds providers and
     * triggers a rebuild. Only the names are kept: new providers get a PriceFilter with no price
     * and no selection, and existing ones keep their selection.
     */
    fun setProviderFilterData(providerInfo: Map<String, Price>, transportMode: TransportMode, providerCode: String?) {
        this.providerCode = providerCode
        if (!providerInfo.isEmpty()) {
            providerInfoFilter.add(providerInfo)
            this.transportMode = transportMode
            refreshFilters()
        }
    }

    /**
     * Keeps the cheapest price per change count (see ChangesInfoFilter.add) and rebuilds while
     * keeping selections.
     */
    fun setChangesFilterData(changesData: Map<Int, Price>, transportMode: TransportMode) {
        if (!changesData.isEmpty()) {
            changesInfoFilter.add(changesData)
            this.transportMode = transportMode
            refreshFilters()
        }
    }

    /**
     * Turns off the 7 AM default. With applyFilterChanges true it also rebuilds with defaults,
     * which clears every other selection as well. If the default is already off, nothing happens.
     */
    fun disable7AMFilterIfOn(applyFilterChanges: Boolean) {
        Timber.i("disable7AMFilterIfOn")
        if (isDefaultDepartureTimeSet) {
            disableDefaultDepartureTimeSet()
            if (applyFilterChanges) {
                resetFilters()
            }
        }
    }

    /**
     * Updates the titles of the existing time rows in place; station header subtitles pick up the
     * new cities on the next build.
     */
    fun updateDestinations(fromCity: String, toCity: String) {
        this.fromCity = fromCity
        this.toCity = toCity
        if (departureTimeFilter != null) {
            departureTimeFilter!!.extraTitle = fromCity
        }
        if (arrivalTimeFilter != null) {
            arrivalTimeFilter!!.extraTitle = toCity
        }
    }

    /**
     * Container that will hold user selections
     */
    inner class ProviderInfoFilter {
        /**
         * Keyed by provider name in a TreeMap, so provider rows come out in ascending name order.
         */
        var isExpanded: Boolean = false
        val providerInfo: TreeMap<String, PriceFilter> = TreeMap()

        /**
         * Adds only unknown names, so an existing entry keeps its selection. Prices in the map are
         * not stored.
         */
        fun add(providers: Map<String, Price>) {
            providers.entries.forEach {
                val key = it.key
                if (!providerInfo.containsKey(key)) {
                    providerInfo[key] = PriceFilter(false, null)
                }
            }
        }

        /**
         * Unknown names are ignored. The flag is used on the next rebuild unless providerCode
         * matches a provider.
         */
        fun updateCompanySelectionStatus(companyName: String, selected: Boolean) {
            if (providerInfo.containsKey(companyName)) providerInfo[companyName]!!.isSelected = selected
        }
    }

    inner class ChangesInfoFilter {
        /**
         * Keys are change counts; each value holds the cheapest price seen and the user's
         * selection.
         */
        val changesInfo: TreeMap<Int, PriceFilter> = TreeMap()
        /**
         * A key is written when it is new or its new price is cheaper. Writing replaces the entry,
         * so any selection on that key is lost. Example: stored 1 → 4000 cents, selected; adding 1
         * → 3500 replaces it unselected; adding 1 → 4500 leaves it as is.
         */
        fun add(changes: Map<Int, Price>) {
            changes.entries.forEach {
                val key = it.key
                val price = it.value
                if (changesInfo.containsKey(key)) {
                    if (!isNewMinPriceFound(changesInfo[key]!!, changes[key]!!)) {
                        return@forEach
                    }
                }
                changesInfo[key] = PriceFilter(false, price)
            }
        }

        /**
         * Unknown change counts are ignored. The flag shows on the next rebuild unless that
         * rebuild uses defaults.
         */
        fun updateChangesSelectionStatus(changes: Int, selected: Boolean) {
            if (!changesInfo.isEmpty()) {
                if (changesInfo.containsKey(changes)) changesInfo[changes]!!.isSelected = selected
            }
        }
    }
    /**
     * Header for group of a filter contains a title and subtitle for same group
     */

    inner class FilterHeader : ExpandableGroup<FilterRow> {
        private var name: String = ""
        var id: Int = 0
            private set
        var mFilterRows: MutableList<FilterRow>? = null
            private set
        private var expanded: Boolean = false
        private var extraTitle: String = ""

        constructor(id: Int, name: String, extraTitle: String, filterRows: MutableList<FilterRow>, initInitiallyExpanded: Boolean)
                : super(name, filterRows) {
            this.id = id
            this.name = name
            this.mFilterRows = filterRows
            this.expanded = initInitiallyExpanded
            this.extraTitle = "$extraTitle "
        }

        constructor(id: Int, name: String, filterRows: MutableList<FilterRow>, initInitiallyExpanded: Boolean) : super(name, filterRows) {
            this.id = id
            this.name = name
            this.mFilterRows = filterRows
            this.expanded = initInitiallyExpanded
        }

        override fun getTitle(): String {
            return extraTitle + name
        }

        /**
         * Returns the same list that addRow appends to.
         */
        override fun getItems(): MutableList<FilterRow>? {
            return mFilterRows
        }

        fun isInitiallyExpanded(): Boolean {
            return expanded
        }

        /**
         * Records this header's state and writes the opposite value into the matching holder for
         * station and provider headers. The next build reads that holder value as the initial
         * expansion. Other ids update only this header. Returns the stored value.
         */
        fun setInitiallyExpanded(expanded: Boolean): Boolean {
            this.expanded = expanded
            when (id) {
                103 -> trainDeparture.isExpanded = !expanded
                104 -> trainArrival.isExpanded = !expanded
                105 -> busDeparture.isExpanded = !expanded
                106 -> busArrival.isExpanded = !expanded
                107 -> flightDeparture.isExpanded = !expanded
                108 -> flightArrival.isExpanded = !expanded
                109 -> providerInfoFilter.isExpanded = !expanded
            }
            return this.expanded
        }

        /**
         * selectedItemId is treated as a row index. Every row must be a FilterRadioButtonRow, or
         * the cast throws.
         */
        fun unSelectAllExcept(selectedItemId: Int) {
            for (i in mFilterRows!!.indices) {
                (mFilterRows!![i] as FilterRadioButtonRow).isSelected = i == selectedItemId
            }
        }

        fun addRow(row: FilterRow) {
            mFilterRows!!.add(row)
        }

    }

    /**
     * A count of -1 marks a mode that is not the current search mode.
     */
    inner class FilteredResultsNumber {
        var train = 0
        var bus = 0
        var flight = 0
        var ferry = 0
    }

    companion object {
        private val DEFAULT_SORTING = SortByMode.CHEAPEST_PRICE
    }

    init {
        context.applicationGraph.inject(this)
        resources = context.resources
        isDefaultDepartureTimeSet = configService.shouldShow7AMFilter()
        // Counts active filters from transform. It adds each checked change option when the change
        // filter is active, and one for each time range not spanning 0 to 24. It adds one when the
        // maximum price differs from the row's initial maximum, then one per selected station and
        // one per selected provider. Example: only one change checked, departure starting at 7 and
        // one airport selected gives 1 + 1 + 1 = 3.
        numberOfActiveFilters = filterLiveData.map {
            val filteringDto = transform()
            var counter = 0
            if (filteringDto.isChangeFilterActive) {
                if (filteringDto.isDirect) counter++
                if (filteringDto.isOneChange) counter++
                if (filteringDto.isMoreChanges) counter++
            }
            if (!(filteringDto.fromDepartureTime == 0 && filteringDto.toDepartureTime == 24)) counter++
            if (!(filteringDto.fromArrivalTime == 0 && filteringDto.toArrivalTime == 24)) counter++
            if (priceRaw != null && filteringDto.maxPrice != priceRaw!!.initMaxPriceValue) counter++
            counter += getNumberofFilteredStations(filteringDto)
            counter += filteringDto.providers?.size ?: 0
            counter
        }
    }
}
