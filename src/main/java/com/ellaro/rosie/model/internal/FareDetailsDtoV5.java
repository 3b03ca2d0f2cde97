/*
 * Holds four public LinkedHashMaps from string to string, named inbound, outbound, oneway and
 * roundtrip; each iterates in insertion order.
 */
package com.ellaro.rosie.model.internal;

import java.util.LinkedHashMap;

public class FareDetailsDtoV5 {
   public LinkedHashMap<String, String> inbound;
   public LinkedHashMap<String, String> outbound;
   public LinkedHashMap<String, String> oneway;
   public LinkedHashMap<String, String> roundtrip;
}
