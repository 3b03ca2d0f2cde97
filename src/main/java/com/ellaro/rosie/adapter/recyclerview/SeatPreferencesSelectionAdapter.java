package com.ellaro.rosie.adapter.recyclerview;

/**
 * The seat-preference lists' selection contract: the screen hosting a list hears of each picked row.
 */
public final class SeatPreferencesSelectionAdapter {

    private SeatPreferencesSelectionAdapter() {
    }

    public interface PreferencesSelected {
        void onSelected(SeatPreferencesRow seatPreferencesRow);
    }
}
