/*
 * A string key-value pair, with accessors and equality from Lombok @Data.
 */
package com.ellaro.rosie.model.live_journeys;

import lombok.Data;

@Data
public class MoreOptions {
    private String key;
    private String value;
}
