/*
 * Mobile-web booking view. Its four fields are set only through the all-arguments constructor and
 * read through getters, and equality compares all of them.
 */
package com.ellaro.rosie.tickets.viewmodel.mobileweb;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class MWBookingReservationDto {
    private String bookingId;
    private String email;
    private MWTicketSegmentDto outboundSegment;
    private List<String> disclaimers;
}
