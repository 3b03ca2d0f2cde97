/*
 * Shows one pager page of outbound search results for a single transport mode. onCreate reads its
 * setup from the arguments, or from saved state after recreation, builds a SearchInfo and picks a
 * multi-mode or single-mode adapter. onViewCreated then creates the matching presenter, which
 * pushes journeys, sorting, empty states and totals back through this fragment's view callbacks.
 * Tapping a row copies it into a floating overlay cell that is animated over the list while the
 * activity opens leg details. For round trips, an inbound overlay is stacked under it through
 * event-bus events. journeyOverviewCell is non-null only while the outbound overlay exists, and
 * clicks, inbound events and price updates all depend on that.
 */
package com.ellaro.rosie.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.appcompat.widget.SwitchCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.SearchResultsActivity;
import com.ellaro.rosie.adapter.internal.JourneyViewModelAdapter;
import com.ellaro.rosie.adapter.viewdto.ResultsModelV5Dto;
import com.ellaro.rosie.di.component.EllaRoComponent;
import com.ellaro.rosie.event.SearchResultsEvent;
import com.ellaro.rosie.model.LegDetailsDto;
import com.ellaro.rosie.model.ListViewCellParams;
import com.ellaro.rosie.model.OrderingContainer;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.model.internal.FilteringDto;
import com.ellaro.rosie.model.internal.PagerChangedPositionDto;
import com.ellaro.rosie.model.internal.Position;
import com.ellaro.rosie.model.internal.SearchInfo;
import com.ellaro.rosie.model.viewmodel.BaseJourneyOverviewCellViewModel;
import com.ellaro.rosie.model.viewmodel.JourneyDetailsRouteCell;
import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;
import com.ellaro.rosie.model.viewmodel.SRHeaderModel;
import com.ellaro.rosie.module.ResultsModule;
import com.ellaro.rosie.tracking.data.SearchResultSummaryDto;
import com.ellaro.rosie.tracking.data.SearchTriggerEventParams;
import com.ellaro.rosie.tracking.model.SearchResultItemModel;
import com.ellaro.rosie.ui.GoCustomLayoutManager;
import com.ellaro.rosie.ui.adapter.MultiModeRecyclerResultsAdapter;
import com.ellaro.rosie.ui.adapter.SingleModeRecyclerResultsAdapter;
import com.ellaro.rosie.ui.animation.LayerEnablingAnimatorListener;
import com.ellaro.rosie.ui.animation.OnAnimationEndListener;
import com.ellaro.rosie.ui.animation.ResultAnimator;
import com.ellaro.rosie.ui.cell.DividerItemDecoration;
import com.ellaro.rosie.ui.cell.InternetErrorListener;
import com.ellaro.rosie.ui.cell.JourneyOverviewCellTemp;
import com.ellaro.rosie.ui.cell.MultiModeJourneyOverviewCellTemp;
import com.ellaro.rosie.ui.results_lists.OutboundMultiModeResultListPresenterImpl;
import com.ellaro.rosie.ui.results_lists.OutboundResultListPresenterImpl;
import com.ellaro.rosie.ui.view.JourneyInboundContainer;
import com.ellaro.rosie.ui.view.MultiModeJourneyInboundContainer;
import com.ellaro.rosie.ui.view.ResultListEmptyView;
import com.ellaro.rosie.ui.view.TotalPriceForXPeopleHeader;
import com.ellaro.rosie.util.ScopedContext;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.util.ViewUtil;
import com.ellaro.rosie.viewmodel.FiltersViewModel;
import com.ellaro.rosie.viewmodel.RouteDetailsViewModel;
import com.ellaro.rosie.viewmodel.TicketTypeViewModel;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.ellaro.rosie.wsclient.model.TimeExtensionDirection;
import com.ellaro.rosie.wsclient.model.dto.PositionDto;
import com.ellaro.rosie.wsclient.model.dto.v5.SegmentType;
import com.google.gson.Gson;

import hirondelle.date4j.BetterDateTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;
import rx.observers.Subscribers;

import timber.log.Timber;

/**
 * Serves as the click listener for list rows and for the route-details buttons. Most callbacks
 * check isAdded() first, because presenter, bus and posted work can arrive after the fragment has
 * been detached from its activity.
 */
public class OutboundSearchResultsFragment extends BaseSearchResultsFragment implements View.OnClickListener {

    /**
     * The same keys serve the arguments bundle and the saved-state bundle, so onCreate reads
     * either bundle the same way.
     */
    public static final String SINGLE_MODE_FRAGMENT_MODE_OF_TRANSPORT = "SingleModeResultsFragment.MODE_OF_TRANSPORT";
    public static final String SINGLE_MODE_FRAGMENT_DEPARTURE_POSITION = "com.ellaro.rosie.fragment.SingleModeResultsFragment.DeparturePositionId";
    public static final String SINGLE_MODE_FRAGMENT_ARRIVALE_POSITION = "com.ellaro.rosie.fragment.SingleModeResultsFragment.ArrivalPositionId";
    public static final String SINGLE_MODE_FRAGMENT_ARRIVALE_POSITION_DTO = "com.ellaro.rosie.fragment.SingleModeResultsFragment.ArrivalPositionId_DTO";
    public static final String SINGLE_MODE_FRAGMENT_DEPARTURE_POSITION_DTO = "com.ellaro.rosie.fragment.SingleModeResultsFragment.DeparturePositionId_DTO";

    public static final String SINGLE_MODE_FRAGMENT_DEPARTUR_DATE = "com.ellaro.rosie.fragment.SingleModeResultsFragment.DepartureDate";
    public static final String SINGLE_MODE_FRAGMENT_POSITION_IN_PAGER = "com.ellaro.rosie.fragment.SingleModeResultsFragment.PositionInPager";
    public static final String SINGLE_MODE_FRAGMENT_NUMBER_OF_PASSENGERS = "com.ellaro.rosie.fragment.SingleModeResultsFragment.NumberOfPassengers";
    public static final String SINGLE_MODE_FRAGMENT_SEARCH_LOCALE = "com.ellaro.rosie.fragment.SingleModeResultsFragment.SearchLocale";
    private static final String SEARCH_RESULT_TEM_PAR = "search_param_context";
    private static final String SINGLE_MODE_FRAGMENT_RETURN_DATE = "com.ellaro.rosie.fragment.SingleModeResultsFragment.ReturnDate";
    private static final String SEARCH_MODE_ID = "com.search.mode.id";
    private static final String LIST_VIEW_CELL_PARAMS = "list_view_cell_params";
    private static final String LIST_VIEW_INBOUND_CELL_PARAMS = "list_view_inbound_cell_params";
    private static final String LISTVIEW_MODEL = "listview_model";
    private static final String LISTVIEW_MODEL_INBOUND = "listview_model_inbound";
    private static final String INBOUND_PADDING_TOP = "inbound_padding_top";
    private static final String IS_DETAIL_PAGE_VISIBLE = "isDetailPageVisible";

    /**
     * Built in onCreate from the restored fields. It is handed to the results module and the
     * presenter, and it is read by the summary, MOT and cell-type checks.
     */
    SearchInfo searchInfo;
    SearchMode mSearchMode;
    ResultAnimator resultAnimator;
    ResultAnimator resultAnimatorInbound;

