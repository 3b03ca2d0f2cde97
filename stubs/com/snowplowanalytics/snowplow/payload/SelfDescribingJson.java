// Stand-in for the Snowplow Android tracker 5.x SelfDescribingJson (the registry serves only the 1.x tracker).
package com.snowplowanalytics.snowplow.payload;

import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONObject;

/** Data with the schema it follows: {"schema": ..., "data": ...}. */
public class SelfDescribingJson {
    private final Map<String, Object> payload = new LinkedHashMap<>();

    public SelfDescribingJson(String schema) {
        this(schema, new LinkedHashMap<String, Object>());
    }

    public SelfDescribingJson(String schema, Object data) {
        payload.put("schema", schema);
        setData(data);
    }

    public SelfDescribingJson setData(Object data) {
        if (data instanceof TrackerPayload) {
            payload.put("data", ((TrackerPayload) data).getMap());
        } else if (data instanceof SelfDescribingJson) {
            payload.put("data", ((SelfDescribingJson) data).getMap());
        } else {
            payload.put("data", data);
        }
        return this;
    }

    public String getSchema() {
        return (String) payload.get("schema");
    }

    public Map<String, Object> getMap() {
        return payload;
    }

    @Override
    public String toString() {
        return new JSONObject(payload).toString();
    }
}
