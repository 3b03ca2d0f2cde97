/*
 * Keeps app-wide session state. Rebate card lists, per-provider selected rebate cards and seat
 * preferences are turned into JSON with Gson and kept in PersistentData under resource-id or
 * string keys. Default sort modes, sort listeners and two flags live only in memory on this
 * instance. registerForSortChange fills listenerMap, and saveDefaultSortingType and
 * updateDefaultSortForAll push new modes to those listeners while updating defaultSortingMap. A
 * listener must be registered before its mode's first default is saved, or it never hears of that
 * first value.
 */
package com.ellaro;

import android.content.res.Resources;

import com.ellaro.rosie.R;
import com.ellaro.rosie.model.RebateCard;
import com.ellaro.rosie.model.SortByMode;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.rebateCards.RebateGroupDto;
import com.ellaro.rosie.service.PersistentData;
import com.ellaro.rosie.srp.viewmodel.OnSortListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public final class EllaRoSession implements Session {
    private final Gson gson;
    private final PersistentData persistentData;
    /**
     * Resource id used directly as the PersistentData key under which the seat preference map is
     * stored as JSON.
     */
    public static final int SEAT_PREFERENCES = R.string.seating_preferences_store;

    private Resources resources;
    /**
     * Defaults per transport mode, held in memory only; a mode has no entry until its first save.
     */
    private Map<TransportMode, SortByMode> defaultSortingMap = new HashMap<>();
    /**
     * Holds at most one sort listener per transport mode; registering again for the same mode
     * replaces the earlier one.
     */
    private Map<TransportMode, OnSortListener> listenerMap = new HashMap<>();

    /**
     * The anonymous subclass keeps the full generic type List<RebateGroupDto>, so Gson builds
     * RebateGroupDto elements rather than generic maps.
     */
    private static final TypeToken<List<RebateGroupDto>> REBATE_TYPE_TOKEN = new TypeToken<List<RebateGroupDto>>() {
    };
    private boolean autoCycleHomeViews = true;
    private boolean welcomeScreen;


    public EllaRoSession(Resources resources, PersistentData persistentData) {
        gson = new Gson();
        this.persistentData = persistentData;
        this.resources = resources;
    }

    // Persistent data

    public void store(int key, String value) {
        persistentData.store(key, value);
    }

    public String get(int key, String defaultValue) {
        return persistentData.restore(key, defaultValue);
    }

    @Override
    public Resources getResources() {
        return resources;
    }

    @Override
    public void setRebateCards(List<? extends RebateGroupDto> rebateCards) {
        persistentData.store(R.string.rebate_card_list_json, gson.toJson(rebateCards));
    }

    @Override
    public List<RebateGroupDto> getRebateCards() {
        try {
            final String jsonString = persistentData.restore(R.string.rebate_card_list_json, null);
            final List<RebateGroupDto> rebateCards = gson.fromJson(jsonString, REBATE_TYPE_TOKEN.getType());
            // The parsed list is written straight back through setRebateCards, which serializes it
            // again under the same key.
            setRebateCards(rebateCards);
            return rebateCards;
        } catch (Exception e) {
            Timber.e(e, "Couldn't get list of rebates from cache ");
            return new ArrayList<>();
        }
    }
    // Seat Preference

    @Override
    public HashMap<String, String> getSeatPreferences() {
        final String value = get(SEAT_PREFERENCES, null);
        // When nothing has been stored yet, the caller gets an empty map rather than null.
        if (value == null) return new HashMap<>();
        else {
            return new Gson().fromJson(
                    value, new TypeToken<HashMap<String, String>>() {
                    }.getType()
            );
        }
    }

    @Override
    public void saveSeatPreferences(HashMap<String, String> seatpreferences) {
        store(SEAT_PREFERENCES, new Gson().toJson(seatpreferences));
    }

    // Default Settings


    @Override
    public void saveDefaultSortingType(TransportMode selectedTransportMode, SortByMode sortByMode) {
        if (!defaultSortingMap.containsKey(selectedTransportMode)) {
            // Listeners are told only the first time a mode gets a default; later saves just
            // update the map. A mode with no registered listener just has its default stored.
            final OnSortListener listener = listenerMap.get(selectedTransportMode);
            if (listener != null) {
                listener.updateSort(sortByMode);
            }
        }
        defaultSortingMap.put(selectedTransportMode, sortByMode);
    }

    @Override
    public void updateDefaultSortForAll(TransportMode selectedTransportMode, SortByMode sortByMode) {
        // Every registered listener is told the new mode, whether or not its mode has a stored
        // default.
        for (TransportMode transportMode : listenerMap.keySet()) {
            listenerMap.get(transportMode).updateSort(sortByMode);
        }
        // Only modes already in defaultSortingMap are overwritten, so a mode that was never saved
        // still has no entry and getDefaultSortingType returns null for it. Replacing values of
        // existing keys while iterating keySet leaves the map's structure unchanged.
        for (TransportMode key : defaultSortingMap.keySet()) {
            defaultSortingMap.put(key, sortByMode);
        }
    }

    @Override
    public SortByMode getDefaultSortingType(TransportMode transportMode) {
        // Returns null for a mode with no saved default, including after
        // clearDefaultSortingForTabs.
        return defaultSortingMap.get(transportMode);
    }

    @Override
    public void clearDefaultSortingForTabs() {
        // After clearing, the next save for each mode counts as a first save again and notifies
        // that mode's listener.
        defaultSortingMap.clear();
    }

    @Override
    public void registerForSortChange(OnSortListener onSortListener, TransportMode transportMode) {
        listenerMap.put(transportMode, onSortListener);
    }

    @Override
    public void unRegisterAllCallbacks(OnSortListener onSortListener, TransportMode transportMode) {
        // Removes the listener registered for transportMode, if there is one.
        listenerMap.remove(transportMode);
    }

    @Override
    public RebateCard getSelectedRebateCard(String provider) {
        // The storage key is the selected_rebate_card string with the provider appended, so each
        // provider has its own entry; for provider "P" the key is that string followed by "P".
        final String serializedCard = persistentData.restore(resources.getString(R.string.selected_rebate_card) + provider, null);
        if (serializedCard == null) return null;

        RebateCard card = gson.fromJson(serializedCard, RebateCard.class);
        // The provider is set from the argument after parsing, so the returned card carries the
        // provider it was looked up by.
        card.setProvider(provider);
        return card;
    }

    @Override
    public void saveSelectedRebateCard(String provider, RebateCard rebateCard) {
        persistentData.store(resources.getString(R.string.selected_rebate_card) + provider, gson.toJson(rebateCard));
    }

    @Override
    public void deleteSelectedRebateCard(String provider) {
        persistentData.remove(resources.getString(R.string.selected_rebate_card) + provider);
    }

    @Override
    public boolean getAutoCycleHomeViews() {
        return autoCycleHomeViews;
    }

    @Override
    public void setAutoCycleHomeViews(boolean autoCycleHomeViews) {
        this.autoCycleHomeViews = autoCycleHomeViews;
    }

    @Override
    public void setWelcomeScreen(boolean welcomeScreen) {
        this.welcomeScreen = welcomeScreen;
    }
}
