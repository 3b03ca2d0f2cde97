/*
 * Holds one boxed resumePolling value, which may be null, with a Lombok getter.
 */
package com.ellaro.rosie.wsclient.model.dto;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class PollResumptionDto
{
	Integer resumePolling;

}
