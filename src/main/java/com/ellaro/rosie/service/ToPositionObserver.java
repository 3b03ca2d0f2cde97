/*
 * Receives a looked-up destination for a LocationChooser, stores it as toPosition and passes it
 * alone to the callback. Null results are ignored, and errors are only logged.
 */
package com.ellaro.rosie.service;

import com.ellaro.rosie.wsclient.model.dto.PositionDto;

import rx.Observer;

import timber.log.Timber;

class ToPositionObserver implements Observer<PositionDto> {

    LocationChooser locationChooser;
    LocationChooser.OnLocationsReceived onLocationsReceived;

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
            locationChooser.toPosition = res;
            if (onLocationsReceived != null) {
                onLocationsReceived.OnLocationReceived(locationChooser.toPosition);
            }
        }
    }
}
