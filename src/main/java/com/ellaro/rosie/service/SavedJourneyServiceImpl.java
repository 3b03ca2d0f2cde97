/*
 * Stores saved journeys and their route cells in the app's SQLite database through the contract
 * classes, and reads them back and soft-deletes them. Each operation opens its own
 * EllaRoDatabaseOpenHelper database and closes it when done. The Observable methods do their
 * database work only when subscribed, on the subscriber's thread, because no scheduler is set
 * here. deleteSavedJourney works synchronously. Outbound and inbound legs are tied together:
 * getSavedJourneys links an inbound row to its outbound row, and deleteSavedJourney removes the
 * linked inbound leg as well.
 */
package com.ellaro.rosie.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import com.ellaro.rosie.R;
import com.ellaro.rosie.analytics.AnalyticsHelper;
import com.ellaro.rosie.contract.JourneyDetailsRouteContract;
import com.ellaro.rosie.contract.SavedJourneyOverviewContract;
import com.ellaro.rosie.datasource.EllaRoDatabaseOpenHelper;
import com.ellaro.rosie.model.parameter.SlimJourneyOrderings;
import com.ellaro.rosie.model.viewmodel.JourneyDetailsRouteCell;
import com.ellaro.rosie.model.viewmodel.SavedJourneyOverviewViewModel;

import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.google.common.collect.Lists;
import com.google.common.collect.Ordering;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

import timber.log.Timber;

public class SavedJourneyServiceImpl implements SavedJourneyService {

    SQLiteDatabase db;

