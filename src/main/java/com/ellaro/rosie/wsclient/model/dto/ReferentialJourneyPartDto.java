/*
 * One direction of a journey: company and position ids, departure and arrival times as strings,
 * mode, duration, stops and segment summaries; Lombok adds only toString, so instances compare by
 * identity.
 */
package com.ellaro.rosie.wsclient.model.dto;

import com.ellaro.rosie.model.TransportMode;

import java.util.List;

import lombok.ToString;

@ToString
public class ReferentialJourneyPartDto {

    public long companyId;
    public long departurePositionId;
    public long arrivalPositionId;
    public String departureDateTime;
    public String arrivalDateTime;
    public TransportMode transportMode;
    public long durationInTicks;
    public int stopNumber;
    public MajorSegmentSummaryDto majorSegmentSummary;
    public List<SegmentSummaryDto> segmentSummary;
    public int durationOffsetInDays;
    public boolean isAlternativeDate;
    public boolean isCarSharing;
}
