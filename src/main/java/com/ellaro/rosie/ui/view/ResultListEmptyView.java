/*
 * Empty-state panel for a results list that shows an icon and message matching the search's
 * transport mode. It is visible only in the NO_RESULTS, FILTERED_ALL and COUNTRY_NOT_OPTIMIZED
 * states. setSearchMode picks the train, bus or flight artwork and text, and changeState toggles
 * visibility. setEmptyStatus and the display helpers overwrite the message with a formatted
 * string. The panel also switches a set of controlled views so only one is visible, and keeps a
 * set of action listeners that is created when first needed.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellaro.rosie.R;
import com.ellaro.rosie.exception.ElementNotFoundException;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.wsclient.model.SearchMode;

import java.util.HashSet;

import timber.log.Timber;

public class ResultListEmptyView extends LinearLayout implements FrameActiveViewController {

    @SuppressWarnings("EmptyMethod")
    public interface ActionListener {

        /** The empty view's reset-filters tap (the older results lists reset their filters). */
        default void onResetFiltersClick() {
        }
    }

    /**
     * The mode setters and setEmptyStatus use these three views, so they must be non-null before
     * either runs, or those calls throw NullPointerException.
     */
    ImageView noResultsViewIcon;
    TextView noResultsViewMessage;
    ImageView countryNotOptimizedIcon;

    /**
     * The views that setActiveView switches between; a view outside this set is rejected.
     */
    private HashSet<View> controlledViews = new HashSet<>();
    /**
     * Created on first access by getActionListeners; because it is a HashSet, adding the same
     * listener twice keeps one entry.
     */
    private HashSet<ActionListener> ActionListener;
    private State state;
    private String emptyStatus;
    private SearchMode mSearchMode;

    public ResultListEmptyView(Context context, AttributeSet attrs) {
        // The constructor a layout inflates the view with; code may pass null attributes.
        super(context, attrs);
    }

    /**
     * Any mode other than directtrain or directbus, including null, falls back to the flight
     * artwork and text.
     */
    private void updateViewByTransportMode() {
        if (mSearchMode == SearchMode.directtrain) {
            setTrainViews();
        } else if (mSearchMode == SearchMode.directbus) {
            setBusViews();
        } else {
            setFlightViews();
        }
    }

    private void setFlightViews() {
        final Resources resources = getResources();
        noResultsViewIcon.setImageResource(R.drawable.ic_noflights);
        noResultsViewMessage.setText(resources.getString(R.string.noresults_text_flight));
        countryNotOptimizedIcon.setImageResource(R.drawable.ic_noflights);
    }

    private void setBusViews() {
        final Resources resources = getResources();
        noResultsViewIcon.setImageResource(R.drawable.ic_nobusses);
        noResultsViewMessage.setText(resources.getString(R.string.noresults_text_bus));
        countryNotOptimizedIcon.setImageResource(R.drawable.ic_nobusses);
    }

    private void setTrainViews() {
        final Resources resources = getResources();
        noResultsViewIcon.setImageResource(R.drawable.ic_notrains);
        noResultsViewMessage.setText(resources.getString(R.string.noresults_text_train));
        countryNotOptimizedIcon.setImageResource(R.drawable.ic_notrains);
    }

    /**
     * This resets the message to the mode's default text, so a status set earlier by
     * setEmptyStatus is lost if this is called after it.
     */
    public void setSearchMode(SearchMode searchMode) {
        mSearchMode = searchMode;
        updateViewByTransportMode();
    }

    @Override
    public String toString() {
        return "ResultListEmptyView{" +
                "state=" + state +
                ", searchMode=" + mSearchMode +
                '}';
    }

    public enum State {
        LOADING, NO_RESULTS, ACTIVATED, FILTERED_ALL, FILTERING, COUNTRY_NOT_OPTIMIZED,
    }

    /**
     * Adds rather than replaces: listeners registered earlier stay in the set.
     */
    public void setActionListener(ActionListener listener) {
        getActionListeners().add(listener);
    }

    public HashSet<ActionListener> getActionListeners() {
        if (ActionListener == null) {
            ActionListener = new HashSet<>();
        }
        return ActionListener;
    }

    @Override
    public void setActiveView(View newActiveView)
            throws ElementNotFoundException {

        // The check runs before the loop, so an unknown view leaves every visibility unchanged.
        if (!controlledViews.contains(newActiveView)) {
            throw new ElementNotFoundException(newActiveView);
        }
        // Views that are not active get INVISIBLE rather than GONE, so they keep their layout
        // space.
        for (View v : controlledViews) {
            if (newActiveView.equals(v)) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.INVISIBLE);
            }
        }
    }

    /** Shows this view for the states that have nothing to list, hides it otherwise. */
    public void changeState(State newState) {
        state = newState;
        // LOADING, ACTIVATED and FILTERING hide the panel with GONE, so it takes no space.
        setVisibility(newState == State.NO_RESULTS || newState == State.FILTERED_ALL
                || newState == State.COUNTRY_NOT_OPTIMIZED ? View.VISIBLE : View.GONE);
    }

    public void displayCountryNotOptimized(String countryName) {
        changeState(State.COUNTRY_NOT_OPTIMIZED);
        // The state is changed first so the panel is visible; the country name is the single
        // format argument.
        setEmptyStatus(String.format(getResources().getString(R.string.results_list_not_optimized_country_screen_msg), countryName));
    }

    /**
     * This only updates the message text; unlike the country case it changes neither state nor
     * visibility. transportModes and days are the two format arguments, in that order.
     */
    public void display90DaysOffsetNotification(String transportModes, int days) {
        setEmptyStatus(String.format(getResources().getString(R.string.no_results_because_search_is_90_days_in_advance), transportModes, days));
    }

    public void setEmptyStatus(String status) {
        // A null or empty status is ignored, which leaves the current message and emptyStatus as
        // they were.
        if (Strings.isNullOrEmpty(status)) {
            return;
        }

        emptyStatus = status;
        Timber.d("set emptyStatus %s", status);
        noResultsViewMessage.setText(status);
    }
}