    /**
     * Opens the database at call time but writes only on subscription. A null routeCells list
     * writes nothing and emits -1 instead of a row id.
     */
    public Observable<Long> save(final Context context, final SavedJourneyOverviewViewModel savedJourney, final List<JourneyDetailsRouteCell> routeCells) {
        EllaRoDatabaseOpenHelper databaseOpenHelper = new EllaRoDatabaseOpenHelper(context);
        db = databaseOpenHelper.getWritableDatabase();
        final SQLiteDatabase db = databaseOpenHelper.getWritableDatabase();
        return Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                if(routeCells != null) {
                    // save to database
                    db.beginTransaction();
                    // The overview row and the route cells are written in one transaction, so a
                    // failure in either leaves neither committed.
                    long journeyId = SavedJourneyOverviewContract.save(db, savedJourney);
                    JourneyDetailsRouteContract.save(db, journeyId, routeCells);
                    db.setTransactionSuccessful();
                    db.endTransaction();
                    db.close();
                    // The emitted value is the new overview row id returned by
                    // SavedJourneyOverviewContract.save.
                    subscriber.onNext(journeyId);
                    subscriber.onCompleted();

                } else {
                    subscriber.onNext(new Long(-1));
                    subscriber.onCompleted();
                }
            }
        }).doOnError(new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // An exception thrown in the subscribe body arrives here. Ending the transaction
                // without setTransactionSuccessful rolls back the writes, and the final local db
                // captured above, which shadows the field, is then closed.
                throwable.printStackTrace();
                AnalyticsHelper.reportNonFatalError("save", throwable);
                if (db != null && db.isOpen()) {
                    if (db.inTransaction()) {
                        db.endTransaction();
                    }
                    db.close();
                }
            }
        });
    }
    /*save company logo*/
    public void saveLogo(Context ctx, Bitmap bitmap, String bitMapName) {
        FileOutputStream fos = null;
        try {
            // MODE_PRIVATE writes to the app's internal storage and replaces any existing file
            // with the same name.
            fos = ctx.openFileOutput(bitMapName, Context.MODE_PRIVATE);
            // PNG is lossless, so the quality value 90 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
        } catch (Exception e) {
            Timber.e(e, "saving %s failed with message %s", bitMapName, e.getMessage());
        } finally {
            // Catching Throwable also absorbs the NullPointerException thrown when openFileOutput
            // failed and fos stayed null.
            try {
                fos.close();
            } catch (Throwable ignore) {}
        }
    }

    @Override
    public Observable<List<SavedJourneyOverviewViewModel>> getSavedJourneys(final Context context) {
        return Observable.create(new Observable.OnSubscribe<List<SavedJourneyOverviewViewModel>>() {
            @Override
            public void call(Subscriber<? super List<SavedJourneyOverviewViewModel>> subscriber) {
                EllaRoDatabaseOpenHelper databaseOpenHelper = new EllaRoDatabaseOpenHelper(context);
                SQLiteDatabase db = databaseOpenHelper.getReadableDatabase();
                List<SavedJourneyOverviewViewModel> journeys = SavedJourneyOverviewContract.fetchAllAvailable(db,
                        context.getString(R.string.logo_height_url_segment));
                db.close();
                // an entry matching the previous one's search and journey id is its inbound leg: attach it and mark it for removal
                List<SavedJourneyOverviewViewModel> inboundLegs = Lists.newArrayList();
                // Walks backwards, comparing each row with the one before it, so it relies on the
                // fetched order placing an inbound row directly after its outbound row. Example:
                // rows A, B and C share search and journey id. At i=2, B's inbound is set to C; at
                // i=1, A's inbound is set to B. B and C are both removed later, leaving A holding
                // the chain.
                for (int i = journeys.size() - 1; i > 0; i--) {
                    if (journeys.get(i).getSearchId().equals(journeys.get((i-1)).getSearchId())
                          && journeys.get(i).getJourneyId().equals(journeys.get((i-1)).getJourneyId())){
                        inboundLegs.add(journeys.get(i));
                        journeys.get((i-1)).setInbound(journeys.get(i));
                    }
                }
                // Sorting happens after pairing, so it cannot split a pair. Journeys are ordered
                // by departure instant, earliest first.
                Collections.sort(journeys, new Comparator<SavedJourneyOverviewViewModel>() {
                    @Override
                    public int compare(SavedJourneyOverviewViewModel lhs, SavedJourneyOverviewViewModel rhs) {
                        return Long.compare(lhs.getDepartureDateTime().millisecondsInstant(), rhs.getDepartureDateTime().millisecondsInstant());
                    }
                });
                // drop the inbound legs already attached to their outbound journey
                journeys.removeAll(inboundLegs);
                subscriber.onNext(journeys);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public void deleteSavedJourney(final Context context, final SavedJourneyOverviewViewModel journeyToDelete) {
        // The recursion deletes the whole inbound chain first, each leg in its own transaction,
        // before deleting this journey.
        if (journeyToDelete.getInbound() != null){
            deleteSavedJourney(context,journeyToDelete.getInbound());
        }
        EllaRoDatabaseOpenHelper databaseOpenHelper = new EllaRoDatabaseOpenHelper(context);
        SQLiteDatabase db = databaseOpenHelper.getWritableDatabase();
        db.beginTransaction();
        SavedJourneyOverviewContract.softDelete(db, journeyToDelete.getId());
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }

    @Override
    public Observable<List<JourneyDetailsRouteCell>> fetchSavedJourneysRouteDetails(final Context context, final long savedJourneyId) {
        return Observable.create(new Observable.OnSubscribe<List<JourneyDetailsRouteCell>>() {
            @Override
            public void call(Subscriber<? super List<JourneyDetailsRouteCell>> subscriber) {
                EllaRoDatabaseOpenHelper databaseOpenHelper = new EllaRoDatabaseOpenHelper(context);
                SQLiteDatabase db = databaseOpenHelper.getWritableDatabase();
                // The fetch runs inside a transaction on a connection that is closed before
                // sorting, so the sorting below touches only in-memory objects.
                db.beginTransaction();
                List<JourneyDetailsRouteCell> detailsRouteCells = JourneyDetailsRouteContract.fetchForJourney(db, savedJourneyId);
                db.setTransactionSuccessful();
                db.endTransaction();
                db.close();

                // sort the list using SlimJourneyOrderings

                Ordering<JourneyDetailsRouteCell> ordering = SlimJourneyOrderings.getJourneyDetailsRouteCellTimeOrdering();

                // sortedCopy returns a new top-level list and leaves the fetched list unchanged.
                // Each cell's sub-elements are then sorted in place with the same time ordering,
                // which requires getSubElements to return a mutable, non-null list.
                List<JourneyDetailsRouteCell> sortedTopList = ordering.sortedCopy(detailsRouteCells);
                for(JourneyDetailsRouteCell detailsRouteCell : sortedTopList) {
                    Collections.sort(detailsRouteCell.getSubElements(), ordering);
                }

                subscriber.onNext(sortedTopList);
                subscriber.onCompleted();
            }
        });
    }

}
