/*
 * Builds a booking request from a chosen offer and its search metadata, then sends it to the
 * booking web service to open a booking session. The constructor fills the web service, locale and
 * preference fields from the application's injection graph, and both methods read those fields.
 * generateTransactionIdFromWeb reads the stored auth key and calls generateBookingRequest. It then
 * logs the request, runs createBookingSession off the main thread and hands each response or error
 * to a NewBookingFlowInterface on the main thread.
 */
package com.ellaro.rosie.booking.bookingtransactionservice;

import android.app.Activity;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.booking.bookingtransactionservice.dto.BookingRequestDto;
import com.ellaro.rosie.booking.bookingtransactionservice.dto.BookingResponseDto;
import com.ellaro.rosie.booking.bookingtransactionservice.dto.ClickoutMetaDataDto;
import com.ellaro.rosie.booking.bookingtransactionservice.dto.SearchOptions;
import com.ellaro.rosie.booking.bookingtransactionservice.dto.SeatReservationOptions;
import com.ellaro.rosie.di.scopes.ApiLocale;
import com.ellaro.rosie.model.viewmodel.OfferCellViewModel;
import com.ellaro.rosie.service.EncryptedSharedPreferenceService;
import com.ellaro.rosie.srp.SearchMetadataDto;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.model.PositionDto;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class BookingTransactionFetcher {

    BookingAPIWebService bookingTransactionService;

    protected EncryptedSharedPreferenceService sharedPreferencesService;

    /**
     * Locale string from the injection graph, selected by the ApiLocale qualifier; copied into
     * every request that generateBookingRequest builds.
     */
    @ApiLocale
    String locale;

    /**
     * Replaced on each generateBookingRequest call, so it holds only the most recent request.
     */
    BookingRequestDto requestDto;

    /**
     * The activity's application must be a EllaRoApplication; otherwise the cast throws
     * ClassCastException before injection happens.
     */
    public BookingTransactionFetcher(Activity activity) {
        ((EllaRoApplication)activity.getApplication()).getApplicationGraph().inject(this);
    }

    /**
     * Nothing read from the offer or metadata is null-checked, so a null price, position or chosen
     * leg makes this throw NullPointerException before a request is returned.
     */
    public BookingRequestDto generateBookingRequest(OfferCellViewModel offerCellViewModel, SearchMetadataDto searchMetadataDto) {

        requestDto = new BookingRequestDto();

        // For a round trip the journey id and segment type come from the inbound leg, otherwise
        // from the outbound leg. A one-way search therefore sends the outbound leg's journey id
        // and the name of its segment type enum.
        ClickoutMetaDataDto clickoutMetaData = new ClickoutMetaDataDto("MOBILE",
                offerCellViewModel.getFareId(),
                searchMetadataDto.getSearchId(),
                offerCellViewModel.getProviderIdentifier(),
                "0",
                offerCellViewModel.getPrice().getCurrency().name(),
                searchMetadataDto.isRoundTrip() ? searchMetadataDto.getInboundLeg().getJourneyId()
                        : searchMetadataDto.getOutBoundLeg().getJourneyId(),
                (searchMetadataDto.isRoundTrip() ? searchMetadataDto.getInboundLeg().getSegmentType()
                        : searchMetadataDto.getOutBoundLeg().getSegmentType()).name());
        requestDto.setClickoutMetaData(clickoutMetaData);

        requestDto.setCurrency(offerCellViewModel.getPrice().getCurrency().name());
        requestDto.setDisplayPrice(offerCellViewModel.getPrice().getCents());
        // Both sides of this comparison are fixed, differing literals, so the domain is always
        // "com".
        requestDto.setDomain("huawei".equals("qa") ? "ninja" : "com");
        requestDto.setLocale(locale);
        requestDto.setOfferStoreId(offerCellViewModel.getOfferStoreId());
        requestDto.setProvider(offerCellViewModel.getProviderIdentifier());
        requestDto.setPlatform("ANDROID");

        PositionDto departurePositionDto = searchMetadataDto.getDeparturePosition();
        PositionDto arrivalPositionDto = searchMetadataDto.getArrivalPosition();

        // The segment type follows the same round-trip rule as the clickout metadata above, and
        // both position ids are turned into Long values.
        SearchOptions searchOptions = new SearchOptions("ANDROID",
                departurePositionDto.getCountryCode(),
                searchMetadataDto.getSearchId(),
                Long.valueOf(departurePositionDto.getPositionId()),
                arrivalPositionDto.getCountryCode(),
                Long.valueOf(arrivalPositionDto.getPositionId()),
                arrivalPositionDto.getDisplayName(),
                departurePositionDto.getDisplayName(),
                (searchMetadataDto.isRoundTrip() ? searchMetadataDto.getInboundLeg().getSegmentType()
                        : searchMetadataDto.getOutBoundLeg().getSegmentType()).name());

        requestDto.setSearchOptions(searchOptions);

        // Reservation is on only when the offer supports it and it is either selected or priced 0.
        // Supported, unselected and priced 0 gives true; supported, unselected and priced 500
        // gives false; an unsupported offer always gives false.
        boolean showSeatReservationsEnabled = offerCellViewModel.isSeatReservationSupported() &&
                (offerCellViewModel.isSeatReservationSelected() || offerCellViewModel.getSeatReservationPrice() == 0);

        // Seat preferences are sent only when reservation is on; otherwise null goes in their
        // place.
        SeatReservationOptions seatReservationOptions = new SeatReservationOptions(
                showSeatReservationsEnabled,
                showSeatReservationsEnabled ? offerCellViewModel.getSelectedSeatPreferences() : null);


        requestDto.setSeatReservationOptions(seatReservationOptions);

        return requestDto;
    }

    public void generateTransactionIdFromWeb(OfferCellViewModel offerCellViewModel, SearchMetadataDto searchMetadataDto,
    final NewBookingFlowInterface newBookingFlowInterface) {

        String authKey = sharedPreferencesService.getAuthKey();
        // With no stored key the header is an empty string rather than a bare "Bearer " prefix.
        String authHeader = Strings.isNullOrEmpty(authKey) ? "" : "Bearer " + authKey;
        BookingRequestDto bookingRequestDto = generateBookingRequest(offerCellViewModel, searchMetadataDto);
        // Logs the whole request, serialized as JSON, at debug level.
        Timber.d(new Gson().toJson(bookingRequestDto));
        // subscribeOn runs the web call on the io scheduler and observeOn moves the callbacks to
        // the Android main thread, so the interface methods below can update views.
        bookingTransactionService.createBookingSession(bookingRequestDto, authHeader)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BookingResponseDto>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BookingResponseDto value) {
                        newBookingFlowInterface.onTransactionIdReturned(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged and then passed on once; no retry is made here.
                        Timber.e(e);
                        newBookingFlowInterface.onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Result callbacks for generateTransactionIdFromWeb; both are invoked on the Android main
     * thread.
     */
    public interface NewBookingFlowInterface {
        void onTransactionIdReturned(BookingResponseDto response);

        void onFailure(Throwable throwable);
    }
}
