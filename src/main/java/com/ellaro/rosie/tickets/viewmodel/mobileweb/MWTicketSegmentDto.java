/*
 * Wraps an array of sub-segment details, and Lombok's equality compares that array by content.
 */
package com.ellaro.rosie.tickets.viewmodel.mobileweb;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class MWTicketSegmentDto {
    private MWTicketSegmentDetailsDto[] subSegments;
}
