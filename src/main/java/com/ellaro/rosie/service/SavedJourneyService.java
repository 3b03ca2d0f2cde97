package com.ellaro.rosie.service;

import android.content.Context;

import com.ellaro.rosie.model.viewmodel.JourneyDetailsRouteCell;
import com.ellaro.rosie.model.viewmodel.SavedJourneyOverviewViewModel;

import java.util.List;

import rx.Observable;

/**
 * Saved journeys live in the local database; the reads return Observables that do their work on
 * subscription.
 */
public interface SavedJourneyService {

    /**
     * Fetch all saved journeys from database
     */
    Observable<List<SavedJourneyOverviewViewModel>> getSavedJourneys(final Context applicationContext);


    /**
     * delete a saved journey from database
     */
    void deleteSavedJourney(final Context context, final SavedJourneyOverviewViewModel journeyToDelete);


    /**
     * Fetch details about the route from database
     */
    Observable<List<JourneyDetailsRouteCell>> fetchSavedJourneysRouteDetails(final Context context, final long savedJourneyId);

}
