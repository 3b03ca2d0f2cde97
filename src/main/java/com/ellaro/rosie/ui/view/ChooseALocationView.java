/*
 * Presents a selectable list of travel positions for either the origin or the destination of a
 * search, built from a current-location cell, recent searches, suggested destinations and typed
 * lookup results. The constructor injects the services, starts a fused-location client and stacks
 * the row sections into one merge adapter. A location fix is turned into the closest position,
 * which fills the current-location cell and loads suggestions for it. Typed text swaps the history
 * sections for lookup results. A tap resolves the position, stores its id at the front of the
 * session's recent list, and posts an origin or destination event chosen by isFromLocation. Event
 * handlers only receive posts between resumeView and pauseView, and the static fromPosition,
 * toPosition and lastKnownLocation are shared by every instance.
 */
package com.ellaro.rosie.ui.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.appcompat.app.AlertDialog;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.ellaro.Session;
import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.analytics.UserUUIDHelper;
import com.ellaro.rosie.errormanagement.ErrorManagement;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.event.SearchUiEvent;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.PositionLookupService;
import com.ellaro.rosie.service.SearchHistoryService;
import com.ellaro.rosie.tracking.model.ExceptionModel;
import com.ellaro.rosie.tracking.model.SearchPageModel;
import com.ellaro.rosie.ui.adapter.MergeAdapter;
import com.ellaro.rosie.util.EspressoIdlingResource;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.wsclient.model.dto.PositionDto;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.common.base.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ChooseALocationView extends FrameLayout implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Replaced by each non-null fix in onLocationChanged; static, so every instance and any other
     * reader sees the same value.
     */
    public static Location lastKnownLocation;
    /**
     * Cap applied by filterLastLocation. It is static, so once initMergeAdapters lowers it to 3
     * the lower value stays for every later instance.
     */
    private static int MAX_NUMBER_OF_LAST_SEARCHES = 7;
    /**
     * Ids of the currently chosen origin and destination, written by refreshBeforeAnimation;
     * filterLastLocation drops the one for the end being edited, and the current-location cell is
     * hidden when it matches either.
     */
    public static long fromPosition, toPosition;
    /**
     * The injected fields stay null in edit mode, because injection only runs outside it.
     */
    @Inject
    PositionLookupService pls;
    @Inject
    SearchHistoryService shs;
    @Inject
    protected DefaultEventBus eventBus;
    @Inject
    Session session;


    private RecentSearchesHeader recentSearchesHeader;
    ListView listView;
    private SuggestionsHeader suggestionsHeader;
    private RecentLookupsAdapter previousPositionsAdapter;
    /**
     * True while the origin is being picked, false for the destination; it selects the event sent
     * by sendPositionDelegate and the id skipped by filterLastLocation.
     */
    boolean isFromLocation = false;
    private PositionLookupAdapter lookupAdapter;

    /**
     * Set only in onConnected, with high accuracy and a one second interval, and reused by the
     * PermissionRequested handler.
     */
    LocationRequest mLocationRequest;
    /**
     * The only adapter the list holds; its sections appear in the order they are added: current
     * location, recent, suggestions, lookup results.
     */
    private MergeAdapter topMergeAdapter;
    private MergeAdapter previousPositionsMergeAdapter;
    private MergeAdapter myLocationMergeAdapter;
    private MergeAdapter suggestedDestinationsMergeAdapter;
    private SuggestedDestinationsAdapter mSuggestedDestinationsAdapter;
    @Inject
    ConfigService mConfigService;
    @Inject
    EventsAware mEventsAware;
    private MyLocationCell myLocationCell;

    /**
     * Stays null in edit mode or when Play services is unavailable, so every use checks for null
     * first.
     */
    private GoogleApiClient client;


    /**
     * Set when the current-location cell is tapped; onLocationChanged consumes it and repeats the
     * tap once a closest position arrives.
     */
    private boolean clickedMyLocationCell = false;

    /**
     * Recomputed by refreshBeforeAnimation; historyCellsVisible only shows the current-location
     * section while this is true.
     */
    private boolean showMyLocation = true;

    boolean triggerClick = true;

    public ChooseALocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        client = null;
        // The layout must be inflated before findViewById can find the list.
        LayoutInflater.from(context).inflate(R.layout.choose_a_location_view, this);

        listView = (ListView) findViewById(R.id.select_position_list);
        ViewCompat.setElevation(listView, 0f);
        // Injection has to precede every use of eventBus, mConfigService or shs below and in
        // initMergeAdapters.
        if (!isInEditMode()) {


            ((EllaRoApplication) context.getApplicationContext()).getApplicationGraph().inject(this);

            // If Play services is missing no client is built, and the result code is posted so
            // listeners can react to location being unavailable.
            int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            if (resultCode == ConnectionResult.SUCCESS) {

                client = new GoogleApiClient.Builder(getContext())
                        .addApi(LocationServices.API)
                        .addConnectionCallbacks(this)
                        .addOnConnectionFailedListener(this)
                        .build();
                // Connecting is asynchronous; onConnected or onConnectionFailed is called later.
                client.connect();

            } else {

                eventBus.post(new SearchUiEvent.LocationTurnedOff(resultCode));
            }
        }

        // Created before initMergeAdapters, which adds this cell as the first row.
        myLocationCell = new MyLocationCell(this.getContext());

        if (!isInEditMode())
            initMergeAdapters();

        listView.setOnItemClickListener(this);

    }

    /**
     * Builds the section tree behind the list. Building RecentLookupsAdapter starts a
     * recent-search fetch, which needs shs to be injected. The suggestions section only gets a
     * header and adapter when destinations are enabled; otherwise it stays empty and
     * mSuggestedDestinationsAdapter stays null.
     */
    public void initMergeAdapters() {
        topMergeAdapter = new MergeAdapter();
        previousPositionsMergeAdapter = new MergeAdapter();
        myLocationMergeAdapter = new MergeAdapter();
        suggestedDestinationsMergeAdapter = new MergeAdapter();


        lookupAdapter = new PositionLookupAdapter(getContext(), android.R.layout.simple_list_item_1);
        previousPositionsAdapter = new RecentLookupsAdapter(getContext(), android.R.layout.simple_list_item_1);

        myLocationMergeAdapter.addView(myLocationCell, true);

        recentSearchesHeader = new RecentSearchesHeader(getContext());
        suggestionsHeader = new SuggestionsHeader(getContext());

        previousPositionsMergeAdapter.addView(recentSearchesHeader);

        Boolean destEnabled = mConfigService.isDestinationsEnabled();
        if (mConfigService.isDestinationsEnabled() && destEnabled != null && destEnabled) {
            // With suggestions shown, the recent list is cut to three entries to leave room for
            // them.
            MAX_NUMBER_OF_LAST_SEARCHES = 3;
            mSuggestedDestinationsAdapter = new SuggestedDestinationsAdapter(getContext(), android.R.layout.simple_list_item_1);
            mSuggestedDestinationsAdapter.clear();
            suggestedDestinationsMergeAdapter.addView(suggestionsHeader);
            suggestedDestinationsMergeAdapter.addAdapter(mSuggestedDestinationsAdapter);
        }
        previousPositionsMergeAdapter.addAdapter(previousPositionsAdapter);

        // The order of these calls fixes the row order the user sees.
        topMergeAdapter.addAdapter(myLocationMergeAdapter);
        topMergeAdapter.addAdapter(previousPositionsMergeAdapter);
        topMergeAdapter.addAdapter(suggestedDestinationsMergeAdapter);
        topMergeAdapter.addAdapter(lookupAdapter);


        listView.setAdapter(topMergeAdapter);
    }

    /**
     * Refetches the recent list asynchronously and returns to history mode straight away; the
     * recent rows change when the fetch completes.
     */
    public void refreshAdapter() {
        if (getContext() != null) {
            refreshRecentSearches(getContext());
            historyCellsVisible(true);
        }
    }

    /**
     * Rows for typed lookup results. The tag carries the PositionDto that onItemClick reads, and
     * the list-name prefix matches neither prefix checked in sendPositionDelegate.
     */
    public class PositionLookupAdapter extends ArrayAdapter<PositionDto> {

        public PositionLookupAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new cell is built for each row and convertView is never reused.
            final ChosenPositionCell positionCell = new ChosenPositionCell(getContext());

            PositionDto p = getItem(position);
            positionCell.setCellValue(p);
            positionCell.setListName("Position Lookup-" + position);
            positionCell.setTag(p);

            return positionCell;
        }
    }

    /**
     * Rows for recent searches. The constructor starts a refresh whose result arrives later on the
     * main thread and is dropped if previousPositionsAdapter is still null at that point.
     */
    public class RecentLookupsAdapter extends ArrayAdapter<PositionDto> {
        public RecentLookupsAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);

            Preconditions.checkNotNull(shs);

            refreshRecentSearches(getContext());
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Context context = getContext();

            final ChosenPositionCell positionCell = new ChosenPositionCell(context);
            PositionDto p = getItem(position);
            positionCell.setCellValue(p);
            positionCell.setTag(p);

            positionCell.setListName("Recent Lookups-" + position);

            // The last row has no divider: with three items, position 2 gives 2 + 1 == 3.
            if (position + 1 == previousPositionsAdapter.getCount())
                positionCell.disableDivider();

            return positionCell;
        }
    }

    /**
     * Rows for suggested destinations, filled only by populateDestinations; the list-name prefix
     * triggers the suggestion event in sendPositionDelegate.
     */
    public class SuggestedDestinationsAdapter extends ArrayAdapter<PositionDto> {
        public SuggestedDestinationsAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
            Preconditions.checkNotNull(shs);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Context context = getContext();
            final ChosenPositionCell positionCell = new ChosenPositionCell(context);

            PositionDto p = getItem(position);

            positionCell.setListName("Suggested Destinations-" + position);
            positionCell.setCellValue(p);
            positionCell.setTag(p);

            return positionCell;
        }
    }

    /**
     * History mode and lookup mode exclude each other: true shows recent and suggestions, plus
     * current location when showMyLocation holds, and hides lookups; false shows only the lookup
     * rows.
     */
    public void historyCellsVisible(boolean visible) {
        topMergeAdapter.setActive(previousPositionsMergeAdapter, visible);
        topMergeAdapter.setActive(myLocationMergeAdapter, visible && showMyLocation);
        topMergeAdapter.setActive(suggestedDestinationsMergeAdapter, visible);
        topMergeAdapter.setActive(lookupAdapter, !visible);
    }

    /**
     * A successful lookup replaces the lookup rows and switches to lookup mode. An error empties
     * the lookup rows but leaves the section state as it was. The Disposable is ignored, so
     * earlier lookups keep running and the last response to arrive decides the rows.
     */
    public void lookupTextChanged(final String input) {
        Timber.i("suggest %s", input);
        Preconditions.checkNotNull(pls);

        // Empty input brings back the history view without a network call. Input of exactly one
        // character is only logged: the increment below still happens but no lookup is started, so
        // no matching decrement follows.
        if (input.length() == 0) {
            historyCellsVisible(true);
            return;
        }

        Timber.d("lookupLocation lookupTextChanged %s", input);


        Timber.d("EspressoIdlingResource ChooseALocationView increment ");
        // Each increment needs one decrement from onComplete or onError. The lookup below only
        // runs for input longer than one character.
        EspressoIdlingResource.increment(); // App is busy until further notice
        final Observer<List<PositionDto>> callbackPosition = new Observer<List<PositionDto>>() {
            @Override
            public void onComplete() {
                EspressoIdlingResource.decrement();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(Throwable throwable) {
                EspressoIdlingResource.decrement();
                Timber.d("lookupLocation onError");
                // getContext() or lookupAdapter can be null once the view is gone or DestroyView
                // has run; late results are then dropped.
                if (getContext() == null || lookupAdapter == null) return;
                Timber.e(throwable, "error in lookup response");
                lookupAdapter.clear();
                lookupAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNext(List<PositionDto> orderedResultList) {
                Timber.d("lookupLocation onNext");
                if (getContext() == null || lookupAdapter == null) return;

                lookupAdapter.clear();
                lookupAdapter.addAll(orderedResultList);
                historyCellsVisible(false);
            }
        };


        if (!Strings.isNullOrEmpty(input) && input.length() > 1)
            pls.asyncLookupLocation(input).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(callbackPosition);


    }

    /**
     * Moves the id to the front of the session's most-recent list, removing any earlier copy, and
     * returns the id so save can emit it. Example: [5, 8, 3, 9] plus 3 gives [3, 5, 8, 9]; [5, 8,
     * 3, 9] plus 7 gives [7, 5, 8, 3, 9], which is cut to [7, 5, 8, 3].
     */
    private long saveChosenPosition(long positionToAdd) {
        Timber.d("saveChosenPosition %d", positionToAdd);
        List<Long> recentPositions = session.getAllMostRecentFirst();
        Timber.d("saveChosenPosition  recentPositions %s", recentPositions);

        if (recentPositions == null)
            recentPositions = new ArrayList<>();

        if (recentPositions.contains(positionToAdd)) {
            Timber.d("saveChosenPosition  removing duplicate location ");
            // The long argument is boxed to Long, so remove(Object) runs and deletes the matching
            // element rather than an index.
            recentPositions.remove(positionToAdd);
        }

        Timber.d("saveChosenPosition adding location %d", positionToAdd);
        recentPositions.add(0, positionToAdd);

        // Once the list reaches five it keeps only its first four ids.
        if (recentPositions.size() >= 5) {
            recentPositions = recentPositions.subList(0, 4);
        }

        Timber.d("saveChosenPosition saving %s", recentPositions);
        session.saveAllMostRecentFirst(recentPositions);

        return positionToAdd;
    }


    @Override
    public void onConnected(Bundle connectionHint) {
        try {
            Timber.d("Google Services connected - retrieving last location");
            mLocationRequest = LocationRequest.create();
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            mLocationRequest.setInterval(1000); // 1 second
            if (ContextCompat.checkSelfPermission(this.getContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                try {
                    LocationServices.FusedLocationApi.requestLocationUpdates(client, mLocationRequest, this);


                } catch (Throwable exc) {

                    eventBus.post(new SearchUiEvent.RequestPermission());

                }


            }


        } catch (Throwable exc) {

            eventBus.post(new SearchUiEvent.RequestPermission());

        }

    }

    @Override
    public void onConnectionSuspended(int i) {
        Timber.w("LocationClient was disconnected");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {


        CountDownTimer aTimer = new CountDownTimer(1000, 1000) {
            @Override
            public void onFinish() {
                myLocationCell.positionReceived(null);
            }

            @Override
            public void onTick(long millisUntilFinished) {

            }
        };
        aTimer.start();

    }

    @Override
    public void onLocationChanged(Location location) {

        if (location != null) {


            try {
                lastKnownLocation = location;

                Observable<List<PositionDto>> lookupPosition = pls.getClosestPosition(location.getLatitude(), location.getLongitude());

                Observer<List<PositionDto>> listPositionObserver = new Observer<List<PositionDto>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Fail to retrieve position from API");
                        myLocationCell.positionReceived(null);

                        if (getContext() != null)
                            eventBus.post(new SearchUiEvent.OnGeneralError(ErrorManagement.getGenericErrorMessage(getContext(), e)));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(List<PositionDto> response) {
                        if (!response.isEmpty()) {
                            myLocationCell.positionReceived(response.get(0));

                            //call to fill up suggested destinations
                            populateDestinations(response.get(0).positionId);

                            if (clickedMyLocationCell) {
                                clickedMyLocationCell = false;
                                // onItemClick reads only its view argument, so passing null and
                                // zeros for the rest is enough.
                                onItemClick(null, myLocationCell, 0, 0);
                            }
                        }
                    }
                };

                lookupPosition.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listPositionObserver);
            } catch (Exception exc) {

                exc.printStackTrace();
            }
            // The client disconnects after the first non-null fix, so each connection yields one
            // lookup; resumeView reconnects only while the cell still has no position.
            client.disconnect();
        }
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // don't care
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // don't care
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Timber.tag("EspressoIdlingResource").d(" ChooseALocationView increment ");
        EspressoIdlingResource.increment();
        final String listName = view instanceof ChosenPositionCell ? ((ChosenPositionCell) view).getListName() : "My Location";

        if (view.getTag() instanceof PositionDto) {


            final PositionDto p = (PositionDto) view.getTag();
            pls.getPositionById(p.positionId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<PositionDto>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            positionSelected(p, listName);
                        }

                        @Override
                        public void onNext(PositionDto response) {
                            positionSelected(response, listName);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });


        } else if (view instanceof MyLocationCell) {

            // Without a position in the cell yet, this flag lets onLocationChanged repeat the tap
            // when one arrives.
            clickedMyLocationCell = true;
            if (ContextCompat.checkSelfPermission(this.getContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                // Permission alone is not enough: a disabled GPS provider shows a dialog that
                // offers the location settings.
                if (!((LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    buildAlertMessageNoGps();
                    return;
                }

            } else {
                this.eventBus.post(new SearchUiEvent.RequestPermission());
                return;
            }

        } else {
            Timber.i("Clicked on something that wasn't a position");
            return;
        }


    }

    public void positionSelected(PositionDto p, String listName) {
        // Loads suggestions for the chosen position, then disables the list until
        // OnRefreshRecentAdapter enables it again. The cell's position is compared with ==, so
        // only the very same instance skips saving and is reported as a recent-position pick. Any
        // other position is saved to the recent list first, and is sent on either save outcome.
        p.extractIATACode();
        populateDestinations(p.positionId);
        if (myLocationCell.getPosition() != null) {
            listView.setEnabled(false);
            if (myLocationCell.getPosition() == p) {
                mEventsAware.SetSearchParamsRecentPositionSelected(new SearchPageModel(UserUUIDHelper.userUUID, null, p, null, null, null));
                sendPositionDelegate(p, listName);

            } else {
                save(p).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onNext(Long id) {
                                sendPositionDelegate(p, listName);
                            }

                            @Override
                            public void onError(Throwable e) {
                                sendPositionDelegate(p, listName);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        } else {
            // With no current-location position known, every choice goes down the save path.
            listView.setEnabled(false);
            save(p).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(Long id) {
                            sendPositionDelegate(p, listName);
                        }

                        @Override
                        public void onError(Throwable e) {
                            sendPositionDelegate(p, listName);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }

    /**
     * Shows a dialog that cannot be dismissed by tapping outside it. The positive button opens the
     * system location settings and the negative one only cancels; the pending tap flag stays set
     * either way.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        final ChooseALocationView view = this;
        builder.setMessage(R.string.gps_disabled_notification_body)
                .setCancelable(false)
                .setPositiveButton(R.string.gps_disabled_notification_enable, (dialog, id) ->
                        view.getContext().startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
        .setNegativeButton(R.string.gps_disabled_notification_deny, (dialog, id) -> dialog.cancel());
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Fetches destinations for the given position into the suggestions section, only when
     * destinations are enabled. Errors are ignored and leave the previous suggestions in place.
     */
    private void populateDestinations(long positionID) {
        Boolean destEnabled = mConfigService.isDestinationsEnabled();
        if (mConfigService.isDestinationsEnabled() && destEnabled != null && destEnabled) {

            Observer<List<PositionDto>> listPositionObserver = new Observer<List<PositionDto>>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(List<PositionDto> response) {
                    // The adapter is null unless initMergeAdapters found destinations enabled.
                    if (mSuggestedDestinationsAdapter != null) {
                        mSuggestedDestinationsAdapter.clear();
                        for (int i = 0; i < previousPositionsAdapter.getCount() -1 ; i++) {
                            PositionDto previousPosition = previousPositionsAdapter.getItem(i);
                            for (int j = 0; j < response.size(); j++) {
                                if (response.get(j).positionId == previousPosition.positionId) {
                                    response.remove(j);
                                }
                            }
                        }
                        mSuggestedDestinationsAdapter.addAll(response);
                        // The header is hidden when no suggestions remain, so an empty section
                        // shows nothing.
                        if (response.isEmpty()) {
                            suggestionsHeader.setVisibility(View.GONE);
                        } else {
                            suggestionsHeader.setVisibility(View.VISIBLE);
                        }
                    }
                }
            };

            pls.getDestinationsByPositionId(positionID).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listPositionObserver);
        }
    }

    /**
     * Reports the choice as the origin or the destination according to isFromLocation, with
     * matching analytics. The list-name prefix adds one more analytics call: "Recent Lookups-2"
     * counts as a recent pick, while "My Location" and "Position Lookup-0" add nothing.
     */
    private void sendPositionDelegate(PositionDto p, String listName) {
        if (isFromLocation) {
            mEventsAware.selectFromPosition(new SearchPageModel(UserUUIDHelper.userUUID, null, p, null, null, null));
            eventBus.post(new SearchUiEvent.OnFromLocationReceived(p, listName));
        } else {
            mEventsAware.selectToPosition(new SearchPageModel(UserUUIDHelper.userUUID, null, null, p, null, null));
            eventBus.post(new SearchUiEvent.OnToLocationReceived(p, listName));
        }

        if (listName.contains("Recent Lookups-")) {
            mEventsAware.selectPositionFromPreviousPositions(new SearchPageModel(UserUUIDHelper.userUUID, null, p, null, null, null));
        }

        if (listName.contains("Suggested Destinations-")) {
            mEventsAware.selectPositionFromSuggestedDestination(new SearchPageModel(UserUUIDHelper.userUUID, null, p, null, null, null));
        }
    }

    /**
     * Wraps saveChosenPosition so it runs on the scheduler chosen by the caller's subscribeOn. It
     * emits the id once and completes; an exception thrown inside the lambda reaches onError
     * instead.
     */
    public Observable<Long> save(final PositionDto position) {
        return Observable.create(emitter -> {
            emitter.onNext(saveChosenPosition(position.positionId));
            emitter.onComplete();
        });
    }

    /**
     * Loads the recent positions, filters them for this end, fills the recent section and sets its
     * header visibility, then posts the unfiltered list. Errors are logged and sent to analytics,
     * and the rows stay as they were.
     */
    private void refreshRecentSearches(Context context) {

        shs.getRecentSearches(context).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PositionDto>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(List<PositionDto> mostRecent) {
                        // The adapter is null before the constructor assigns it and after
                        // DestroyView, so results arriving then are dropped.
                        if (previousPositionsAdapter == null)
                            return;
                        if (mostRecent == null)
                            return;

                        Timber.d("saveChosenPosition refreshRecentSearches %d", mostRecent.size());
                        List<PositionDto> filteredLastLocation = filterLastLocation(mostRecent);

                        Timber.d("saveChosenPosition filteredLastLocation %d", filteredLastLocation.size());
                        previousPositionsAdapter.clear();
                        previousPositionsAdapter.addAll(filteredLastLocation);
                        previousPositionsAdapter.notifyDataSetChanged();

                        if (filteredLastLocation.isEmpty()) {
                            recentSearchesHeader.setVisibility(View.GONE);
                        } else {
                            recentSearchesHeader.setVisibility(View.VISIBLE);
                        }

                        eventBus.post(new SearchUiEvent.OnRecentAdaptedPositonsReceived(mostRecent));
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Timber.e(throwable, "Error while fetching recent locations");
                        mEventsAware.exception(new ExceptionModel(UserUUIDHelper.userUUID, null, null, null, null, throwable));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Keeps at most MAX_NUMBER_OF_LAST_SEARCHES entries, in order, skipping the id chosen for this
     * end and the current-location position. Example: origin mode, fromPosition 10, current
     * location 7, cap 3, ids [10, 4, 7, 2, 6] give [4, 2, 6].
     */
    private List<PositionDto> filterLastLocation(List<PositionDto> values) {

        List<PositionDto> filtered = new ArrayList<>();
        for (PositionDto position : values) {

            // && binds tighter than ||, so each side pairs the mode with its own id.
            if (isFromLocation && position.positionId == fromPosition || !isFromLocation && position.positionId == toPosition)
                continue;

            // The cap is checked before the current-location test, so skipped entries never count
            // toward it.
            if (filtered.size() >= MAX_NUMBER_OF_LAST_SEARCHES)
                continue;

            if(myLocationCell.getPosition() != null){
                if(position.positionId != myLocationCell.getPosition().positionId)
                    filtered.add(position);
                continue;
            }

            filtered.add(position);
        }

        return filtered;
    }


    /**
     * Stops event delivery and location use while the view is paused; it is paired with
     * resumeView.
     */
    public void pauseView() {
        eventBus.unregister(this);
        if (client != null)
            client.disconnect();
    }

    /**
     * Reconnects only while no position is known, since onLocationChanged disconnects after the
     * first fix.
     */
    public void resumeView() {
        eventBus.register(this);
        if (myLocationCell.getPosition() == null) {
            if (client != null)
                client.connect();
        }
    }

    /**
     * Switches the view to origin selection for the next choice and the next recent-list filter.
     */
    public void onEvent(SearchUiEvent.OnFromLocationClicked event) {
        isFromLocation = true;
        triggerClick = false;
    }


    /**
     * Returns only when neither fine nor coarse permission is granted.
     */
    public void onEvent(SearchUiEvent.PermissionRequested event) {

        if (ActivityCompat.checkSelfPermission(this.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // mLocationRequest is set only in onConnected. Without a connected client, onConnected
        // requests updates once the client connects again.
        if (client == null || !client.isConnected()) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(client, mLocationRequest, this);

    }

    public void onEvent(SearchUiEvent.OnEnableLocationItemClick event){
        triggerClick = true;
    }

    public void onEvent(SearchUiEvent.OnRefreshRecentAdapter event){
        // Re-enables the list that positionSelected disabled and confirms with a success event.
        triggerClick = true;
        eventBus.post(new SearchUiEvent.OnRefreshRecentAdapterSuccess());
        listView.setEnabled(true);
    }

    public void onEvent(SearchUiEvent.OnToLocationClicked event) {

        isFromLocation = false;
        triggerClick = false;
    }

    /**
     * Empties and drops the adapters. The result callbacks check lookupAdapter and
     * previousPositionsAdapter for null, so late responses are then ignored.
     */
    public void onEvent(SearchUiEvent.DestroyView dv) {
        Timber.e("Destroy Adapters");
        if (lookupAdapter != null) {
            lookupAdapter.clear();
        }
        lookupAdapter = null;

        if (previousPositionsAdapter != null) {
            previousPositionsAdapter.clear();
        }
        previousPositionsAdapter = null;
        previousPositionsMergeAdapter = null;
        myLocationMergeAdapter = null;

        triggerClick = false;

    }


    /**
     * Counts recent rows, suggestion rows and the current-location row, without headers or lookup
     * rows: 3 recent, 2 suggestions and a shown cell give 6.
     */
    public int getCount() {
        int count = previousPositionsAdapter == null ? 0 : previousPositionsAdapter.getCount();
        count += mSuggestedDestinationsAdapter == null ? 0 : mSuggestedDestinationsAdapter.getCount();
        count += showMyLocation ? 1 : 0;

        return count;
    }

    /**
     * Stores the chosen ids in the shared statics and hides the current-location row when its
     * tagged position is either end. Example: a tag id of 12 with fromPosition 12 sets
     * showMyLocation to false. It then reloads the recent list with the new filter.
     */
    public void refreshBeforeAnimation(long fromPosition, long toPosition) {
        ChooseALocationView.fromPosition = fromPosition;
        ChooseALocationView.toPosition = toPosition;

        showMyLocation = myLocationCell.getTag() == null || ((PositionDto) myLocationCell.getTag()).positionId != ChooseALocationView.fromPosition && ((PositionDto) myLocationCell.getTag()).positionId != ChooseALocationView.toPosition;

        refreshAdapter();
    }
}
