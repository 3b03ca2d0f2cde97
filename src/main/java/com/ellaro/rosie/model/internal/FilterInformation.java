/*
 * Holds a search's filter settings as read-only values: Lombok generates getters, all-field
 * equality and toString, and the class declares no setters or constructors.
 */
package com.ellaro.rosie.model.internal;

import com.ellaro.rosie.model.viewmodel.PositionInformation;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.ellaro.rosie.wsclient.model.dto.FilterInformationDto;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class FilterInformation {
    private FilterInformationDto.TravelTimeExtendableInformation outboundTravelTimeExtendable;
    private FilterInformationDto.TravelTimeExtendableInformation inboundTravelTimeExtendable;
    private List<PositionInformation> departurePositions;
    private List<PositionInformation> arrivalPositions;
    private SearchMode searchMode;
    private int maxStops;
    private int maxStopInResults;
    private int minStopsInResults;
    private String shortStatus;
    /**
     * Declared as ArrayList rather than List, so its generated getter exposes the concrete type.
     */
    private ArrayList<String> resultCodes;
}
