/*
 * Looks up data for bookings and rebate cards, and starts the screen that lists bookings.
 * getRebateCardName scans the session's rebate groups, and findTicket rebuilds ticket view models
 * from journey results using the TicketRules given at construction. openMyBookings launches
 * TopLevelActivity with a sub-path extra.
 */
package com.ellaro.rosie.util;

import android.app.Activity;
import android.content.Intent;

import com.ellaro.Session;
import com.ellaro.rosie.R;
import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.app.navigation.DefaultActivityStackPatcherKt;
import com.ellaro.rosie.model.RebateCard;
import com.ellaro.rosie.rebateCards.RebateGroupDto;
import com.ellaro.rosie.tickets.oldmodel.JourneyResultDto;
import com.ellaro.rosie.tickets.TicketRules;
import com.ellaro.rosie.tickets.viewmodel.JourneyVMDto;
import com.ellaro.rosie.tickets.viewmodel.SimplifiedTicketDto;

import java.util.List;
import java.util.Locale;

public class ActivityUtil {

    private final TicketRules ticketRules;

    public ActivityUtil(TicketRules ticketRules) {
        this.ticketRules = ticketRules;
    }

    public String getRebateCardName(String rebateCardId,
                                    Session session,
                                    Locale currentLocale) {
        // Returns the localized name of the first card, across all groups in order, whose id
        // equals rebateCardId; null means no card matched.
        for (RebateGroupDto rebateGroupDto : session.getRebateCards()) {
            for (RebateCard rebateCard : rebateGroupDto.getCards()) {
                if (rebateCard.getId().equals(rebateCardId)) {
                    return rebateCard.getName(currentLocale);
                }
            }
        }
        return null;
    }

    public void openMyBookings(Activity activity, String bookingUuid) {
        activity.startActivity(new Intent(activity, TopLevelActivity.class)
                .putExtra(DefaultActivityStackPatcherKt.SUB_PATH_ARG, "my-bookings"));
    }

    public SimplifiedTicketDto findTicket(List<JourneyResultDto> journeys, String bookingUuid,
                                          String tripDirection) {
        for (JourneyResultDto journeyResultDto : journeys) {
            // A fresh JourneyVMDto is built for each journey, and its tickets are always produced
            // with Locale.ENGLISH whatever the user's locale.
            JourneyVMDto journeyVMDto = new JourneyVMDto(ticketRules);
            List<SimplifiedTicketDto> tickets = journeyVMDto.transform(journeyResultDto, Locale.ENGLISH);
            for (SimplifiedTicketDto ticket : tickets) {
                if (ticket.getBookingUuid().equals(bookingUuid)) {
                    // With a null or empty tripDirection, the first ticket whose booking id
                    // matches is returned. Otherwise a matching ticket for a different direction
                    // is passed over and the search goes on through later tickets and journeys,
                    // ending in null if nothing fits.
                    if (!Strings.isNullOrEmpty(tripDirection)) {
                        if (ticket.getDirection().equals(tripDirection)) {
                            return ticket;
                        }
                    } else {
                        return ticket;
                    }
                }
            }
        }
        return null;
    }

}
