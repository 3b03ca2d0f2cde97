/*
 * Data holder for one row in the seat preference list: its category, key and display string,
 * whether it is a header, and a selected flag, the only field with a setter. The activity's
 * onSelected passes the category, key and string into the view model.
 */
package com.ellaro.rosie.adapter.recyclerview;

public class SeatPreferencesRow {
    String category;
    boolean header;
    boolean selected;
    String string;
    String key;

    public SeatPreferencesRow(String category, boolean header, boolean selected, String string, String key) {
        this.category = category;
        this.header = header;
        this.selected = selected;
        this.string = string;
        this.key = key;
    }

    public String getCategory() {
        return category;
    }

    public boolean isHeader() {
        return header;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getString() {
        return string;
    }

    public String getKey() {
        return key;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
