// Stand-in for the Snowplow Android tracker 5.x Structured event (the registry serves only the 1.x tracker).
package com.snowplowanalytics.snowplow.event;

import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A structured event: category and action, with optional label, property and value, and its contexts. */
public class Structured {
    private final List<SelfDescribingJson> contexts = new ArrayList<>();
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

    public Structured contexts(List<SelfDescribingJson> contexts) {
        this.contexts.addAll(contexts);
        return this;
    }

    public List<SelfDescribingJson> getContexts() {
        return contexts;
    }

    /** The event's fields under the tracker's payload keys (se_ca, se_ac, se_la, se_pr, se_va). */
    public Map<String, Object> getDataPayload() {
        Map<String, Object> payload = new LinkedHashMap<>();
        payload.put("se_ca", category);
        payload.put("se_ac", action);
        if (label != null) {
            payload.put("se_la", label);
        }
        if (property != null) {
            payload.put("se_pr", property);
        }
        if (value != null) {
            payload.put("se_va", value);
        }
        return payload;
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
