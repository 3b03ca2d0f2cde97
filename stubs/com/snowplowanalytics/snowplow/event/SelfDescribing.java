// Stand-in for the Snowplow Android tracker 5.x SelfDescribing event (the registry serves only the 1.x tracker).
package com.snowplowanalytics.snowplow.event;

import java.util.Map;

/** An event of its own schema with its data. */
public class SelfDescribing {
    private final String schema;
    private final Map<String, Object> data;

    public SelfDescribing(String schema, Map<String, Object> data) {
        this.schema = schema;
        this.data = data;
    }

    public String getSchema() {
        return schema;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
