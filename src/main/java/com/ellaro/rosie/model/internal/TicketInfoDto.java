/*
 * Holds inbound and outbound string maps; LinkedHashMap keeps their entries in insertion order
 * when iterated.
 */
package com.ellaro.rosie.model.internal;

import java.util.LinkedHashMap;

public class TicketInfoDto {
    public LinkedHashMap<String, String> inbound;
    public LinkedHashMap<String, String> outbound;
}
