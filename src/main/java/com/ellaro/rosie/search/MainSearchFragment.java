/*
 * Hosts the main search form: an embedded component collects origin, destination, dates,
 * round-trip flag and passenger counts, and this fragment handles that component's UI events,
 * which arrive over the event bus while registered between onStart and onStop. Most handlers
 * update the component or stored settings and report an analytics event built from the current
 * form state. A search click is checked for connection, both positions, date order, distinct
 * positions and a one-second debounce before the query destinations, passengers and tracking data
 * are bundled to start the results activity. The passenger list in allPassengers is rebuilt
 * whenever counts change, and its first entry carries the selected rebate cards.
 */
package com.ellaro.rosie.search;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ellaro.Session;
import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.BaseActivity;
import com.ellaro.rosie.activity.TopLevelActivity;
import com.ellaro.rosie.adapter.viewdto.SearchInitializeDto;
import com.ellaro.rosie.analytics.UserUUIDHelper;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.event.PassengerFocusEvent;
import com.ellaro.rosie.event.ScreenUpdateEvent;
import com.ellaro.rosie.event.SearchUiEvent;
import com.ellaro.rosie.fragment.BaseFragment;
import com.ellaro.rosie.model.PassengerDto;
import com.ellaro.rosie.model.RebateCard;
import com.ellaro.rosie.model.internal.SearchDeepLinkObject;
import com.ellaro.rosie.module.ForActivity;
import com.ellaro.rosie.rebateCards.RebateGroupDto;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.SettingsService;
import com.ellaro.rosie.srp.SearchMetadataDto;
import com.ellaro.rosie.srp.ui.SrpActivity;
import com.ellaro.rosie.tracking.data.AnalyticsSearchDataParameter;
import com.ellaro.rosie.tracking.data.QueryDestinationDto;
import com.ellaro.rosie.tracking.data.SearchParamsContextEventParams;
import com.ellaro.rosie.tracking.data.SearchTriggerEventParams;
import com.ellaro.rosie.tracking.model.ScreenCreatedModel;
import com.ellaro.rosie.tracking.model.SearchContextsModel;
import com.ellaro.rosie.tracking.model.SearchParamsModel;
import com.ellaro.rosie.ui.ToastManager;
import com.ellaro.rosie.ui.dialog.USPBottomSheetDialogFragment;
import com.ellaro.rosie.ui.view.ChooseALocationView;
import com.ellaro.rosie.ui.view.CustomEditText;
import com.ellaro.rosie.ui.view.IconLeftEditSearchView;
import com.ellaro.rosie.util.NetworkUtil;
import com.ellaro.rosie.wsclient.model.dto.PositionDto;
import com.google.common.collect.Lists;

import hirondelle.date4j.DateHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Also serves as the component's listener, so the component can call back to open the USP sheet or
 * wire up location lookup.
 */
public class MainSearchFragment extends BaseFragment implements MainSearchComponent.MainSearchFragmentListener {
    // ***********************************
    // * private static fields
    // ***********************************
    private static final String TEST_MODE = "TEST_MODE";

    /**
     * One second in milliseconds. Used both as the delay before the form first appears and as the
     * window in which repeated search clicks are ignored.
     */
    private static final long SEARCH_DELAY = 1000;

