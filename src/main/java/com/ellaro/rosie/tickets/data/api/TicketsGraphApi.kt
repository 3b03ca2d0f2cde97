/*
 * Loads the user's bookings over GraphQL through one ApolloClient, in two styles. The Single
 * methods run the query on the RxJava io scheduler, accept exactly one response, and turn its data
 * into BookingReservationDto lists through a shared mapper. The Flow methods return raw Apollo
 * responses for callers to map. Every query uses NETWORK_FIRST, so the network is tried before any
 * cached result.
 */
package com.ellaro.rosie.tickets.data.api

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.toFlow
import com.apollographql.apollo.fetcher.ApolloResponseFetchers
import com.apollographql.apollo.rx2.Rx2Apollo
import com.ellaro.rosie.graphql.BookingStatusByBookingTransactionIdQuery
import com.ellaro.rosie.graphql.BookingsByBookingTransactionIdQuery
import com.ellaro.rosie.graphql.MyBookingsLoadByReferenceAndEmailQuery
import com.ellaro.rosie.graphql.MyBookingsQuery
import com.ellaro.rosie.tickets.data.mapper.BookingReservationMapper
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow

class TicketsGraphApi(private val apolloClient: ApolloClient) {

    /**
     * One mapper per instance, shared by the three Single-returning methods.
     */
    private val bookingReservationMapper: BookingReservationMapper = BookingReservationMapper()

    fun getTicketsWithPnr(email: String, pnr: String): Single<List<BookingReservationDto>> {
        // The query takes the reference first and the email second, the reverse of this method's
        // parameter order.
        val query = MyBookingsLoadByReferenceAndEmailQuery(pnr, email)
        val call = apolloClient.query(query)
            .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)

        // singleOrError fails the Single if the call completes without a response or emits more
        // than one.
        return Rx2Apollo.from(call)
            .subscribeOn(Schedulers.io())
            .singleOrError()
            .map {
                // data() can be null when the server returns only errors, so the mapper receives a
                // nullable value.
                bookingReservationMapper.mapViewModelFromGraphql(it.data())
            }
    }

    fun getTickets(): Single<List<BookingReservationDto>> {
        val call = apolloClient.query(MyBookingsQuery())
            .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)

        return Rx2Apollo.from(call)
            .subscribeOn(Schedulers.io())
            .singleOrError()
            .map {
                bookingReservationMapper.mapViewModelFromGraphql(it.data())
            }
    }

    fun getTicketsWithBookingId(bookingTransactionId: String): Single<List<BookingReservationDto>> {
        val query =
            BookingsByBookingTransactionIdQuery(bookingTransactionId)
        val call = apolloClient.query(query)
            .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)

        return Rx2Apollo.from(call)
            .subscribeOn(Schedulers.io())
            .singleOrError()
            .map {
                bookingReservationMapper.mapViewModelFromGraphql(it.data())
            }
    }

    fun getTicketsWithBookingIdAsFlow(bookingTransactionId: String): Flow<Response<BookingsByBookingTransactionIdQuery.Data>> {
        val query =
            BookingsByBookingTransactionIdQuery(bookingTransactionId)
        val call = apolloClient.query(query)
            .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)

        // The Flow is cold: no request is sent until it is collected, and each new collection runs
        // the query again.
        return call.toFlow()
    }

    fun getBookings(): Flow<Response<MyBookingsQuery.Data>> {
        val call = apolloClient.query(MyBookingsQuery())
            .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)

        return call.toFlow()
    }

    /**
     * Queries only booking status for a transaction id, unlike the full booking lookup above.
     */
    fun getBookingUpdate(bookingTransactionId: String): Flow<Response<BookingStatusByBookingTransactionIdQuery.Data>> {
        val query =
            BookingStatusByBookingTransactionIdQuery(bookingTransactionId)
        val call = apolloClient.query(query)
            .responseFetcher(ApolloResponseFetchers.NETWORK_FIRST)

        return call.toFlow()
    }
}
