/*
 * Shows the user's saved journeys as a list of cells and lets them delete, share or open the leg
 * details of each one. Every resume creates a fresh SavedJourneyService and loads the journeys on
 * an IO thread, then builds the RecyclerView and adapter on the main thread, or shows the
 * empty-state view if the list is empty or the load fails. Cell actions are sent back through the
 * adapter's listener into the fragment's own methods. A leg click fetches route cells, plus a
 * second fetch for a return leg, before opening LegDetailsDialog. Sharing asks SearchWebService
 * for a link and passes it, or a string-resource fallback, to ShareToSocialMediaUtil. uuId is
 * restored from arguments or saved state and is sent with every tracking event; searchWebService
 * and mLocale are assigned nowhere in this class, so they depend on the injection done in
 * onCreateView.
 */
package com.ellaro.rosie.fragment;

import com.ellaro.rosie.model.OfferCellType;
import com.ellaro.rosie.model.internal.PositionSummary;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.SearchFlowActivity;
import com.ellaro.rosie.analytics.AnalyticsHelper;
import com.ellaro.rosie.tracking.dto.PageTypeContextDto;
import com.ellaro.rosie.tracking.SPConstants;
import com.ellaro.rosie.di.component.EllaRoComponent;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.parameter.DetailedJourneyShareParameters;
import com.ellaro.rosie.model.viewmodel.JourneyDetailsRouteCell;
import com.ellaro.rosie.model.viewmodel.OfferCellViewModel;
import com.ellaro.rosie.model.viewmodel.SavedJourneyOverviewViewModel;
import com.ellaro.rosie.model.viewmodel.TicketInformationViewModel;
import com.ellaro.rosie.service.SavedJourneyService;
import com.ellaro.rosie.service.SavedJourneyServiceImpl;
import com.ellaro.rosie.ui.CustomRecyclerView;
import com.ellaro.rosie.ui.cell.OfferCell;
import com.ellaro.rosie.ui.view.BookedJourneyCell;
import com.ellaro.rosie.ui.view.ErrorDialog;
import com.ellaro.rosie.ui.view.TicketInformationView;
import com.ellaro.rosie.ui.view.journeydetail.Grid;
import com.ellaro.rosie.util.DatePrinter;
import com.ellaro.rosie.util.ShareToSocialMediaUtil;
import com.ellaro.rosie.util.ViewUtil;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.ellaro.rosie.wsclient.model.dto.SharingLinkResponseDto;
import com.ellaro.rosie.wsclient.ws.SearchWebService;
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class BookedJourneysListFragment extends BaseFragment {
    /**
     * Empty-state view looked up in the activity on each resume; hidden when a load starts and
     * made visible when a load fails, the list is empty or the last journey is deleted.
     */
    private View noUpcomingTripsView;
    /**
     * Recreated in onResume, so the adapter's leg-click handler and the delete dialog always use
     * the instance from the latest resume.
     */
    private SavedJourneyService savedJourneyService;
    /**
     * Handle for the journey-list load, kept so onPause can cancel it.
     */
    private Subscription savedJourneysSubscription;

    public SearchWebService searchWebService;

    Locale mLocale;

    /**
     * Identifier passed as the first argument of every page-view and click tracking call in this
     * fragment.
     */
    String uuId;

    /**
     * Stores the id under the "UUID" key, which is the same key onCreate reads and
     * onSaveInstanceState writes.
     */
    public static BookedJourneysListFragment newInstance(String uuId) {
        BookedJourneysListFragment fragment = new BookedJourneysListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("UUID", uuId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The layout is inflated without a parent and bound with ButterKnife, and then the
        // application graph injects this fragment's dependencies.
        View v = inflater.inflate(R.layout.activity_booked_journeys_list, null);
        butterknife.ButterKnife.bind(this, v);
        EllaRoComponent applicationGraph = ((EllaRoApplication) getActivity().getApplication()).getApplicationGraph();
        applicationGraph.inject(this);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the saved state is used before the original arguments, so the id
        // written in onSaveInstanceState takes precedence.
        if (savedInstanceState != null) {
            uuId = savedInstanceState.getString("UUID");
        } else {
            uuId = getArguments().getString("UUID");
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Stores the current id under the same key that onCreate reads.
        outState.putString("UUID", uuId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new service instance is created on each resume, so any state it holds does not survive
        // a pause.
        savedJourneyService = new SavedJourneyServiceImpl();
        // The empty view is looked up in the activity, not in this fragment's view, and it may be
        // null; it is hidden here so a previous empty state does not show while the new load runs.
        noUpcomingTripsView = getActivity().findViewById(R.id.booked_journeys_no_upcoming);
        if (noUpcomingTripsView != null) {
            noUpcomingTripsView.setVisibility(View.GONE);
        }
        Observable<List<SavedJourneyOverviewViewModel>> savedJourneysObservable = savedJourneyService.getSavedJourneys(getActivity());

        // The load runs on an IO thread and delivers on the main thread, because both callbacks
        // change views.
        savedJourneysSubscription = savedJourneysObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<SavedJourneyOverviewViewModel>>() {
                    @Override
                    public void call(List<SavedJourneyOverviewViewModel> savedJourneyOverviewViewModels) {
                        // The list is cast to ArrayList, so the service must emit an ArrayList or
                        // a ClassCastException is thrown. The adapter copies it when it is
                        // constructed.
                        BookedJourneysAdapter bookedJourneysAdapter = new BookedJourneysAdapter((ArrayList<SavedJourneyOverviewViewModel>) savedJourneyOverviewViewModels);

                        // A new layout manager and adapter are created on every successful load,
                        // so each resume rebuilds the list from scratch.
                        CustomRecyclerView listView = getActivity().findViewById(R.id.booked_journeys_listview_list);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        // Cells scroll horizontally in landscape and vertically in portrait.
                        if (ViewUtil.isLandscape(getResources())) {
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        } else {
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        }
                        listView.setLayoutManager(linearLayoutManager);
                        listView.setAdapter(bookedJourneysAdapter);
                        // For example, zero journeys gives size 0, which is less than 1, so the
                        // empty view is shown; with three journeys it stays hidden as set in
                        // onResume.
                        if (savedJourneyOverviewViewModels.size() < 1) {
                            noUpcomingTripsView.setVisibility(View.VISIBLE);
                        }

                        // The listing page view is tracked only after the list has been bound.
                        pageViewEvent(uuId, "saved_journeys - listing", Arrays.asList(SPConstants.getPageTypePayload(new PageTypeContextDto("saved_journeys - listing")), getUserContext()));

                        AnalyticsHelper.simpleViewCallback(getString(R.string.analytics_view_booked_journeys), getString(R.string.analytics_dimn_val_mode_undefined));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // The failure path tracks the same page view as the success path and then
                        // shows the empty view instead of a list.
                        pageViewEvent(uuId, "saved_journeys - listing", Arrays.asList(SPConstants.getPageTypePayload(new PageTypeContextDto("saved_journeys - listing")), getUserContext()));
                        Timber.e(e, "getSavedJourneys observable error channel");
                        noUpcomingTripsView.setVisibility(View.VISIBLE);
                        AnalyticsHelper.reportNonFatalError(getClass().getName(), e);
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling the load prevents a result that arrives after pause from touching views; the
        // field is reset to null so a repeated pause does nothing.
        if (savedJourneysSubscription != null) {
            savedJourneysSubscription.unsubscribe();
            savedJourneysSubscription = null;
        }
    }

    /**
     * Full-window dialog that shows one saved journey's summary cell, its outbound leg grid, an
     * optional inbound grid with date subtitles and, for journeys other than flights, the offer
     * and ticket information. Its share and back buttons call back into the fragment.
     */
    private class LegDetailsDialog extends Dialog {
        private LegDetailsDialog(Context context, final SavedJourneyOverviewViewModel cellViewModel, List<JourneyDetailsRouteCell> rowsViewModel, List<JourneyDetailsRouteCell> inboundRowsViewModel) {
            // Uses a translucent, untitled theme so the layout covers the whole window, and sets
            // the enter/exit animation before the content is set.
            super(context, android.R.style.Theme_Translucent_NoTitleBar);
            getWindow().getAttributes().windowAnimations = R.style.activity_enter_and_exit_from_right;
            // The built parameters are not kept, so this call only reads values from the view
            // model.
            makeDetailedJourneyShareParameters(cellViewModel);
            setContentView(R.layout.booked_journey_details);
            ((TextView) findViewById(R.id.dummy_actionbar)).setText(getResources().getStringArray(R.array.navigation_drawer_items)[2]);
            ViewCompat.setElevation(findViewById(R.id.dummy_actionbar), 10f);
            // A touch outside the content cancels the dialog, which triggers the dismiss listener
            // below.
            setCanceledOnTouchOutside(true);
            // The cell reuses the list cell view but hides its shadows and buttons and turns off
            // leg clicks, so it cannot open another dialog.
            BookedJourneyCell bookedJourneyCell = (BookedJourneyCell) findViewById(R.id.booked_journey_view_programmable_view);
            bookedJourneyCell.populateView(cellViewModel);
            bookedJourneyCell.hideShadows();
            bookedJourneyCell.hideButtons();
            bookedJourneyCell.setLegsInfoClickable(false);

            setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The dismiss callback can run after the fragment has been detached, so the
                    // return to the listing is tracked only while the fragment is still added.
                    if (isAdded()) {
                        pageViewEvent(uuId, "saved_journeys - listing", Arrays.asList(SPConstants.getPageTypePayload(new PageTypeContextDto("saved_journeys - listing")), getUserContext()));
                        onBackPressSPEvent(uuId, "saved_journeys - listing", Arrays.asList(SPConstants.getPageTypePayload(new PageTypeContextDto("saved_journeys - details"))));
                    }
                }
            });

            // Share inside the dialog uses the same link fetch as the share action on a list cell.
            findViewById(R.id.booked_journey_details_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fetchSharingLink(cellViewModel);
                }
            });

            // The back button dismisses the dialog, which runs the dismiss tracking above.
            findViewById(R.id.dummy_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            Grid grid = (Grid) findViewById(R.id.leg_detail_view_programmable_view);
            // The outbound route cells are always drawn, using the direct-bus search mode and the
            // fragment's locale.
            grid.populateWithCells(rowsViewModel, SearchMode.directbus, uuId, false, mLocale);

            // The inbound section is shown only for a non-null, non-empty list. If the inbound
            // fetch returns zero cells, the inbound grid, titles and subtitles are not made
            // visible.
            if (inboundRowsViewModel != null && inboundRowsViewModel.size() > 0) {
                Grid inboundLegDetailGrid = (Grid) findViewById(R.id.leg_detail_view_inbound_programmable_view);
                inboundLegDetailGrid.populateWithCells(inboundRowsViewModel, SearchMode.directbus, uuId, false, mLocale);
                inboundLegDetailGrid.setVisibility(View.VISIBLE);
                findViewById(R.id.leg_detail_outbound_title).setVisibility(View.VISIBLE);
                findViewById(R.id.leg_detail_inbound_title).setVisibility(View.VISIBLE);
                findViewById(R.id.leg_detail_inbound_divider).setVisibility(View.VISIBLE);
                TextView outboundSubTitle = (TextView) findViewById(R.id.leg_detail_outbound_subtitle);
                outboundSubTitle.setText(DatePrinter.prettyPrintDate(cellViewModel.getDepartureDateTime()));
                outboundSubTitle.setVisibility(View.VISIBLE);
                TextView inboundSubTitle = (TextView) findViewById(R.id.leg_detail_inbound_subtitle);
                // Reads the inbound departure from the view model's inbound journey, so this
                // branch assumes getInbound() is non-null whenever inbound route cells were
                // supplied.
                inboundSubTitle.setText(DatePrinter.prettyPrintDate(cellViewModel.getInbound().getDepartureDateTime()));
                inboundSubTitle.setVisibility(View.VISIBLE);
            }

            OfferCell offerCell = (OfferCell) findViewById(R.id.booked_journey_view_offer_cell);
            TicketInformationView ticketInformationView = (TicketInformationView) findViewById(R.id.booked_journey_view_ticket_information);
            // The offer cell and ticket information are filled in only when the transport mode is
            // not a flight; for flights they keep whatever the layout shows.
            if (cellViewModel.getTransportMode() != TransportMode.flight) {
                // The offer view model takes the price, fare name (passed twice), transport mode
                // and the two station names wrapped in PositionSummary objects; every other
                // argument is an empty list, empty string, zero, false or null.
                offerCell.populateView(new OfferCellViewModel(-2,
                        OfferCellType.SAVED_JOURNEY_MODE,
                        cellViewModel.getPrice(),
                        cellViewModel.getFareName(),
                        cellViewModel.getFareName(),
                        new ArrayList<>(),
                        new ArrayList<>(),
                        cellViewModel.getTransportMode(),
                        new PositionSummary(0, cellViewModel.getDepartureStationName(), null, null, false),
                        new PositionSummary(0, cellViewModel.getArrivalStationName(), null, null, false),
                        true, "", "", false, "", null, 0, "", null, null, null, null, new ArrayList<>(), new ArrayList<>(), 0, false, 0, false, false, false, -1, false, false, "", 0, false, null, null, null, null));
                // Validity and cancellation are each passed twice and the other fields are null.
                TicketInformationViewModel ticketInformationViewModel = new TicketInformationViewModel(cellViewModel.getValidity(), cellViewModel.getCancellation(), null, cellViewModel.getValidity(), cellViewModel.getCancellation(), null, null, null, null);
                ticketInformationView.updateTicketInfoTextViews(ticketInformationViewModel);
            }
        }
    }

    /**
     * Adapter that creates a BookedJourneyCell per row and connects each cell's actions to the
     * fragment's delete, share and leg-detail handling.
     */
    private class BookedJourneysAdapter extends RecyclerView.Adapter<BookedJourneysAdapter.ViewHolder> {
        /**
         * Private copy of the journeys, so removing an item changes this list and not the list
         * that was passed in.
         */
        private ArrayList<SavedJourneyOverviewViewModel> mDataset;

        public class ViewHolder extends RecyclerView.ViewHolder {
            View v;

            public ViewHolder(View v) {
                super(v);
                this.v = v;
            }

            /**
             * Called on every bind. A new action listener is set each time, so a recycled cell
             * always reports actions for the model it currently shows.
             */
            public void build(SavedJourneyOverviewViewModel model) {
                BookedJourneyCell cell = (BookedJourneyCell) v;
                cell.populateView(model);
                cell.setDetailedJourneyCellActionListener(new BookedJourneyCell.DetailedJourneyCellActionListener() {
                    @Override
                    public void onAction(ActionType actionType, final SavedJourneyOverviewViewModel journeyCellViewModel, String journeyPrice) {
                        final SavedJourneyOverviewViewModel relevantJourney = journeyCellViewModel;
                        switch (actionType) {
                            // Delete opens the confirmation dialog and logs a "start" event right
                            // away; the service delete and the "success" or "failure" event happen
                            // only when the user answers.
                            case DELETE_CLICK:
                                deleteDetailedJourney(BookedJourneysAdapter.this, relevantJourney);
                                AnalyticsHelper.spClickEvent(uuId, "saved_journeys", "delete_journey", "start", String.valueOf(relevantJourney.getSearchId()), Arrays.asList(SPConstants.getPageTypePayload(new PageTypeContextDto("saved_journeys"))));
                                AnalyticsHelper.simpleEventCallback(getString(R.string.analytics_event_category_booked_journeys), getString(R.string.analytics_event_action_booked_journeys_delete));
                                break;
                            case SHARE_CLICK:
                                fetchSharingLink(journeyCellViewModel);
                                break;
                            // Outbound and inbound clicks behave the same way: both open the
                            // dialog with the outbound cells and, for a return journey, also the
                            // inbound cells.
                            case OUTBOUND_CLICK:
                            case INBOUND_CLICK:
                                // Route cells are fetched by the journey id through the service
                                // instance created in the latest onResume.
                                final Observable<List<JourneyDetailsRouteCell>> routeDetails = savedJourneyService.fetchSavedJourneysRouteDetails(getActivity(), journeyCellViewModel.getId());

                                routeDetails
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Action1<List<JourneyDetailsRouteCell>>() {
                                            @Override
                                            public void call(final List<JourneyDetailsRouteCell> journeyDetailsRouteCells) {
                                                pageViewEvent(uuId, "saved_journeys - details", Arrays.asList(SPConstants.getPageTypePayload(new PageTypeContextDto("saved_journeys - details")), getUserContext()));
                                                // Keeps the outbound cells in a final local so the
                                                // nested inbound callback can pass them to the
                                                // dialog together with its own result.
                                                final List<JourneyDetailsRouteCell> outboundJourneyDetailsRouteCells = journeyDetailsRouteCells;
                                                // For a round trip the dialog appears only after a
                                                // second fetch; a failure there is logged and
                                                // reported, and no dialog is shown.
                                                if (relevantJourney.getInbound() != null) {
                                                    // The second fetch uses the inbound journey's own
                                                    // id, not the outbound id.
                                                    final Observable<List<JourneyDetailsRouteCell>> inboundRouteDetails = savedJourneyService.fetchSavedJourneysRouteDetails(getActivity(), relevantJourney.getInbound().getId());
                                                    inboundRouteDetails
                                                            .subscribeOn(Schedulers.io())
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribe(new Action1<List<JourneyDetailsRouteCell>>() {
                                                                @Override
                                                                public void call(List<JourneyDetailsRouteCell> journeyDetailsRouteCells) {
                                                                    new LegDetailsDialog(getActivity(), journeyCellViewModel, outboundJourneyDetailsRouteCells, journeyDetailsRouteCells).show();
                                                                }
                                                            }, new Action1<Throwable>() {
                                                                @Override
                                                                public void call(Throwable throwable) {
                                                                    Timber.e(throwable, "fetchSavedJourneysRouteDetails inbound observable error channel");
                                                                    AnalyticsHelper.reportNonFatalError(getClass().getName(), throwable);
                                                                }
                                                            });
                                                } else {
                                                    // For a one-way journey the dialog opens at once
                                                    // with a null inbound list, which keeps the inbound
                                                    // section hidden.
                                                    new LegDetailsDialog(getActivity(), journeyCellViewModel, journeyDetailsRouteCells, null).show();
                                                }
                                                // Logged once the outbound cells arrive, before a
                                                // return journey's inbound fetch has finished, so it
                                                // is sent even if that later fetch fails.
                                                AnalyticsHelper.spClickEvent(uuId, "saved_journeys", "view_journey", null, String.valueOf(relevantJourney.getSearchId()), Arrays.asList(SPConstants.getPageTypePayload(new PageTypeContextDto("saved_journeys"))));
                                            }
                                        }, new Action1<Throwable>() {
                                            @Override
                                            public void call(Throwable throwable) {
                                                Timber.e(throwable, "fetchSavedJourneysRouteDetails observable error channel");
                                                AnalyticsHelper.reportNonFatalError(getClass().getName(), throwable);
                                            }
                                        });

                                // Sent as soon as the fetch is subscribed, before any result
                                // arrives, and with the outbound action for both outbound and
                                // inbound clicks.
                                AnalyticsHelper.simpleEventCallback(getString(R.string.analytics_event_category_booked_journeys), getString(R.string.analytics_event_action_booked_journeys_outbound));
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        }

        /**
         * Copies the list through setmDataset, so later changes to the caller's list do not affect
         * the adapter.
         */
        public BookedJourneysAdapter(ArrayList<SavedJourneyOverviewViewModel> mDataset) {
            setmDataset(mDataset);
        }

        /**
         * ArrayList.remove(Object) deletes the first element equal to the argument and does
         * nothing if there is none. Callers must call notifyDataSetChanged afterwards.
         */
        public void remove(SavedJourneyOverviewViewModel bookedJourney) {
            mDataset.remove(bookedJourney);
        }

        @Override
        public BookedJourneysAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            BookedJourneyCell v = new BookedJourneyCell(getActivity(), null);

            // The holder's view is the freshly created cell; build() relies on it being a
            // BookedJourneyCell.
            RecyclerView.ViewHolder vh = new BookedJourneysAdapter.ViewHolder(v);
            // RecyclerView attaches holder views itself.
            return (BookedJourneysAdapter.ViewHolder) vh;
        }

        @Override
        public void onBindViewHolder(BookedJourneysAdapter.ViewHolder holder, int position) {
            // Binding reads from the adapter's own copy, so positions refer to the list after any
            // removals.
            SavedJourneyOverviewViewModel item = getItem(position);
            holder.build(item);
        }

        @Override
        public int getItemCount() {
            return mDataset.size();
        }

        public SavedJourneyOverviewViewModel getItem(int position) {
            return mDataset.get(position);
        }

        public void setmDataset(ArrayList<SavedJourneyOverviewViewModel> mDataset) {
            // Guava's newArrayList copies the elements into a new list. For example, passing a
            // list of two journeys and then removing one through remove() leaves the caller's list
            // with two.
            this.mDataset = Lists.newArrayList(mDataset);
        }
    }

    /**
     * Asks for confirmation in a yes/no dialog. On yes, the journey is deleted through the service
     * and removed from the adapter, and the empty view is shown if nothing is left; on no, only a
     * "failure" click is tracked.
     */
    private void deleteDetailedJourney(final BookedJourneysAdapter adapter, final SavedJourneyOverviewViewModel bookedJourney) {
        final ErrorDialog dialog = new ErrorDialog(getActivity(), R.string.booked_journeys_list_delete_journey, android.R.string.yes, android.R.string.no);
        dialog.setYesClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AnalyticsHelper.spClickEvent(uuId, "saved_journeys", "delete_journey", "success", String.valueOf(bookedJourney.getSearchId()), Arrays.asList(SPConstants.getPageTypePayload(new PageTypeContextDto("saved_journeys"))));
                // The service delete is called first; its result is not checked before the row is
                // removed from the adapter.
                savedJourneyService.deleteSavedJourney(getActivity(), bookedJourney);
                adapter.remove(bookedJourney);
                // A full refresh is used instead of an item-removal notification, so the list
                // redraws without a removal animation.
                adapter.notifyDataSetChanged();
                // For example, deleting the last of one journey leaves size 0, which shows the
                // empty view; deleting one of three leaves 2 and keeps it hidden.
                if (adapter.mDataset.size() < 1) {
                    noUpcomingTripsView.setVisibility(View.VISIBLE);
                }
                dialog.dismiss();
            }
        });
        dialog.setNoClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AnalyticsHelper.spClickEvent(uuId, "saved_journeys", "delete_journey", "failure", String.valueOf(bookedJourney.getSearchId()), Arrays.asList(SPConstants.getPageTypePayload(new PageTypeContextDto("saved_journeys"))));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Copies the outbound dates, station names, provider, transport mode and formatted price into
     * share parameters, and adds the inbound dates and stations only when the journey has an
     * inbound part.
     */
    private DetailedJourneyShareParameters makeDetailedJourneyShareParameters(SavedJourneyOverviewViewModel cellViewModel) {
        DetailedJourneyShareParameters parameters = new DetailedJourneyShareParameters();
        parameters.setDepartureDate(cellViewModel.getDepartureDateTime());
        parameters.setArrivalDate(cellViewModel.getArrivalDateTime());
        parameters.setDeparturePositionName(cellViewModel.getDepartureStationName());
        parameters.setArrivalPositionName(cellViewModel.getArrivalStationName());
        parameters.setCompanyName(cellViewModel.getProviderName());
        parameters.setTransportMode(cellViewModel.getTransportMode());
        // formattedPrice() is called on getPrice() without a null check, so the view model must
        // carry a price.
        parameters.setJourneyPrice(cellViewModel.getPrice().formattedPrice());
        if (cellViewModel.getInbound() != null) {
            parameters.setArrivalInboundDate(cellViewModel.getInbound().getArrivalDateTime());
            parameters.setDepartureInboundDate(cellViewModel.getInbound().getDepartureDateTime());

            parameters.setArrivalInboundPositionName(cellViewModel.getInbound().getArrivalStationName());
            parameters.setDepartureInboundPositionName(cellViewModel.getInbound().getDepartureStationName());
        }
        return parameters;
    }

    /**
     * Decides between the two share variants; only the arrival date and time is checked for null.
     */
    protected boolean isRoundTrip(final SavedJourneyOverviewViewModel savedJourney) {
        return savedJourney.getArrivalDateTime() != null;
    }

    /**
     * Fetches a sharing link for the journey's search id and always goes on to share: with the
     * returned link, or with the fallback string resource if the payload is empty or the call
     * fails.
     */
    public void fetchSharingLink(final SavedJourneyOverviewViewModel savedJourney) {
        // No schedulers are applied here, so both callbacks run on whatever thread the observable
        // returned by sharingLink emits on, and the subscription is not stored.
        searchWebService.sharingLink(savedJourney.getSearchId()).subscribe(new Action1<SharingLinkResponseDto>() {
            @Override
            public void call(SharingLinkResponseDto sharingLinkResponse) {
                String link = sharingLinkResponse.payload;
                Timber.d("sharing link has been fetched: %s ", link);
                // A null or "" payload is replaced by the fallback link resource, so the share
                // sheet is never given an empty link.
                if (Strings.isNullOrEmpty(link)) {
                    link = getString(R.string.social_media_share_facebook_link);
                }
                shareToSocialMedia(savedJourney, link);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Timber.e(throwable, "Sharing link oberservable error channel");
                // Errors are logged and then handled like an empty payload, so a failed link
                // request still opens sharing with the fallback link.
                shareToSocialMedia(savedJourney, getString(R.string.social_media_share_facebook_link));
            }
        });
    }

    /**
     * Shares the journey through ShareToSocialMediaUtil, choosing the overload by isRoundTrip, and
     * then sends share analytics.
     */
    public void shareToSocialMedia(final SavedJourneyOverviewViewModel savedJourney, String link) {
        // The link callback can arrive after the fragment has been detached, and getActivity() and
        // getString() are used below, so nothing happens unless the fragment is still added.
        if (isAdded()) {
            // The round-trip variant passes departure and arrival city names derived from the full
            // station names, followed by the link.
            if (isRoundTrip(savedJourney)) {
                ShareToSocialMediaUtil.shareJourneyInformation(
                        getActivity(),
                        mLocale,
                        savedJourney.getDepartureStationName(),
                        savedJourney.getArrivalStationName(),
                        savedJourney.getPassengerNum(),
                        savedJourney.getDepartureDateTime(),
                        savedJourney.getArrivalDateTime(),
                        savedJourney.getSearchMode(),
                        savedJourney.getProviderName(),
                        savedJourney.getPrice(),
                        SearchFlowActivity.cityNameFromFullName(savedJourney.getDepartureStationName()),
                        SearchFlowActivity.cityNameFromFullName(savedJourney.getArrivalStationName()),
                        link
                );
            } else {
                // The other variant passes extra city-name and date/time arguments after the link;
                // every city-name argument here is derived from the departure station name.
                ShareToSocialMediaUtil.shareJourneyInformation(
                        getActivity(),
                        mLocale,
                        savedJourney.getDepartureStationName(),
                        savedJourney.getArrivalStationName(),
                        savedJourney.getPassengerNum(),
                        savedJourney.getDepartureDateTime(),
                        savedJourney.getArrivalDateTime(),
                        savedJourney.getSearchMode(),
                        savedJourney.getProviderName(),
                        savedJourney.getPrice(),
                        SearchFlowActivity.cityNameFromFullName(savedJourney.getDepartureStationName()),
                        SearchFlowActivity.cityNameFromFullName(savedJourney.getDepartureStationName()),
                        link,
                        SearchFlowActivity.cityNameFromFullName(savedJourney.getDepartureStationName()),
                        SearchFlowActivity.cityNameFromFullName(savedJourney.getDepartureStationName()),
                        savedJourney.getDepartureDateTime(),
                        savedJourney.getArrivalDateTime()
                );
            }
            // Analytics failures are caught and logged, so the share that has already started is
            // not affected by them.
            try {
                AnalyticsHelper.simpleEventCallback(getString(R.string.analytics_event_category_share), getString(R.string.analytics_event_action_share_booked_journey));
                AnalyticsHelper.spClickEvent(uuId, "generic", "share_journey", "start", String.valueOf(savedJourney.getSearchId()), Arrays.asList(SPConstants.getPageTypePayload(new PageTypeContextDto("saved_journeys"))));
                AnalyticsHelper.spClickEvent(uuId, "generic", "share_journey", "start", String.valueOf(savedJourney.getSearchId()), Arrays.asList(SPConstants.getPageTypePayload(new PageTypeContextDto("saved_journeys"))));
            } catch (Exception exp) {
                Timber.e(exp, "shareToSocialMedia failed");
            }
        }
    }
}
