/*
 * Builds a companion tracking event from a ticket and its live segment data. The static
 * getCompanionModel turns each segment of the response into a CompanionSegmentModel, in departure
 * order, and wraps that list together with ticket fields and the caller's permission and
 * live-journey flags. Fields set only by the constructor have getters alone.
 */
package com.ellaro.rosie.tracking.model;

import com.ellaro.rosie.companion.v2.dto.SegmentResponse;
import com.ellaro.rosie.companion.v2.dto.SegmentsResponse;
import com.ellaro.rosie.tickets.viewmodel.SimplifiedTicketDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.UUID;

import lombok.Getter;
import lombok.Setter;

@Getter
public class CompanionModel extends TrackingEventsBaseModel{
    @Setter
    String bookingId;
    String notificationType;
    double progress;
    @Setter
    boolean geoLocationOn;
    @Setter
    boolean geoLocationAllowed;
    @Setter
    boolean notificationAllowed;
    @Setter
    boolean isLiveJourney ;
    @Setter
    String ticketType ;
    @Setter
    ArrayList<CompanionSegmentModel> companionSegmentModels;

    public CompanionModel(String uuid, Locale locale, String bookingId, String notificationType, double progress, boolean isLiveJourney, String ticketType, boolean notificationAllowed, boolean geoLocationOn, boolean geoLocationAllowed, ArrayList<CompanionSegmentModel> companionSegmentModels) {
        super(uuid, locale);
        this.bookingId = bookingId;
        this.notificationType = notificationType;
        this.progress = progress;
        this.isLiveJourney = isLiveJourney;
        this.ticketType = ticketType;
        this.notificationAllowed = notificationAllowed;
        this.geoLocationOn = geoLocationOn;
        this.geoLocationAllowed = geoLocationAllowed;
        this.companionSegmentModels = companionSegmentModels;
    }

    /**
     * simplifiedTicketDto must not be null, because its fields are always read. A null response or
     * a null segment list gives an event with an empty segment list, never a null one.
     */
    public static CompanionModel getCompanionModel(SimplifiedTicketDto simplifiedTicketDto, SegmentsResponse segmentsResponse, boolean isNotificationAllowed,
                                                   boolean isLiveJourney, boolean isLocationOn, boolean isLocationPermitted, String versionName){

        ArrayList<CompanionSegmentModel> companionSegmentModels = new ArrayList<>();
        CompanionModel companion=null;

        if(segmentsResponse !=null && segmentsResponse.getSegments() !=null){

            // Sorts the response's own list in place by real (delayed, else scheduled) departure
            // time, so callers see the reordered segments afterwards; a null departure throws here.
            Collections.sort(segmentsResponse.getSegments(), (o1, o2) -> o1.getDeparture().getDelayedTime().compareTo(o2.getDeparture().getDelayedTime()));

            //for every leg companion will create a segment instance
            for (SegmentResponse segment : segmentsResponse.getSegments()) {

                // Delays are copied in minutes. For example, a leg that leaves 5 minutes late and
                // arrives 7 late gives 5 and 7.
                int departureDelay = segment != null ? segment.getDeparture().getDelayInMinutes() : 0;
                int arrivalDelay = segment != null ? segment.getArrival().getDelayInMinutes() : 0;
                // A segment counts as cancelled only when its metadata exists and serviceCancelled
                // is Boolean.TRUE, so a null flag means not cancelled. For a null segment, the
                // ticket's own cancel state is used.
                boolean cancelled = segment!= null ? segment.getMetadata() != null && Boolean.TRUE.equals(segment.getMetadata().getServiceCancelled()) : simplifiedTicketDto.isCanceled();
                // True whenever the departure reports any platform at all.
                boolean platform = segment != null && segment.getDeparture().getPlatform() != null;
                // Every segment gets sequence -1 here. The setter that @Data adds can replace it
                // later.
                int sequence = -1; //default
                String segmentId = segment != null ? segment.getId() : null;

                // The app version name is passed in the instanceId position.
                companionSegmentModels.add(new CompanionSegmentModel(departureDelay, arrivalDelay, cancelled, platform, sequence, segmentId, versionName));
            }
        }

            // The event is built even with no segments. It gets a fresh random UUID, the device's
            // default locale, the ticket direction as notificationType, and progress fixed at 0.
            companion = new CompanionModel(
                    UUID.randomUUID().toString(), Locale.getDefault(),
                    simplifiedTicketDto.getBookingUuid(),
                    simplifiedTicketDto.getDirection(),
                    0,
                    isLiveJourney,
                    simplifiedTicketDto.getTicketTypeForTracking(),
                    isNotificationAllowed,
                    isLocationOn,
                    isLocationPermitted,
                    companionSegmentModels);

        return companion;
    }
}
