/*
 * Carries a position DTO with two display flags that start true. Lombok adds getters, equality and
 * toString.
 */
package com.ellaro.rosie.model.viewmodel;

import com.ellaro.rosie.wsclient.model.dto.PositionDto;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class PositionInformation {

    public PositionDto position;
    public boolean isEnabled = true;
    public boolean existsInDisplayedResults = true;

}
