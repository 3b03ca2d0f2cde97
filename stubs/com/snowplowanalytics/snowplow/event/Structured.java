// Stand-in for the Snowplow Android tracker 5.x Structured event (the registry serves only the 1.x tracker).
package com.snowplowanalytics.snowplow.event;

/** A structured event: category and action, with optional label, property and value. */
public class Structured {
    private final String category;
    private final String action;
    private String label;
    private String property;
    private Double value;

    public Structured(String category, String action) {
        this.category = category;
        this.action = action;
    }

    public Structured label(String label) {
        this.label = label;
        return this;
    }

    public Structured property(String property) {
        this.property = property;
        return this;
    }

    public Structured value(Double value) {
        this.value = value;
        return this;
    }

    public String getCategory() {
        return category;
    }

    public String getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }

    public String getProperty() {
        return property;
    }

    public Double getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "Structured(" + category + ", " + action + ", " + label + ", " + property + ", " + value + ")";
    }
}
