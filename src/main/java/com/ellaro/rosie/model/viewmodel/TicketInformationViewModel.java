package com.ellaro.rosie.model.viewmodel;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Ticket information of an offer, for the outbound and the return leg.
 */

@Getter
@AllArgsConstructor
@lombok.NoArgsConstructor
@EqualsAndHashCode
@ToString
public class TicketInformationViewModel {

    /**
     * Unprefixed fields describe the outbound leg and return-prefixed ones the return leg. Lombok
     * generates getters, equals, hashCode and toString from all fields.
     */
    String validity;
    String cancellation;
    String name;

    String returnValidity;
    String returnCancellation;
    String returnName;

    String priceInfo;
    String returnPriceInfo;

    String ticketName;

}
