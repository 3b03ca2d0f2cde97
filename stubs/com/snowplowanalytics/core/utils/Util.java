// Stand-in for the Snowplow Android tracker 5.x core Util helpers (the registry serves only the 1.x tracker).
package com.snowplowanalytics.core.utils;

import java.util.Map;

public final class Util {
    private Util() {
    }

    /** Puts the value unless it is null or an empty string. */
    public static void addToMap(String key, Object value, Map<String, Object> map) {
        if (key != null && value != null && !(value instanceof String && ((String) value).isEmpty())) {
            map.put(key, value);
        }
    }

    public static boolean mapHasKeys(Map<String, Object> map, String... keys) {
        for (String key : keys) {
            if (!map.containsKey(key)) {
                return false;
            }
        }
        return true;
    }
}
