/*
 * This is an empty type with no fields or behaviour, and it is not Parcelable.
 */
package com.ellaro.rosie.tickets;

public class TicketFareTypeDto {
}
