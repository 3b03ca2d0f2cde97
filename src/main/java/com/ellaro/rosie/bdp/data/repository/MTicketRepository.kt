/*
 * Keeps m-tickets in step between local storage, the remote service and stored booking data. Reads
 * come from the local DAO as LiveData that is mapped to view models. Releases call the remote
 * first and then save the released state locally. There are two release paths: a coroutine Flow
 * path that loads the stored entity and emits one Result, and an Rx Completable path that changes
 * the passed DTO and saves it once the call ends. Downloads gather tickets from a stored booking's
 * journey segments and save each m-ticket the remote returns.
 */
package com.ellaro.rosie.bdp.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.ellaro.rosie.bdp.data.datasource.MTicketsLocalDataSource
import com.ellaro.rosie.bdp.data.datasource.MTicketsRemoteDataSource
import com.ellaro.rosie.db.entity.MTicketEntity
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalDataSource
import com.ellaro.rosie.tickets.data.mapper.MTicketsMapper
import com.ellaro.rosie.tickets.data.model.TicketDto
import com.ellaro.rosie.tickets.mticket.data.MTicketDto
import com.ellaro.rosie.tickets.mticket.data.ticketstate.MTicketAction
import io.reactivex.Completable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class MTicketRepository(
    private val remoteDataSource: MTicketsRemoteDataSource,
    private val localDataSource: MTicketsLocalDataSource,
    private val ticketsLocalDataSource: TicketsLocalDataSource
) {
    private val mTicketsMapper = MTicketsMapper()

    fun getMTickets(bookingCompositeKey: String): LiveData<List<MTicketDto>> {
        // run makes the mapper the receiver so mapViewModelFromLocalModel resolves, and the
        // LiveData map re-maps the whole list each time the DAO emits.
        return mTicketsMapper.run {
            localDataSource.mticketsDao().getMTickets(bookingCompositeKey)
                .map { mTicketList: List<MTicketEntity> -> mTicketList.map { mapViewModelFromLocalModel(it) } }
        }
    }

    suspend fun releaseTicket(
        bookingCompositeKey: String,
        ticketReference: String,
        androidId: String
    ): Flow<Result<String>> = flow {
        // A missing stored ticket throws at the !! and, like a remote error, becomes
        // Result.failure. The entity is changed and saved only after the remote release returns,
        // and the flow emits exactly one value.
        val result = try {
            val mTicketEntity = localDataSource.getMTicket(bookingCompositeKey, ticketReference)!!
            remoteDataSource.releaseMTicketSuspend(
                mTicketEntity.reservationID,
                ticketReference,
                androidId
            )
            // The state is stored as the action's toString text, not as a state object.
            mTicketEntity.state = MTicketAction.TicketReleased().toString()
            mTicketEntity.ticketNotReleasedManually = false
            localDataSource.saveMTicket(mTicketEntity)
            Result.success("")
        } catch (e: Exception) {
            Timber.e(e)
            Result.failure(e)
        }
        emit(result)
    }

    fun releaseTicket(mTicketDto: MTicketDto): Completable =
        remoteDataSource.releaseMTicket(mTicketDto)
            .doOnComplete {
                mTicketDto.state =
                    mTicketDto.state.consumeAction(MTicketAction.TicketReleased())
                mTicketDto.ticketNotReleasedManually =
                    false
            }
            .doOnError { t ->
                Timber.e(t)
            }
            .doFinally {
                MTicketsMapper().mapDataModelFromViewModel(mTicketDto)
                    .let { localDataSource.saveTicket(it) }
            }

    suspend fun downloadMTicket(bookingCompositeKey: String, autoDownload: Boolean) {
        // Nothing is downloaded when the local source declines or when no booking is stored for
        // the key.
        if (!localDataSource.shouldDownloadMTicketForBooking(bookingCompositeKey))
            return
        val bookingReservation =
            ticketsLocalDataSource.getTicketDtoByBookingCompositeKey(bookingCompositeKey)
                ?: return
        // The HashSet merges tickets that appear in more than one segment, using TicketDto
        // equality, so each is sent once.
        val allTickets: HashSet<TicketDto> = HashSet()

        bookingReservation.journeySegments.forEach {
            allTickets.addAll(it.tickets)
        }

        remoteDataSource.downloadMTickets(
            bookingCompositeKey,
            bookingReservation.reservationId,
            allTickets,
            autoDownload
        ).forEach {
            localDataSource.saveMTicket(it)
        }
    }
}
