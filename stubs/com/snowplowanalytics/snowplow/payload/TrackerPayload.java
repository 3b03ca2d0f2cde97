// Stand-in for the Snowplow Android tracker 5.x TrackerPayload (the registry serves only the 1.x tracker).
package com.snowplowanalytics.snowplow.payload;

import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONObject;

/** Key-value pairs of an event or context. */
public class TrackerPayload {
    private final Map<String, Object> map = new LinkedHashMap<>();

    public void add(String key, Object value) {
        if (value == null || (value instanceof String && ((String) value).isEmpty())) {
            return;
        }
        map.put(key, value);
    }

    public void addMap(Map<String, Object> values) {
        if (values != null) {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                add(entry.getKey(), entry.getValue());
            }
        }
    }

    public Map<String, Object> getMap() {
        return map;
    }

    @Override
    public String toString() {
        return new JSONObject(map).toString();
    }
}
