/*
 * Collects the fare classes of one offer in a map from class name to SplitClassItem, each with its
 * own fare item list and lowest fare price, and tracks which fare item the customer picked.
 * Classes must be added with addClassItem before fares are added to them or read back. A fare must
 * be selected with setSelectedItem before seat preferences can be pushed onto that fare's original
 * offer.
 */
package com.ellaro.rosie.model.viewmodel;

import com.ellaro.rosie.model.Price;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Holds the fare classes of an offer, keyed by class, and the fare item the customer selected.
 */
public class SplitFareViewModel implements Serializable {
    private String search_id;
    private String journey_id;
    /**
     * Keyed by the className passed to addClassItem, not by the classCode stored inside the item.
     */
    private HashMap<String, SplitClassItem> classType = new HashMap<>();
    private SplitFareItem splitFareSelectedItem;
    private boolean isBookable;

    public SplitFareViewModel(String search_id, String journey_id, boolean isBookable) {
        this.search_id = search_id;
        this.journey_id = journey_id;
        this.isBookable = isBookable;
    }

    public boolean isBookable() {
        return isBookable;
    }

    public String getSearch_id() {
        return search_id;
    }

    public String getJourney_id() {
        return journey_id;
    }

    public boolean hasFareType(String classCode) {
        return classType.containsKey(classCode);
    }

    /**
     * The classCode must already be a key in the map; otherwise get returns null and the call
     * fails.
     */
    public List<SplitFareItem> getFareTypes(String classCode) {
        SplitClassItem splitClassItem = classType.get(classCode);
        return splitClassItem.getListFareTypes();
    }

    /**
     * Selects by position in the class's fare list, so i must be between zero and the list size
     * minus one, then copies any seat preferences onto the new selection.
     */
    public void setSelectedItem(String classCode, int i, SeatPreferencesViewModel model) {
        splitFareSelectedItem = getFareTypes(classCode).get(i);
        updatePreferencesSelectedItem(model);
    }

    /**
     * A null model leaves the offer unchanged; a non-null model needs a selected item to already
     * be set.
     */
    public void updatePreferencesSelectedItem(SeatPreferencesViewModel model) {
        if (model != null)
            splitFareSelectedItem.getOriginalOffer().
                    setSeatPreferences(model.getSelectedList(), model.getPriceInCents(), model.getSelectedKeysStringList(), model.isReservationSelected());
    }

    public SplitFareItem getSelectedItem() {
        return splitFareSelectedItem;
    }

    public SplitClassItem getSelectedClass(String classCode) {
        return classType.get(classCode);
    }

    public HashMap<String, SplitClassItem> getClassTypes() {
        return classType;
    }

    public SplitClassItem getClassType(String selectedSplitKey) {
        return classType.get(selectedSplitKey);
    }

    public void addClassItem(String className, String classCode, Price classPrice, String classContent, OfferCellViewModel originalOffer, boolean classAvailableSeats, String fareClass) {
        // Adding a className that is already present replaces the class item, along with its
        // collected fare list.
        classType.put(className, new SplitClassItem(classCode, classPrice, classContent, classAvailableSeats, fareClass, originalOffer.getOfferStoreId()));
    }

    public void addFareItemToClass(String className, String fareType, Price farePrice, String fareTypeParentName, String splitClassContent, OfferCellViewModel originalOffer, int amenities) {

        // Keeps the class minimum up to date and changes it only when the new price is strictly
        // lower in cents: with a minimum of 5000, a fare of 4200 becomes the new minimum, while a
        // later 4200 or 6000 leaves it as it is.
        SplitClassItem splitClassItem = classType.get(className);
        if (splitClassItem.getMinimumFarePrice().getCents() > farePrice.getCents())
            classType.get(className).setMinimumFarePrice(farePrice);

        SplitFareItem splitFareItem = new SplitFareItem(fareType, farePrice, null, fareTypeParentName, splitClassContent, originalOffer, amenities);
        classType.get(className).getListFareTypes().add(splitFareItem);
    }
}
