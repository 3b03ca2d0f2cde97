/*
 * Serves ticket lookups from a JSON file bundled as a raw resource instead of calling the network.
 * Each of the three methods returns a Single that does its work only when subscribed. On
 * subscription it opens the resource through the context held by the given MockRetrofitModule,
 * parses the resource with Gson into a list of JourneyResultDto, and emits that list. The auth,
 * email, booking id and PNR arguments are not read, so every call yields the same list, parsed
 * afresh each time.
 */
package com.ellaro.rosie.di.module

import com.ellaro.rosie.R
import com.ellaro.rosie.tickets.JourneyResultDto
import com.ellaro.rosie.tickets.data.api.TicketsApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.io.InputStreamReader
import retrofit2.http.Header
import timber.log.Timber

// Serves the journeys bundled in the raw resources instead of calling the backend.
class MockTicketsApi(private val module: MockRetrofitModule) : TicketsApi{
    override fun getTickets(@Header("Authorization") auth: String): Single<List<JourneyResultDto>> {
        Timber.i("Mock service: provideTicketsApiService getTickets")
        return Single.create<List<JourneyResultDto>> { single ->
            try {
                val inputStream = module.context.resources.openRawResource(R.raw.journeys_example_db)
                val inputStreamReader = InputStreamReader(inputStream)
                // The anonymous TypeToken subclass keeps the generic List<JourneyResultDto> type
                // at runtime, so Gson builds DTO objects rather than untyped maps.
                val list = Gson().fromJson<List<JourneyResultDto>>(inputStreamReader, object : TypeToken<List<JourneyResultDto>>() {
                }.type)
                single.onSuccess(list)
            } catch (e: Exception) {
                // Exceptions from opening or parsing are only logged and onError is never called,
                // so the subscriber then receives neither a list nor an error.
                Timber.e(e)
            }
        }
    }

    /**
     * Neither email nor bookingId is used; the result matches getTickets.
     */
    override fun getTicketsWithBookingId(
        email: String,
        bookingId: String
    ): Single<List<JourneyResultDto>> {
        return Single.create<List<JourneyResultDto>> { single ->
            try {
                val inputStream = module.context.resources.openRawResource(R.raw.journeys_example_db)
                val inputStreamReader = InputStreamReader(inputStream)
                val list = Gson().fromJson<List<JourneyResultDto>>(inputStreamReader, object : TypeToken<List<JourneyResultDto>>() {
                }.type)
                single.onSuccess(list)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Neither email nor pnr is used; the result matches getTickets.
     */
    override fun getTicketsWithPnr(
        email: String,
        pnr: String
    ): Single<List<JourneyResultDto>> {
        return Single.create<List<JourneyResultDto>> { single ->
            try {
                val inputStream = module.context.resources.openRawResource(R.raw.journeys_example_db)
                val inputStreamReader = InputStreamReader(inputStream)
                val list = Gson().fromJson<List<JourneyResultDto>>(inputStreamReader, object : TypeToken<List<JourneyResultDto>>() {
                }.type)
                single.onSuccess(list)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

}
