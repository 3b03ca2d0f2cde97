/*
 * Outbound or inbound direction, sent as a path segment by extendRange.
 */
package com.ellaro.rosie.wsclient.model;

public enum TravelDirection {
	outbound,
	inbound
}