    /**
     * @param testMode - if fragment is setup just for test
     */
    public static MainSearchFragment newInstance(boolean testMode) {
        // The flag stored here is read back in onActivityCreated when there is no saved state.
        MainSearchFragment fragment = new MainSearchFragment();
        Bundle args = new Bundle();
        args.putBoolean(TEST_MODE, testMode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a two-entry list, origin first and destination second, each holding a position and an
     * ISO-8601 date or null. For example, a one-way search from position 12 to position 40 on a
     * given start date gives [12 with that date, 40 with no date], because the second date is only
     * set for round trips.
     */
    public static ArrayList<QueryDestinationDto> createQueryDestinations(Date startDate, Date toDate, boolean isRoundTrip, PositionDto fromPosition, PositionDto toPosition) {
        ArrayList<QueryDestinationDto> queryDestinations = Lists.newArrayList();

        QueryDestinationDto fromDestination = new QueryDestinationDto();
        // A present position whose id is zero or negative counts as no position; a null position
        // also stays null, since it is passed through by the else branch.
        if (fromPosition != null && fromPosition.positionId <= 0) {
            fromDestination.setPosition(null);
        } else {
            fromDestination.setPosition(fromPosition);
        }

        if (fromDestination.getPosition() != null) {
            // IATA extraction runs only when a position survived the check above, so a dropped or
            // missing position is never touched.
            fromDestination.getPosition().extractIATACode();
        }

        if (startDate != null) {
            fromDestination.setDate(DateHelper.toIso8601String(startDate));
        } else {
            fromDestination.setDate(null);
        }

        QueryDestinationDto toDestination = new QueryDestinationDto();

        if (toPosition != null && toPosition.positionId <= 0) {
            toDestination.setPosition(null);
        } else {
            toDestination.setPosition(toPosition);
        }

        if (toDestination.getPosition() != null) {
            toDestination.getPosition().extractIATACode();
        }

        // The return date is kept only when the search is a round trip and a date exists; a round
        // trip with a null toDate still yields a destination with no date.
        if (isRoundTrip && toDate != null) {
            toDestination.setDate(DateHelper.toIso8601String(toDate));
        } else {
            toDestination.setDate(null);
        }

        // Order matters: callers and the search metadata read index 0 as origin and index 1 as
        // destination.
        queryDestinations.add(fromDestination);
        queryDestinations.add(toDestination);
        return queryDestinations;
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fresh start reads the flag from the creation arguments; after recreation it comes from
        // the state written in onSaveInstanceState.
        if (savedInstanceState == null) {
            mTestMode = getArguments().getBoolean(TEST_MODE);
        } else {
            mTestMode = savedInstanceState.getBoolean(TEST_MODE);
        }

        ((EllaRoApplication) getActivity().getApplication()).getApplicationGraph().inject(this);
        // The same initial-search object sets up the form and seeds allPassengers below, so the
        // passenger list matches what the form shows before any count change.
        SearchInitializeDto searchInitializeDto = settingsService.getInitialSearch();
        // layoutId was set in onCreateView, which runs before this callback, so the component gets
        // the round-trip layout.
        mainSearchComp.init(this, searchInitializeDto, layoutId);

        // Fades the whole component in over one second after a 1.2-second delay.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(mainSearchComp, "alpha", 0f, 1f);
        fadeIn.setDuration(1000);
        fadeIn.setStartDelay(1200);
        fadeIn.start();

        allPassengers = searchInitializeDto.getArrayPassengers();
    }

    /**
     * The fields below without an initializer are filled by the application graph's inject call in
     * onCreateView and onActivityCreated.
     */
    ConfigService configService;
    @ForActivity
    Context context;
    DefaultEventBus eventBus;
    Locale mLocale;
    Session mSession;
    @ForActivity
    SettingsService settingsService;
    private MainSearchComponent mainSearchComp;
    /**
     * Set on the first fresh view creation so later view recreations skip the one-second reveal
     * delay.
     */
    boolean mAlreadyLoaded = false;

    /**
     * Passengers sent with a search, one entry per traveller; replaced wholesale by
     * updatePassengersForSearch.
     */
    private ArrayList<PassengerDto> allPassengers = new ArrayList<>();

    /**
     * Layout handed to the component's init; fixed to the round-trip layout in onCreateView.
     */
    int layoutId;

    /**
     * Debounce flag for searches; set when a search starts and reset by a delayed callback
     * SEARCH_DELAY later.
     */
    private boolean isSearchRunning = false;
    /**
     * Caches one text watcher per search field, keyed by view id, so repeated lookups reuse the
     * same watcher instead of creating new ones.
     */
    HashMap<Integer, TextWatcher> textWatcherHashMap = new HashMap<>();

    @Override
    public void onStop() {
        // Unregistering here means no onEvent handler runs while the fragment is stopped; onStart
        // registers it again.
        if (eventBus != null) {
            eventBus.unregister(this);
        }
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (eventBus != null) {
            eventBus.register(this);
        }
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle sis) {
        ((EllaRoApplication) getActivity().getApplication()).getApplicationGraph().inject(this);
        // The stub layout holds the component; the actual form layout id is passed to the
        // component later in onActivityCreated.
        layoutId = R.layout.fragment_main_search_rt;
        View rootView = inflater.inflate(R.layout.fragment_main_search_stub, container, false);
        mainSearchComp = (MainSearchComponent) rootView.findViewById(R.id.main_search_component);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the very first fresh creation waits SEARCH_DELAY before showing the root container;
        // any other case shows it on the next message-loop pass.
        if (savedInstanceState == null && !mAlreadyLoaded) {
            mAlreadyLoaded = true;
            mainSearchComp.postDelayed(() -> mainSearchComp.getRootContainer().setVisibility(View.VISIBLE), SEARCH_DELAY);
        } else {
            mainSearchComp.post(() -> mainSearchComp.getRootContainer().setVisibility(View.VISIBLE));
        }
    }

    /**
     * Trigger Home Screen view event analytics call<br/>
     * HOME android screen
     */
    @Override
    public void onResume() {
        super.onResume();

        // The screen-created analytics event is sent only while attached, because it casts the
        // host activity to read its uuid.
        if (isAdded()) {
            mEventsAware.mainSearchScreenCreated(
                    new ScreenCreatedModel(((TopLevelActivity) getActivity()).getUuId(), mLocale, getUserContext()));
        }

        // Clearing the cache makes openLocationFragment build fresh watchers after a resume rather
        // than reuse ones from before the pause.
        textWatcherHashMap.clear();
        // Stores the round-trip toggle state on resume as well as on pause, so the saved
        // preference matches the form in both directions.
        settingsService.storeRoundTripPref(mainSearchComp.isRoundTripEnabled());
        mainSearchComp.getOnResume();
    }

    @Override
    public void onPause() {
        // Store latest round trip toggle button value.
        settingsService.storeRoundTripPref(mainSearchComp.isRoundTripEnabled());

        super.onPause();
    }

    public void reInitDates() {
        if (mainSearchComp != null)
            mainSearchComp.reInitDates();
    }

    public void clearMainSearchComponent() {
        if (mainSearchComp != null)
            mainSearchComp.clearScreen();
    }

    private PositionDto getFromPosition() {
        return mainSearchComp.getFromPosition();
    }

    private PositionDto getToPosition() {
        return mainSearchComp.getToPosition();
    }

    /**
     * Builds the analytics snapshot of the form: missing positions become id 0, an adults value of
     * -1 becomes 1, and the return date falls back to the departure date when round trip is off or
     * no return date is set. Any exception is logged and null is returned, so callers may pass
     * null into their models.
     */
    private SearchTriggerEventParams getTrackingData() {
        SearchTriggerEventParams eventParams = null;
        try {
            eventParams = new SearchTriggerEventParams(
                    (getFromPosition() == null ? 0 : getFromPosition().positionId),
                    (getToPosition() == null ? 0 : getToPosition().positionId),
                    DateHelper.toIso8601String(mainSearchComp.getFromDate()),
                    mainSearchComp.isRoundTripEnabled() && mainSearchComp.getToDate() != null ? DateHelper.toIso8601String(mainSearchComp.getToDate()) : DateHelper.toIso8601String(mainSearchComp.getFromDate()),
                    mainSearchComp.isRoundTripEnabled() ? 1 : 0,
                    mainSearchComp.adults != -1 ? mainSearchComp.adults : 1,
                    mainSearchComp.children,
                    mainSearchComp.infant);
            return eventParams;
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    /**
     * Richer tracking snapshot with ISO and simple-format dates plus country codes and names for
     * both ends. The city is the second part of each display name split on ", ", so a name without
     * that separator throws, gets logged, and the method returns null.
     */
    public SearchParamsContextEventParams getSearchParamsTrackingData() {
        SearchParamsContextEventParams eventParams = null;
        try {
            String destinationCityFrom = getFromPosition().displayName.split(", ")[1];
            String destinationCityTo = getToPosition().displayName.split(", ")[1];
            eventParams = new SearchParamsContextEventParams(
                    (getFromPosition() == null ? 0 : (int) getFromPosition().positionId),
                    (getToPosition() == null ? 0 : (int) getToPosition().positionId),
                    DateHelper.toIso8601String(mainSearchComp.getFromDate()),
                    DateHelper.toSimpleFormatString(mainSearchComp.getFromDate()),
                    mainSearchComp.isRoundTripEnabled() && mainSearchComp.getToDate() != null ?
                            DateHelper.toIso8601String(mainSearchComp.getToDate()) :
                            DateHelper.toIso8601String(mainSearchComp.getFromDate()),
                    mainSearchComp.isRoundTripEnabled() && mainSearchComp.getToDate() != null ?
                            DateHelper.toSimpleFormatString(mainSearchComp.getToDate()) : DateHelper.toSimpleFormatString(mainSearchComp.getFromDate()),
                    mainSearchComp.isRoundTripEnabled() ? 1 : 0,
                    mainSearchComp.adults != -1 ? mainSearchComp.adults : 1,
                    mainSearchComp.children,
                    mainSearchComp.infant,
                    mainSearchComp.getToPosition().countryCode, mainSearchComp.getToPosition().positionName, mainSearchComp.getToPosition().positionName, destinationCityFrom,
                    mainSearchComp.getFromPosition().countryCode, mainSearchComp.getFromPosition().positionName, mainSearchComp.getFromPosition().positionName, destinationCityTo, String.valueOf(mainSearchComp.getId()));
            return eventParams;
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }


    @Override
    public void onDestroy() {
        // The component's pause hook runs at destroy time, before the fragment's own teardown.
        mainSearchComp.onPause();
        super.onDestroy();

    }

    /**
     * Rebuilds the passenger list with fixed ages per group: adults 18, children 10, infants 1.
     * For example, 2 adults and 1 infant give ages [18, 18, 1]. The list is stored before rebates
     * are attached, and the get(0) needs at least one passenger.
     */
    public void updatePassengersForSearch(int adults, int children, int infants) {
        allPassengers = new ArrayList<>();
        allPassengers.addAll(createPassengers(adults, 18));
        allPassengers.addAll(createPassengers(children, 10));
        allPassengers.addAll(createPassengers(infants, 1));
        settingsService.storePassengersList(allPassengers);
        allPassengers.get(0).addSelectedRebates(getSelectedRebates(), mLocale);
    }

    private List<PassengerDto> createPassengers(int count, int age) {
        List<PassengerDto> list = new ArrayList<>();

        // Loops from 1 to count inclusive, so a count of zero or less adds nothing.
        for (int i = 1; i <= count; ++i) {
            PassengerDto passengerDto = new PassengerDto();
            passengerDto.age = age;
            list.add(passengerDto);
        }

        return list;
    }


    /**
     * Synchronized so that two search events on different threads do not interleave the checks and
     * the debounce flag. Each failed check shows a message and returns before any navigation or
     * search analytics.
     */
    public synchronized void onSearchEvent(SearchUiEvent.OnSearchButtonClicked event) {
        // Resets the component's pressed state first, so it is cleared on every path, including
        // early returns.
        mainSearchComp.setSearchPressed(false);

        // if no internet connection is available show a toast message and return
        if (!NetworkUtil.hasInternetConnection(getActivity())) {
            ToastManager.INSTANCE.showNoInternetConnectionDismiss(getView(), false);
            return;
        }

        // Both positions are required; everything below calls getFromPosition and getToPosition
        // without null checks.
        if (getFromPosition() == null || getToPosition() == null) {
            Toast.makeText(getActivity(), R.string.journey_search_noDestinations_warning, Toast.LENGTH_SHORT).show();
            return;
        }

        // This event is reported before the date and duplicate checks, so it counts clicks that
        // may still be rejected.
        if (isAdded()) {
            mEventsAware.searchButtonClicked(new SearchContextsModel(
                    ((TopLevelActivity) getActivity()).getUuId(),
                    mLocale,
                    ((TopLevelActivity) getActivity()).getUserContext(),
                    getTrackingData(),
                    event.isRoundTripSearch()));
        }

        Date toDate = event.getToDate();
        Date fromDate = event.getFromDate();

        // same-day round trip: compare the dates without their time
        if (event.isRoundTripSearch() && toDate != null && fromDate.after(toDate) && DateHelper.isSameDay(toDate, fromDate)) {
            // Example: departure 14:00 and return 09:00 on the same day; both become midnight, so
            // the next check finds no departure after return and the search goes on.
            toDate = DateHelper.setTimeToZero(toDate);
            fromDate = DateHelper.setTimeToZero(fromDate);
        }
        // the return date must not be before the departure date
        if (event.isRoundTripSearch() && toDate != null && fromDate.after(toDate)) {
            Toast.makeText(getActivity(), "INBOUND date can not be before OUTBOUND date", Toast.LENGTH_SHORT).show();
            return;
        }

        // Positions are compared by id only; the same id at both ends is rejected.
        if (getFromPosition().positionId == getToPosition().positionId) {
            Toast.makeText(getActivity(), R.string.journey_search_dublicatelocaation_warning, Toast.LENGTH_SHORT).show();
            return;
        }

        // A second click within SEARCH_DELAY of an accepted search returns here without doing
        // anything.
        if (isSearchRunning) {
            return;
        }

        isSearchRunning = true;
        // The flag is reset on the component's message queue one second later, whatever happens to
        // the launched search.
        mainSearchComp.postDelayed(() -> isSearchRunning = false, SEARCH_DELAY);

        // Rebates are re-read at search time and attached to the first passenger, so selection
        // changes after the last count update are included.
        allPassengers.get(0).addSelectedRebates(getSelectedRebates(), mLocale);
        ArrayList<QueryDestinationDto> queryDestinations = createQueryDestinations(fromDate, toDate, event.isRoundTripSearch(), getFromPosition(), getToPosition());

        if (isAdded()) {

            Intent intent;
            Bundle bundle = new Bundle();
            // Both tracking snapshots may be null if their builders failed; they are put in the
            // bundle as they are.
            bundle.putParcelable("search_parameters", getTrackingData());
            bundle.putParcelable("appboy_search_parameters", getSearchParamsTrackingData());
            bundle.putBoolean("isRoundTrip", mainSearchComp.isRoundTripEnabled());
            bundle.putBoolean(TEST_MODE, mTestMode);
            bundle.putString("com.ellaro.rosie.activity.uuid", ((TopLevelActivity) getActivity()).getUuId());

            // The deep-link object is added only when present, so the results activity gets that
            // key only for searches that came from a link.
            if (mainSearchComp.getSearchDeepLinkObject() != null) {
                bundle.putParcelable("mSearchDeepLinkObject", mainSearchComp.getSearchDeepLinkObject());
            }

            bundle.putParcelable("searchfunnelkey", getSearchMetadataDto(queryDestinations));
            intent = new Intent(context, SrpActivity.class);
            intent.putExtras(bundle);
            // Started from the host activity with request code 9014, so the result is delivered to
            // the activity rather than this fragment.
            getActivity().startActivityForResult(intent, 9014);
        }
        // Set after launching so the closing transition of this screen uses the wait animation.
        setWindowWaitAnimation();

        String rebateCardsString = getRebateCardsString();

        // Only the return date is passed as the date here, so one-way searches report null; the
        // mode label follows the event's round-trip flag.
        AnalyticsSearchDataParameter dataParameter = new AnalyticsSearchDataParameter("",
                getFromPosition(), getToPosition(), toDate != null ? DateHelper.toIso8601String(toDate) : null,
                allPassengers.size(), rebateCardsString,
                getString(event.isRoundTripSearch() ? R.string.analytics_dimn_val_mode_round_trip : R.string.analytics_dimn_val_mode_oneway));

        mEventsAware.searchButtonClickedAndValidated(new SearchParamsModel(
                ((TopLevelActivity) getActivity()).getUuId(),
                mLocale,
                getTrackingData(),
                dataParameter,
                ((TopLevelActivity) getActivity()).getUserContext(),
                allPassengers.size() + "",
                null));
    }

    /**
     * Bundles the query destinations, the current passengers, the round-trip flag, the activity
     * uuid and whether a discount card is applied; the remaining slots are left null.
     */
    private SearchMetadataDto getSearchMetadataDto(ArrayList<QueryDestinationDto> queryDestinations) {
        return new SearchMetadataDto(null, queryDestinations, allPassengers, null, null, null, null, mainSearchComp.isRoundTripEnabled(),
                ((TopLevelActivity) getActivity()).getUuId(), mainSearchComp.discountCardApplied());
    }

    /**
     * Joins the selected rebate cards into one string. For example, one card gives " provider
     * group id name /"; with no selection it stays empty.
     */
    protected String getRebateCardsString() {
        String rebateCardsString = "";
        List<RebateCard> selectedRebates = getSelectedRebates();
        if (!selectedRebates.isEmpty()) {
            for (RebateCard rebateCard : selectedRebates) {
                rebateCardsString = rebateCardsString + " " + rebateCard.getProvider() + " " + rebateCard.getGroupName() + " " + rebateCard.getId() + " " + rebateCard.getName(mLocale) + " /";
            }
        }
        return rebateCardsString;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so onActivityCreated can restore the test flag without the creation arguments.
        outState.putBoolean(TEST_MODE, mTestMode);
        super.onSaveInstanceState(outState);
    }

    private void setWindowWaitAnimation() {
        // Changes the window animation style and the pending transition of the host activity, not
        // of this fragment.
        getActivity().getWindow().setWindowAnimations(R.style.window_default_animation);
        getActivity().overridePendingTransition(0, R.anim.activity_wait_before_close);
    }

    @SuppressWarnings("unused")
    public void onEvent(ScreenUpdateEvent screenUpdateEvent) {
        // Outer errors are swallowed; the inner block logs its own. The 500 ms delay means isAdded
        // is checked again, since the fragment may detach before the callback runs.
        try {
            if (isAdded()) {
                new Handler().postDelayed(() -> {
                    try {
                        if (isAdded()) {
                            // The departure date is always stored; the return date is stored only
                            // when present, so an older return value stays if the new one is null.
                            settingsService.putLong("com.ellaro.rosie.search.MainSearchFragment.LAST_DATE_SEARCHED_KEY", screenUpdateEvent.getFromDate().getTime());

                            if (screenUpdateEvent.getToDate() != null) {
                                settingsService.putLong("com.ellaro.rosie.search.MainSearchFragment.LAST_DATE_RETURN_SEARCHED_KEY", screenUpdateEvent.getToDate().getTime());
                            }
                            // Any action other than the departure-date one is reported as a
                            // return-date selection.
                            if (screenUpdateEvent.getAction().equals("select_departure_date")) {
                                mEventsAware.searchSelectionDepartureDateSelected(new SearchParamsModel(
                                        ((TopLevelActivity) getActivity()).getUuId(),
                                        mLocale,
                                        getTrackingData(),
                                        null,
                                        ((TopLevelActivity) getActivity()).getUserContext(),
                                        String.valueOf(screenUpdateEvent.getFromDate()),
                                        null));
                            } else {
                                mEventsAware.searchSelectionReturnDateSelected(new SearchParamsModel(
                                        ((TopLevelActivity) getActivity()).getUuId(),
                                        mLocale,
                                        getTrackingData(),
                                        null,
                                        ((TopLevelActivity) getActivity()).getUserContext(),
                                        String.valueOf(screenUpdateEvent.getToDate()),
                                        null));
                            }
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }, 500);
            }
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(PassengerFocusEvent passengerFocusEvent) {
        try {
            if (isAdded()) {
                // Same delayed pattern as the date handler: wait 500 ms, re-check attachment, then
                // report the passenger screen.
                new Handler().postDelayed(() -> {
                    try {
                        if (isAdded()) {
                            mEventsAware.passengerScreenCreated(new ScreenCreatedModel(
                                    ((TopLevelActivity) getActivity()).getUuId(),
                                    mLocale,
                                    getUserContext()));
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }, 500);
            }
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(SearchUiEvent.OnSwitchButtonClicked event) {
        if (isAdded()) {
            // Uses the positions carried by the event rather than the component's, and tags the
            // mode as undefined.
            PositionDto fromPosition = event.getFromPostion();
            PositionDto toPosition = event.getToPosition();

            AnalyticsSearchDataParameter trackingObject = new AnalyticsSearchDataParameter("",
                    fromPosition, toPosition, DateHelper.toIso8601String(event.getDate()), allPassengers.size(),
                    getRebateCardsString(),
                    getString(R.string.analytics_dimn_val_mode_undefined));

            mEventsAware.searchSelectionSwitchButtonClicked(new SearchParamsModel(
                    ((TopLevelActivity) getActivity()).getUuId(),
                    mLocale,
                    getTrackingData(),
                    trackingObject,
                    ((TopLevelActivity) getActivity()).getUserContext(),
                    null,
                    null));
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(SearchUiEvent.UpdatePassengerInfo event) {
        if (isAdded()) {
            // Rebuilds the passenger list first, then tells the component the new total, for
            // example 2 + 1 + 0 = 3.
            updatePassengersForSearch(event.getAdult(),
                    event.getChild(), event.getInfant());
            mainSearchComp.passengersInfoUpdated(event.getAdult() + event.getChild() + event.getInfant());
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(SearchUiEvent.OnSearchButtonClicked event) {
        // Saves the searched dates before validation, so they are kept even if the search is
        // rejected below.
        settingsService.putLong("com.ellaro.rosie.search.MainSearchFragment.LAST_DATE_SEARCHED_KEY", event.getFromDate().getTime());

        if (event.getToDate() != null) {
            settingsService.putLong("com.ellaro.rosie.search.MainSearchFragment.LAST_DATE_RETURN_SEARCHED_KEY", event.getToDate().getTime());
        }

        onSearchEvent(event);
    }

    @SuppressWarnings("unused")
    public void onEvent(SearchUiEvent.CloseExcessViews event) {
        if (isAdded()) {
            // Fades views and, if the passenger field had focus, reports the counts as
            // "adults-children-infants", for example "2-1-0", before closing the keyboard.
            mainSearchComp.fadeViews(1);
            if (mainSearchComp.getFocusedView() == R.id.passenger_field) {
                mEventsAware.searchSelectionPassengersSelected(new SearchParamsModel(
                        ((TopLevelActivity) getActivity()).getUuId(),
                        mLocale,
                        getTrackingData(),
                        null,
                        ((TopLevelActivity) getActivity()).getUserContext(),
                        mainSearchComp.adults + "-" + mainSearchComp.children + "-" + mainSearchComp.infant,
                        null));
            }
            mainSearchComp.closeKeyboardAndReverViews(true);
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(SearchUiEvent.OnFromLocationReceived event) {
        // Null positions are ignored; otherwise the component is updated first so the stored
        // preference and tracking read the new origin. Tracking errors are swallowed.
        if (event.getPositionDto() != null) {
            mainSearchComp.setFromPosition(event.getPositionDto());
            settingsService.putPosition("PREF_FROM_DESTINATION_KEY", getFromPosition());
            try {

                mEventsAware.searchSelectionFromLocationSelected(new SearchParamsModel(
                        ((TopLevelActivity) getActivity()).getUuId(),
                        mLocale,
                        getTrackingData(),
                        null,
                        ((TopLevelActivity) getActivity()).getUserContext(),
                        event.getPositionDto().positionId + "",
                        event.getListName()));
            } catch (Exception e) {
            }
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(SearchUiEvent.OnRecentAdaptedPositonsReceived event) {
        try {
            // Replaces the current origin and destination with list entries that share their id,
            // refreshing their data; entries matching neither are skipped.
            for (PositionDto positionDto : event.getPositionDtoList()) {

                if (getFromPosition() != null && getFromPosition().positionId == positionDto.positionId) {
                    mainSearchComp.setFromPosition(positionDto);
                }

                if (getToPosition() != null && getToPosition().positionId == positionDto.positionId) {
                    mainSearchComp.setToPosition(positionDto);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(SearchUiEvent.DeleteReturnDate event) {
        if (isAdded()) {
            // Clears the return date in the component, then reports the deletion with the updated
            // form state.
            mainSearchComp.setSelectedInboundDate(null);

            mEventsAware.searchSelectionReturnDateDeleted(new SearchParamsModel(
                    ((TopLevelActivity) getActivity()).getUuId(),
                    mLocale,
                    getTrackingData(),
                    null,
                    ((TopLevelActivity) getActivity()).getUserContext(),
                    null,
                    null));
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(SearchUiEvent.OnMenuClicked event) {
        if (isAdded()) {
            mEventsAware.hamburgerMenuClicked(new SearchParamsModel(
                    ((TopLevelActivity) getActivity()).getUuId(),
                    mLocale,
                    getTrackingData(),
                    null,
                    ((TopLevelActivity) getActivity()).getUserContext(),
                    null,
                    null));
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(SearchUiEvent.OnToLocationReceived event) {
        // Unlike the origin handler, this one also needs attachment and does not guard the
        // tracking call.
        if (isAdded() && event.getPositionDto() != null) {
            mainSearchComp.setToPosition(event.getPositionDto());
            settingsService.putPosition("PREF_TO_DESTINATION_KEY", getToPosition());

            mEventsAware.searchSelectionToLocationSelected(new SearchParamsModel(
                    ((TopLevelActivity) getActivity()).getUuId(),
                    mLocale,
                    getTrackingData(),
                    null,
                    ((TopLevelActivity) getActivity()).getUserContext(),
                    event.getPositionDto().positionId + "",
                    null));
        }
    }


    /**
     * Delegates straight to the component; no fragment state is involved.
     */
    public void checkForRebateCards() {
        mainSearchComp.checkForRebateCards();
    }

    @Override
    public void openUSPBottomSheet(boolean isUspNew) {
        // The flag tells the sheet whether to show the new USP content; the click is then reported
        // with the shared user uuid.
        BottomSheetDialogFragment bottomSheetDialogFragment = new USPBottomSheetDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("show_new_usp", isUspNew);
        bottomSheetDialogFragment.setArguments(args);

        bottomSheetDialogFragment.show(getFragmentManager(), bottomSheetDialogFragment.getTag());

        mEventsAware.homeUSPClicked(UserUUIDHelper.userUUID);
    }


    @Override
    public void openLocationFragment(IconLeftEditSearchView view, ChooseALocationView chooseALocationView, boolean remove) {
        Timber.i("lookupLocation openLocationFragment ");
        // Without a connection, no watcher is added or removed.
        if (!NetworkUtil.hasInternetConnection(getActivity())) {
            ToastManager.INSTANCE.showNoInternetConnectionDismiss(getView(), false);
            return;
        }


        if (view != null) {
            if (!remove) {
                // Reuses a cached watcher for this view id, creating and caching one only on first
                // use since the last resume.
                TextWatcher watcher = textWatcherHashMap.get(view.getId());
                if (watcher == null) {
                    watcher = new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            Timber.i("lookupLocation afterTextChanged " + s.toString() + "  " + view.toString());
                            // Forwards typed text to the location view only while the field still
                            // has listeners, so text set after clearing is not looked up.
                            if (!((CustomEditText) (view.getEditText())).hasNoListeners()) {
                                chooseALocationView.lookupTextChanged(s.toString());
                            }
                        }
                    };
                    textWatcherHashMap.put(view.getId(), watcher);
                }
                // Adds the watcher each time; with remove set, all text listeners on the field are
                // cleared instead.
                view.getEditText().addTextChangedListener(watcher);
            } else {
                ((CustomEditText) (view.getEditText())).clearTextChangedListeners();
            }
        }
    }


    public List<RebateCard> getSelectedRebates() {
        List<RebateCard> selectedRebatesList = new ArrayList<>();
        // For each rebate group in the session, fetches the card selected for its provider and
        // stamps the provider and localized group name onto it. Groups with no selection are
        // skipped; a null group list gives an empty result.
        List<RebateGroupDto> rebateCards = mSession.getRebateCards();
        if (rebateCards != null) {
            for (RebateGroupDto rebateGroupDto : rebateCards) {
                RebateCard rebateCard = mSession.getSelectedRebateCard(rebateGroupDto.getServiceProvider());
                if (rebateCard != null) {
                    rebateCard.setProvider(rebateGroupDto.getServiceProvider());
                    rebateCard.setGroupName(rebateGroupDto.getGroupName(mLocale));
                    selectedRebatesList.add(rebateCard);
                }
            }
        }
        return selectedRebatesList;
    }

    public void setDeepLinkObject(SearchDeepLinkObject linkObject) {
        // Deferred to a later pass of the calling thread's message loop, so the component gets the
        // link object after the current work finishes.
        new Handler().post(() -> mainSearchComp.setSearchDeepLinkObject(linkObject));
    }
}
