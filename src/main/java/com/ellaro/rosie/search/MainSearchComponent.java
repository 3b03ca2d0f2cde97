/*
 * Implements the search form: stations, departure and optional return dates, passengers, discount
 * cards and the search button. Tapping a field stores it in focusedViewId, raises its shadow,
 * hides the host's navigation and has the shared CustomAnimator slide in a panel (location
 * chooser, a calendar or the passenger picker); revertViews plays it back and its end listener
 * clears the focus. The view posts SearchUiEvent objects on the DefaultEventBus and receives
 * onEvent callbacks while registered between getOnResume and onPause. init must run after
 * construction, since it inflates and binds the layout and creates the animator.
 */
package com.ellaro.rosie.search;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.BaseActivity;
import com.ellaro.rosie.activity.TopLevelActivity;
import com.ellaro.rosie.adapter.viewdto.SearchInitializeDto;
import com.ellaro.rosie.analytics.UserUUIDHelper;
import com.ellaro.rosie.calender.CalendarPickerView;
import com.ellaro.rosie.di.component.EllaRoComponent;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.event.PassengerFocusEvent;
import com.ellaro.rosie.event.ScreenUpdateEvent;
import com.ellaro.rosie.event.SearchUiEvent;
import com.ellaro.rosie.fragment.NavigationFragment;
import com.ellaro.rosie.model.PassengerDto;
import com.ellaro.rosie.model.RebateCard;
import com.ellaro.rosie.model.internal.SearchDeepLinkObject;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tracking.model.CalendarModel;
import com.ellaro.rosie.ui.animation.CustomAnimator;
import com.ellaro.rosie.ui.animation.OnAnimationEndListener;
import com.ellaro.rosie.ui.animation.SwitchPositionTexts;
import com.ellaro.rosie.ui.view.CalendarViewRoundTrip;
import com.ellaro.rosie.ui.view.CalendarViewSingleTrip;
import com.ellaro.rosie.ui.view.ChooseALocationView;
import com.ellaro.rosie.ui.view.CustomEditText;
import com.ellaro.rosie.ui.view.IconLeftDateView;
import com.ellaro.rosie.ui.view.IconLeftEditSearchView;
import com.ellaro.rosie.ui.view.IconLeftTextSearchView;
import com.ellaro.rosie.ui.view.PassengersPickerView;
import com.ellaro.rosie.util.EspressoIdlingResource;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.util.ViewUtil;
import com.ellaro.rosie.wsclient.model.dto.PositionDto;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Click handlers below guard with up to three checks: they return while the animator is running,
 * after the search button has been pressed, and while another panel is open (focusedViewId other
 * than -1).
 */
public class MainSearchComponent extends LinearLayout {

    @BindView(2131493073)
    ChooseALocationView chooseLocationDeparture;
    /**
     * Host callbacks set by init; location text watchers and the USP sheet are routed through it,
     * so calls made before init would reach a null listener.
     */
    MainSearchFragmentListener mainSearchFragmentListener;
    protected Locale locale;
    /**
     * Filled by the constructor's injection; left null when the context had no application
     * attached.
     */
    @Inject
    protected EventsAware mEventsAware;
    @Inject
    protected DefaultEventBus eventBus;
    @Inject
    protected ConfigService configService;
    @BindView(R.id.top_divider)
    View searchToDividerView;

    @BindView(R.id.calendar_view_linear)
    FrameLayout calendarViewLinear;
    @BindView(R.id.calendar_view_round_trip_linear)
    FrameLayout calendarViewRoundTripLinear;
    @BindView(R.id.location_departure)
    FrameLayout locationDeparture;
    @BindView(R.id.main_search_from)
    View mainSeachFrom;
    @BindView(R.id.sixth_group)
    RelativeLayout sixthGroup;
    @BindView(R.id.passenger_view_container)
    FrameLayout passengerViewContainer;
    @BindView(R.id.inbound_datefield)
    IconLeftDateView inboundDatefield;
    @BindView(R.id.linearArrivalContainer)
    View linearDepartureContainer;
    @BindView(R.id.verticalDiv)
    View verticalDiv;
    @BindView(R.id.shadowContainerDepatureLocation)
    View shadowContainerDepatureLocation;
    @BindView(R.id.shadowContainerDiscountCards)
    View shadowContainerdiscountcard;
    @BindView(R.id.date_container)
    View dateContainer;
    @BindView(R.id.shadowContainerPassenger)
    ViewGroup shadowContainerPassenger;
    @BindView(R.id.shadowContainerArrivalLocation)
    View shadowContainerArrivalLocation;
    @BindView(R.id.ripple_field)
    View passengerRippleField;
    @BindView(R.id.search_btn)
    Button searchBtn;
    @BindView(R.id.shadowContainerDates)
    View shadowContainerDates;
    @BindView(R.id.arrow_arround)
    View arrows;


    @BindView(2131493001)
    CalendarViewSingleTrip calendarViewSingleTrip;
    @BindView(R.id.calendarPickerView)
    CalendarPickerView calendarPickerView;
    @BindView(2131493002)
    CalendarViewRoundTrip calendarViewRoundTrip;

    @BindView(R.id.linearArrival)
    LinearLayout linearArrival;
    @BindView(R.id.departure_view)
    IconLeftDateView dateView;

    int resourceLayout;
    /**
     * Created in the constructor before injection so the application graph can inject it too; it
     * holds the date bounds (checkDateBounds, validateDate, earliestDate, latestDate) and the
     * rebate card check.
     */
    MainSearchComponentImplementation componentImplementation = null;
    @BindView(R.id.discount_card_applied_meta_header)
    ViewGroup discountCardsContainer;
    @BindView(R.id.discount_card_applied)
    TextView discountCardsApplied;
    @BindView(R.id.discount_card_applied_image)
    ImageView discountCardsAppliedImage;
    @BindView(R.id.discount_card_applied_meta_edit)
    TextView discountCardsEdit;
    @BindView(R.id.discount_card_frame)
    FrameLayout discountCardFrame;
    @BindView(R.id.viewRoot)
    ViewGroup rootContainer;
    @BindView(R.id.usp_container)
    View uspContainer;
    @BindView(R.id.switch_)
    View rippleSwap;
    @BindView(R.id.from_field)
    IconLeftEditSearchView fromButton;
    @BindView(R.id.to_field)
    IconLeftEditSearchView toButton;
    @BindView(R.id.passenger_field)
    IconLeftTextSearchView passengerView;
    @BindView(R.id.divDates)
    View divDates;

    /**
     * -1 means no panel is open; otherwise the id of the field whose panel is showing. Opening
     * handlers set it before animating, and the revert end listener or
     * OnRefreshRecentAdapterSuccess puts it back to -1.
     */
    int focusedViewId = -1;
    /**
     * Created in init and shared by all panels: startAnimation reconfigures it for each opening
     * and revertViews replays it backwards. It is null until init, which is why the guards test it
     * for null.
     */
    CustomAnimator animator;
    /**
     * Set by onSearchButtonClick and cleared only through setSearchPressed; while true, the
     * guarded handlers ignore taps.
     */
    boolean isSearchPressed = false;
    /**
     * Stops a calendar's OK handler from acting twice for one opening; set on the first OK,
     * cleared by the revert end listener (except after location panels) or by
     * OnRefreshRecentAdapterSuccess.
     */
    boolean isReverViewCalled = false;

