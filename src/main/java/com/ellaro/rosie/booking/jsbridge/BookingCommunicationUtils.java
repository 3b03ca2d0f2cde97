/*
 * Turns a booking-success message into an MWBookingReservationDto and reports it to one of two
 * interceptors. The web-bridge path accepts either a raw JSON payload, optionally repaired and
 * then parsed with Gson, or a FrontendBookingResponseDto mapped field by field. Both reach one
 * private worker that looks up the booking's tickets on an io scheduler, records a tracking event,
 * copies disclaimer texts onto every ticket and calls the interceptor's reservation-success
 * callback. The RN path builds the same DTO, plus a ticket type, and forwards it to the RN
 * interceptor. All methods are static and share no state.
 */
package com.ellaro.rosie.booking.jsbridge;

import android.app.Activity;
import android.util.Log;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.ellaro.rosie.analytics.AnalyticsHelper;
import com.ellaro.rosie.booking.bookingtransactionservice.RNBookingInterceptorImpl;
import com.ellaro.rosie.booking.bookingtransactionservice.dto.DisclaimersItem;
import com.ellaro.rosie.booking.bookingtransactionservice.dto.FrontendBookingResponseDto;
import com.ellaro.rosie.event.BookingEventsAware;
import com.ellaro.rosie.model.mw.MWBookingReservationDto;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tickets.data.model.BookingDisclaimerDto;
import com.ellaro.rosie.tickets.data.model.BookingReservationDto;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.tracking.model.BookingRetrievedModel;
import com.google.gson.Gson;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class BookingCommunicationUtils {

    /**
     * The JSON payload carries no count of earlier bookings, so this path always passes false as
     * the first-booking flag.
     */
    public static void ellaroBookingReservationSuccessWithTicket (String jsonPayload, BookingCommunicationInterceptor bookingCommunicationInterceptor, EventsAware eventsAware, String userProfileId) {

        MWBookingReservationDto mwBookingReservationDto = null;


        try {
            // The repair runs only when the config flag is on. If configService is null here, the
            // exception is caught below and the original payload is parsed instead.
            if (bookingCommunicationInterceptor.configService.shouldCorrectMWJson() ) {
                Timber.d("shouldCorrectMWJson %b" ,bookingCommunicationInterceptor.configService.shouldCorrectMWJson());
                // Undoes string-encoded arrays: "items":"[{\"a\":1}]" becomes "items":[{\"a\":1}]
                // after the first two replaces, then "items":[{"a":1}] after unescaping. Every
                // match anywhere in the payload is rewritten, not only array fields.
                String correctedPayload = jsonPayload
                        .replace("\"[{", "[{")
                        .replace("}]\"", "}]")
                        .replace("\\\"", "\"");

                Gson gson = new Gson();
                mwBookingReservationDto = gson.fromJson(correctedPayload, MWBookingReservationDto.class);
            }
        } catch (Exception e) {
            try {
                AnalyticsHelper.reportNonFatalError("BookingCommunicationUtils ellaroBookingReservationSuccessWithTicket error parsing json", e);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Timber.i(e, "shouldCorrectMWJson");
        }

        if (mwBookingReservationDto == null ) { // correction disabled or failed: parse the original payload

            Gson gson = new Gson();
            // This parse is outside any try, so malformed JSON throws out of this method and the
            // worker is never called.
            mwBookingReservationDto = gson.fromJson(jsonPayload, MWBookingReservationDto.class);

        }

        ellaroBookingReservationSuccessWithTicket(mwBookingReservationDto, bookingCommunicationInterceptor, eventsAware, userProfileId, false);
    }

    public static void ellaroBookingReservationSuccessWithTicket (FrontendBookingResponseDto frontendBookingResponseDto, BookingCommunicationInterceptor bookingCommunicationInterceptor, EventsAware eventsAware, String userProfileId) {

        // The filter runs before the limit, so the first three items whose stages contain
        // "postsale" are kept. For example, five items where only the 1st, 2nd, 4th and 5th are
        // postsale yield the messages of the 1st, 2nd and 4th.
        MWBookingReservationDto mwBookingReservationDto = new MWBookingReservationDto(frontendBookingResponseDto.getBookingSessionId(),
                                                            frontendBookingResponseDto.getConfirmationEmail(),
                                                            null,
                                                            Stream.of(frontendBookingResponseDto.getJourneyInfo().getDisclaimers())
                                                                    .filter(it -> it.getStages().contains("postsale"))
                                                                    .limit(3)
                                                                    .map(DisclaimersItem::getMessage)
                                                                    .collect(Collectors.toList()),
                                                            frontendBookingResponseDto.getVoucherCode(),
                                                            frontendBookingResponseDto.getVoucherPrice(),
                                                            null);
        // The first-booking flag is true only when the previous successful bookings count is 0; a
        // count of 2 gives false.
        ellaroBookingReservationSuccessWithTicket(mwBookingReservationDto, bookingCommunicationInterceptor, eventsAware, userProfileId, frontendBookingResponseDto.getUserPreviousSuccessfulBookings() == 0);
    }


    private static void ellaroBookingReservationSuccessWithTicket (MWBookingReservationDto mwBookingReservationDto, BookingCommunicationInterceptor bookingCommunicationInterceptor, EventsAware eventsAware, String userProfileId, Boolean firstBooking) {

        try {

            // When the top-level email is null, this falls back to the first outbound
            // sub-segment's email. A missing segment or an empty array throws, and the outer catch
            // then reports success with null data.
            String email = mwBookingReservationDto.getEmail() == null ? mwBookingReservationDto.getOutboundSegment().getSubSegments()[0].getEmail() : mwBookingReservationDto.getEmail();

            String bookingId = mwBookingReservationDto.getBookingId();
            // This is set before the null check, so the overlay's bookingUUID becomes null when
            // the payload has no booking id.
            bookingCommunicationInterceptor.getBookingOverlay().bookingUUID = bookingId;
            Log.e("ellaroBookingReservationSuccessWithTicket",bookingId);
            if (bookingId != null) {
                // The lookup is asynchronous, so this method returns before the tickets arrive.
                // The callbacks below, including the call to the interceptor, may run off the
                // calling thread.
                bookingCommunicationInterceptor.getTicketsRepository()
                        .getTicketWithBookingId(bookingId, true)
                        .subscribeOn(Schedulers.io())
                        .doOnSuccess(ticketList -> {

                            Timber.i("Anonymous TICKETS Found all tickets in %d", ticketList.size());

                            eventsAware.trackBookingSuccessfullyAdded(
                                    new BookingRetrievedModel(BookingEventsAware.BookingTriggerType.BOOKING_SUCCESS,
                                            bookingId,
                                            email,
                                            ticketList,
                                            userProfileId)
                            );

                            // Each ticket gets its own new list, replacing what it had, with one
                            // entry per text keyed by that ticket's composite key. Two tickets and
                            // three texts give six entries, three per ticket. Nothing changes when
                            // the list is null or empty.
                            if ((mwBookingReservationDto.getDisclaimers() != null) && (mwBookingReservationDto.getDisclaimers().size() > 0)) {
                                for (BookingReservationDto bookingReservationDto : ticketList) {

                                    List<BookingDisclaimerDto> bookingDisclaimerDto = new ArrayList<>();

                                    for (String text : mwBookingReservationDto.getDisclaimers()) {
                                        bookingDisclaimerDto.add(new BookingDisclaimerDto(bookingReservationDto.getBookingCompositeKey(), "", text));
                                    }

                                    bookingReservationDto.setDisclaimers(bookingDisclaimerDto);
                                }
                            }
                            // Runs after tracking and after disclaimers are attached, so the
                            // interceptor receives the enriched ticket list.
                            bookingCommunicationInterceptor.ellaroBookingReservationSuccess(mwBookingReservationDto, ticketList, firstBooking);

                        })
                        .doOnError(throwable -> {
                            Timber.i(throwable);
                            try {
                                AnalyticsHelper.reportNonFatalError("BookingCommunicationUtils.class /journeys email/bookingId", throwable);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A failed lookup still reports the reservation, but with null
                            // tickets.
                            bookingCommunicationInterceptor.ellaroBookingReservationSuccess(mwBookingReservationDto, null, firstBooking);
                        })
                        .subscribe(ticketList -> { }, throwable -> { });

            } else {
                // Without a booking id, the parsed DTO is dropped and the interceptor gets null
                // for both the DTO and the tickets.
                bookingCommunicationInterceptor.ellaroBookingReservationSuccess(null, null, firstBooking);
            }
        } catch (Exception e) {//Unexpected error
            try {
                AnalyticsHelper.reportNonFatalError("BookingCommunicationUtils error parsing json", e);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            bookingCommunicationInterceptor.ellaroBookingReservationSuccess(null, null, firstBooking);
        }
    }


    /**
     * Same mapping as the web-bridge variant, except ticketType is passed into the reservation
     * instead of null.
     */
    public static void rnBookingReservationSuccessWithTicket (FrontendBookingResponseDto frontendBookingResponseDto, TicketsRepository ticketsRepository, EventsAware eventsAware, String userProfileId, RNBookingInterceptorImpl rnBookingInterceptor, Activity currentActivity, String bookingTransactionId, BigBrother bigBrother, String ticketType) {


        MWBookingReservationDto mwBookingReservationDto = new MWBookingReservationDto(frontendBookingResponseDto.getBookingSessionId(),
                frontendBookingResponseDto.getConfirmationEmail(),
                null,
                Stream.of(frontendBookingResponseDto.getJourneyInfo().getDisclaimers())
                        .filter(it -> it.getStages().contains("postsale"))
                        .limit(3)
                        .map(DisclaimersItem::getMessage)
                        .collect(Collectors.toList()),
                frontendBookingResponseDto.getVoucherCode(),
                frontendBookingResponseDto.getVoucherPrice(),
                ticketType);
        rnBookingReservationSuccessWithTicket(mwBookingReservationDto, ticketsRepository, eventsAware, userProfileId, rnBookingInterceptor, currentActivity, bookingTransactionId, bigBrother, frontendBookingResponseDto.getUserPreviousSuccessfulBookings() == 0);
    }



    /**
     * ticketsRepository, eventsAware and userProfileId are accepted but not used; the lookup and
     * tracking here are left to the RN interceptor.
     */
    private static void rnBookingReservationSuccessWithTicket(MWBookingReservationDto mwBookingReservationDto, TicketsRepository ticketsRepository, EventsAware eventsAware, String userProfileId, RNBookingInterceptorImpl rnBookingInterceptor, Activity currentActivity, String bookingTransactionId, BigBrother bigBrother, Boolean firstBooking) {
        // Unlike the web-bridge worker, nothing here is wrapped in try/catch, so an exception from
        // the RN interceptor reaches the caller.
        rnBookingInterceptor.rnBookingReservationSuccess(currentActivity,bookingTransactionId,null,bigBrother,mwBookingReservationDto, firstBooking);
    }

}
