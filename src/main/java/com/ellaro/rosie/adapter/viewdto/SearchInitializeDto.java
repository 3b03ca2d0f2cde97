package com.ellaro.rosie.adapter.viewdto;

import com.ellaro.rosie.searcheditor.PassengersDto;
import com.ellaro.rosie.wsclient.model.dto.PositionDto;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Equality, hash code and string form are generated from all six fields, so two instances with the
 * same positions, passengers, flag and dates are equal.
 */
@EqualsAndHashCode
@ToString
public class SearchInitializeDto {

    PositionDto fromPosition;

    PositionDto toPosition;

    PassengersDto arrayPassengers;

    boolean roundtripEnabled;

    Date searchDate;

    Date returnDate;
}