    @BindView(R.id.no_of_passengers_header)
    TotalPriceForXPeopleHeader mHeadingView;
    @BindView(R.id.results_shadow_right)
    View resultsShadowRight;
    @BindView(R.id.results_shadow_left)
    View resultsShadowLeft;
    @BindView(R.id.transit_switch_container)
    View transitSwitchContainer;
    @BindView(R.id.transit_switch)
    SwitchCompat transit_switch;
    @BindView(R.id.outboundShadow)
    View outboundShadow;
    @BindView(R.id.fragment_single_mode_results)
    RelativeLayout mainContainer;
    /**
     * journeyInboundView exists only while an inbound overlay is shown. frameSingleTrips is set
     * only by the SetFrameLayout event and is used as the target of the outbound overlay
     * animation.
     */
    JourneyInboundContainer journeyInboundView;
    FrameLayout frameSingleTrips;
    private InternetErrorListener mInternetErrorListener;
    /**
     * Non-null from the moment a row is opened until 500 ms after CloseExtraViews. While it is
     * set, row taps on the route-details button are ignored and a second outbound tap only resets
     * isClickable.
     */
    private JourneyOverviewCellTemp journeyOverviewCell;
    /**
     * Exists from CloneInboundCell until the inbound revert animation ends. CloseInboundView and
     * LoadInboundIcon do nothing while it is null.
     */
    private JourneyOverviewCellTemp journeyOverviewCellInbound;
    private EllaRoComponent mFragmentGraph;
    private Position mDeparturePosition;
    private Position mArrivalPosition;
    private PositionDto arrivalDto;
    private PositionDto departureDto;
    private ListViewCellParams listViewCellParams;
    private ListViewCellParams paramsInboundCell;
    private int mPositionInPager;
    private String mSearchId;
    int mNumberOfPassengers;
    private Locale mSearchLocale;
    private String departureDateString, returnDateString;
    /**
     * inboundPaddingTop, viewModelInbound and paramsInboundCell are kept in saved state, so
     * checkOutboundDetailsPagE can rebuild the inbound overlay after recreation.
     */
    private int inboundPaddingTop;
    private JourneyOverviewCellViewModel viewModel;
    private JourneyOverviewCellViewModel viewModelInbound;
    private FrameLayout frameRoundTrips;
    private SearchTriggerEventParams searchParamContext;
    /**
     * Set to true when a row opens details and to false when the revert animation runs. It is
     * saved so that a recreated fragment reopens the overlay.
     */
    private boolean isDetailPageVisible;
    private String searchModeId;

    /**
     * Flipped on every accepted click, and set back to true when the overlay closes or when a tap
     * arrives while an overlay already exists.
     */
    boolean isClickable = true;
    private String trainSearchId;
    private String busSearchId;
    private String flightSearchId;
    private boolean isRoundTrip;
    private View selectedCell;
    private JourneyOverviewCellViewModel oldJourneyPosition;
    /**
     * The model shown in the overlay cell. Taps on the overlay's own route-details button use this
     * model, because that button has no adapter position.
     */
    private JourneyOverviewCellViewModel clonedJourneyOverviewCellViewModel;

