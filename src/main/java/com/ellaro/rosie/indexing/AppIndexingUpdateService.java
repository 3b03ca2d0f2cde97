/*
 * Runs app indexing as a queued background job. enqueueWork reads the keywords string array from
 * resources, stores it as an intent extra and schedules the intent under a fixed job id.
 * onHandleWork later reads the array back and hands it to indexKeywords. Two static helpers derive
 * a ticket file link and a display name from a booking reservation.
 */
package com.ellaro.rosie.indexing;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.CustomJobIntentService;
import androidx.core.app.JobIntentService;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.tickets.data.model.BookingReservationDto;
import com.ellaro.rosie.tickets.data.model.TicketDto;
import com.ellaro.rosie.tickets.data.model.TicketFileDto;

import java.util.List;

public class AppIndexingUpdateService extends CustomJobIntentService {

  /**
   * JobIntentService requires all work for this service to use this one id, and the id must differ
   * from the ids of the app's other job services.
   */
  private static final int UNIQUE_JOB_ID = 42;
  public static final String KEYWORDS = "KEYWORDS";

  public static void enqueueWork(Context context) {
    Intent intent = new Intent();
    intent.putExtra(KEYWORDS, context.getResources().getStringArray(R.array.keywords));
    JobIntentService.enqueueWork(context, AppIndexingUpdateService.class, UNIQUE_JOB_ID, intent);
  }

  @Override public void onHandleWork(@NonNull Intent intent) {
    indexKeywords(intent.getStringArrayExtra(KEYWORDS));
  }

  public void indexKeywords(String[] keywords) {
  }

  public void indexAllTickets(@NonNull List<BookingReservationDto> reservationDtos) {
  }

  /**
   * Follows the first journey segment, its first ticket and that ticket's first file, and returns
   * that file's URL. A null reservation or any empty list along the way returns "". For example, a
   * first segment with no tickets gives "" even when later segments have tickets.
   */
  public static String getTicketUri(@Nullable BookingReservationDto ticket) {
    if (ticket != null && !ticket.getJourneySegments().isEmpty()) {
      List<TicketDto> tickets = ticket.getJourneySegments().get(0).getTickets();
      if (!tickets.isEmpty()) {
        List<TicketFileDto> ticketFiles = tickets.get(0).getTicketFiles();
        if (!ticketFiles.isEmpty()) {
          return ticketFiles.get(0).getFileURL();
        }
      }
    }
    return "";
  }

  /**
   * For stations A and B this returns "A - B"; a null reservation returns "".
   */
  public static String getTicketName(BookingReservationDto ticket) {
    if (ticket != null) {
      return ticket.getDepartureStation() + " - " + ticket.getArrivalStation();
    }
    return "";
  }
}
