/*
 * Holds a fare type's identifiers, names and change and refund flags as strings.
 */
package com.ellaro.rosie.tickets.oldmodel;

public class TicketFareTypeDto {
    private String fareTypeUuid;
    private String translationKey;
    private String className;
    private String fareName;
    private String changeable;
    private String refundable;
}
