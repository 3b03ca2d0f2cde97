/*
 * Plain data holder for a search request: origin and destination positions, a passenger list, a
 * round-trip flag, and outbound and return dates. Lombok generates the accessors, equals, hashCode
 * and toString.
 */
package com.ellaro.rosie.adapter.viewdto;

import com.ellaro.rosie.model.PassengerDto;
import com.ellaro.rosie.wsclient.model.dto.PositionDto;

import java.util.ArrayList;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Data
public class SearchInitializeDto {

    PositionDto fromPosition;

    PositionDto toPosition;

    ArrayList<PassengerDto> arrayPassengers;

    boolean roundtripEnabled;

    Date searchDate;

    Date returnDate;
}
