package com.ellaro.rosie.wsclient.model.dto.v5;

import java.util.List;

/**
 * One outbound or inbound trip of a search result, as the search service returns it: times are
 * ISO 8601 strings, duration is in minutes and stops is the number of changes, both as text.
 */
public class TripDetailsDtoV5 {
    public Long journeyId;
    public String outboundId;
    public String mode;
    public long price;
    public String duration;
    public String stops;
    public String departureTime;
    public String arrivalTime;
    public List<String> segments;
    public String companyId;
    public int overnightOffset;
    public int ticketsLeft;
    public Long updatedAt;
    public boolean isCarSharing;
    public boolean isAlternativeDate;
    public boolean isBookable;
    public boolean isMultiProvidersRouting;
    public boolean isInbound;
    public boolean isRoutedConnection;
    public boolean isNearbyDeparture;
    public boolean isNearbyArrival;
    public boolean isMobileTicketSupported;
    public boolean isEllaRoBooking;
    public boolean isDiscountCardApplied;
    public boolean isAirportTransfer;
    public VehicleConfigDtoV5 vehicleConfig;

    public List<String> getSegments() {
        return segments;
    }

    public long getPrice() {
        return price;
    }

    public String getMode() {
        return mode;
    }
}
