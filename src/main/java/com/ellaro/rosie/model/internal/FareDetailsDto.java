/*
 * Four public string-to-string maps, one per direction or trip type; LinkedHashMap keeps entries
 * in insertion order.
 */
package com.ellaro.rosie.model.internal;

import java.util.LinkedHashMap;

public class FareDetailsDto {
        public LinkedHashMap<String, String> inbound;
        public LinkedHashMap<String, String> outbound;
        public LinkedHashMap<String, String> oneway;
        public LinkedHashMap<String, String> roundtrip;
}
