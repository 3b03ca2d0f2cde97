/*
 * Resolves an origin position, a destination position or both by id through PositionLookupService,
 * and hands the results to an OnLocationsReceived callback. The origin lookup goes through
 * FromPositionObserver, which writes fromPosition back into this object. When a destination id
 * exists, it then calls the no-argument getToLocationFromId, so both positions reach the callback
 * in one call. Each lookup runs on a new thread and is delivered on the Android main thread.
 */
package com.ellaro.rosie.service;

import com.ellaro.rosie.model.AppIndexDto;
import com.ellaro.rosie.wsclient.model.dto.PositionDto;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LocationChooser {
    PositionDto fromPosition;
    PositionDto toPosition;
    /**
     * -1 in either id field means that position is absent.
     */
    long toPositionId;
    long fromPositionId;
    PositionLookupService positionLookupService;
    private LocationChooser.OnLocationsReceived onLocationsReceived;

    public LocationChooser(long fromPositionId, long toPositionId, PositionLookupService positionLookupService) {
        this.fromPositionId = fromPositionId;
        this.toPositionId = toPositionId;
        this.positionLookupService = positionLookupService;
    }

    public LocationChooser(long fromPositionId, PositionLookupService positionLookupService) {
        this(fromPositionId, -1, positionLookupService);
    }

    /**
     * Only the destination, the page's arrival id.
     */
    public LocationChooser(AppIndexDto appIndexDto, PositionLookupService positionLookupService) {
        // Long.parseLong throws NumberFormatException if the arrival id is null or not a decimal
        // long.
        this(-1, Long.parseLong(appIndexDto.getArrivalId()), positionLookupService);
    }

    /**
     * Looks up the origin, then the destination when there is one; the callback gets both together.
     */
    public void getFromLocationById(LocationChooser.OnLocationsReceived onLocationsReceived) {
        // Stored so the chained destination lookup in the no-argument getToLocationFromId reaches
        // the same callback.
        this.onLocationsReceived = onLocationsReceived;
        FromPositionObserver observer = new FromPositionObserver();
        observer.locationChooser = this;
        observer.onLocationsReceived = onLocationsReceived;
        fetchLocationById(fromPositionId, observer);
    }

    /**
     * Looks up the destination alone; the callback gets only it.
     */
    public void getToLocationFromId(LocationChooser.OnLocationsReceived onLocationsReceived) {
        ToPositionObserver observer = new ToPositionObserver();
        observer.locationChooser = this;
        observer.onLocationsReceived = onLocationsReceived;
        fetchLocationById(toPositionId, observer);
    }

    /**
     * Relies on fromPosition and onLocationsReceived already being set by getFromLocationById. If
     * either is missing, the destination is stored but no callback fires.
     */
    public void getToLocationFromId() {
        Observer<PositionDto> observer = new Observer<PositionDto>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Timber.e(e, "error in lookup response");
            }

            @Override
            public void onNext(PositionDto res) {
                if (res != null) {
                    toPosition = res;
                    if (fromPosition != null && onLocationsReceived !=null) {
                        // Positions arrive with the origin first and the destination second.
                        onLocationsReceived.OnLocationReceived(fromPosition,toPosition);
                    }
                }

            }
        };
        fetchLocationById(toPositionId, observer);
    }

    private void fetchLocationById(long id, Observer<PositionDto> observer) {
        // The lookup service answers with an RxJava 2 observable; this flow subscribes RxJava 1 observers.
        Observable<PositionDto> lookup = Observable.create(subscriber -> positionLookupService.getPositionById(id)
                .subscribe(subscriber::onNext, subscriber::onError, subscriber::onCompleted));
        // subscribeOn starts each lookup on a fresh thread. observeOn moves delivery to the main
        // thread, so observers may touch UI state.
        lookup.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public interface OnLocationsReceived {
        /**
         * Receives one position for a single lookup, or the origin then the destination when both
         * ids were resolved.
         */
        void OnLocationReceived(PositionDto... positions);
    }


}