    /**
     * Packs every setup value into the arguments bundle. The result-list search id goes under the
     * LegDetailsActivity key, which onCreate reads only from saved state, and searchId goes under
     * SEARCH_MODE_ID.
     */
    public static OutboundSearchResultsFragment newInstance(
            SearchTriggerEventParams searchParamContext, String mSearchId, String mode, Position departurePosition, Position arrivalPosition,
            PositionDto arrivalePositionDto, PositionDto departurePositionDto, String departureDate, String returnDate, int numberOfPassengers, int positionInPager, Locale searchLocale, String searchId, boolean isRoundTrip) {
        Bundle arguments = new Bundle();
        arguments.putString(SINGLE_MODE_FRAGMENT_MODE_OF_TRANSPORT, mode);
        arguments.putParcelable(SINGLE_MODE_FRAGMENT_DEPARTURE_POSITION, departurePosition);
        arguments.putParcelable(SINGLE_MODE_FRAGMENT_ARRIVALE_POSITION, arrivalPosition);
        arguments.putParcelable(SINGLE_MODE_FRAGMENT_ARRIVALE_POSITION_DTO, arrivalePositionDto);
        arguments.putParcelable(SINGLE_MODE_FRAGMENT_DEPARTURE_POSITION_DTO, departurePositionDto);
        arguments.putParcelable(SEARCH_RESULT_TEM_PAR, searchParamContext);
        arguments.putString(SINGLE_MODE_FRAGMENT_DEPARTUR_DATE, departureDate);
        arguments.putString(SINGLE_MODE_FRAGMENT_RETURN_DATE, returnDate);
        arguments.putInt(SINGLE_MODE_FRAGMENT_POSITION_IN_PAGER, positionInPager);
        arguments.putInt(SINGLE_MODE_FRAGMENT_NUMBER_OF_PASSENGERS, numberOfPassengers);
        arguments.putSerializable(SINGLE_MODE_FRAGMENT_SEARCH_LOCALE, searchLocale);
        arguments.putString("com.ellaro.rosie.activity.LegDetailsActivity.SearchIdKey", mSearchId);
        arguments.putString(SEARCH_MODE_ID, searchId);
        arguments.putBoolean("is_round_trip", isRoundTrip);

        OutboundSearchResultsFragment fragment = new OutboundSearchResultsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The model is scoped to the activity, so every caller with the same activity receives the
     * same instance, and each call sets its type again.
     */
    public static TicketTypeViewModel createTicketTypeViewModel(FragmentActivity activity) {
        TicketTypeViewModel model = ViewModelProviders.of(activity).get(TicketTypeViewModel.class);
        model.setType("mobile_detailed");
        return model;
    }

    /**
     * The hosting activity must implement SearchFinishedListener; otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public void onSearchFinished() {
        if (isAdded()) {
            ((SearchFinishedListener) getActivity()).onSearchFinished();
        }
    }

    /**
     * Forwards to the activity's outbound earlier/later extension only while the fragment is
     * attached.
     */
    @Override
    public void extendEarlierLater(TimeExtensionDirection timeExtensionDirection, long updatedAt) {
        if (isAdded()) {
            ((SearchResultsActivity) getActivity()).extendOutboundEarlierLater(timeExtensionDirection, updatedAt);
        }
    }

    /**
     * Restores the page setup, builds searchInfo, injects, and creates the adapter. onCreateView
     * and onViewCreated depend on all of these being ready.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resultAnimator = new ResultAnimator(getActivity());
        resultAnimatorInbound = new ResultAnimator(getActivity());
        filtersViewModel = ViewModelProviders.of(getActivity()).get(FiltersViewModel.class);
        // A null bundle means first creation, so the arguments are read. Otherwise the saved state
        // is read, which also carries the overlay state.
        if (savedInstanceState == null) {
            // valueOf throws if the stored string is not exactly the name of a SearchMode
            // constant, and throws NullPointerException if the string is absent.
            mSearchMode = SearchMode.valueOf(getArguments().getString(SINGLE_MODE_FRAGMENT_MODE_OF_TRANSPORT));
            mDeparturePosition = getArguments().getParcelable(SINGLE_MODE_FRAGMENT_DEPARTURE_POSITION);
            mArrivalPosition = getArguments().getParcelable(SINGLE_MODE_FRAGMENT_ARRIVALE_POSITION);
            arrivalDto = getArguments().getParcelable(SINGLE_MODE_FRAGMENT_ARRIVALE_POSITION_DTO);
            departureDto = getArguments().getParcelable(SINGLE_MODE_FRAGMENT_DEPARTURE_POSITION_DTO);
            searchParamContext = getArguments().getParcelable(SEARCH_RESULT_TEM_PAR);
            mNumberOfPassengers = getArguments().getInt(SINGLE_MODE_FRAGMENT_NUMBER_OF_PASSENGERS);
            mDepartureDate = new BetterDateTime(getArguments().getString(SINGLE_MODE_FRAGMENT_DEPARTUR_DATE));
            departureDateString = getArguments().getString(SINGLE_MODE_FRAGMENT_DEPARTUR_DATE);
            mPositionInPager = getArguments().getInt(SINGLE_MODE_FRAGMENT_POSITION_IN_PAGER);
            searchModeId = getArguments().getString(SEARCH_MODE_ID);
            // Records the mode id under the train, bus or flight slot that matches this page's
            // pager position.
            setModes(mPositionInPager, getArguments().getString(SEARCH_MODE_ID));
            mSearchLocale = (Locale) getArguments().getSerializable(SINGLE_MODE_FRAGMENT_SEARCH_LOCALE);
            returnDateString = getArguments().getString(SINGLE_MODE_FRAGMENT_RETURN_DATE);
            isRoundTrip = getArguments().getBoolean("is_round_trip");
        } else {
            mSearchMode = SearchMode.valueOf(savedInstanceState.getString(SINGLE_MODE_FRAGMENT_MODE_OF_TRANSPORT));
            mDeparturePosition = savedInstanceState.getParcelable(SINGLE_MODE_FRAGMENT_DEPARTURE_POSITION);
            mArrivalPosition = savedInstanceState.getParcelable(SINGLE_MODE_FRAGMENT_ARRIVALE_POSITION);
            arrivalDto = savedInstanceState.getParcelable(SINGLE_MODE_FRAGMENT_ARRIVALE_POSITION_DTO);
            departureDto = savedInstanceState.getParcelable(SINGLE_MODE_FRAGMENT_DEPARTURE_POSITION_DTO);
            mNumberOfPassengers = savedInstanceState.getInt(SINGLE_MODE_FRAGMENT_NUMBER_OF_PASSENGERS);
            departureDateString = savedInstanceState.getString(SINGLE_MODE_FRAGMENT_DEPARTUR_DATE);
            mDepartureDate = new BetterDateTime(savedInstanceState.getString(SINGLE_MODE_FRAGMENT_DEPARTUR_DATE));
            mPositionInPager = savedInstanceState.getInt(SINGLE_MODE_FRAGMENT_POSITION_IN_PAGER);
            searchModeId = savedInstanceState.getString(SEARCH_MODE_ID);
            setModes(mPositionInPager, savedInstanceState.getString(SEARCH_MODE_ID));
            mSearchLocale = (Locale) savedInstanceState.getSerializable(SINGLE_MODE_FRAGMENT_SEARCH_LOCALE);
            returnDateString = savedInstanceState.getString(SINGLE_MODE_FRAGMENT_RETURN_DATE);
            isRoundTrip = savedInstanceState.getBoolean("is_round_trip");
            mSearchId = savedInstanceState.getString("com.ellaro.rosie.activity.LegDetailsActivity.SearchIdKey");

            searchParamContext = savedInstanceState.getParcelable(SEARCH_RESULT_TEM_PAR);
            isDetailPageVisible = savedInstanceState.getBoolean(IS_DETAIL_PAGE_VISIBLE);
            // Cell params travel as Gson JSON. A null value was saved as the string "null", which
            // fromJson turns back into null.
            listViewCellParams=new Gson().fromJson(savedInstanceState.getString(LIST_VIEW_CELL_PARAMS), ListViewCellParams.class);
            viewModel = ((JourneyOverviewCellViewModel) savedInstanceState.getParcelable(LISTVIEW_MODEL));
            paramsInboundCell=new Gson().fromJson(savedInstanceState.getString(LIST_VIEW_INBOUND_CELL_PARAMS), ListViewCellParams.class);
            inboundPaddingTop = savedInstanceState.getInt(INBOUND_PADDING_TOP);
            viewModelInbound = ((JourneyOverviewCellViewModel) savedInstanceState.getParcelable(LISTVIEW_MODEL_INBOUND));
        }

        // The return date is only set when there is a search context. An empty or null string
        // gives null, which later selects header mode 0 in onViewCreated.
        if (searchParamContext != null) {
            mReturnDate = Strings.isNullOrEmpty(returnDateString) ? null : new BetterDateTime(returnDateString);
        }
        searchInfo = new SearchInfo(mDeparturePosition, mArrivalPosition, mDepartureDate, mReturnDate, mSearchMode, mNumberOfPassengers, mSearchLocale);

        mFragmentGraph = ((EllaRoApplication) getActivity().getApplication()).getApplicationGraph();
        // The results module receives this page's mode, pager position and searchInfo before the
        // graph injects this fragment.
        mFragmentGraph.newResultsComponent(new ResultsModule((SearchResultsActivity) getActivity(), mSearchMode, mPositionInPager, searchInfo));
        mFragmentGraph.inject(this);
        // The multi-mode adapter is used only when the transit switch feature is on and the mode
        // is multimode. In both cases the fragment is passed as the route-details listener only
        // when route details are enabled.
        if (mConfigService.isTransitSwitchEnabled() && mSearchMode == SearchMode.multimode) {
            adapter = new MultiModeRecyclerResultsAdapter(getActivity(), mEventsAware, this, mConfigService.enableRouteDetails() ? this : null, mConfigService, mSearchId, isRoundTrip);
        } else {
            adapter = new SingleModeRecyclerResultsAdapter(getActivity(), mEventsAware, this, mConfigService.enableRouteDetails() ? this : null, mConfigService, mSearchId, isRoundTrip);
        }
        // Stable ids let the RecyclerView keep row identity across the adapter's sorting and
        // filtering changes.
        adapter.setHasStableIds(true);
        // On first creation mSearchId is still unset at this point, so it is taken from the
        // activity and pushed into the adapter.
        if (isAdded() && Strings.isNullOrEmpty(mSearchId)) {
            mSearchId = (((SearchResultsActivity) getActivity())).getSearchId();
            adapter.setSearchID(mSearchId);
        }
    }


    /**
     * transitSwitchContainer stays null until ButterKnife binds it in onCreateView. The switch is
     * shown only for multimode with the feature on, and the elevation keeps it above the list.
     */
    @Override
    public void showTransitSwitch(boolean shouldShow) {

        if (transitSwitchContainer != null) {
            if (mConfigService.isTransitSwitchEnabled() && mSearchMode == SearchMode.multimode && shouldShow) {
                ViewCompat.setElevation(transitSwitchContainer, (float) 10.0);
                transitSwitchContainer.setVisibility(View.VISIBLE);
            } else {
                transitSwitchContainer.setVisibility(View.GONE);
            }


        }
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates through a ScopedContext that wraps the fragment graph, so the inflated views
        // are created with that context rather than the plain one.
        LayoutInflater layoutInflater = (LayoutInflater) new ScopedContext(inflater.getContext(), mFragmentGraph).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.search_results_list_view_mvp, container, false);
        // A binding failure is swallowed. Any view it leaves unbound stays null, and the calls
        // below then throw.
        try {
            ButterKnife.bind(this, view);
        } catch (Throwable e) {

        }
        mEmptyView = (ResultListEmptyView) view.findViewById(R.id.single_mode_results_empty);

        mListView.setLayoutManager(new GoCustomLayoutManager(getActivity()));
        mListView.setAdapter(adapter);
        // Gives the list a description such as "outbound-multimode".
        mListView.setContentDescription("outbound-" + mSearchMode);

        if (mConfigService.isTransitSwitchEnabled() && mSearchMode == SearchMode.multimode) {
            transit_switch.setTrackDrawable(this.getResources().getDrawable(R.drawable.switch_track_on));
            transit_switch.setThumbDrawable(this.getResources().getDrawable(R.drawable.switch_thumb_on));


            // The checked state is set before the listener is attached, so the presenter is not
            // told about the default. The tag keeps the state as a Boolean and the description
            // keeps it as "1" or "0", and the listener keeps both in step.
            transit_switch.setChecked(mConfigService.getDefaultTransitSwitchState());
            transit_switch.setTag(mConfigService.getDefaultTransitSwitchState());
            transit_switch.setContentDescription(mConfigService.getDefaultTransitSwitchState() ? "1" : "0");
            transit_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    resultListPresenter.switchTransit(isChecked);
                    transit_switch.setTag(isChecked);
                    transit_switch.setContentDescription(isChecked ? "1" : "0");

                }
            });
        }
        // Starts hidden. The presenter can show it later through showTransitSwitch(true).
        showTransitSwitch(false);
        showMOTCommunication();
        // Runs after the adapter and layout manager are attached to mListView.
        super.initView();
        return view;
    }


    /**
     * Applies only to directtrain searches whose two ends share a country, both "IT" or both "DE",
     * ignoring case. For example, IT to IT adds the header, while IT to DE adds nothing. The
     * preference flag lets the ticket-type screen open automatically only once, and the Handler
     * post defers it to a later message with a fresh isAdded() check.
     */
    private void showMOTCommunication() {
        if (mConfigService.isMOTCommunicationSupported() &&
                searchInfo.getSearchMode() == SearchMode.directtrain &&
                !Strings.isNullOrEmpty(searchInfo.getDeparturePosition().countryCode) &&
                (searchInfo.getDeparturePosition().countryCode.equalsIgnoreCase("IT")
                        && searchInfo.getArrivalPosition().countryCode.equalsIgnoreCase("IT")
                        || searchInfo.getDeparturePosition().countryCode.equalsIgnoreCase("DE")
                        && searchInfo.getArrivalPosition().countryCode.equalsIgnoreCase("DE"))) {


            adapter.addMOTHeader();
            createTicketTypeViewModel(getActivity());
            if (!sharedPreferences.getAlreadyShowedMOTCommunication()) {
                sharedPreferences.setAlreadyShowedMOTCommunication(true);
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            ((SearchResultsActivity) getActivity()).openTicketType();
                        }
                    }
                });
            }
        }
    }

    /**
     * getMinPrice returns 0 when the fragment is detached or for modes it does not handle.
     * getJourneyCount() fills the count slot and two later slots.
     */
    public SearchResultSummaryDto getSearchResultSummaryDto() {

        // The summary's current form: the minimum price in euro cents as a Price, the rest not known to this list.
        return new SearchResultSummaryDto(getJourneyCount(), getOrderingContainer().getOrderingMode().name(), searchInfo.getSearchMode().name(),
                new com.ellaro.rosie.model.Price(false, getMinPrice(searchInfo.getSearchMode()), com.ellaro.rosie.model.Currency.EUR),
                0, 0, "", 0, getJourneyCount(), getJourneyCount(), 0L, false, false, false);

    }


    /**
     * Starts with the header and shadow hidden. Header mode 1 is used when a return date exists
     * and 0 otherwise. The presenter chosen here mirrors the adapter choice made in onCreate, and
     * it must exist before onResume calls it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHeadingView.setVisibility(View.GONE);
        outboundShadow.setVisibility(View.GONE);
        ViewCompat.setElevation(mHeadingView, 0);
        mHeadingView.setPassengerHeading(searchInfo.getNumberOfPassengers());
        if (searchInfo.getReturnDate() != null)
            mHeadingView.setHeaderMode(1);
        else
            mHeadingView.setHeaderMode(0);
        if (mConfigService.isTransitSwitchEnabled() && searchInfo.getSearchMode() == SearchMode.multimode) {
            resultListPresenter = new OutboundMultiModeResultListPresenterImpl(getActivity(), this, sharedPreferencesService, ((SearchResultsActivity) (getActivity())).requestDataSourceV5(mSearchMode), searchInfo, isRoundTrip, searchParamContext, mEventsAware);
        } else {
            resultListPresenter = new OutboundResultListPresenterImpl(getActivity(), this, sharedPreferencesService, ((SearchResultsActivity) (getActivity())).requestDataSourceV5(mSearchMode), searchInfo, isRoundTrip, searchParamContext, mEventsAware);
        }
        mListView.addItemDecoration(new DividerItemDecoration(getActivity(), null, true, false));
        mListView.setItemAnimator(new DefaultItemAnimator());
        mListView.setHasFixedSize(true);
        mListView.setVerticalScrollBarEnabled(true);
        // Posted, so the presenter starts loading after the list has been attached and laid out.
        mListView.post(new Runnable() {
            @Override
            public void run() {
                resultListPresenter.onScreenLoaded();
            }
        });
        // For directtrain pages, the filter is hidden once the pager rests exactly at position 0
        // with offset 0.0 and earlier/later is enabled.
        if (isAdded()) {

            ((SearchResultsActivity) getActivity()).addPageScrollSubscriber((Subscribers.create(new Action1<PagerChangedPositionDto>() {
                @Override
                public void call(PagerChangedPositionDto dto) {
                    if (isAdded() && searchInfo.getSearchMode() == SearchMode.directtrain) {
                        if (dto.getPositionOffset() == 0.0 && dto.getPosition() == 0 && resultListPresenter.isEarlierLaterEnabled()) {
                            showFilter(false);
                        }
                    }
                }
            }))).subscribe();


            // The observer is tied to the fragment view's lifecycle, not the activity's. Each filter
            // change rebuilds the outbound FilteringDto (false means outbound) and filters again.
            getFiltersViewModel()
                    .getAllOutboundFilters()
                    .observe(getViewLifecycleOwner(), new Observer<List<FiltersViewModel.FilterHeader>>() {

                        @Override
                        public void onChanged(List<FiltersViewModel.FilterHeader> filterHeaderList) {
                            FilteringDto filteringDto = getFiltersViewModel().transform(false);
                            resultListPresenter.startFilter(filteringDto);
                        }
                    });
        }

        // Reopens the detail overlay when saved state said it was visible.
        checkOutboundDetailsPagE();
    }

    /**
     * The keys mirror the restore branch of onCreate. The overlay params are stored as Gson JSON,
     * and the view models go in as Serializable values.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(SINGLE_MODE_FRAGMENT_MODE_OF_TRANSPORT, mSearchMode.toString());
        outState.putParcelable(SINGLE_MODE_FRAGMENT_DEPARTURE_POSITION, mDeparturePosition);
        outState.putParcelable(SINGLE_MODE_FRAGMENT_ARRIVALE_POSITION, mArrivalPosition);
        outState.putParcelable(SINGLE_MODE_FRAGMENT_ARRIVALE_POSITION_DTO, arrivalDto);
        outState.putParcelable(SINGLE_MODE_FRAGMENT_DEPARTURE_POSITION_DTO, departureDto);
        outState.putString(SINGLE_MODE_FRAGMENT_DEPARTUR_DATE, mDepartureDate.toString());
        outState.putString(SINGLE_MODE_FRAGMENT_DEPARTUR_DATE, departureDateString);
        outState.putString(SINGLE_MODE_FRAGMENT_RETURN_DATE, returnDateString);
        outState.putInt(SINGLE_MODE_FRAGMENT_POSITION_IN_PAGER, mPositionInPager);
        outState.putInt(SINGLE_MODE_FRAGMENT_NUMBER_OF_PASSENGERS, mNumberOfPassengers);
        outState.putSerializable(SINGLE_MODE_FRAGMENT_SEARCH_LOCALE, mSearchLocale);
        outState.putString(SEARCH_MODE_ID, searchModeId);
        outState.putBoolean("is_round_trip", isRoundTrip);

        outState.putString(LIST_VIEW_CELL_PARAMS, new Gson().toJson(listViewCellParams));
        outState.putSerializable(LISTVIEW_MODEL, viewModel);
        outState.putBoolean(IS_DETAIL_PAGE_VISIBLE, isDetailPageVisible);

        outState.putString(LIST_VIEW_INBOUND_CELL_PARAMS, new Gson().toJson(paramsInboundCell));
        outState.putInt(INBOUND_PADDING_TOP, inboundPaddingTop);
        outState.putSerializable(LISTVIEW_MODEL_INBOUND, viewModelInbound);
        super.onSaveInstanceState(outState);
    }

    /**
     * Maps pager positions to slots. For example, position 2 with id "x" sets busSearchId to "x".
     * Any position other than 1, 2 or 3 stores nothing.
     */
    private void setModes(int positionInPager, String searchId) {

        switch (positionInPager) {
            case 1:
                trainSearchId = searchId;
                break;
            case 2:
                busSearchId = searchId;
                break;
            case 3:
                flightSearchId = searchId;
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter resumes after the fragment and pauses before it, so it runs only inside
        // the fragment's resumed span.
        resultListPresenter.onResume();
    }

    @Override
    public void onPause() {
        resultListPresenter.onPause();
        super.onPause();
    }


    /**
     * Returns this so the call can be chained onto newInstance.
     */
    public OutboundSearchResultsFragment setInternetErrorListener(final InternetErrorListener listener) {
        mInternetErrorListener = listener;
        return this;
    }



    @Override
    public void showShowTransit() {
        adapter.addTransitHeader(new SRHeaderModel(true));
    }


    /**
     * The count is logged whether or not the fragment is attached, but journeys reach the base
     * list only while it is attached. The shadows are passed along so the base can show them.
     */
    @Override
    public void addJourneys(Collection<JourneyOverviewCellViewModel> slimJourneys, boolean isFiltered, boolean clearAndFilter) {
        Timber.i("filterTrace outboundAddJourneys slimJourneys " + slimJourneys.size() + " and clearAndFilter " + clearAndFilter + " " + isAdded());

        if (isAdded()) {
            super.addJourneys(slimJourneys, isFiltered, clearAndFilter, resultsShadowRight, resultsShadowLeft);
        }

    }

    /**
     * Ignores the flag and always stops the earlier/later loading indicator.
     */
    @Override
    public void setComplete(boolean isComplete) {
        showEarlierLaterLoading(false, false);
    }

    /**
     * Builds the leg details DTO from the tapped cell and lets the activity open route details
     * with both route lists.
     */
    @Override
    public void openRouteDetailsFragment(LegDetailsDto legDetailsDto, View v, JourneyOverviewCellViewModel cellViewModel, int position, RouteDetailsViewModel.FromPage fromPage, ArrayList<JourneyDetailsRouteCell> arrayOutboundJourneys, ArrayList<JourneyDetailsRouteCell> arrayInboundJourneys) {

        ((SearchResultsActivity) (getActivity())).openRouteDetails(arrayOutboundJourneys, arrayInboundJourneys, setJourneyViewModel(cellViewModel), cellViewModel, position, fromPage);
    }


    /**
     * Opens details only when no overlay exists. It hides the header, and for round trips the
     * earlier/later wheel. It then tracks the click, disables the list, and records the model and
     * the row's on-screen geometry for the overlay copy.
     */
    @Override
    public void addOutboundJourneyViewCell(View v, JourneyOverviewCellViewModel cellViewModel, int position) {
        if (isAdded()) {
            if (journeyOverviewCell == null) {
                showOutboundHeader(View.INVISIBLE);

                if (isRoundTrip) {
                    earlierLaterWheelView.setVisibility(View.INVISIBLE);

                }

                // The transit flag is true only when the switch feature is on and the switch is
                // checked.
                mEventsAware.searchResultItemClicked(new SearchResultItemModel(((SearchResultsActivity) getActivity()).getUuid(), com.ellaro.rosie.util.AnalyticsUtil.toTrackerContext(getUserContext()), toJourneyDetails(cellViewModel), searchParamContext, getSearchResultSummaryDto(), String.valueOf(((SearchResultsActivity) getActivity()).getSearchId()), searchInfo.getSearchMode().name(), mSearchMode, isRoundTrip, position, mConfigService.isTransitSwitchEnabled() && transit_switch.isChecked()));
                mListView.setEnabled(false);
                isDetailPageVisible = true;
                viewModel = cellViewModel;
                // v.getX() and v.getY() are relative to the row's parent, so the overlay copy is
                // placed over the tapped row.
                listViewCellParams = new ListViewCellParams(v.getX(), v.getY(), v.getHeight());
                openLegDetailsScreen(true);
            } else {
                isClickable = true;
            }

        }

    }


    /**
     * The header and its shadow always share one visibility value.
     */
    @Override
    public void showOutboundHeader(int visible) {
        if (isAdded()) {
            mHeadingView.setVisibility(visible);
            outboundShadow.setVisibility(visible);
        }
    }

    @Override
    public void stopFabAnimation() {
        if (isAdded()) {
            showEarlierLaterLoading(false, false);
        }
    }

    @Override
    public void showFilter(boolean show) {
        if (isAdded()) {
            ((SearchResultsActivity) getActivity()).shouldShowFilter(show);
        }
    }

    @Override
    public void sortJourneys(final OrderingContainer orderingContainer) {
        // The true flag is passed straight to the adapter's sort.
        if (isAdded()) {
            adapter.sortJourneys(orderingContainer, true);
        }
    }


    /**
     * Resolves the tap after 50 ms. On the list's route-details button, the row is the button's
     * grandparent and the tap is ignored while an overlay exists. On the overlay's tmp button,
     * position -2 and the cloned model are used with the BCP origin. Any other view is taken to be
     * the row itself. Position -1, which is RecyclerView's NO_POSITION, skips the presenter.
     * Exceptions are printed rather than thrown, because the view may be gone by the time the
     * runnable runs.
     */
    @Override
    public void onClick(final View v) {
        if (isAdded() && checkInternet()) {
            isClickable = !isClickable;
            mListView.postDelayed(new Runnable() {

                @Override
                public void run() {
                    try {

                        boolean isRouteDetails;
                        RouteDetailsViewModel.FromPage from;
                        int position = -1;
                        BaseJourneyOverviewCellViewModel cellViewModelBase;
                        switch (v.getId()) {
                            case R.id.route_details_button:
                                if (journeyOverviewCell == null) {
                                    selectedCell = (View) v.getParent().getParent();
                                    position = mListView.getChildAdapterPosition((View) v.getParent().getParent());
                                    cellViewModelBase = adapter.getItemAt(position);
                                    isRouteDetails = true;
                                    from = RouteDetailsViewModel.FromPage.OUTBOUND;
                                } else {
                                    return;
                                }
                                break;
                            case R.id.tmp_route_details_button:
                                position = -2;
                                cellViewModelBase = clonedJourneyOverviewCellViewModel;
                                isRouteDetails = true;
                                from = RouteDetailsViewModel.FromPage.BCP;
                                break;

                            default:
                                isRouteDetails = false;
                                from = RouteDetailsViewModel.FromPage.OUTBOUND;
                                position = mListView.getChildAdapterPosition(v);
                                cellViewModelBase = adapter.getItemAt(position);
                                break;


                        }
                        if (position != -1) {
                            // For the list's route-details button, the row (the grandparent) is
                            // passed. In every other case, including the overlay button, the
                            // clicked view itself is passed.
                            resultListPresenter.onItemClicked(v.getId() != R.id.route_details_button ? v : (View) v.getParent().getParent(), cellViewModelBase, position, isRouteDetails, from);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }


            }, 50);
            // An open earlier/later wheel is collapsed to the presenter's first available time
            // whenever a tap is accepted.
            if (earlierLaterWheelView.isShown()) {
                earlierLaterWheelView.showEarlierLaterWheel(false, toWheelTime(resultListPresenter.getFirstAvailableTime()), getTodayOffset());
            }
        }

    }


    /**
     * Reuses the row recorded by the last route-details button tap. It does nothing if no such tap
     * has happened yet, and it is sent as a plain item click with no origin page.
     */
    public void routeDetailsSelected(BaseJourneyOverviewCellViewModel cellViewModelBase, int position) {
        if (selectedCell != null)
            resultListPresenter.onItemClicked(selectedCell, cellViewModelBase, position, false, null);
    }


    public void onEvent(SearchResultsEvent.RouteDetailsSelected routeDetailsSelected) {
        routeDetailsSelected(routeDetailsSelected.getCellViewModel(), routeDetailsSelected.getPosition());
    }

    @Override
    public void sortJourneys(ResultsModelV5Dto resultsModelV5Dto, LinkedHashSet<String> sortedOptions, OrderingContainer orderingContainer) {
        if (isAdded()) {
            adapter.sortJourneys(resultsModelV5Dto, sortedOptions, orderingContainer);
        }
    }

    @Override
    public void updateTotalResults(boolean isTabSelected, SearchMode searchMode, int results) {
        // The isTabSelected argument is not used. Only the count and mode are passed to the
        // filters model.
        if (isAdded()) {

            getFiltersViewModel().updateFilteredResultsNumber(false, results, searchMode);
        }
    }

    /**
     * The frame request is posted first, because the posted animation reads frameSingleTrips,
     * which only the SetFrameLayout handler sets. The overlay is then copied in, and on a fresh
     * tap only, the activity builds the leg details fragment. The animation is posted to the
     * overlay so it starts after the overlay's layout.
     */
    private void openLegDetailsScreen(boolean shouldStartAnimation) {
        eventBus.post(new SearchResultsEvent.RequestSingleTripFrame());
        cloneListViewJourenyCell(listViewCellParams, viewModel);
        if (shouldStartAnimation) {
            LegDetailsDto dto = setJourneyViewModel(viewModel);
            ((SearchResultsActivity) getActivity()).makeLegDetailsFragment(dto);

        }
        showFilter(false);

        journeyOverviewCell.post(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {

                    ViewCompat.setElevation(journeyOverviewCell, (float) 10.0);
                    // Animates the overlay cell and the list into frameSingleTrips. The
                    // ResultClickedEvent(false) posted here is paired with the true value posted
                    // in CloseExtraViews.
                    resultAnimator.prepareAnimation(journeyOverviewCell, Arrays.asList(new View[]{mListView}), frameSingleTrips);
                    eventBus.post(new SearchResultsEvent.ResultClickedEvent(false));
                    resultAnimator.startAnimation();
                    // Round trips use their own cell animation, and both variants are undone in
                    // CloseExtraViews.
                    if (!isRoundTrip) {
                        journeyOverviewCell.toggleCellAnimation(true);
                    } else {
                        journeyOverviewCell.toggleCellAnimationRoundTrip(true);
                    }
                    // The logo URL is broadcast only when the overlay's view holder has an icon
                    // view.
                    if (journeyOverviewCell.getViewHolder().icon != null) {
                        eventBus.post(new SearchResultsEvent.SingleTripJourneyOverviewCell(viewModel.getFullLogoUrl(getResources())));

                    }
                }


            }
        });
    }


    /**
     * For round trips, the outbound journey id is the journey search id; otherwise it is the
     * travel id. For example, a one-way journey with travelId 17 gives "17". SegmentType.valueOf
     * needs the transport mode's name to match a SegmentType constant, or it throws.
     */
    private LegDetailsDto setJourneyViewModel(JourneyOverviewCellViewModel viewModel) {
        final JourneyViewModelAdapter journeyViewModelAdapter = new JourneyViewModelAdapter(viewModel);
        LegDetailsDto dto = journeyViewModelAdapter.transform(resultListPresenter.getSearchInfo(), getOrderingContainer());
        dto.setSearchId(mSearchId);
        dto.setTravelMode(SegmentType.valueOf(viewModel.getTransportMode().name()));
        dto.setRoundTrip(isRoundTrip);
        dto.setOutboundJourneyId(isRoundTrip ? String.valueOf(viewModel.getJourneySearchId()) : String.valueOf(viewModel.getTravelId()));
        dto.setTravelId(String.valueOf(viewModel.getTravelId()));
        dto.setJourneySearchId(String.valueOf(viewModel.getJourneySearchId()));

        dto.setPassengerNum(mNumberOfPassengers);
        dto.setFromStationName(mDeparturePosition.name);
        dto.setToStationName(mArrivalPosition.name);
        dto.setMInboundDate(returnDateString);
        dto.setTitleDate(viewModel.getDepartureDatetime().toIso8601String());
        dto.setDestination(arrivalDto);
        dto.setSource(departureDto);
        dto.setAlternate(viewModel.isAlternativeDate());
        dto.setPrice(viewModel.getTotalPrice());
        dto.setBookable(viewModel.isBookable());
        dto.setSorting(getOrderingContainer().getOrderingMode().name());
        dto.setNumberOfResults(getJourneyCount());
        dto.setMinPriceEuroCents(getMinPrice(searchInfo.getSearchMode()));
        return dto;
    }




    /**
     * In landscape, the side margins are cleared so the overlay spans the container. measure(0, 0)
     * uses MeasureSpec UNSPECIFIED, so the overlay takes its wanted size before it is laid out.
     */
    private void cloneListViewJourenyCell(ListViewCellParams paramsViewCell, JourneyOverviewCellViewModel viewModel) {
        initJourneyCellTemp(paramsViewCell, viewModel);
        if (ViewUtil.isLandscape(getResources())) {
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) journeyOverviewCell.getLayoutParams();
            params1.rightMargin = 0;
            params1.leftMargin = 0;
            journeyOverviewCell.setLayoutParams(params1);
        }
        mainContainer.addView(journeyOverviewCell);
        journeyOverviewCell.measure(0, 0);

    }

    /**
     * The overlay cell type mirrors the adapter choice. When the switch container is visible, its
     * height is added to the row's Y; for example, row Y 300 with a 48 px container places the
     * copy at 348. The overlay is given the fragment as its route-details listener only on one-way
     * trips with route details enabled.
     */
    private void initJourneyCellTemp(ListViewCellParams paramsViewCell, JourneyOverviewCellViewModel viewModel) {
        if (searchInfo.getSearchMode() == SearchMode.multimode && mConfigService.isTransitSwitchEnabled()) {
            journeyOverviewCell = new MultiModeJourneyOverviewCellTemp(getActivity(), mEventsAware, null, false, isRoundTrip);
        } else {
            journeyOverviewCell = new JourneyOverviewCellTemp(getActivity(), mEventsAware, null, false, isRoundTrip);
        }
        journeyOverviewCell.setId(R.id.journey_view);
        if (transitSwitchContainer.getVisibility() == View.VISIBLE) {
            journeyOverviewCell = journeyOverviewCell.with(viewModel, paramsViewCell.getListViewX(), paramsViewCell.getListViewY() + transitSwitchContainer.getHeight(), paramsViewCell.getListViewHeight(), mHeadingView.getHeight(), (mConfigService.enableRouteDetails() && !isRoundTrip) ? this : null);
        } else {
            journeyOverviewCell = journeyOverviewCell.with(viewModel, paramsViewCell.getListViewX(), paramsViewCell.getListViewY(), paramsViewCell.getListViewHeight(), mHeadingView.getHeight(), (mConfigService.enableRouteDetails() && !isRoundTrip) ? this : null);
        }
        clonedJourneyOverviewCellViewModel = viewModel;
    }

    /**
     * Stores the frame the outbound overlay animates into, and only while the fragment is
     * attached.
     */
    public void onEvent(SearchResultsEvent.SetFrameLayout frameLayout) {
        if (isAdded()) {
            frameSingleTrips = (frameLayout.getSetFrameLayout());
        }
    }

    /**
     * Stores the frame the inbound overlay animates into, which is read when the inbound animation
     * is prepared.
     */
    public void onEvent(SearchResultsEvent.SetRoundFrameLayout frameLayout) {
        if (isAdded()) {
            frameRoundTrips = (frameLayout.getSetFrameLayout());
        }
    }
    /**
     * Runs only while an inbound overlay exists. It hides the outbound overlay's line before
     * reverting the inbound views.
     */
    public void onEvent(SearchResultsEvent.CloseInboundView closeInboundView) {
        if (isAdded() && journeyOverviewCellInbound != null) {
            journeyOverviewCell.hideLine();

            startRevertInbound();
        }
    }

    public void onEvent(SearchResultsEvent.onSearchUnsuccessful searchUnsuccessful) {
        if (isAdded()) {
            resultListPresenter.onSearchUnsuccessful();
        }
    }
    /**
     * Re-enables clicks and announces that the overlay is closing. When an old journey is tracked,
     * the list scrolls to its new adapter position and, after layout, refreshes the animator's
     * focus Y (row Y plus header height) before reverting; if its new position is -1, no revert
     * happens here. Otherwise the revert runs at once.
     */
    public void onEvent(SearchResultsEvent.CloseExtraViews closeExtraViews) {
        if (isAdded()) {
            isClickable = true;
            eventBus.post(new SearchResultsEvent.ResultClickedEvent(true));
            if (oldJourneyPosition != null) {
                final int newPosition = adapter.getNewPosition(oldJourneyPosition);
                if (newPosition != -1) {
                    mListView.scrollToPosition(newPosition);
                    mListView.post(new Runnable() {
                        @Override
                        public void run() {
                            View view = mListView.getLayoutManager().findViewByPosition(newPosition);
                            resultAnimator.refreshFocusedViewPosition(view.getY() + mHeadingView.getHeight());
                            revertAnimationAndEnableRecyclerView();
                            oldJourneyPosition = null;
                        }
                    });
                }
            } else {
                revertAnimationAndEnableRecyclerView();
            }

            // The overlay's animation is reversed right away, but the overlay is removed only
            // after 500 ms. Clearing journeyOverviewCell then lets the next tap open a row.
            if (journeyOverviewCell != null) {
                if (!isRoundTrip) {
                    journeyOverviewCell.toggleCellAnimation(false);
                } else {
                    showOutboundHeader(View.VISIBLE);
                    if (mConfigService.isEalierLaterV2Enabled() && resultListPresenter.isEarlierLaterEnabled()) {
                        earlierLaterWheelView.setVisibility(View.VISIBLE);
                    }

                    journeyOverviewCell.toggleCellAnimationRoundTrip(false);

                }
                mainContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            mainContainer.removeView(journeyOverviewCell);
                            journeyOverviewCell = null;
                            showFilter(resultListPresenter.shouldShowFilter());
                            checkInternet();
                        }
                    }
                }, 500);


            }
        }
    }

    /**
     * Marks details as closed, re-enables the list and plays the outbound animator in reverse.
     */
    public void revertAnimationAndEnableRecyclerView() {
        isDetailPageVisible = false;
        mListView.setEnabled(true);
        resultAnimator.revertAnimation();
        resultAnimator.startAnimation();

    }


    /**
     * After recreation with details open, the overlay is rebuilt once the list has laid out.
     * openLegDetailsScreen(false) skips asking the activity for a new leg details fragment. When
     * an inbound model was restored, the saved inbound params are replayed as a CloneInboundCell
     * after the outbound overlay's own post.
     */
    public void checkOutboundDetailsPagE() {
        if (isAdded() &&isDetailPageVisible ) {

            mListView.post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {


                        if (viewModelInbound != null) {

                            openLegDetailsScreen(false);
                            journeyOverviewCell.post(new Runnable() {
                                @Override
                                public void run() {
                                    onEvent(new SearchResultsEvent.CloneInboundCell(paramsInboundCell, viewModelInbound, inboundPaddingTop));
                                }
                            });
                        } else {
                            openLegDetailsScreen(false);
                        }
                    }
                }
            });

        }

    }

    /**
     * Requires the outbound overlay. It stores the inbound params, which are saved for recreation,
     * shows the inbound price and line on the outbound cell, and builds the inbound container and
     * cell.
     */
    public void onEvent(SearchResultsEvent.CloneInboundCell cloneInboundCell) {
        if (isAdded() && journeyOverviewCell != null) {
            eventBus.post(new SearchResultsEvent.RequestRoundtripFrameLayout());
            paramsInboundCell = cloneInboundCell.getParams();
            inboundPaddingTop = cloneInboundCell.getPaddingTop();
            viewModelInbound = cloneInboundCell.getViewModel();
            if (journeyOverviewCell.getViewHolder().icon != null) {
                eventBus.post(new SearchResultsEvent.RoundTripJourneyOverviewCell(viewModelInbound.getFullLogoUrl(getResources())));

            }
            journeyOverviewCell.showNewPrice(viewModelInbound.getTotalPrice());
            journeyOverviewCell.showLine();
            initInboundJourneyCell(cloneInboundCell.getParams(), cloneInboundCell.getViewModel(), cloneInboundCell.getPaddingTop());
            // The container offset is the padding plus the outbound height plus 100, and
            // initInboundJourneyContainer adds half the outbound height on top. For example,
            // padding 40 with height 200 gives 340, and then 100 + 340 = 440.
            initInboundJourneyContainer(cloneInboundCell.getParams(), (cloneInboundCell.getPaddingTop() + journeyOverviewCell.getHeight()) + 100);
            // The container starts transparent and fades in within the posted runnable. It is
            // added before the cell so the cell draws above it.
            journeyInboundView.setAlpha(0);
            mainContainer.addView(journeyInboundView);
            mainContainer.addView(journeyOverviewCellInbound);
            journeyOverviewCellInbound.measure(0, 0);
            showFilter(false);
            if (ViewUtil.isLandscape(getResources())) {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) journeyInboundView.getLayoutParams();
                params1.rightMargin = 0;
                params1.leftMargin = 0;
                journeyInboundView.setLayoutParams(params1);

                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) journeyOverviewCellInbound.getLayoutParams();
                params2.rightMargin = 0;
                params2.leftMargin = 0;
                journeyOverviewCellInbound.setLayoutParams(params2);

            }

            journeyOverviewCellInbound.post(new Runnable() {
                @Override
                public void run() {
                    if (journeyInboundView != null) {

                        ViewCompat.setElevation(journeyOverviewCellInbound, (float) 10.0);
                        ObjectAnimator alphaFadeIn = ViewUtil.animateView(journeyInboundView, "alpha", 1f, 0, 200);
                        alphaFadeIn.start();
                    }
                    int topDif;
                    float correction;
                    // A multi-mode cell uses -50 dp and 58, and any other cell uses 10 dp and 8.
                    // At density 2, 10 dp is 20 px, so the animator receives the outbound height
                    // minus 20.
                    if (journeyOverviewCellInbound instanceof MultiModeJourneyOverviewCellTemp) {
                        correction =  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -50, getResources().getDisplayMetrics());
                        topDif = 58;

                    } else {
                        correction =  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
                        topDif = 8;

                    }
                    resultAnimatorInbound.prepareAnimation(journeyOverviewCellInbound, journeyInboundView, frameRoundTrips, journeyOverviewCell.getTopHalfHeight() - topDif, journeyOverviewCell.getHeight() - (int) correction);
                    resultAnimatorInbound.startInboundAnimation(paramsInboundCell, journeyInboundView.getHeight() - (int) correction);
                    // RoundTripAnimationFinished is posted when the inbound cell animation ends,
                    // just as it is at the end of the revert.
                    journeyOverviewCellInbound.startInboundCellAnimation(true).addListener(new OnAnimationEndListener() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            eventBus.post(new SearchResultsEvent.RoundTripAnimationFinished(true));
                        }
                    });


                }
            });

        }
    }

    /**
     * Plays the inbound open animation in reverse. Only when it ends are the inbound views removed
     * and their references cleared, so the fade-out below can still use journeyInboundView. The
     * cleared references turn CloseInboundView and LoadInboundIcon into no-ops.
     */
    private void startRevertInbound() {
        eventBus.post(new SearchResultsEvent.ShowListView());
        journeyOverviewCell.hidePrice();
        journeyOverviewCell.hideInboundIcon();
        resultAnimatorInbound.revertAnimation();
        resultAnimatorInbound.startInboundAnimation(paramsInboundCell, inboundPaddingTop).addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(android.animation.Animator animator) {
                eventBus.post(new SearchResultsEvent.RoundTripAnimationFinished(true));
                mainContainer.removeView(journeyOverviewCellInbound);
                mainContainer.removeView(journeyInboundView);
                viewModelInbound = null;
                journeyOverviewCellInbound = null;
                journeyInboundView = null;
                checkInternet();
            }

        });
        ObjectAnimator alphaFadeOut = ViewUtil.animateView(journeyInboundView, "alpha", 0, 0, 200);
        alphaFadeOut.addListener(new LayerEnablingAnimatorListener(journeyInboundView));
        alphaFadeOut.start();
        journeyOverviewCellInbound.startInboundCellAnimation(false);
    }


    /**
     * The container type mirrors the cell type. Half of the outbound overlay's height is added to
     * the given offset.
     */
    private void initInboundJourneyContainer(ListViewCellParams params, int paddingTop) {
        if (searchInfo.getSearchMode() == SearchMode.multimode && mConfigService.isTransitSwitchEnabled()) {
            journeyInboundView = new MultiModeJourneyInboundContainer(getActivity());

        } else {

            journeyInboundView = new JourneyInboundContainer(getActivity());
        }
        journeyInboundView = journeyInboundView.with(params, journeyOverviewCell.getHeight() / 2 + paddingTop);
    }

    /**
     * The constructor's true flag marks this cell as inbound. Its top offset is the padding plus
     * the outbound overlay's height, and it gets the route-details listener whenever route details
     * are enabled, round trip or not.
     */
    private void initInboundJourneyCell(ListViewCellParams params, JourneyOverviewCellViewModel viewModel, int paddingTop) {
        if (searchInfo.getSearchMode() == SearchMode.multimode && mConfigService.isTransitSwitchEnabled()) {
            journeyOverviewCellInbound = new MultiModeJourneyOverviewCellTemp(getActivity(), mEventsAware, null, true, isRoundTrip);
        } else {
            journeyOverviewCellInbound = new JourneyOverviewCellTemp(getActivity(), mEventsAware, null, true, isRoundTrip);
        }
        journeyOverviewCellInbound.setId(R.id.journey_view_inbound);
        journeyOverviewCellInbound = journeyOverviewCellInbound.with(viewModel, params.getListViewX(), params.getListViewY(), params.getListViewHeight(), paddingTop + journeyOverviewCell.getHeight(), mConfigService.enableRouteDetails() ? this : null);
    }

    /**
     * The inbound icon is drawn on the outbound overlay, and only while an inbound overlay exists.
     */
    public void onEvent(SearchResultsEvent.LoadInboundIcon loadInboundIcon) {
        if (isAdded() && journeyOverviewCellInbound != null) {
            journeyOverviewCell.showInboundIcon(loadInboundIcon.getUrl(), loadInboundIcon.getName());
        }

    }



    @Override
    public void addInboundJourneyCell(View v, JourneyOverviewCellViewModel cellViewModel, LegDetailsDto inboundLegDetails, int position, boolean isRouteDetails) {

    }

    /**
     * In landscape, the shadows are shown for every state except LOADING. NO_RESULTS also sets
     * header mode 4 and hides the transit switch before the empty view takes the state.
     */
    @Override
    public void changeState(ResultListEmptyView.State state) {

        if (isAdded()) {
            if (state != ResultListEmptyView.State.LOADING && ViewUtil.isLandscape(getResources())) {
                resultsShadowRight.setVisibility(View.VISIBLE);
                resultsShadowLeft.setVisibility(View.VISIBLE);
            }
            if (state == ResultListEmptyView.State.NO_RESULTS) {
                mHeadingView.setHeaderMode(4);
                transitSwitchContainer.setVisibility(View.GONE);


            }
            mEmptyView.changeState(state);
        }

    }

    /**
     * Returns false when the fragment is detached; otherwise it compares the mode with the
     * activity's selected mode.
     */
    @Override
    public boolean isTabSelected(SearchMode searchMode) {
        boolean value = false;
        if (isAdded() && getActivity() != null) {
            Timber.w("updateFilterView check isTabSelected searchMode " + searchMode + " " + ((SearchResultsActivity) getActivity()).getSelectedSearchMode());
            value = searchMode.equals(((SearchResultsActivity) getActivity()).getSelectedSearchMode());
        }
        return value;
    }

    @Override
    public void blacklistSelectedTab(SearchMode searchMode) {
        if (isAdded() && getActivity() != null) {
            ((SearchResultsActivity) getActivity()).blacklistSelectedTab(searchMode);

        }
    }

    /**
     * Saves the switch state for multimode pages with the switch feature on. Any exception is
     * printed, so super.onDestroy() still runs.
     */
    @Override
    public void onDestroy() {
        try {
            if (mConfigService.isTransitSwitchEnabled() && mSearchMode == SearchMode.multimode) {
                sharedPreferencesService.setTransitSwitchChecked(transit_switch.isChecked());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Multimode reads the flight minimum. Modes without a case, and any call made while detached,
     * return 0.
     */
    public int getMinPrice(SearchMode searchMode) {
        if (isAdded()) {
            switch (searchMode) {
                case directbus:
                    return ((SearchResultsActivity) (getActivity())).getMinBusPrice();
                case multimode:
                    return ((SearchResultsActivity) (getActivity())).getFlightMinPrice();
                case directtrain:
                    return ((SearchResultsActivity) (getActivity())).getTrainPrice();
            }
        }
        return 0;
    }


    /**
     * Has an effect only while the outbound overlay exists.
     */
    public void updatePrice(Price price) {
        if (journeyOverviewCell != null) {
            journeyOverviewCell.updatePrice(price);
        }

    }


    /**
     * The hosting activity must implement this interface, because onSearchFinished casts the
     * activity to it.
     */
    public interface SearchFinishedListener {
        void onSearchFinished();
    }


}
