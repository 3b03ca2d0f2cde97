/*
 * Tracks the seat options chosen for a reservation and turns them into display text, a key string
 * and rows for a list adapter. selectedList maps each select-item id to an option key.
 * setTicketConfigDto runs updateUniqueSelectedList, which keeps only the entries that match an
 * option in the config, storing their keys and names. It also snapshots the keys so isDirty can
 * report later edits. getSelectedDisplayArrayList, isDirty and updateUniqueSelectedList read the
 * config or the snapshot unchecked, so setTicketConfigDto must be called first.
 */
package com.ellaro.rosie.model.viewmodel;

import com.ellaro.rosie.adapter.recyclerview.SeatPreferencesRow;
import com.ellaro.rosie.model.internal.TicketConfigDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SeatPreferencesViewModel implements Serializable {
    private boolean reservationSelected = false;
    private String chooseSeatingPreferencesString;
    private TicketConfigDto ticketConfigDto;
    /**
     * The caller's map is stored as given, so the additions from getSelectedList and
     * addToSelectedList are visible to the caller.
     */
    private HashMap<String, String> selectedList;
    private HashMap<String, String> uniqueSelectedKeys;
    private HashMap<String, String> uniqueSelectedNames;
    /**
     * Stays null until setTicketConfigDto runs.
     */
    private HashMap<String, String> originalSelection;

    public SeatPreferencesViewModel(String chooseSeatingPreferencesString, HashMap<String, String> selectedList) {
        this.chooseSeatingPreferencesString = chooseSeatingPreferencesString;
        this.selectedList = selectedList;
        uniqueSelectedKeys = new HashMap<>();
        uniqueSelectedNames = new HashMap<>();
    }

    public String getSelectedDisplayStringList() {
        String displayString = "";
        // HashMap iteration order is unspecified, so the order of the joined names can vary.
        for(Map.Entry<String, String> e: uniqueSelectedNames.entrySet()) {
            if (!e.getValue().equals(("Any")))
            {
                if(!displayString.isEmpty()) {
                    displayString = displayString.concat(", ");
                }
                displayString = displayString.concat(e.getValue());
            }
        }

        // For example, names {position: Window, area: Any} give "Window". If every name is "Any",
        // or none is chosen, the prompt string is returned instead.
        return displayString.equals("") ? chooseSeatingPreferencesString : displayString;
    }

    public void setTicketConfigDto(TicketConfigDto ticketConfigDto) {
        this.ticketConfigDto = ticketConfigDto;
        updateUniqueSelectedList();
    }

    public boolean isReservationSelected() {
        return reservationSelected;
    }

    /**
     * Always four comma-terminated slots in a fixed order. For example, only position=window set
     * gives "window,,,,".
     */
    public String getSelectedKeysStringList() {
        return getKeyOrEmptyString("position") + ","
                + getKeyOrEmptyString("area") + ","
                + getKeyOrEmptyString("compartment") + ","
                + getKeyOrEmptyString("facing") + ",";
    }

    public int getPriceInCents() {
        // -1 signals that no config has been set yet.
        if (ticketConfigDto == null) return -1;
        return ticketConfigDto.getSeatReservation().getPrice().valueInCents;
    }

    /**
     * Checks the validated names, not the raw selectedList.
     */
    public boolean isSelectedListEmpty() {
        return uniqueSelectedNames.isEmpty();
    }

    private String getKeyOrEmptyString(String id) {
        return (uniqueSelectedKeys.containsKey(id) && !uniqueSelectedKeys.get(id).equals("any"))
                ? uniqueSelectedKeys.get(id) : "";
    }

    public List<SeatPreferencesRow> getSelectedDisplayArrayList() {
        ArrayList<SeatPreferencesRow> adapterList = new ArrayList<>();

        for (TicketConfigDto.SeatReservationDto.SeatSelectionConfig.SelectItem item : ticketConfigDto.getSeatReservation().getSeatSelectionConfig().getSelectItem()) {
            adapterList.add(new SeatPreferencesRow(item.getId(), true, false, item.getName(), item.getId()));

            // A TreeMap sorts the options by key, so rows appear in a stable order under each
            // header row.
            for (Map.Entry<String, String> option : (new TreeMap<String, String>(item.getOptions())).entrySet())
            {
                // An option is marked selected if it is the chosen key, or if it is "any" and
                // nothing is chosen for this item.
                adapterList.add(new SeatPreferencesRow(item.getId(), false,
                        uniqueSelectedKeys.containsKey(item.getId()) && uniqueSelectedKeys.get(item.getId()).equals(option.getKey()) ||
                                !uniqueSelectedKeys.containsKey(item.getId()) && option.getKey().equals("any"),
                        option.getValue(), option.getKey()));
            }
        }

        return adapterList;
    }

    private void updateUniqueSelectedList() {
        uniqueSelectedKeys.clear();
        uniqueSelectedNames.clear();
        // The loop runs over entries, items and options, and keeps only pairs where both the id
        // and the option key match. Entries with unknown ids or values are dropped.
        for (Map.Entry<String, String> selectedListEntry : selectedList.entrySet()) {
            for (TicketConfigDto.SeatReservationDto.SeatSelectionConfig.SelectItem item : ticketConfigDto.getSeatReservation().getSeatSelectionConfig().getSelectItem()) {
                for (Map.Entry<String, String> option : item.getOptions().entrySet()) {
                    if (selectedListEntry.getKey().equals(item.getId())
                            && selectedListEntry.getValue().equals(option.getKey())) {
                        uniqueSelectedKeys.put(selectedListEntry.getKey(), option.getKey());
                        uniqueSelectedNames.put(selectedListEntry.getKey(), option.getValue());
                    }
                }
            }
        }
        // Copies the keys so that later addToSelectedList calls do not change the baseline.
        originalSelection = new HashMap<>(uniqueSelectedKeys);
    }

    public HashMap<String, String> getSelectedList() {
        // Pads missing item ids with "any", but only when a config exists and at least one
        // selection was made. For example, items position and area with {position: window} become
        // {position: window, area: any}.
        if (ticketConfigDto != null && !selectedList.isEmpty()) {
            for (TicketConfigDto.SeatReservationDto.SeatSelectionConfig.SelectItem item : ticketConfigDto.getSeatReservation().getSeatSelectionConfig().getSelectItem()) {
                if (!selectedList.containsKey(item.getId())) {
                    selectedList.put(item.getId(), "any");
                }
            }
        }
        return selectedList;
    }

    /**
     * Values are stored without checking them against the config. originalSelection is left
     * untouched, so a change here makes isDirty true.
     */
    public void addToSelectedList(String key, String value, String name) {
        selectedList.put(key, value);
        uniqueSelectedKeys.put(key, value);
        uniqueSelectedNames.put(key, name);
    }

    public TicketConfigDto getTicketConfigDto() {
        return ticketConfigDto;
    }

    public void setReservationSelected(boolean reservationSelected) {
        this.reservationSelected = reservationSelected;
    }

    public boolean isDirty() {
        // Compares option keys only, so differing display names alone do not count as a change.
        return !originalSelection.equals(uniqueSelectedKeys);
    }
}
