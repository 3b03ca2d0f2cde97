/*
 * Receives the looked-up origin for a LocationChooser and stores it on the chooser as
 * fromPosition. It then either starts the destination lookup, when a destination id is set, or
 * hands the origin alone to the callback.
 */
package com.ellaro.rosie.service;

import com.ellaro.rosie.wsclient.model.dto.PositionDto;

import rx.Observer;

import timber.log.Timber;

class FromPositionObserver implements Observer<PositionDto> {

    LocationChooser.OnLocationsReceived onLocationsReceived;
    LocationChooser locationChooser;

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e, "error in lookup response");
    }




    @Override
    public void onNext(PositionDto res) {
        if(res != null){
            locationChooser.fromPosition = res;
            // -1 marks that no destination id was given. Otherwise the chained destination
            // observer delivers both positions together.
            if (locationChooser.toPositionId != -1){
                locationChooser.getToLocationFromId();
            }else if(locationChooser.fromPosition!= null && onLocationsReceived != null){
                onLocationsReceived.OnLocationReceived(locationChooser.fromPosition);
            }
        }

    }
}
