/*
 * Holds a deep link's screen name, its origin and destination positions, and its departure and
 * return dates. The constructor sets all five fields and the getters read them back.
 */
package com.ellaro.rosie.model.internal;

import com.ellaro.rosie.wsclient.model.dto.PositionDto;

import java.util.Date;

/**
 * Internal model for a deep link.
 */
public class DeepLinkObject {

	/**
	 * No getter exposes screen, so outside this package it shows up only through toString.
	 */
	String screen;

	PositionDto fromCity;

	PositionDto toCity;

	Date departureDate;

	Date returnDate;

	/**
	 * Dates are stored by reference, so later changes to a caller's Date show up here.
	 */
	public DeepLinkObject(String screen, PositionDto fromCity, PositionDto toCity, Date departureDate, Date returnDate) {
		this.screen = screen;
		this.fromCity = fromCity;
		this.toCity = toCity;
		this.departureDate = departureDate;
		this.returnDate = returnDate;
	}

	public PositionDto getFromCity() {
		return fromCity;
	}

	public PositionDto getToCity() {
		return toCity;
	}

	public Date getDepartureDate() {
		return departureDate;
	}

	public Date getReturnDate() {
		return returnDate;
	}

	@Override
	public String toString() {
		return "DeepLinkObject{" + "screen='" + screen + '\'' + ", fromCity=" + fromCity + ", toCity=" + toCity + ", departureDate="
				+ departureDate + ", returnDate=" + returnDate + '}';
	}
}
