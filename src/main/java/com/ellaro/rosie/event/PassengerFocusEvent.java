/*
 * Event with no fields, so only its type carries meaning; Lombok supplies equals, hashCode and
 * toString.
 */
package com.ellaro.rosie.event;

import lombok.Data;

@Data
public class PassengerFocusEvent {
}