    /**
     * Snapshot of the picker counts taken in passengersClicked and written back by
     * onEvent(OnCancelPassengerEvent); adults starts at -1 until the first snapshot.
     */
    public int adults=-1, children, infant;
    boolean txtWatcherSet = false;
    SearchDeepLinkObject mSearchDeepLinkObject = null;
    @BindView(R.id.passengersPickerView)
    PassengersPickerView passengersPickerView;
    /**
     * Return date; null means a one-way search. reInitDates uses its nullness to decide whether
     * setSearchDates treats the trip as a round trip.
     */
    private Date selectedInboundDate = null;
    private Date selectedDate;
    private PositionDto fromPosition;
    private PositionDto toPosition;
    private String discountCardApplied;

    /**
     * Copy of the root container's drawing cache, used as its background while views are hidden
     * during an instant revert; the previous bitmap is recycled before a new one is taken and when
     * the normal revert restores a white background.
     */
    Bitmap tempCache = null;

    /**
     * Half the inflated layout's height in pixels, measured once on first layout and shared with
     * the animator for edit mode.
     */
    private double mHalfHeight;

    public PositionDto getFromPosition() {
        return fromPosition;
    }

    public void setFromPosition(PositionDto fromPosition) {
        this.fromPosition = fromPosition;
    }

    public PositionDto getToPosition() {
        return toPosition;
    }

    public void setToPosition(PositionDto toPosition) {
        this.toPosition = toPosition;
    }

    public MainSearchComponent(Context context) {
        this(context, null);
    }

