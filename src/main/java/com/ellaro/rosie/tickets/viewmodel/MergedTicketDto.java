/*
 * Carries a set of ticket segments and a set of ticket details; Lombok @Data adds accessors,
 * equals, hashCode, toString.
 */
package com.ellaro.rosie.tickets.viewmodel;

import com.ellaro.rosie.tickets.oldmodel.TicketDetailsDto;
import com.ellaro.rosie.tickets.oldmodel.TicketSegmentDto;

import java.util.Set;

import lombok.Data;

@Data
public class MergedTicketDto {

  Set<TicketSegmentDto> segmentList;
  Set<TicketDetailsDto> ticketList;

  public boolean canEqual(Object o) {
    return o instanceof MergedTicketDto;
  }
}
