package com.ellaro;

import com.ellaro.rosie.tickets.JourneyResultDto;

import java.util.List;

/**
 * The session as the library screens see it: values stored under integer (resource id) keys and
 * the tickets kept for the signed-in user and for anonymous bookings.
 */
public interface BaseSession {

    long get(int key, long defaultValue);

    List<JourneyResultDto> getUserTickets();

    void setUserTickets(List<JourneyResultDto> tickets);

    List<JourneyResultDto> getAnonymousTickets();
}
