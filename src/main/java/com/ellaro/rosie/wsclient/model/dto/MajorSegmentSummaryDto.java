/*
 * Summary of one segment: the names of both ends, travel type, departure line and the two times.
 * Lombok @Data supplies accessors, equality and toString.
 */
package com.ellaro.rosie.wsclient.model.dto;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class MajorSegmentSummaryDto
{
	private String departureName;
	private String arrivalName;
	private String travelType;
	private String departureLine;
	private Date departureDatetime;
	private Date arrivalDatetime;
}
