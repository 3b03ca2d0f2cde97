package com.instabug.bug.view.disclaimer;

import java.io.Serializable;

/**
 * An object representing an item in the {@link DisclaimerAdapter}.
 */
public class Disclaimer implements Serializable {
    /**
     * Serializable so the item can be passed through a fragment's argument Bundle; fields must
     * stay serializable.
     */
    public String key;
    /**
     * Callers wrap this in String.valueOf, so a null value shows as the text "null".
     */
    public String value;
    /**
     * Items stay non-clickable unless setClickable(true) is called.
     */
    public boolean clickable = false;

    /**
     * Creates a disclaimer item with a given key and a value.
     */
    public Disclaimer(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Sets the displayed label (key).
     */
    public Disclaimer setKey(String key) {
        // Setters return this so they can be chained after the constructor.
        this.key = key;
        return this;
    }

    /**
     * Defines whether the item is clickable (navigates to more details) or not.
     */
    public Disclaimer setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    /**
     * Getter for key, the label shown in the disclaimer list.
     * @return disclaimer key
     */
    public String getKey() {
        return key;
    }

    /**
     * Full disclaimer content, displayed on the details page.
     * @return disclaimer value
     */
    public String getValue() {
        return value;
    }

    /**
     * Whether the item opens its details when clicked.
     * @return disclaimer clickability
     */
    public boolean isClickable() {
        return clickable;
    }
}
