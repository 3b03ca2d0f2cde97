/*
 * Converts airport transfers between the GraphQL booking fragment, AirportTransferDto view models
 * and stored AirportTransfer rows, each row being a transfer entity plus its ground-station and
 * price entities. Network data enters through mapViewModelFromGraphql, is turned into rows by
 * mapDataModelFromViewModel, and is read back by mapViewModelFromLocalModel. Ground stations are
 * attached to a transfer by matching position ids, and prices go through PricesMapper.
 */
package com.ellaro.rosie.tickets.data.mapper

import com.ellaro.rosie.db.entity.AirportTransfer
import com.ellaro.rosie.db.entity.AirportTransferEntity
import com.ellaro.rosie.db.entity.AirportTransferPriceEntity
import com.ellaro.rosie.db.entity.GroundStationsEntity
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment
import com.ellaro.rosie.graphql.type.ATDirection
import com.ellaro.rosie.tickets.data.model.AirportTransferDto
import com.ellaro.rosie.tickets.data.model.GroundStations
import com.ellaro.rosie.tickets.data.model.PriceDto

class AirportTransferMapper :
    BookingMapper<BookingInformationFragment.AirportTransfers?, List<AirportTransferDto>, List<AirportTransfer>> {

    private val MAX_AIRPORT_TRANSFER_COUNT = 2

    override fun mapViewModelFromGraphql(
        airportTransfers: BookingInformationFragment.AirportTransfers?,
        bookingCompositeKey: String
    ): List<AirportTransferDto> {

        // A null fragment or null transfer list falls through the safe calls to emptyList(). A
        // null element maps to null through run and is then dropped by filterNotNull.
        return airportTransfers?.airportTransfers?.map { transfer ->
            transfer?.run {
                // A transfer with no airportPositionId is skipped, since no DTO is built for it.
                AirportTransferDto(
                    bookingCompositeKey,
                    airportPositionId ?: return@map null,
                    from,
                    to,
                    type.orEmpty(),
                    link,
                    appDeeplink,
                    direction,
                    mapGroundStation(transfer.airportPositionId, airportTransfers.groundStations?.filterNotNull()),
                    PricesMapper.mapAirportTransferPricesToViewModel(prices)
                )
            }
        }
            ?.filterNotNull()
            ?.toMutableList()
            // Remove airport transfers if the total number is more than MAX_AIRPORT_TRANSFER_COUNT.
            ?.apply {
                // The count is taken after entries are dropped. For example, four raw entries with
                // one missing its id leave three; three exceeds two, so the result is empty. Two
                // valid entries are both kept.
                if (size > MAX_AIRPORT_TRANSFER_COUNT) {
                    clear()
                }
            }
            ?: emptyList()
    }

    private fun mapGroundStation(
        airportPositionId: Int?,
        groundStations: List<BookingInformationFragment.GroundStation>?
    ): List<GroundStations> {
        return groundStations?.filter {
            // Matching is by string: a transfer with id 7 takes every station whose
            // airportPositionId is "7". The id is already known to be non-null here, because
            // arguments are evaluated left to right and the earlier elvis returns first.
            airportPositionId.toString() == it.airportPositionId
        }?.map {
            // Only the ids are carried over; no station name is read from the fragment.
            GroundStations(it.airportPositionId, it.positionId, "")
        } ?: emptyList()
    }

    override fun mapDataModelFromViewModel(it: List<AirportTransferDto>): List<AirportTransfer> {
        return it.map { result ->
            AirportTransfer().apply {

                // direction is saved as its enum constant name, which mapViewModelFromLocalModel
                // turns back into a constant with ATDirection.valueOf.
                airportTransferEntity = AirportTransferEntity(
                    bookingCompositeKey = result.bookingCompositeKey,
                    airportPositionId = result.airportPositionId,
                    from = result.from,
                    to = result.to,
                    type = result.type,
                    link = result.link,
                    appDeeplink = result.appDeeplink,
                    direction = result.direction?.name
                )

                // Null station ids become empty strings here, so stored stations have non-null ids
                // even when the DTO had nulls.
                groundStationsEntity = result
                    .groundStationList
                    .map { station ->
                        GroundStationsEntity(
                            bookingCompositeKey = result.bookingCompositeKey,
                            airportPositionId = station.airportPositionId ?: "",
                            stationPositionId = station.positionId ?: "",
                            name = station.name
                        )
                    }

                prices = result
                    .prices
                    .map {
                        // Each price row carries the transfer's airportPositionId next to the
                        // booking key, which ties the price to its transfer.
                        AirportTransferPriceEntity(
                            bookingCompositeKey = result.bookingCompositeKey,
                            airportPositionId = result.airportPositionId,
                            currency = it.currency,
                            lowestUnitValue = it.lowestUnitValue
                        )
                    }
            }
        }
    }

    /**
     * ATDirection.valueOf throws when the stored direction is not a constant name; a null stored
     * direction maps to null.
     */
    override fun mapViewModelFromLocalModel(it: List<AirportTransfer>): List<AirportTransferDto> {
        return it.map { result ->

            val entity: AirportTransferEntity = result.airportTransferEntity

            // type reaches the DTO non-null through orEmpty. Ground stations and prices are
            // rebuilt from the rows loaded with this transfer.
            AirportTransferDto(
                entity.bookingCompositeKey,
                entity.airportPositionId,
                entity.from,
                entity.to,
                entity.type.orEmpty(),
                entity.link, entity.appDeeplink,
                entity.direction?.let { ATDirection.valueOf(it) },
                groundStationList = mapGroundStationEntityToGroundStations(result.groundStationsEntity),
                prices = PricesMapper.mapAirportTransferPricesToViewModel(result.prices)
            )
        }
    }

    private fun mapGroundStationEntityToGroundStations(stationList: List<GroundStationsEntity>): List<GroundStations> {

        return stationList.map {
            // stationPositionId is copied back into positionId, the reverse of the renaming in
            // mapDataModelFromViewModel.
            GroundStations(
                airportPositionId = it.airportPositionId,
                positionId = it.stationPositionId,
                name = it.name
            )
        }
    }
}
