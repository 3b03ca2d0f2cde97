/*
 * Read-only ticket details with outbound and inbound names, and ticket info entries kept in
 * insertion order.
 */
package com.ellaro.rosie.model.viewmodel;

import java.util.LinkedHashMap;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class TicketInformationViewModelV5 {

    String ticketName;

    String outboundTicketName;
    String inboundTicketName;

    LinkedHashMap<String, String> ticketInfo;
}