    public MainSearchComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Assumes the context is a BaseActivity whose application is a EllaRoApplication; any other
     * context fails the cast. Injection is skipped when no application is attached, leaving the
     * injected fields null.
     */
    public MainSearchComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must exist before the injection below, which injects into it as well.
        componentImplementation = new MainSearchComponentImplementation(this);
        if (getContext() != null && ((BaseActivity) getContext()).getApplication() != null) {

            EllaRoComponent component = ((EllaRoApplication) ((BaseActivity) getContext()).getApplication()).getApplicationGraph();
            component.inject(this);
            component.inject(componentImplementation);
        }

    }

    /**
     * Call once after construction. Inflates LayoutId into this view, binds views, copies
     * stations, passengers and dates from the DTO, wires the discount card row and schedules the
     * USP check. The layout listener is registered before bind, but it fires only after a layout
     * pass, by which time the bound fields it uses are set.
     */
    public void init(MainSearchFragmentListener listener, SearchInitializeDto searchInitializeDto, int LayoutId) {
        mainSearchFragmentListener = listener;
        animator = new CustomAnimator(getContext());
        resourceLayout = LayoutId;
        View view = inflate(getContext(), resourceLayout, this);
        view.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removing itself makes this run only on the first layout change. Example: a 1201
                // px tall layout gives mHalfHeight 600 (integer division before widening to
                // double), so the single-trip calendar starts 600 px lower and fully transparent,
                // ready to slide and fade in.
                v.removeOnLayoutChangeListener(this);
                mHalfHeight = view.getHeight() / 2;
                calendarViewLinear.setTranslationY((float) mHalfHeight);
                calendarViewLinear.setAlpha(0);
                animator.setEditModeHalfHeight((float) mHalfHeight);
                // Starts the form in its resting place: container lowered under the header and
                // navigation shown.
                moveRootContainerDownAndShowNavigation();
            }
        });
        ButterKnife.bind(this);

        // The position is stored at once so toggleSearchButton below sees it; the visible text is
        // set 500 ms later by a posted runnable.
        if (searchInitializeDto.getFromPosition() != null) {
            this.fromPosition = searchInitializeDto.getFromPosition();
            final String city = searchInitializeDto.getFromPosition().toString();
            fromButton.postDelayed(() -> fromButton.setText(city, ", "), 500);

        }
        if (searchInitializeDto.getToPosition() != null) {
            this.toPosition = searchInitializeDto.getToPosition();
            final String city = searchInitializeDto.getToPosition().toString();
            toButton.postDelayed(() -> toButton.setText(city, ", "), 500);

        }
        toggleSearchButton();

        // The label counts every passenger in the DTO, while the loop below counts only ages 1, 10
        // and 18, as infant, child and adult. Example: ages 18, 18, 10, 25 give the label 4 with
        // its plural form, and the picker 2 adults, 1 child, 0 infants.
        String quantityString = getResources().getQuantityString(R.plurals.plural_person, searchInitializeDto.getArrayPassengers().size());
        passengerView.setText(String.format("%d %s", searchInitializeDto.getArrayPassengers().size(), quantityString));

        int adults = 0,
            children = 0,
            infants = 0;
        for (PassengerDto dto : searchInitializeDto.getArrayPassengers()) {
            switch (dto.age) {
                case 1:
                    infants++;
                    break;
                case 10:
                    children++;
                    break;
                case 18:
                    adults++;
                    break;
            }
        }

        passengersPickerView.setAdultPassenger(adults);
        passengersPickerView.setChildrenPassenger(children);
        passengersPickerView.setInfantPassenger(infants);
        // The picker is initialised only after all three counts are set.
        passengersPickerView.init();


        // The return date is passed only for a round trip; otherwise setSearchDates gets null and
        // the search stays one-way.
        setSearchDates(searchInitializeDto.isRoundtripEnabled() ? searchInitializeDto.getReturnDate() : null, searchInitializeDto.getSearchDate(), searchInitializeDto.isRoundtripEnabled());

        // Opens the discount cards section through the host activity, which must be a
        // TopLevelActivity; ignored while animating, after search was pressed, or while a panel is
        // open.
        discountCardsContainer.setOnClickListener(v -> {
            if(animator != null && animator.isRunning())
                return;
            if (isSearchPressed)
                return;
            if (focusedViewId != -1)
                return;
            ((TopLevelActivity) getContext()).openSection(NavigationFragment.SECTION.DISCOUNT_CARDS);
        });

        postDelayedUSPExpierment();
    }

    /**
     * One second after init, decides whether to show the USP container. The flag in the default
     * preferences wins when stored; when absent, the default is whether the "cookies" preferences
     * lack _go_client_id. Example: no flag and no client id give true, so the view event is
     * reported and the container shown.
     */
    private void postDelayedUSPExpierment() {
        postDelayed(() -> {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            SharedPreferences ellaroCookie = getContext().getSharedPreferences("cookies",
                    Context.MODE_PRIVATE);

            if (preferences.getBoolean("com.ellaro.rosie.PREF_NEW_USER_REFRESH",
                    ellaroCookie.getString("_go_client_id", null) == null)) {
                mEventsAware.homeUSPViewed(UserUUIDHelper.userUUID);

                uspContainer.setVisibility(VISIBLE);
            } else {
                uspContainer.setVisibility(GONE);
            }
        }, 1000);
    }

    @OnClick(2131494401)
    public void openUSPSheet() {
        // The config flag is passed through; the host chooses which sheet to show.
        mainSearchFragmentListener.openUSPBottomSheet(configService.shouldShowNewUSP());
    }

    /**
     * Resets both stations 500 ms later on the UI thread; each field's change listeners are
     * removed before its text is emptied, so clearing it is not reported to them. The search
     * button is disabled at once, before the positions are nulled.
     */
    public void clearScreen() {
        fromButton.postDelayed(() -> {
            ((CustomEditText) fromButton.getEditText()).clearTextChangedListeners();
            fromButton.currentLocation = "";
            fromPosition = null;
            fromButton.setText("");
        }, 500);
        toButton.postDelayed(() -> {
            ((CustomEditText) toButton.getEditText()).clearTextChangedListeners();
            toPosition = null;
            toButton.currentLocation = "";
            toButton.setText("");
        }, 500);
        searchBtn.setEnabled(false);
    }

    /**
     * Clamps the departure with checkDateBounds, and the return against that departure only for a
     * round trip, then shows them. The dates are copied to locals because the posted block runs
     * after this method returns, when selectedInboundDate may have changed; it repeats the
     * round-trip setup, feeds both dates to the round-trip calendar and calls initRoundTripUI. The
     * discount card row is reset to its "add" state each time.
     */
    protected void setSearchDates(Date inboundDate, Date departureDate, final boolean isRoundtripEnabled) {
        selectedDate = componentImplementation.checkDateBounds(departureDate);
        if (inboundDate != null && isRoundtripEnabled) {
            selectedInboundDate = componentImplementation.checkDateBounds(selectedDate, inboundDate);
        } else {
            selectedInboundDate = null;
        }

        Date departureDateCopy = selectedDate;
        Date inboundDateCopy = selectedInboundDate;

        dateView.setDate(selectedDate);
        if(isRoundtripEnabled) {
            inboundDatefield.setRoundTripEnabled(true);
            inboundDatefield.setDate(selectedInboundDate);
            inboundDatefield.originalDate = selectedInboundDate;
        }

        post(() -> {
            if(isRoundtripEnabled) {
                inboundDatefield.setRoundTripEnabled(true);
                inboundDatefield.setDate(inboundDateCopy);
                inboundDatefield.originalDate = inboundDateCopy;
                calendarViewRoundTrip.setDatesFromDeparture(departureDateCopy, inboundDateCopy);
                initRoundTripUI(departureDateCopy);
            }
            // Runs for one-way searches too, so the keyboard is hidden after every date
            // initialisation.
            hideKeyboard();
        });

        discountCardsApplied.setText(getResources().getString(R.string.add_discount_card));
        discountCardsEdit.setVisibility(View.GONE);
        discountCardsAppliedImage.setImageResource(R.drawable.ic_search_add);

    }

    private void hideKeyboard() {
        ViewUtil.hideKeyboard(getContext(), fromButton);
        ViewUtil.hideKeyboard(getContext(), toButton);
    }

    /**
     * When the return field has no date, one is set 432,000,000 ms (five days) after departure. It
     * then calls enableInboundDatefield(false), which passes false to setEnabledOnly and clears
     * selectedInboundDate.
     */
    private void initRoundTripUI(final Date departureDate) {
        if (inboundDatefield.getDate() == null) {
            Date inboundDate = new Date(departureDate.getTime() + TimeUnit.DAYS.toMillis(5));
            inboundDatefield.setDate(inboundDate);
        }
        enableInboundDatefield(false);
    }

    /**
     * Passes the flag to the field's setEnabledOnly; false also drops selectedInboundDate, so
     * reInitDates later treats the search as one-way. Also called by
     * InboundToggleAnimationListener when its animation ends.
     */
    final void enableInboundDatefield(final boolean roundTripEnabled) {
        inboundDatefield.setEnabledOnly(roundTripEnabled);
        if (!roundTripEnabled) {
            selectedInboundDate = null;
        }
    }


    /**
     * Swaps origin and destination only when both are set and their positionIds differ; otherwise
     * returns silently. After the swap the labels are animated by SwitchPositionTexts, rebate
     * cards are rechecked and the swap is posted with the current departure date.
     */
    @OnClick(R.id.switch_)
    public void switchButtonClicked() {
        if(animator == null || !animator.isRunning()) {
            if (isSearchPressed)
                return;
            if (toPosition != null && fromPosition != null) {
                if (toPosition.positionId == fromPosition.positionId) {
                    return;
                }
            } else {
                return;
            }

            PositionDto tmp = toPosition;
            toPosition = fromPosition;
            fromPosition = tmp;
            new SwitchPositionTexts(getContext(), fromButton, toButton, arrows).startAnimation();
            if (fromPosition != null && toPosition != null) {
                checkForRebateCards();
                eventBus.post(new SearchUiEvent.OnSwitchButtonClicked(fromPosition, toPosition, dateView.getDate()));
            }
        }
    }

    public void checkForRebateCards() {
        componentImplementation.checkForRebateCards();
    }

    /**
     * Opens the single-trip calendar. HandleBackPress(false) is posted as each panel opens and
     * HandleBackPress(true) when closeKeyboardAndReverViews closes one with event true.
     * focusedViewId must be set before showSingleCalendar, whose fadeViews(0) picks the views to
     * fade by comparing it with dateView's id.
     */
    @OnClick(R.id.departure_view)
    public void dateButtonClicked(IconLeftDateView leftDateView) {
        if (isSearchPressed)
            return;
        if(animator != null && animator.isRunning())
            return;
        if (focusedViewId != -1)
            return;

        eventBus.post(new SearchUiEvent.HandleBackPress(false));
        focusedViewId = dateView.getId();
        dateView.showBackButton(false);
        rippleSwapAlphaChange();
        // The return field's toggle stays disabled while the departure calendar is open; the OK
        // handler and revertViews enable it again.
        inboundDatefield.disableToggle();
        ViewCompat.setElevation(shadowContainerDates, 10f);
        showSingleCalendar(leftDateView.getDate());
        moveRootContainerUpAndHideNavigation();
    }

    /**
     * Fades the swap button out and sets it GONE when the fade ends, so it takes no taps while
     * hidden; revertViews makes it VISIBLE and fades it back.
     */
    private void rippleSwapAlphaChange(){
        ObjectAnimator alphaAnim = ViewUtil.animateView(rippleSwap, "alpha", 0.0f, 0, 500);
        alphaAnim.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                rippleSwap.setVisibility(View.GONE);
            }
        });
        alphaAnim.start();
    }

    /**
     * Tap handlers for the container and ripple of each station field go through the same onEvent
     * methods the event bus calls, so taps and bus requests share one opening path.
     */
    @OnClick(R.id.shadowContainerDepatureLocation)
    public void onFromContainerClicked(){
        if (isSearchPressed) return;
        if(animator != null && animator.isRunning()) return;
        onEvent(new SearchUiEvent.OpenFromLocation());
    }

    @OnClick(R.id.ripple_from)
    public void onFromRippleContainerClicked(){
        if (isSearchPressed) return;
        if(animator != null && animator.isRunning()) return;
        onEvent(new SearchUiEvent.OpenFromLocation());
    }

    @OnClick(R.id.ripple_to)
    public void onToRippleContainerClicked(){
        if (isSearchPressed) return;
        if(animator != null && animator.isRunning()) return;
        onEvent(new SearchUiEvent.OpenToLocation());
    }

    @OnClick(R.id.shadowContainerArrivalLocation)
    public void onToContainerClicked(){
        if (isSearchPressed) return;
        if(animator != null && animator.isRunning()) return;
        onEvent(new SearchUiEvent.OpenToLocation());
    }

    /**
     * When a panel is already open, this asks the bus to toggle the keyboard instead of opening
     * another panel.
     */
    public void onEvent(SearchUiEvent.OpenFromLocation event) {
        if(animator != null && animator.isRunning())
            return;
        if (focusedViewId != -1) {
            eventBus.post(new SearchUiEvent.ToggleKeyboard(true));
            return;
        }
        eventBus.post(new SearchUiEvent.OnFromLocationClicked());
        openLocationView(fromButton, shadowContainerDepatureLocation);
    }

    public void onEvent(SearchUiEvent.OpenToLocation event) {
        if(animator != null && animator.isRunning())
            return;
        if (focusedViewId != -1) {
            eventBus.post(new SearchUiEvent.ToggleKeyboard(true));
            return;
        }
        eventBus.post(new SearchUiEvent.OnToLocationClicked());
        // Unlike the origin panel, the destination panel also hides the swap button.
        rippleSwapAlphaChange();
        openLocationView(toButton, shadowContainerArrivalLocation);
    }

    public void onEvent(SearchUiEvent.OpenPassengerView passengerView) {
        passengersClicked();
    }

    /**
     * Increments the Espresso idling resource after the animator check, so a rejected call leaves
     * the count unchanged; startAnimation's end listener decrements it. Both stations' positionIds
     * go to the chooser, 0 for one not yet chosen. Watchers are detached from both fields before
     * focusedViewId is set and the slide starts.
     */
    private void openLocationView(IconLeftEditSearchView locationView, final View clickedView){
        if(animator != null && animator.isRunning())
            return;
        Timber.tag("EspressoIdlingResource").d(" MainSearchComponent increment ");
        EspressoIdlingResource.increment();
        moveRootContainerUpAndHideNavigation();
        locationView.showEditText(true);
        chooseLocationDeparture.refreshBeforeAnimation(fromPosition != null ? fromPosition.positionId : 0, toPosition != null ? toPosition.positionId : 0);
        setTextWatcher(fromButton, false);
        setTextWatcher(toButton, false);
        setTextWatcher(locationView, false);
        setTextWatcher(locationView, false);
        focusedViewId = locationView.getId();
        ViewCompat.setElevation(clickedView, 10f);
        startAnimation(focusedViewId);
        searchToDividerView.setVisibility(GONE);
        eventBus.post(new SearchUiEvent.HandleBackPress(false));
    }


    /**
     * Opens the round-trip calendar. If round trip is not yet on, the field's onImageClicked is
     * called first. The focus id is the tapped field's id and must be set before
     * showRoundTripCalendar, whose fadeViews(0) fades the departure field because focus is not on
     * dateView.
     */
    @OnClick(R.id.inbound_datefield)
    public void inboundDateButtonClicked(final IconLeftDateView leftDateView) {
        if(animator != null && animator.isRunning())
            return;
        if (isSearchPressed)
            return;
        if (focusedViewId != -1)
            return;

        if (!isRoundTripEnabled()) {
            inboundDatefield.onImageClicked();
        }

        rippleSwapAlphaChange();

        eventBus.post(new SearchUiEvent.HandleBackPress(false));
        focusedViewId = leftDateView.getId();

        ViewCompat.setElevation(shadowContainerDates, 10f);
        showRoundTripCalendar();
        moveRootContainerUpAndHideNavigation();
    }

    /**
     * Animates the root container's translation to 0 and hides the host's navigation; the host
     * must be a TopLevelActivity.
     */
    private void moveRootContainerUpAndHideNavigation() {
        ViewUtil.translateViewAnimated(rootContainer, 0);
        ((TopLevelActivity) getContext()).hideNavigation();
    }

    /**
     * Lowers the container by a fraction of the full display height from Resources.getSystem(),
     * not this view's height. Example: with a HEADER_SIZE of 0.25 on a 2000 px display, 500 px is
     * passed as the target.
     */
    private void moveRootContainerDownAndShowNavigation() {
        ViewUtil.translateViewAnimated(rootContainer, Resources.getSystem().getDisplayMetrics().heightPixels * TopLevelActivity.HEADER_SIZE);
        ((TopLevelActivity) getContext()).showNavigation();
    }

    /**
     * The picker counts are copied before the search and focus guards, so every call past the
     * animator check refreshes the snapshot that onEvent(OnCancelPassengerEvent) restores. Focus
     * uses R.id.passenger_field itself, which startAnimation matches to reveal the passenger
     * picker.
     */
    @OnClick(R.id.ripple_field)
    public void passengersClicked() {

        if(animator != null && animator.isRunning())
            return;

        adults = passengersPickerView.getAdultPassenger();
        children = passengersPickerView.getChildrenPassenger();
        infant = passengersPickerView.getInfantPassenger();

        if (isSearchPressed)
            return;
        if (focusedViewId != -1)
            return;
        rippleSwapAlphaChange();

        eventBus.post(new SearchUiEvent.HandleBackPress(false));

        focusedViewId = R.id.passenger_field;
        ViewCompat.setElevation(shadowContainerPassenger, 10f);
        moveRootContainerUpAndHideNavigation();
        passengerView.showEditText();
        startAnimation(focusedViewId);

        eventBus.post(new PassengerFocusEvent());
    }

    /**
     * Puts the snapshot from passengersClicked back into the picker and broadcasts it; if that
     * method never ran, adults is still -1 and is sent as is.
     */
    public void onEvent(SearchUiEvent.OnCancelPassengerEvent event) {
        passengersPickerView.setAdultPassenger(adults);
        passengersPickerView.setChildrenPassenger(children);
        passengersPickerView.setInfantPassenger(infant);
        eventBus.post(new SearchUiEvent.UpdatePassengerInfo(adults, children, infant));
    }

    /**
     * Locks the form until setSearchPressed(false): the guarded handlers return early from then
     * on. The button argument is not read, which lets setSearchDeepLinkObject pass null.
     */
    @OnClick(R.id.search_btn)
    public void onSearchButtonClick(Button button) {
        if (isSearchPressed)
            return;
        if(animator != null && animator.isRunning())
            return;
        isSearchPressed = true;
        eventBus.post(new SearchUiEvent.OnSearchButtonClicked(dateView.getDate(), inboundDatefield.getDate(), isRoundTripEnabled()));
    }

    /**
     * The calendar receives the current return date before the animator check, so it is updated
     * even when opening is refused. The OK listener is replaced on each opening.
     */
    private void showSingleCalendar(Date date) {
        calendarViewSingleTrip.setSelectedReturnDate(inboundDatefield.getDate());
        if(animator != null && animator.isRunning())
            return;
        // On OK the picked day becomes the departure. A default return five days later is sent in
        // OnCalendarDateSet, but it is applied to the field only when the existing return falls
        // before the new departure. Example: return on day 12 and new departure on day 14 give
        // return day 19; a return on day 20 is kept.
        calendarViewSingleTrip.setOnOkBtnClickListener(view -> {
            if(animator != null && animator.isRunning())
                return;
            if (!isReverViewCalled) {
                isReverViewCalled = true;
                Date newDepartureDate = ((CalendarPickerView) view).getSelectedDate();
                selectedDate = newDepartureDate;
                long millis = newDepartureDate.getTime() + TimeUnit.DAYS.toMillis(5);
                eventBus.post(new SearchUiEvent.OnCalendarDateSet(newDepartureDate, new Date(millis)));
                dateView.setDate(newDepartureDate);
                if (inboundDatefield.getDate() != null && inboundDatefield.getDate().before(newDepartureDate)) {
                    inboundDatefield.setDate(new Date(millis));
                }
                mEventsAware.showSingleCalendar(new CalendarModel(null, locale, newDepartureDate));
                eventBus.post(new ScreenUpdateEvent("select_departure_date", newDepartureDate, inboundDatefield.getDate()));
                fadeViews(1);

                dateView.hideBackButton();
                inboundDatefield.enableToggle();
                // With sliding enabled and a return date present, the panel is reverted instantly
                // and the return calendar opened next: after the revert animation ends if it is
                // running (posted, so it runs after the callbacks return), otherwise at once.
                // Otherwise ENABLE_SLIDE, a static flag on CustomAnimator, is switched off after
                // 750 ms and a normal revert runs.
                if(CustomAnimator.ENABLE_SLIDE && inboundDatefield.getDate() != null) {
                    closeKeyboardAndReverViews(false);
                    if(animator != null && animator.isRunning()) {
                        Timber.i("animator adding listener");
                        animator.addListener(new OnAnimationEndListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                animator.cancel();
                                dateView.post(() -> inboundDateButtonClicked(inboundDatefield));
                            }
                        });
                    } else {
                        Timber.i("animator calling event");
                        inboundDateButtonClicked(inboundDatefield);
                    }

                } else {
                    dateView.postDelayed(() -> CustomAnimator.ENABLE_SLIDE = false, 750);
                    closeKeyboardAndReverViews(true);
                }
            }
        });

        // With focus on dateView, this fades out the return field and the divider before the slide
        // starts.
        fadeViews(0);
        startAnimation(dateView.getId());
    }

    /**
     * Opens the round-trip calendar. The return defaults to five days after departure when empty;
     * both dates go through validateDate, are put back into their fields and then into the
     * calendar.
     */
    private void showRoundTripCalendar() {
        if(animator != null && animator.isRunning())
            return;
        Date defaultInboundDate;
        Date inboundDate = inboundDatefield.getDate();
        if (inboundDate == null) {
            defaultInboundDate = new Date(dateView.getDate().getTime() + TimeUnit.DAYS.toMillis(5));
        } else {
            defaultInboundDate = inboundDate;
        }
        componentImplementation.validateDate(defaultInboundDate);
        inboundDatefield.setDate(defaultInboundDate);
        inboundDatefield.showBackButton(true);

        Date departureDate = dateView.getDate();
        componentImplementation.validateDate(departureDate);
        dateView.setDate(departureDate);

        calendarViewRoundTrip.setDatesFromDeparture(dateView.getDate(), inboundDatefield.getDate());

        // On OK the picked day becomes the return, swapped with the departure when it lies
        // earlier. Example: departure on day 10 and a pick of day 7 give departure 7 and return
        // 10. Then the departure row slides back, a normal revert runs, and ENABLE_SLIDE is
        // switched off after 750 ms, ending any chained sliding.
        calendarViewRoundTrip.setOnOkBtnClickListener(view -> {
            if(animator != null && animator.isRunning())
                return;
            if (!isReverViewCalled) {
                isReverViewCalled = true;
                Date newInboundDate = ((CalendarPickerView) view).getSelectedDate();
                selectedInboundDate = newInboundDate;
                if (newInboundDate.before(dateView.getDate())) {
                    // the picked return lies before the departure, so swap both dates
                    Date previousDeparture = dateView.getDate();
                    dateView.setDate(newInboundDate);
                    newInboundDate = previousDeparture;
                }
                inboundDatefield.setDate(newInboundDate);
                inboundDatefield.originalDate = newInboundDate;
                eventBus.post(new ScreenUpdateEvent("select_return_date",
                        dateView.getDate(), inboundDatefield.getDate()));
                inboundDatefield.hideBackButton();
                expandDepartureDate(linearArrival, 0);
                closeKeyboardAndReverViews(true);
                fadeViews(1);
                mEventsAware.showRoundTripCalendar(new CalendarModel(null, locale, newInboundDate));
                inboundDatefield.postDelayed(() -> CustomAnimator.ENABLE_SLIDE = false, 750);
            }
        });
        // Slides linearArrival left by its full width, for example to -540 px for a 540 px row;
        // expandDepartureDate(linearArrival, 0) in the OK handler and in revertViews slides it
        // back.
        expandDepartureDate(linearArrival, -linearArrival.getWidth());
        fadeViews(0);
        startAnimation(R.id.return_field);
    }

    public boolean isRoundTripEnabled() {
        return inboundDatefield.isRoundTripEnabled();
    }


    /**
     * Updates the label with the plural form for the count and sets the content description to the
     * bare number for accessibility services.
     */
    public void passengersInfoUpdated(final int passengerCount) {

        String quantityString = getResources().getQuantityString(R.plurals.plural_person, passengerCount);
        passengerView.setText(String.format("%d %s", passengerCount, quantityString));
        passengerView.setContentDesc(String.valueOf(passengerCount));

    }

    /**
     * Stores the origin and shows it. With sliding enabled, after 300 ms the panel reverts
     * instantly and the destination panel opens, waiting for the revert animation to end if it is
     * still running. This starts the chain origin, destination, departure, return, which the
     * calendar OK handlers end by clearing ENABLE_SLIDE.
     */
    public void onEvent(SearchUiEvent.OnFromLocationReceived event) {
        txtWatcherSet = false;
        fromPosition = event.getPositionDto();
        setTextWatcher(fromButton, true);
        fromButton.setText(event.getPositionDto().toString(), ", ");
        hideKeyboard();
        Timber.d("OnFromLocationReceived " + event.getPositionDto().toString());
        toggleSearchButton();
        if (CustomAnimator.ENABLE_SLIDE) {
            fromButton.postDelayed(() -> {
                closeKeyboardAndReverViews(false);
                if (animator != null && animator.isRunning()) {
                    Timber.i("animator adding listener");
                    animator.addListener(new OnAnimationEndListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animator.cancel();
                            fromButton.post(() -> onEvent(new SearchUiEvent.OpenToLocation()));
                        }
                    });
                } else {
                    Timber.i("animator calling event");
                    onEvent(new SearchUiEvent.OpenToLocation());
                }
            }, 300);

        } else {
            closeKeyboardAndReverViews(true);
        }
    }

    /**
     * Same sequence as the origin handler, but it continues to the departure calendar through
     * dateButtonClicked.
     */
    public void onEvent(SearchUiEvent.OnToLocationReceived event) {
        txtWatcherSet = false;
        toPosition = event.getPositionDto();
        setTextWatcher(toButton, true);
        toButton.setText(event.getPositionDto().toString(), ", ");
        hideKeyboard();
        Timber.d("OnToLocationReceived " + event.getPositionDto().toString());
        toggleSearchButton();
        if (CustomAnimator.ENABLE_SLIDE) {
            fromButton.postDelayed(() -> {
                closeKeyboardAndReverViews(false);
                if (animator != null && animator.isRunning()) {
                    Timber.i("animator adding listener");
                    animator.addListener(new OnAnimationEndListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animator.cancel();
                            dateView.post(() -> dateButtonClicked(dateView));
                        }
                    });
                } else {
                    Timber.i("animator calling event");
                    dateButtonClicked(dateView);
                }

            }, 300);
        } else {
            closeKeyboardAndReverViews(true);
        }
    }

    /**
     * Enables search only when both stations are set and differ by positionId; for example, both
     * with positionId 42 leave it disabled. Rebate cards are rechecked whenever both are set.
     */
    private void toggleSearchButton() {
        if (toPosition != null && fromPosition != null) {
            searchBtn.setEnabled(!(toPosition.positionId == fromPosition.positionId));
            checkForRebateCards();
        } else {
            searchBtn.setEnabled(false);
        }
    }

    public void onEvent(SearchUiEvent.OpenRoundtripCalender event) {
        inboundDateButtonClicked(inboundDatefield);
    }

    /**
     * Completes a location revert: the revert end listener posts OnRefreshRecentAdapter, and this
     * success event clears the focus and the OK flag.
     */
    public void onEvent(SearchUiEvent.OnRefreshRecentAdapterSuccess event) {
        focusedViewId = -1;
        isReverViewCalled = false;
    }


    /**
     * Does nothing unless the animator exists and is idle. With event false and sliding enabled,
     * the current look of the root container is captured into tempCache and set as its background,
     * so the picture stays on screen while the real children are made INVISIBLE and the animator
     * is rewound instantly; the next panel then opens from that state.
     */
    public void revertViews(final boolean event) {
        if (animator != null && !animator.isRunning()) {
            if (!event && CustomAnimator.ENABLE_SLIDE) {

                rootContainer.setBackground(new ColorDrawable(Color.WHITE));
                if (tempCache != null && !tempCache.isRecycled())
                    tempCache.recycle();
                shadowContainerDepatureLocation.destroyDrawingCache();
                fromButton.destroyDrawingCache();
                fromButton.invalidate();
                toButton.destroyDrawingCache();
                toButton.invalidate();
                shadowContainerArrivalLocation.destroyDrawingCache();
                dateContainer.destroyDrawingCache();
                rootContainer.setDrawingCacheEnabled(true);
                rootContainer.invalidate();
                rootContainer.buildDrawingCache();
                Bitmap cache = rootContainer.getDrawingCache(true);
                if (cache != null) {
                    tempCache = Bitmap.createBitmap(cache);
                    if (tempCache != null && !tempCache.isRecycled())
                        rootContainer.setBackground(new BitmapDrawable(getResources(), tempCache));
                }
            }

            // Common reset for both modes: swap button shown and faded in, watchers detached, edit
            // modes and back buttons closed, departure row slid back, return toggle re-enabled and
            // each raised elevation set back to 0.
            linearDepartureContainer.setVisibility(View.VISIBLE);
            rippleSwap.setVisibility(View.VISIBLE);
            ObjectAnimator switchButtonAnimator = ViewUtil.animateView(rippleSwap, "alpha", 1f, 0, 500);
            switchButtonAnimator.start();

            setTextWatcher(null, false);
            toButton.hideEditText();
            fromButton.hideEditText();
            passengerView.hideEditText();
            expandDepartureDate(linearArrival, 0);
            inboundDatefield.hideBackButton();
            dateView.hideBackButton();
            inboundDatefield.enableToggle();
            searchToDividerView.setVisibility(VISIBLE);
            searchToDividerView.bringToFront();
            ViewCompat.setElevation(rootContainer, 0f);
            ViewCompat.setElevation(shadowContainerDates, 0f);
            ViewCompat.setElevation(shadowContainerDepatureLocation, 0f);
            ViewCompat.setElevation(shadowContainerArrivalLocation, 0f);
            ViewCompat.setElevation(shadowContainerPassenger, 0f);
            // After the revert, cleanup depends on which panel was open. Location panels request a
            // recent-list refresh. The departure panel either reclamps the return against the new
            // departure or, when there is no return, turns round trip off without the toggle
            // animation. The return panel reclamps its date. Any exception is logged and the focus
            // still cleared, otherwise the focus guards would keep blocking the handlers.
            animator.addListener(new OnAnimationEndListener() {
                @Override
                public void onAnimationEnd(Animator anim) {
                    try {
                        if (focusedViewId == R.id.from_field || focusedViewId == R.id.to_field) {
                            eventBus.post(new SearchUiEvent.OnRefreshRecentAdapter());
                            focusedViewId = -1;
                        } else if (focusedViewId == R.id.departure_field) {
                            if (isRoundTripEnabled() && inboundDatefield.getDate() != null) {
                                inboundDatefield.setDate(componentImplementation.checkDateBounds(dateView.getDate(), inboundDatefield.getDate()));
                                calendarViewRoundTrip.setDatesFromDeparture(dateView.getDate(), inboundDatefield.getDate());
                            } else {
                                inboundDatefield.setRoundTripEnabledNoToggle(false);
                                inboundDatefield.toggleCrossButton();
                            }

                            focusedViewId = -1;
                            isReverViewCalled = false;
                        } else if (focusedViewId == R.id.return_field && inboundDatefield.getDate() != null) {
                            calendarViewRoundTrip.setClicked(false);
                            inboundDatefield.setDate(componentImplementation.checkDateBounds(dateView.getDate(), inboundDatefield.getDate()));
                            focusedViewId = -1;
                            isReverViewCalled = false;
                        } else {
                            focusedViewId = -1;
                            isReverViewCalled = false;
                        }
                        if (inboundDatefield.getDate() == null)
                            inboundDatefield.resetXRotation();

                    } catch (Exception e) {
                        Timber.e(e);
                        focusedViewId = -1;
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                }
            });

            // Instant mode hides the form's groups, runs the revert at duration 0 and sets the
            // duration back to 500 for the next opening; navigation stays hidden because the next
            // panel opens right away. Normal mode restores visibility and the white background in
            // a posted runnable, plays the revert at its set duration and lowers the container
            // with navigation shown.
            if (!event && CustomAnimator.ENABLE_SLIDE) {
                shadowContainerDepatureLocation.setVisibility(View.INVISIBLE);
                shadowContainerArrivalLocation.setVisibility(View.INVISIBLE);
                dateContainer.setVisibility(View.INVISIBLE);
                divDates.setVisibility(INVISIBLE);
                rippleSwap.setVisibility(View.GONE);
                sixthGroup.setVisibility(View.INVISIBLE);
                mainSeachFrom.setVisibility(INVISIBLE);
                shadowContainerPassenger.setVisibility(INVISIBLE);
                searchBtn.setVisibility(INVISIBLE);
                animator.prepareRevert();
                animator.setDuration(0);
                animator.start();
                animator.setDuration(500);
            } else {
                shadowContainerPassenger.post(() -> {
                    rootContainer.setBackground(new ColorDrawable(Color.WHITE));
                    if (tempCache != null && !tempCache.isRecycled())
                        tempCache.recycle();
                    shadowContainerDepatureLocation.setVisibility(View.VISIBLE);
                    shadowContainerArrivalLocation.setVisibility(View.VISIBLE);
                    sixthGroup.setVisibility(View.VISIBLE);
                    dateContainer.setVisibility(View.VISIBLE);
                    rippleSwap.setVisibility(View.VISIBLE);
                    divDates.setVisibility(VISIBLE);
                    mainSeachFrom.setVisibility(VISIBLE);
                    shadowContainerPassenger.setVisibility(VISIBLE);
                    searchBtn.setVisibility(VISIBLE);
                });
                animator.prepareRevert();
                animator.start();
                moveRootContainerDownAndShowNavigation();
            }
        }

    }

    /**
     * No-op when no panel is open. event true means a normal revert followed by
     * HandleBackPress(true), the counterpart of the HandleBackPress(false) posted when a panel
     * opens.
     */
    public void closeKeyboardAndReverViews(boolean event) {
        if (focusedViewId == -1)
            return;
        revertViews(event);

        if (event)
            eventBus.post(new SearchUiEvent.HandleBackPress(true));

    }



    /**
     * Return date, null for a one-way search; getFromDate gives the departure.
     */
    public Date getToDate() {
        return inboundDatefield.getDate();
    }

    public Date getFromDate() {
        return dateView.getDate();
    }

    /**
     * onPause and getOnResume must be paired, since onEvent callbacks arrive only while
     * registered. A failing rebate check on resume is logged, so the chooser still gets the
     * current positionIds.
     */
    public void onPause() {
        eventBus.unregister(this);
        chooseLocationDeparture.pauseView();
    }

    public void getOnResume() {
        eventBus.register(this);
        chooseLocationDeparture.resumeView();
        try {
            checkForRebateCards();
        }
        catch(Exception e) {
            Timber.e(e);
        }
        chooseLocationDeparture.refreshBeforeAnimation(fromPosition != null ? fromPosition.positionId : 0, toPosition != null ? toPosition.positionId : 0);
    }

    /**
     * Configures the shared animator for one field and starts it: the view that slides, the views
     * below it that move with it, the panel to reveal and the views to fade. An id matching no
     * branch leaves the previous configuration in place. At the end, each panel is made visible if
     * GONE, and location item clicks are enabled only then, through OnEnableLocationItemClick.
     */
    private void startAnimation(final int buttonId) {

        View startSliding = null;
        List<View> afterSlideViews = null;
        View mainContainer = rootContainer;
        if (buttonId == R.id.passenger_field) {
            animator.setContainerPadding(0);
            startSliding = shadowContainerPassenger;
            afterSlideViews = Arrays.asList(sixthGroup);

            View metaImageMain = shadowContainerPassenger;
            View metaImageSlide = shadowContainerPassenger;
            List<View> viewsToFade = Arrays.asList(shadowContainerDepatureLocation, rippleSwap, shadowContainerArrivalLocation, dateContainer);
            animator.setAnimatorViews(mainContainer, metaImageMain, metaImageSlide, afterSlideViews, null, passengerViewContainer, viewsToFade);
        } else if (buttonId == R.id.departure_field) {
            animator.setContainerPadding(0);

            startSliding = shadowContainerDates;

            afterSlideViews = Arrays.asList(shadowContainerPassenger, sixthGroup);

            View metaImageMain = shadowContainerDates;
            View metaImageSlide = dateContainer;

            List<View> viewsToFade = Arrays.asList(shadowContainerDepatureLocation, rippleSwap, shadowContainerArrivalLocation);
            animator.setAnimatorViews(mainContainer, metaImageMain, metaImageSlide, afterSlideViews, null, calendarViewLinear, viewsToFade);

        } else if (buttonId == R.id.return_field) {
            animator.setContainerPadding(0);

            startSliding = shadowContainerDates;
            afterSlideViews = Arrays.asList(shadowContainerPassenger, sixthGroup);
            View metaImageMain = shadowContainerDates;
            View metaImageSlide = dateContainer;
            List<View> viewsToFade = Arrays.asList(shadowContainerDepatureLocation, rippleSwap, shadowContainerArrivalLocation);
            animator.setAnimatorViews(mainContainer, metaImageMain, metaImageSlide, afterSlideViews, null, calendarViewRoundTripLinear, viewsToFade);
        } else if (buttonId == R.id.from_field) {
            animator.setContainerPadding(0);
            startSliding = shadowContainerDepatureLocation;
            afterSlideViews = Arrays.asList(rippleSwap, shadowContainerArrivalLocation, dateContainer, shadowContainerPassenger, sixthGroup);
            animator.setAnimatorViews(mainContainer, startSliding, startSliding, afterSlideViews, null, locationDeparture, null);
        } else if (buttonId == R.id.to_field) {
            animator.setContainerPadding(0);
            startSliding = shadowContainerArrivalLocation;
            afterSlideViews = Arrays.asList(dateContainer, shadowContainerPassenger, sixthGroup);
            animator.setAnimatorViews(mainContainer, startSliding, startSliding, afterSlideViews, null, locationDeparture, Arrays.asList(shadowContainerDepatureLocation, rippleSwap));
        } else if (buttonId == R.id.discount_card_applied) {
            animator.setContainerPadding(0);
            startSliding = shadowContainerdiscountcard;
            afterSlideViews = Arrays.asList(sixthGroup);
            View metaImageMain = shadowContainerdiscountcard;
            View metaImageSlide = shadowContainerdiscountcard;
            animator.setAnimatorViews(mainContainer, metaImageMain, metaImageSlide, afterSlideViews, null, discountCardFrame, Arrays.asList());
        }

        animator.setStartDelay(0);
        animator.prepareAnimation();
        animator.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator anim) {
                Timber.d("CustomAnimator animation onAnimationEnd in _rt");
                animator.animationEnded();
                if (buttonId == R.id.from_field || buttonId == R.id.to_field) {
                    if (chooseLocationDeparture.getVisibility() == View.GONE) {
                        chooseLocationDeparture.setVisibility(View.VISIBLE);
                    }
                    eventBus.post(new SearchUiEvent.OnEnableLocationItemClick());
                } else if (buttonId == R.id.departure_field) {
                    if (calendarViewSingleTrip.getVisibility() == View.GONE) {
                        calendarViewSingleTrip.setVisibility(View.VISIBLE);
                    }
                } else if (buttonId == R.id.return_field) {
                    if (calendarViewRoundTrip.getVisibility() == View.GONE) {
                        calendarViewRoundTrip.setVisibility(View.VISIBLE);
                    }
                } else if (buttonId == R.id.passenger_field) {
                    if (passengersPickerView.getVisibility() == View.GONE) {
                        passengersPickerView.setVisibility(View.VISIBLE);
                    }
                }
                // Signals Espresso that the opening animation has finished.
                EspressoIdlingResource.decrement();
            }
        });
        animator.start();
    }

    /**
     * Animates translationX to the absolute value given, not by it, over 500 ms with a mild
     * overshoot of tension 0.5; 0 returns the row to its place.
     */
    public void expandDepartureDate(View linearArrival, int value) {

        ObjectAnimator anim = ObjectAnimator.ofFloat(linearArrival, "translationX", value);
        anim.setDuration(500);
        anim.setInterpolator(new OvershootInterpolator(0.5f));
        anim.start();

    }

    /**
     * Fades the date field that is not being edited, plus the divider, to value (0 hides, 1
     * shows). Example: focus on dateView with value 0 fades the return field and divider out and
     * hides the top divider.
     */
    public void fadeViews(int value) {
        List<View> viewsToFade;
        if (focusedViewId == dateView.getId()) {
            viewsToFade = Arrays.asList(inboundDatefield, verticalDiv);
        } else {
            viewsToFade = Arrays.asList(dateView, verticalDiv);
        }
        for (View viewSlide : viewsToFade) {
            ObjectAnimator alphaFadeOut = ObjectAnimator.ofFloat(viewSlide, "alpha", value);
            alphaFadeOut.setDuration(500);
            alphaFadeOut.setInterpolator(new OvershootInterpolator(0.5f));
            alphaFadeOut.start();
        }

        if(value <= 0) {
            searchToDividerView.setVisibility(GONE);
        } else {
            searchToDividerView.setVisibility(VISIBLE);
        }

    }

    /**
     * Only the departure date is taken back from the saved state.
     */
    public void setCustomState(SavedState mState) {
        this.selectedDate = mState.selectedDate;
    }

    /**
     * state must be the SavedState from onSaveInstanceState; any other Parcelable fails the cast.
     */
    public void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;

        // call custom restore state method
        setCustomState(ss);

        // call super. Make sure you pass the ss.getSuperState() as parameter
        super.onRestoreInstanceState(ss.getSuperState());
    }

    public Parcelable onSaveInstanceState() {
        // call super. Make sure you store the return value of the super method
        Parcelable superState = super.onSaveInstanceState();

        // call custom save state method. pass the superState with you
        SavedState ss = new SavedState(superState);

        ss.focusedViewId = focusedViewId;
        ss.selectedDate = selectedDate;
        ss.fromLocation = fromButton.getText();
        ss.toLocation = toButton.getText();

        // return the SavedState
        return ss;
    }

    /**
     * Releases the lock set by onSearchButtonClick.
     */
    public void setSearchPressed(boolean searchPressed) {
        isSearchPressed = searchPressed;
    }

    public int getFocusedView() {
        return focusedViewId;
    }

    /**
     * Defaults the departure to now when unset, then clamps it into the date bounds. earliest and
     * latest are read before initDateBounds runs, so the clamp uses the bounds held before this
     * call; it returns early when no latest bound is known. Example: latest day 30 and selected
     * day 35 give day 30, as a new Date rather than the bound object. Round trip is kept only if a
     * return date is still selected.
     */
    public void reInitDates() {
        if (selectedDate == null)
            selectedDate = new Date();
        Date earliest = componentImplementation.earliestDate, latest = componentImplementation.latestDate;
        if (latest == null || selectedDate == null)
            return;
        componentImplementation.initDateBounds();
        calendarViewSingleTrip.init();
        calendarViewRoundTrip.init();
        if (selectedDate.after(latest)) {
            selectedDate = new Date(latest.getTime());

        }
        if (selectedDate.before(earliest)) {
            selectedDate = new Date(earliest.getTime());

        }
        calendarViewSingleTrip.setSelectedDate(selectedDate);
        setSearchDates(selectedInboundDate, selectedDate, selectedInboundDate != null);
    }

    /**
     * One card shows its localized name; two or more show the count in the same string. An empty
     * list reaches cards.get(0) and throws IndexOutOfBoundsException, so callers must pass at
     * least one card. The text is also kept for discountCardApplied().
     */
    public void showCardsApplied(List<RebateCard> cards) {
        discountCardsAppliedImage.setImageResource(R.drawable.ic_settings_check);
        discountCardsEdit.setVisibility(View.VISIBLE);
        String result;
        if (cards.size() < 2) {
            result = getResources().getString(R.string.discount_card_selected, cards.get(0).getName(locale));
        } else {
            result = getResources().getString(R.string.discount_card_selected, String.valueOf(cards.size()));
        }
        setDiscountCardApplied(result);
        discountCardsApplied.setText(result);
    }

    /**
     * Back to the "add discount card" state; discountCardApplied() then returns an empty string.
     */
    public void hideCardsApplied() {
        setDiscountCardApplied("");
        discountCardsEdit.setVisibility(View.GONE);
        discountCardsApplied.setText(getResources().getString(R.string.add_discount_card));
        discountCardsAppliedImage.setImageResource(R.drawable.ic_search_add);
    }

    /**
     * Both methods route to the host's openLocationFragment with the location chooser; revertViews
     * passes a null view with false.
     */
    public void setTextWatcher(IconLeftEditSearchView editSearchView, boolean setWatcher) {
        getTextChangeObservable(editSearchView, setWatcher);
    }

    public void getTextChangeObservable(IconLeftEditSearchView editSearchView, boolean setWatcher) {
        mainSearchFragmentListener.openLocationFragment(editSearchView, chooseLocationDeparture, setWatcher);
    }

    public ViewGroup getRootContainer() {
        return rootContainer;
    }

    /**
     * The Parcel layout is int, Date, Date, String, String; writeToParcel and the Parcel
     * constructor must keep this order. Dates travel as Serializable and may be null.
     */
    static class SavedState extends BaseSavedState {
        /**
         * Required by the Parcelable contract so the framework can rebuild the state.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        Date selectedDate;
        Date selectedInboundDate = null;
        int focusedViewId;
        String fromLocation;
        String toLocation;

        /**
         * Constructor called from {@link MainSearchComponent#onSaveInstanceState()}
         */
        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Constructor called from {@link #CREATOR}
         */
        private SavedState(Parcel in) {
            super(in);
            focusedViewId = in.readInt();
            selectedDate = (Date) in.readSerializable();
            selectedInboundDate = (Date) in.readSerializable();
            fromLocation = in.readString();
            toLocation = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(focusedViewId);
            out.writeSerializable(selectedDate);
            out.writeSerializable(selectedInboundDate);
            out.writeString(fromLocation);
            out.writeString(toLocation);
        }
    }

    /**
     * Implemented by the host that owns this view and passed to init.
     */
    public interface MainSearchFragmentListener {
        void openLocationFragment(IconLeftEditSearchView view, ChooseALocationView chooseALocationView, boolean textWatcherSet);

        void openUSPBottomSheet(boolean shouldShowNewUSP);
    }

    public SearchDeepLinkObject getSearchDeepLinkObject() {
        return mSearchDeepLinkObject;
    }

    /**
     * Applies a deep link: dates first (round trip when a return date exists), then each station
     * only when its city has a non-empty countryCode. When isTriggerSearch is set, the search
     * starts at once through onSearchButtonClick(null), subject to its animator and lock guards. A
     * null object is only stored.
     */
    public void setSearchDeepLinkObject(SearchDeepLinkObject searchDeepLinkObject) {
        mSearchDeepLinkObject = searchDeepLinkObject;
        if (mSearchDeepLinkObject != null) {

            setSearchDates(mSearchDeepLinkObject.getReturnDate(), mSearchDeepLinkObject.getDepartureDate(), mSearchDeepLinkObject.getReturnDate() != null);
            if (searchDeepLinkObject.getFromCity() != null && !Strings.isNullOrEmpty(searchDeepLinkObject.getFromCity().countryCode)) {
                fromPosition = searchDeepLinkObject.getFromCity();
                final String fromCity = fromPosition.toString();
                fromButton.postDelayed(() -> fromButton.setText(fromCity, ", "), 500);

            }
            if (searchDeepLinkObject.getToCity() != null && !Strings.isNullOrEmpty(searchDeepLinkObject.getToCity().countryCode)) {
                toPosition = searchDeepLinkObject.getToCity();
                final String toCity = toPosition.toString();
                toButton.postDelayed(() -> toButton.setText(toCity, ", "), 500);
            }
            toggleSearchButton();
            if (mSearchDeepLinkObject.isTriggerSearch())
                onSearchButtonClick(null);
        }
    }

    public String discountCardApplied() {
        return discountCardApplied;
    }

    private void setDiscountCardApplied(String text) {
        discountCardApplied = text;
    }

    /**
     * The context must be a TopLevelActivity.
     */
    public void updateSelectedCardsCount() {
        ((TopLevelActivity) this.getContext()).updateSelectedDiscountCards();
    }

    /**
     * Sets the field only; no view is updated.
     */
    public void setSelectedInboundDate(Date date) {
        this.selectedInboundDate = date;
    }
}
