/*
 * A custom LinearLayout that shows a split fare as three groups of radio rows: travel class, fare
 * type, and an optional seat reservation with a seat-preferences button. After injection and view
 * binding in the constructor, populateView builds the class rows and picks the first fare of the
 * cheapest class. onItemClick handles every row tap by rebuilding dependent rows, writing the
 * choice into the shared SplitFareViewModel and notifying offerClickables. For each chosen class,
 * populateSeatPreference fetches a ticket config off the main thread and shows reservation and
 * preference controls from it. seatPreferencesViewModel is the shared state: it is passed to the
 * preferences listener and replaced through updateSeatPreferences.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.Session;
import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.model.internal.TicketConfigDto;
import com.ellaro.rosie.model.viewmodel.ReservationItem;
import com.ellaro.rosie.model.viewmodel.SeatPreferencesViewModel;
import com.ellaro.rosie.model.viewmodel.SplitClassItem;
import com.ellaro.rosie.model.viewmodel.SplitFareItem;
import com.ellaro.rosie.model.viewmodel.SplitFareViewModel;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.srp.api.SearchWebService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class SplitFareRadioSelection extends LinearLayout implements ItemClickListener {

    /**
     * Source of the saved seat preferences that seed a new SeatPreferencesViewModel in
     * populateView.
     */
    @Inject
    Session mSession;
    /**
     * Fetches the ticket config for each selected class in populateSeatPreference.
     */
    @Inject
    SearchWebService webService;

    /**
     * Set by populateView; every other method reads it, so populateView must run before any of
     * them.
     */
    private SplitFareViewModel viewModel;
    /**
     * Last tapped class row; tapping the same row again skips the rebuild in onItemClick. It stays
     * null until the first class tap.
     */
    private View selectedClassView;
    /**
     * Told about the current selection at the end of every onItemClick and updateSeatPreferences,
     * so it must be set before the first tap.
     */
    private IOfferClickables offerClickables;
    /**
     * Created in populateView and replaced wholesale by updateSeatPreferences;
     * populateSeatPreference and the reservation rows write the ticket config and the reservation
     * flag into it.
     */
    private SeatPreferencesViewModel seatPreferencesViewModel;
    /**
     * Receives the preferences model when the preferences button is tapped; set by populateView.
     */
    private PreferencesButtonClickListener preferencesButtonClickListener;

    @BindView(R.id.fareTypeRadioGroup)
    LinearLayout fareTypeRadioGroup;
    @BindView(R.id.classRadioGroup)
    LinearLayout classRadioGroup;
    @BindView(R.id.cancellation)
    View cancellation;
    @BindView(R.id.cancellationDivider)
    View cancellationDivider;
    @BindView(R.id.reservationRadioGroup)
    LinearLayout reservationRadioGroup;
    /**
     * Bound to the seatReservationSelection id but shown and hidden together with the preferences
     * layout.
     */
    @BindView(R.id.seatReservationSelection)
    LinearLayout seatPreferencesSelection;
    @BindView(R.id.seat_preferences_layout)
    ViewGroup seatPreferencesLayout;
    @BindView(R.id.seat_reservation_layout)
    ViewGroup seatReservationLayout;
    @BindView(R.id.seatPreferencesPrice)
    TextView seatPreferencesPrice;
    @BindView(R.id.txtSeatingClass)
    TextView txtSeatingClass;
    @BindView(R.id.txtExchangeLabel)
    TextView txtExchangeLabel;
    @BindView(R.id.seat_reservation_header)
    TextView txtSeatReservationLabel;
    @BindView(R.id.seat_preferences_header)
    TextView seat_preferences_header;
    @BindView(R.id.seatPreferencesDisclosure)
    TextView seatPreferencesDisclosure;
    @BindView(R.id.chooseSeatPreferencesText)
    TextView chooseSeatPreferencesText;
    @BindView(R.id.chooseSeatPreferencesArrow)
    ImageView chooseSeatPreferencesArrow;
    @BindView(R.id.chooseSeatPreferencesButton)
    RelativeLayout chooseSeatPreferencesButton;
    @BindView(R.id.classLayout)
    ViewGroup classLayout;

    /**
     * Global switch checked with the class's own flag before any ticket config is requested.
     */
    @Inject
    ConfigService mConfigService;


    public SplitFareRadioSelection(Context context) {
        // Delegates with no attributes, so both constructors share injection, inflation and
        // binding.
        this(context, null);
    }

    public SplitFareRadioSelection(Context context, AttributeSet attrs) {
        super(context, attrs);

        ((EllaRoApplication) getContext().getApplicationContext()).getApplicationGraph().inject(this);
        // Inflates with this as root, so the bound ids are found among this view's children by the
        // bind call that follows.
        LayoutInflater.from(getContext()).inflate(R.layout.fare_types_radio_selection_refresh, this);
        ButterKnife.bind(this);

        // Taps before a ticket config has arrived do nothing. The listener is set later by
        // populateView, so the check on the config also keeps a tap before that from reaching a
        // null listener.
        chooseSeatPreferencesButton.setOnClickListener(view -> {
            if (seatPreferencesViewModel != null && seatPreferencesViewModel.getTicketConfigDto() != null) {
                preferencesButtonClickListener.onPreferencesButtonClicked(seatPreferencesViewModel);
            }
        });

    }

    /**
     * Hides the whole seat section. When either the class or the config does not support
     * reservations it clears the ticket config and returns; otherwise the section stays hidden
     * until the ticket config arrives.
     */
    private void populateSeatPreference(SplitClassItem splitClassItem) {
        try {
            reservationRadioGroup.setVisibility(View.GONE);
            seatReservationLayout.setVisibility(View.GONE);
            seatPreferencesLayout.setVisibility(GONE);
            seatPreferencesSelection.setVisibility(GONE);

            if (!splitClassItem.getSeatReservationSupported() || !mConfigService.isSeatReservationSupported()) {
                seatPreferencesViewModel.setTicketConfigDto(null);
                return;
            }

            // The request is keyed by search id, journey id and the class's offer store id.
            // subscribeOn(io) runs the call off the UI thread and observeOn(mainThread) delivers
            // the result where views may be touched. The surrounding try only catches errors
            // thrown while building the chain; failures during the call reach onError.
            webService.getTicketConfig(viewModel.getSearch_id(), viewModel.getJourney_id(), splitClassItem.getOfferStoreID())
                    .cache().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Observer<TicketConfigDto>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(TicketConfigDto ticketConfigDto) {
                            // Every newly delivered config starts with no paid reservation chosen,
                            // even if the previous class had one.
                            seatPreferencesViewModel.setReservationSelected(false);
                            // Without a seat selection config the section stays hidden and the
                            // preferences are cleared from the selected item.
                            if (ticketConfigDto.seatReservation == null || ticketConfigDto.seatReservation.seatSelectionConfig == null) {
                                seatPreferencesViewModel.setTicketConfigDto(null);
                                viewModel.updatePreferencesSelectedItem(seatPreferencesViewModel);
                                setSeatPreferencesEnable(false);
                            } else {

                                // Clears reservation rows left over from a previously selected
                                // class, because populateSeatReservation adds two new rows each
                                // time.
                                reservationRadioGroup.removeAllViews();

                                seatPreferencesLayout.setVisibility(View.VISIBLE);
                                seatPreferencesSelection.setVisibility(View.VISIBLE);

                                seatPreferencesViewModel.setTicketConfigDto(ticketConfigDto);

                                viewModel.updatePreferencesSelectedItem(seatPreferencesViewModel);
                                chooseSeatPreferencesText.setText(seatPreferencesViewModel.getSelectedDisplayStringList());
                                // A nonzero reservation price means preferences only apply with a
                                // paid reservation, so they start disabled until the user taps the
                                // paid row (index 1 in onItemClick). A price of 0 hides the
                                // reservation choice and enables preferences at once.
                                if (ticketConfigDto.getSeatReservation().getPrice().getValueInCents().intValue() != 0) {
                                    setSeatPreferencesEnable(false);
                                    populateSeatReservation();
                                } else {
                                    seatReservationLayout.setVisibility(View.GONE);
                                    setSeatPreferencesEnable(true);
                                }
                                updateButtonPrice();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are only logged; the seat section keeps the hidden state set
                            // at the top of this method.
                            e.printStackTrace();
                            Timber.e(e);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });

        } catch (Exception e) {
            // Catches synchronous failures, such as a null class item or an unset view model, and
            // logs them instead of crashing the layout.
            Timber.e(e);
        }
    }

    /**
     * Adds exactly two rows, and onItemClick relies on their positions: index 0 is "no
     * reservation" and is preselected, index 1 is the paid reservation carrying the config's
     * price.
     */
    private void populateSeatReservation() {
        seatReservationLayout.setVisibility(View.VISIBLE);
        reservationRadioGroup.setVisibility(View.VISIBLE);
        updateButtonPrice();

        FareTypeItem withoutReservation = new FareTypeItem(getContext(), this);
        withoutReservation.populate(new ReservationItem(getResources().getString(R.string.seat_reservation_no_reservation), null, null, getResources()
                .getString(R.string.seat_reservation_no_reservation), "", null, 0));
        withoutReservation.setSelected(true);
        this.setContentDescription("free reservation");
        reservationRadioGroup.addView(withoutReservation);

        FareTypeItem withReservation = new FareTypeItem(getContext(), this);
        // Price is rebuilt from the config's cents value and currency code and used for both price
        // arguments of the paid row.
        Price price = new Price(false, seatPreferencesViewModel.getTicketConfigDto().getSeatReservation().getPrice().valueInCents.intValue(), Currency.valueOf(seatPreferencesViewModel.getTicketConfigDto().getSeatReservation().getPrice().currency));
        withReservation.populate(new ReservationItem(getResources().getString(R.string.seat_reservation_with_reservation), price, price, getResources()
                .getString(R.string.seat_reservation_with_reservation_description), "", null, 0));
        this.setContentDescription("payed reservation");
        withReservation.hideDivider();
        reservationRadioGroup.addView(withReservation);
    }

    /**
     * With no preferences chosen, the label reads "free" and is shown only when the reservation
     * itself costs 0. For example, a reservation price of 300 cents hides it, and 0 cents shows
     * it. With any preference chosen, the label reads "edit" and is always shown. The method reads
     * the ticket config's seat reservation price, so that config must be set.
     */
    private void updateButtonPrice() {
        if (seatPreferencesViewModel.isSelectedListEmpty()) {
            seatPreferencesPrice.setText(getResources().getText(R.string.seating_preferences_free));

            if (seatPreferencesViewModel.getTicketConfigDto().getSeatReservation().getPrice().getValueInCents().intValue() != 0) {
                seatPreferencesPrice.setVisibility(GONE);
            } else {
                seatPreferencesPrice.setVisibility(View.VISIBLE);
            }
        } else {
            seatPreferencesPrice.setText(getResources().getText(R.string.edit));
            seatPreferencesPrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The special "only_one_class" key, when it is the sole entry, skips the class picker and
     * shows its fare types and the cancellation block directly. Otherwise it builds one row per
     * class, sorts them by price and selects the cheapest. It then fills the fare rows and seat
     * section for that class before adding the class rows.
     */
    private void populateClassRadioButtons() {
        List<FareTypeItem> allItems = new ArrayList<>();
        if (viewModel.getClassTypes().size() == 1
                && viewModel.getClassTypes().containsKey("only_one_class")) {
            populateFareTypeRadioButtons("only_one_class");
            classLayout.setVisibility(GONE);
            cancellation.setVisibility(View.VISIBLE);
            // For non-bookable offers, the cancellation block loses its background, exchange label
            // and divider.
            if (!viewModel.isBookable()) {
                cancellation.setBackground(null);
                txtExchangeLabel.setVisibility(GONE);
                cancellationDivider.setVisibility(GONE);
            }
        } else {
            for (Map.Entry<String, SplitClassItem> entry : viewModel.getClassTypes().entrySet()) {
                FareTypeItem item = new FareTypeItem(getContext(), this);
                item.populate(entry.getKey(), entry.getValue(), viewModel.getClassTypes().size() == 1);
                allItems.add(item);
            }
            sort(allItems);
            // After sorting, index 0 is the cheapest class, and it is preselected to match
            // populateView's cheapest-class selection.
            allItems.get(0).setSelected(true);

            FareTypeItem last = allItems.get(allItems.size() - 1);
            // Only the last row drops its divider, so rows are separated but the group has no
            // trailing line.
            last.hideDivider();

            populateFareTypeRadioButtons(allItems.get(0).getClassId());

            SplitClassItem split = viewModel.getClassType(allItems.get(0).getClassId());
            populateSeatPreference(split);

            for (FareTypeItem item : allItems) {
                classRadioGroup.addView(item);
            }
        }
    }

    /**
     * Adds rows without clearing the group first, so callers that switch class must call
     * removeAllViews beforehand, as onItemClick does. The class must have at least one fare type,
     * because the first row after sorting is preselected.
     */
    private void populateFareTypeRadioButtons(String classId) {
        List<FareTypeItem> allItems = new ArrayList<>();
        for (SplitFareItem item : viewModel.getFareTypes(classId)) {
            FareTypeItem fareTypeItem = new FareTypeItem(getContext(), this);
            fareTypeItem.populate(classId, item,
                    viewModel.getFareTypes(classId).size() == 1);
            // Non-bookable offers mark each fare row through nonBookable.
            if (!viewModel.isBookable()) {
                fareTypeItem.nonBookable();
            }
            allItems.add(fareTypeItem);
        }
        sort(allItems);
        allItems.get(0).setSelected(true);
        FareTypeItem last = allItems.get(allItems.size() - 1);
        last.hideDivider();
        for (FareTypeItem fareTypeItem : allItems) {
            fareTypeRadioGroup.addView(fareTypeItem);
        }
    }

    /**
     * The seat preferences model is created before the class rows are built, because
     * populateSeatPreference writes into it.
     */
    public void populateView(SplitFareViewModel viewModel, PreferencesButtonClickListener preferencesButtonClickListener) {
        this.viewModel = viewModel;
        this.preferencesButtonClickListener = preferencesButtonClickListener;
        seatPreferencesViewModel = new SeatPreferencesViewModel(getContext().getString(R.string.choose_seating_preferences), mSession.getSeatPreferences());
        populateClassRadioButtons();
        Map.Entry<String, SplitClassItem> cheapest = null;

        // Strict greater-than keeps the first class seen among equal prices. For example, prices
        // 4500, 3900, 3900 select the first 3900 entry in map iteration order.
        for (Map.Entry<String, SplitClassItem> entry : viewModel.getClassTypes().entrySet()) {
            if (cheapest == null || cheapest.getValue().getPrice().getCents() > entry.getValue().getPrice().getCents()) {
                cheapest = entry;
            }
        }
        // Fare index 0 pairs with the preselected first row of the sorted fare list.
        viewModel.setSelectedItem(cheapest.getKey(), 0, seatPreferencesViewModel);
    }

    public void setOfferClickables(IOfferClickables offerClickables) {
        this.offerClickables = offerClickables;
    }

    @Override
    public void onItemClick(View view) {
        // The tapped row's parent id decides which group was hit; each of the three groups updates
        // the view model differently.
        if (((View) view.getParent()).getId() == R.id.classRadioGroup) {
            if (!view.equals(this.selectedClassView)) {
                // Switching class drops any paid reservation, since the new class gets a fresh
                // ticket config.
                seatPreferencesViewModel.setReservationSelected(false);
                for (int i = 0; i < this.classRadioGroup.getChildCount(); i++) {
                    classRadioGroup.getChildAt(i).setSelected(view.equals(classRadioGroup.getChildAt(i)));
                }
                fareTypeRadioGroup.removeAllViews();
                // The view model is updated before the fare rows are rebuilt, with index 0
                // matching the first row that populateFareTypeRadioButtons preselects.
                viewModel.setSelectedItem(((FareTypeItem) view).getClassId(), 0, seatPreferencesViewModel);
                populateFareTypeRadioButtons(((FareTypeItem) view).getClassId());

                SplitClassItem item = viewModel.getSelectedClass(((FareTypeItem) view).getClassId());
                populateSeatPreference(item);

                selectedClassView = view;
            }
        } else if (((View) view.getParent()).getId() == R.id.fareTypeRadioGroup) {
            for (int i = 0; i < fareTypeRadioGroup.getChildCount(); i++) {
                fareTypeRadioGroup.getChildAt(i).setSelected(view.equals(fareTypeRadioGroup.getChildAt(i)));
            }
            // The row's position in the sorted group is passed as the fare index.
            viewModel.setSelectedItem(((FareTypeItem) view).getClassId(), ((ViewGroup) view.getParent()).indexOfChild(view), seatPreferencesViewModel);
        } else if (((View) view.getParent()).getId() == R.id.reservationRadioGroup) {

            // Row 0 turns the reservation off and greys out preferences; row 1 turns it on and
            // enables them. Both rows are toggled explicitly so exactly one stays selected.
            if (((ViewGroup) view.getParent()).indexOfChild(view) == 0) {
                reservationRadioGroup.getChildAt(0).setSelected(true);
                reservationRadioGroup.getChildAt(1).setSelected(false);
                setSeatPreferencesEnable(false);
                seatPreferencesViewModel.setReservationSelected(false);

            } else if (((ViewGroup) view.getParent()).indexOfChild(view) == 1) {
                reservationRadioGroup.getChildAt(0).setSelected(false);
                reservationRadioGroup.getChildAt(1).setSelected(true);
                setSeatPreferencesEnable(true);
                seatPreferencesViewModel.setReservationSelected(true);
            }

            viewModel.updatePreferencesSelectedItem(seatPreferencesViewModel);
        }

        // Runs for every tap, including a repeated tap on the already selected class.
        offerClickables.onSplitOfferClicked(viewModel.getSelectedItem());
    }

    /**
     * Disabled controls are dimmed to 0.8 alpha rather than hidden, and the disclosure text
     * switches to explain that a reservation must come before preferences.
     */
    private void setSeatPreferencesEnable(boolean enabled) {

        chooseSeatPreferencesButton.setEnabled(enabled);

        seatPreferencesLayout.setAlpha(enabled ? 1f : 0.8f);
        chooseSeatPreferencesText.setAlpha(enabled ? 1f : 0.8f);
        chooseSeatPreferencesButton.setAlpha(enabled ? 1f : 0.8f);
        seatPreferencesPrice.setAlpha(enabled ? 1f : 0.8f);
        seatPreferencesDisclosure.setAlpha(enabled ? 1f : 0.8f);
        seatPreferencesDisclosure.setText(getContext().getText(enabled ? R.string.seating_preferences_disclosure : R.string.seating_reservation_before_preference));
        seat_preferences_header.setAlpha(enabled ? 1f : 0.8f);
    }

    /**
     * Sorts ascending by price. Equal prices compare as 0, so the stable sort keeps ties in their
     * original order.
     */
    private void sort(List<FareTypeItem> classItem) {
        // Compares the rows' Long prices. For example, rows priced 5000, 2500 and 2500 become
        // 2500, 2500, 5000.
        Collections.sort(classItem, (o1, o2) -> {

            Long o1price = o1.getPrice();
            Long o2price = o2.getPrice();

            int i = o1price.compareTo(o2price);
            if (i == 0)
                return 0;
            else
                return i;
        });
    }

    /**
     * Takes an edited preferences model, refreshes the button text and price label, stores it in
     * the selected item and notifies offerClickables, just as a row tap does.
     */
    public void updateSeatPreferences(SeatPreferencesViewModel seatPreferencesViewModel) {
        this.seatPreferencesViewModel = seatPreferencesViewModel;
        chooseSeatPreferencesText.setText(seatPreferencesViewModel.getSelectedDisplayStringList());

        updateButtonPrice();

        viewModel.updatePreferencesSelectedItem(seatPreferencesViewModel);
        offerClickables.onSplitOfferClicked(viewModel.getSelectedItem());
    }

    /**
     * Called only from the preferences button, and only once a ticket config is loaded.
     */
    public interface PreferencesButtonClickListener {
        void onPreferencesButtonClicked(SeatPreferencesViewModel viewModel);
    }
}
