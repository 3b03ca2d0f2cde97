/*
 * Turns a journey result into SimplifiedTicketDto cards for display, collected in one list across
 * all bookings. For each booking, transform marks segments that are duplicates of each other,
 * attaches each ticket to its segment and splits the booking's tickets into buckets by direction
 * and cancellation. It then builds cards for each bucket. Within a bucket, tickets that share a
 * segment UUID or the same non-PKPASS files are merged into one card first, and the remaining
 * tickets are grouped by segment or duplicate segment, one card per group. Each card gets its
 * files, seat and car numbers, a journey header and route cells built from its segments. The input
 * DTOs are changed in place (segments gain duplicate sets, tickets gain a segment reference) and
 * later steps read those fields, so the order of steps in transform is needed.
 */
package com.ellaro.rosie.tickets.viewmodel;

import com.ellaro.rosie.date.extension.DateHelper;
import com.ellaro.rosie.date.extension.DateUtils;
import com.ellaro.rosie.model.JourneyDetailsRouteCell;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.shared.Strings;
import com.ellaro.rosie.tickets.TicketRules;
import com.ellaro.rosie.tickets.oldmodel.JourneyResultDto;
import com.ellaro.rosie.tickets.oldmodel.TicketBookingDto;
import com.ellaro.rosie.tickets.oldmodel.TicketDetailsDto;
import com.ellaro.rosie.tickets.oldmodel.TicketFileDto;
import com.ellaro.rosie.tickets.oldmodel.TicketSegmentDto;

import hirondelle.date4j.BetterDateTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

/**
 * Its only field is ticketRules; each transform call builds new lists but writes into the segment
 * and ticket DTOs it is given.
 */
@Deprecated
public class JourneyVMDto {

    /**
     * Used only by getDisplayString, to join seat and car numbers with commas.
     */
    private final TicketRules ticketRules;

    public JourneyVMDto(TicketRules ticketRules) {
        this.ticketRules = ticketRules;
    }

    /**
     * Appends each booking's cards, in the iteration order of getBookings(), to one flat list; an
     * empty booking map gives an empty list.
     */
    public ArrayList<SimplifiedTicketDto> transform(JourneyResultDto journeyResultDto, Locale locale) {
        Iterator<String> bookings = journeyResultDto.getBookings().keySet().iterator();
        ArrayList<SimplifiedTicketDto> simplifiedTicketDtoList = new ArrayList<>();
        while (bookings.hasNext()) {
            String bookingUuId = bookings.next();
            TicketBookingDto ticketBookingDto = journeyResultDto.getBookings().get(bookingUuId);
            Map<String, TicketSegmentDto> segments = journeyResultDto.getSegments();
            // Runs over the whole journey's segment map once per booking; it only adds into sets,
            // so repeated runs leave the same marks. It must come before the cards are built,
            // since mergeDuplicateSegments, getDisplayableTickets and hasSubSegment read these
            // marks.
            extractDuplicateSegments(segments);
            // Besides grouping, this sets each ticket's segment reference, which every later step
            // reads through getSegmentDto().
            HashMap<Integer, ArrayList<TicketDetailsDto>> ticketsOfThisBookingPerDirection = getTicketsPerDirection(ticketBookingDto, journeyResultDto);
            simplifiedTicketDtoList.addAll(getMergeableTickets(ticketBookingDto, journeyResultDto, locale, ticketsOfThisBookingPerDirection));
        }
        return simplifiedTicketDtoList;
    }

    /**
     * Marks every pair of distinct segments for which isDuplicate holds by adding each one's UUID
     * to the other's duplicate set. Both orders of each pair are visited, and set insertion makes
     * the second visit add nothing new. Segments with no duplicate keep a null set, which readers
     * check for. Example: A and B duplicates, C unrelated gives A{B}, B{A}, C null. For n segments
     * the check runs n*n times.
     */
    private void extractDuplicateSegments(Map<String, TicketSegmentDto> segments) {
        for(TicketSegmentDto segment : segments.values()) {
            for(TicketSegmentDto anotherSegment : segments.values()) {
                boolean isDuplicatePair = segment.isDuplicate(anotherSegment) && !segment.getSegmentUuid().equals(anotherSegment.getSegmentUuid());
                if (isDuplicatePair) {
                    if (segment.getDuplicateSegments() == null) {
                        segment.setDuplicateSegments(new HashSet<String>());
                    }
                    if (anotherSegment.getDuplicateSegments() == null) {
                        anotherSegment.setDuplicateSegments(new HashSet<String>());
                    }
                    anotherSegment.getDuplicateSegments().add(segment.getSegmentUuid());
                    segment.getDuplicateSegments().add(anotherSegment.getSegmentUuid());
                    Timber.i("found duplicate segments " + segment.getDepartureCityName() + " and " + anotherSegment.getDepartureCityName());
                }
            }
        }
    }

    /**
     * Each bucket is handled separately, so active and cancelled tickets of one direction never
     * share a card. isRoundTrip is computed once per booking, so any inbound ticket, active or
     * cancelled, marks every card of that booking, outbound ones included.
     */
    private ArrayList<SimplifiedTicketDto> getMergeableTickets(TicketBookingDto ticketBookingDto, JourneyResultDto journeyResultDto, Locale locale, HashMap<Integer, ArrayList<TicketDetailsDto>> ticketsOfThisBookingPerDirection) {
        ArrayList<SimplifiedTicketDto> simplifiedTicketDtoList = new ArrayList<>();
        // inbound tickets are keyed 1 (active) or 3 (cancelled)
        boolean isRoundTrip = ticketsOfThisBookingPerDirection.containsKey(1) || ticketsOfThisBookingPerDirection.containsKey(3);
        Iterator<Map.Entry<Integer, ArrayList<TicketDetailsDto>>> directionIterator = ticketsOfThisBookingPerDirection.entrySet().iterator();
        while (directionIterator.hasNext()) {
            Map.Entry<Integer, ArrayList<TicketDetailsDto>> directionEntry = directionIterator.next();
            // The key modulo 2 turns bucket keys back into a direction: 0 and 2 give 0 (outbound),
            // 1 and 3 give 1 (inbound); e.g. key 3 gives 3 % 2 = 1.
            Integer direction = directionEntry.getKey() % 2;
            ArrayList<SimplifiedTicketDto> ticketsPerUuidList = getTicketSameUuIdList(ticketBookingDto, journeyResultDto, directionEntry.getValue(), locale, direction, isRoundTrip);
            simplifiedTicketDtoList.addAll(ticketsPerUuidList);
        }
        return simplifiedTicketDtoList;
    }

    /**
     * Builds one bucket's cards in two passes over a shared leftovers copy. removeDuplicateUUIDs
     * makes one card of every ticket that pairs with another by segment UUID or files and takes
     * them out of the leftovers, then mergeDuplicateSegments groups what is left. The calls must
     * stay in this order, since the second reads the leftovers the first trims. ticketDetailsDtos
     * itself is not changed, so the indexes from getDuplicateUUIDs stay valid.
     */
    private ArrayList<SimplifiedTicketDto> getTicketSameUuIdList(TicketBookingDto ticketBookingDto, JourneyResultDto journeyResultDto, ArrayList<TicketDetailsDto> ticketDetailsDtos, Locale locale, Integer direction, boolean isRoundTrip) {
        ArrayList<TicketDetailsDto> ticketDetailsDtosLeftOvers = new ArrayList<>(ticketDetailsDtos);
        Set<Integer> duplicateUUIDsIndexes = getDuplicateUUIDs(ticketDetailsDtos, journeyResultDto);
        ArrayList<SimplifiedTicketDto> simplifiedTicketDtoList = new ArrayList<>();
        removeDuplicateUUIDs(ticketBookingDto, journeyResultDto, ticketDetailsDtos, locale, direction, isRoundTrip, ticketDetailsDtosLeftOvers, duplicateUUIDsIndexes, simplifiedTicketDtoList);
        mergeDuplicateSegments(ticketBookingDto, journeyResultDto, ticketDetailsDtos, locale, direction, isRoundTrip, ticketDetailsDtosLeftOvers, simplifiedTicketDtoList);
        // Every card of the bucket carries the journey's email.
        for (SimplifiedTicketDto simplifiedTicketDto : simplifiedTicketDtoList) {
            simplifiedTicketDto.setEmail(journeyResultDto.getEmail());
        }
        return simplifiedTicketDtoList;
    }

    /**
     * Groups leftover tickets: a ticket joins the group keyed by its own segment UUID, else a
     * group keyed by one of its segment's duplicates, else it starts a new group under its own
     * UUID. When several duplicates have groups, the last one met in the duplicate set wins. A
     * ticket that joins through a duplicate is not entered under its own UUID. Example: T1 on A,
     * T2 on B where B duplicates A, T3 on C: T1 starts group A, T2 finds A through B, T3 starts C,
     * giving two cards.
     */
    private void mergeDuplicateSegments(TicketBookingDto ticketBookingDto, JourneyResultDto journeyResultDto, ArrayList<TicketDetailsDto> ticketDetailsDtos, Locale locale, Integer direction, boolean isRoundTrip, ArrayList<TicketDetailsDto> ticketDetailsDtosLeftOvers, ArrayList<SimplifiedTicketDto> simplifiedTicketDtoList) {
        HashMap<String, MergedTicketDto> mergedTickets = new HashMap<>();
        // Leftovers are walked in list order, so that order decides which ticket's segment UUID
        // keys a group.
        for(TicketDetailsDto ticketDetailsDto : ticketDetailsDtosLeftOvers) {
            String segmentUuid = ticketDetailsDto.getSegmentDto().getSegmentUuid();
            MergedTicketDto mergedTicketDto = null;
            if (mergedTickets.get(segmentUuid) == null) {
                if (ticketDetailsDto.getSegmentDto().getDuplicateSegments() != null) {
                    for(String duplicateSegmentUuid : ticketDetailsDto.getSegmentDto().getDuplicateSegments()) {
                        if (mergedTickets.get(duplicateSegmentUuid) != null) {
                            mergedTicketDto = mergedTickets.get(duplicateSegmentUuid);
                        }
                    }
                }
                if (mergedTicketDto == null) {
                    mergedTicketDto = new MergedTicketDto();
                    mergedTickets.put(segmentUuid, mergedTicketDto);
                }
            }
            else {
                mergedTicketDto = mergedTickets.get(segmentUuid);
            }
            // Group sets are created lazily; being HashSets, a ticket or segment already present
            // is not added twice.
            if (mergedTicketDto.getTicketList() == null) {
                mergedTicketDto.setTicketList(new HashSet<TicketDetailsDto>());
            }
            if (mergedTicketDto.getSegmentList() == null) {
                mergedTicketDto.setSegmentList(new HashSet<TicketSegmentDto>());
            }
            mergedTicketDto.getTicketList().add(ticketDetailsDto);
            mergedTicketDto.getSegmentList().add(ticketDetailsDto.getSegmentDto());
        }
        // Each group becomes one card; cards come out in the HashMap's iteration order, not in
        // ticket order.
        for(MergedTicketDto mergedTicketDto : mergedTickets.values()) {
            simplifiedTicketDtoList.addAll(getDisplayableTickets(ticketBookingDto, journeyResultDto, mergedTicketDto, locale, direction, isRoundTrip));
        }
    }

    /**
     * When getDuplicateUUIDs flagged any index, all flagged tickets go into a single group and
     * card, even when they form separate clusters: two tickets on segment A and two on segment B
     * make one card of four tickets. With no flagged index nothing is added.
     */
    private void removeDuplicateUUIDs(TicketBookingDto ticketBookingDto, JourneyResultDto journeyResultDto, ArrayList<TicketDetailsDto> ticketDetailsDtos, Locale locale, Integer direction, boolean isRoundTrip, ArrayList<TicketDetailsDto> ticketDetailsDtosLeftOvers, Set<Integer> duplicateUUIDsIndexes, ArrayList<SimplifiedTicketDto> simplifiedTicketDtoList) {
        if (duplicateUUIDsIndexes.size() > 0) {
            Iterator<Integer> duplicates = duplicateUUIDsIndexes.iterator();
            MergedTicketDto mergedTicketDto = new MergedTicketDto();
            ArrayList<TicketDetailsDto> ticketDetailsDtosToPerform = new ArrayList<>();
            Set<TicketSegmentDto> mergedSegments = new HashSet<>();
            while (duplicates.hasNext()) {
                Integer ticketIndexToBeAnalyzed = duplicates.next();
                if (!ticketDetailsDtosToPerform.contains(ticketDetailsDtos.get(ticketIndexToBeAnalyzed))) {
                    ticketDetailsDtosToPerform.add(ticketDetailsDtos.get(ticketIndexToBeAnalyzed));
                }
                mergedSegments.add(ticketDetailsDtos.get(ticketIndexToBeAnalyzed).getSegmentDto());
                // ArrayList.remove(Object) drops the first leftover equal to this ticket, so
                // mergeDuplicateSegments does not place it again.
                ticketDetailsDtosLeftOvers.remove(ticketDetailsDtos.get(ticketIndexToBeAnalyzed));
            }
            mergedTicketDto.setTicketList(new HashSet<>(ticketDetailsDtosToPerform));
            mergedTicketDto.setSegmentList(mergedSegments);
            simplifiedTicketDtoList.addAll(getDisplayableTickets(ticketBookingDto, journeyResultDto, mergedTicketDto, locale, direction, isRoundTrip));
        }
    }

    /**
     * Returns positions in ticketDetailsDtos of tickets that pair with at least one other, first
     * by equal segment UUID, then by arraysHasTheSameFiles. Each pass compares every pair once,
     * position before otherPosition. Example: T0 on A with files [f1], T1 on A with [f2], T2 on B
     * with [f1] gives {0, 1} from the first pass and adds 2 in the second, so {0, 1, 2}. An empty
     * or single-ticket list gives an empty set.
     */
    private Set<Integer> getDuplicateUUIDs(ArrayList<TicketDetailsDto> ticketDetailsDtos, JourneyResultDto journeyResultDto) {
        Set<Integer> duplicateIndexes = new HashSet<>();
        for (int position = 0 ; position < ticketDetailsDtos.size(); position++) {
            for (int otherPosition = position + 1; otherPosition < ticketDetailsDtos.size() ; otherPosition++) {
                if (ticketDetailsDtos.get(position).getSegmentUuid().equals(ticketDetailsDtos.get(otherPosition).getSegmentUuid())) {
                    duplicateIndexes.add(position);
                    duplicateIndexes.add(otherPosition);
                }
            }
        }
        for (int position = 0 ; position < ticketDetailsDtos.size(); position++) {
            for (int otherPosition = position + 1; otherPosition < ticketDetailsDtos.size() ; otherPosition++) {
                if (arraysHasTheSameFiles(journeyResultDto, ticketDetailsDtos.get(position).getTicketFileUuid(), ticketDetailsDtos.get(otherPosition).getTicketFileUuid())) {
                    duplicateIndexes.add(position);
                    duplicateIndexes.add(otherPosition);
                }
            }
        }
        return duplicateIndexes;
    }

    /**
     * Compares two file UUID arrays after dropping every UUID whose file type is PKPASS; the rest
     * must match element by element in order. So [f1, f2] and [f2, f1] differ, while two arrays
     * holding only PKPASS files both filter to empty and count as equal. Each UUID is looked up in
     * getTicketFiles() and its type read directly, so each must be present there.
     */
    private boolean arraysHasTheSameFiles(JourneyResultDto journeyResultDto, String[] file1, String[] file2) {
        ArrayList<String> file2Filtered = new ArrayList<>();
        ArrayList<String> file1Filtered = new ArrayList<>();
        for (String file1UUID : file1) {
            if (!journeyResultDto.getTicketFiles().get(file1UUID).getFileType().equals("PKPASS")) {
                file1Filtered.add(file1UUID);
            }
        }
        for (String file2UUID : file2) {
            if (!journeyResultDto.getTicketFiles().get(file2UUID).getFileType().equals("PKPASS")) {
                file2Filtered.add(file2UUID);
            }
        }
        return Arrays.equals(file2Filtered.toArray(), file1Filtered.toArray());
    }

    /**
     * Turns one group into exactly one card, returned in a list. Only the tickets chosen for
     * display drive the file list, seat and car numbers and the cancellation flag; the header and
     * route cells are built from every segment of the group.
     */
    private ArrayList<SimplifiedTicketDto> getDisplayableTickets(TicketBookingDto ticketBookingDto, JourneyResultDto journeyResultDto, MergedTicketDto mergedTicketDto, Locale locale, Integer direction, boolean isRoundTrip) {
        Set<Integer> duplicateIndexes = new HashSet<>();
        ArrayList<TicketDetailsDto> ticketDtoList = new ArrayList<>(mergedTicketDto.getTicketList());
        // Flags positions of tickets in the group that share a segment UUID with another, as in
        // the first pass of getDuplicateUUIDs.
        for (int position = 0 ; position < ticketDtoList.size(); position++) {
            for (int otherPosition = position + 1; otherPosition < ticketDtoList.size() ; otherPosition++) {
                if (ticketDtoList.get(position).getSegmentUuid().equals(ticketDtoList.get(otherPosition).getSegmentUuid())) {
                    duplicateIndexes.add(position);
                    duplicateIndexes.add(otherPosition);
                }
            }
        }
        SimplifiedTicketDto simplifiedTicketDto = new SimplifiedTicketDto();
        simplifiedTicketDto.setJourneyUuid(journeyResultDto.getJourneyUuid());
        ArrayList<TicketDetailsDto> displayedTickets = new ArrayList<>();
        // When some tickets share a segment UUID, those tickets are used together with any ticket
        // whose segment is neither theirs nor a duplicate of theirs; tickets of duplicate segments
        // are left out. Otherwise every ticket is used. Indexes refer to the iteration
        // order of getTicketList(). setTicketFiles rebuilds the list from the same unchanged set,
        // so it sees the same order.
        if (duplicateIndexes.size() > 0) {
            // Example: tickets on A, A and C, where C has no duplicates: both A tickets are added
            // first and A is kept, then C is added as unrelated; a ticket on B whose duplicates
            // are {A} would be left out.
            Set<String> keptSegments = new HashSet<>();
            for (Integer position : duplicateIndexes) {
                setTicketFiles(journeyResultDto, mergedTicketDto, simplifiedTicketDto, displayedTickets, position);
                keptSegments.add(ticketDtoList.get(position).getSegmentUuid());
            }
            for (int position = 0 ; position < ticketDtoList.size(); position++) {
                TicketSegmentDto otherSegment = ticketDtoList.get(position).getSegmentDto();
                // A ticket with no segment, or a segment with no duplicate set, counts as
                // unrelated and is added.
                if (!keptSegments.contains(ticketDtoList.get(position).getSegmentUuid())
                        && (otherSegment == null || otherSegment.getDuplicateSegments() == null || Collections.disjoint(otherSegment.getDuplicateSegments(), keptSegments))) {
                    setTicketFiles(journeyResultDto, mergedTicketDto, simplifiedTicketDto, displayedTickets, position);
                }
            }
        }
        else {
            // The set's size equals the copied list's size, so each ticket is added exactly once.
            for (int position = 0 ; position < mergedTicketDto.getTicketList().size(); position++) {
                setTicketFiles(journeyResultDto, mergedTicketDto, simplifiedTicketDto, displayedTickets, position);
            }
        }
        simplifiedTicketDto.setDisclaimers(journeyResultDto.getDisclaimers());
        // Must run before setJourneyDetail, because the route cells read the seat and car maps
        // back from the card.
        setTrainSeatNumber(simplifiedTicketDto, displayedTickets);
        setJourneyDetail(locale, simplifiedTicketDto, mergedTicketDto, journeyResultDto);
        simplifiedTicketDto.setTicketDetailsDtos(displayedTickets);
        simplifiedTicketDto.setBookingUuid(ticketBookingDto.getBookingUuid());
        simplifiedTicketDto.setRoundTrip(isRoundTrip);
        // The result is the cancellation state of the last ticket in displayedTickets. It stays null
        // when that list is empty. The equals calls do not change flag.
        Boolean flag = null;
        for (TicketDetailsDto ticketDetailsDto : displayedTickets) {
            if (Strings.isNullOrEmpty(ticketDetailsDto.getCancellation())) {
                if (flag != null) {
                    flag.equals(Boolean.TRUE);
                }
                flag = false;
            }
            else {
                if (flag != null) {
                    flag.equals(Boolean.FALSE);
                }
                flag = true;
            }
        }
        simplifiedTicketDto.setCanceled(flag);
        // Only 0 gives outbound; getMergeableTickets passes 0 or 1 here.
        if (direction == 0) {
            simplifiedTicketDto.setDirection("outbound");
        }
        else {
            simplifiedTicketDto.setDirection("inbound");
        }

        ArrayList<SimplifiedTicketDto> simplifiedTicketDtoList = new ArrayList<>();
        simplifiedTicketDtoList.add(simplifiedTicketDto);
        return simplifiedTicketDtoList;
    }

    /**
     * Collects, per segment UUID, the distinct car numbers and the distinct seat numbers of the
     * displayed tickets. Example: two tickets on segment A with car 5 and seats 12 and 13 give
     * cars {A: {5}} and seats {A: {12, 13}}, later joined as "5" and "12,13". A null number is
     * stored as a set element like any other. With no displayed tickets neither map is set on the
     * card.
     */
    private void setTrainSeatNumber(SimplifiedTicketDto simplifiedTicketDto, ArrayList<TicketDetailsDto> displayedTickets) {
        if (displayedTickets != null && displayedTickets.size() > 0) {
            HashMap<String, Set<String>> trainCarSegmentList = new HashMap<>();
            HashMap<String, Set<String>> trainSeatNumberList = new HashMap<>();
            for(TicketDetailsDto ticketDetailsDto : displayedTickets) {
                if (trainCarSegmentList.get(ticketDetailsDto.getSegmentUuid()) == null) {
                    trainCarSegmentList.put(ticketDetailsDto.getSegmentUuid(), new HashSet<String>());
                }
                if (trainSeatNumberList.get(ticketDetailsDto.getSegmentUuid()) == null) {
                    trainSeatNumberList.put(ticketDetailsDto.getSegmentUuid(), new HashSet<String>());
                }
                trainCarSegmentList.get(ticketDetailsDto.getSegmentUuid()).add(ticketDetailsDto.getTrainCarNumber());
                trainSeatNumberList.get(ticketDetailsDto.getSegmentUuid()).add(ticketDetailsDto.getSeatNumber());
            }
            simplifiedTicketDto.setSeatNumberList(trainSeatNumberList);
            simplifiedTicketDto.setTrainCarNumberList(trainCarSegmentList);
        }
    }

    private void setJourneyDetail(Locale locale, SimplifiedTicketDto simplifiedTicketDto, MergedTicketDto mergedTicketDto, JourneyResultDto journeyResultDto) {
        // getRealSegments keeps one segment per duplicate cluster, so duplicate segments do not
        // appear twice in the header or route.
        ArrayList<TicketSegmentDto> singleSegmentList = new ArrayList<>(getRealSegments(mergedTicketDto));
        // Segments are ordered by departure so that the header can take its departure from the
        // first element and its arrival from the last.
        Collections.sort(singleSegmentList, (o1, o2) -> DateUtils.INSTANCE.convertToBetterDateTime(o1.getDeparture()).lt(DateUtils.INSTANCE.convertToBetterDateTime(o2.getDeparture())) ? -1
                : (DateUtils.INSTANCE.convertToBetterDateTime(o2.getDeparture()).lt(DateUtils.INSTANCE.convertToBetterDateTime(o1.getDeparture())) ? 1 : 0));
        // The LinkedHashSet keeps the sorted order, which the route cell code relies on to take
        // the first and last segment.
        Set<TicketSegmentDto> ticketSegmentDtoSet = new LinkedHashSet<>();
        ticketSegmentDtoSet.addAll(singleSegmentList);
        simplifiedTicketDto.setSegmentDto(singleSegmentList);
        // Passengers are tickets divided by real segments, rounded down: 4 tickets over 2 segments
        // give 2, 3 tickets over 2 give 1.
        simplifiedTicketDto.setJourneyHeaderVMDto(getJourneyHeader(singleSegmentList, locale, mergedTicketDto.getTicketList().size() / ticketSegmentDtoSet.size()));
        simplifiedTicketDto.setJourneyDetailsRouteCells(getJourneyDetails(ticketSegmentDtoSet, simplifiedTicketDto, journeyResultDto));
    }

    /**
     * Keeps a segment only when isDuplicate is false against every segment kept so far, so the
     * first of each duplicate cluster in the set's iteration order stands for the rest. The
     * non-short-circuit | still calls isDuplicate for each kept segment.
     */
    private ArrayList<TicketSegmentDto> getRealSegments(MergedTicketDto mergedTicketDto) {
        ArrayList<TicketSegmentDto> realSegments = new ArrayList<>();
        for(TicketSegmentDto segment : mergedTicketDto.getSegmentList()) {
            boolean isDuplicated = false;
            for(TicketSegmentDto mergedSegment : realSegments) {
                isDuplicated = isDuplicated | segment.isDuplicate(mergedSegment);
            }
            if (!isDuplicated) {
                realSegments.add(segment);
            }
        }
        return realSegments;
    }

    /**
     * The position indexes a fresh copy of the group's ticket set, and displayedTickets is the
     * list the caller later stores on the card. The card's file list is replaced on each call, so
     * only the last call's list remains; its order follows display order of tickets, then each
     * ticket's file order.
     */
    private void setTicketFiles(JourneyResultDto journeyResultDto, MergedTicketDto mergedTicketDto, SimplifiedTicketDto simplifiedTicketDto, ArrayList<TicketDetailsDto> displayedTickets, Integer position) {
        ArrayList<TicketDetailsDto> merged = new ArrayList<>(mergedTicketDto.getTicketList());
        TicketDetailsDto ticketDetailsDto = merged.get(position);
        displayedTickets.add(ticketDetailsDto);
        // Each call rebuilds the ticket file list from every ticket added so far, keeping each
        // file once.
        ArrayList<TicketFileDto> ticketFiles = new ArrayList<>();
        for (TicketDetailsDto addedTicket : displayedTickets) {
            for (TicketFileDto ticketFile : getTicketFiles(addedTicket.getTicketUuid(), journeyResultDto)) {
                if (!ticketFiles.contains(ticketFile)) {
                    ticketFiles.add(ticketFile);
                }
            }
        }
        simplifiedTicketDto.setTicketList(ticketFiles);
    }

    /**
     * Looks up each of the booking's tickets and its segment, stores the segment on the ticket,
     * and sorts it by the segment's direction: exactly "OUTBOUND" goes to key 0, any other value
     * to key 1. A key is added only for a non-empty list, then getTicketsPerCancellationStatus
     * splits each list further. Every ticket needs a segment in getSegments(), since its direction
     * is read.
     */
    public HashMap<Integer,ArrayList<TicketDetailsDto>> getTicketsPerDirection(TicketBookingDto ticketBookingDto, JourneyResultDto journeyResultDto) {
        ArrayList<TicketDetailsDto> forwardDirection = new ArrayList<>();
        ArrayList<TicketDetailsDto> inverseDirection = new ArrayList<>();
        for (int positionOfTicket = 0; positionOfTicket < ticketBookingDto.getTicketUuid().length ; positionOfTicket++ ) {
            String ticketUuid = ticketBookingDto.getTicketUuid()[positionOfTicket];
            TicketSegmentDto segmentDtoForThisTicket = getSegmentPerTicket(ticketUuid, journeyResultDto);
            TicketDetailsDto ticketDetailsDto = journeyResultDto.getTickets().get(ticketUuid);
            // Later steps read the segment through this reference, including the duplicate sets
            // marked by extractDuplicateSegments on the same segment objects.
            ticketDetailsDto.setSegmentDto(segmentDtoForThisTicket);
            if (segmentDtoForThisTicket.getDirection().equals("OUTBOUND")) {
                forwardDirection.add(ticketDetailsDto);
            } else {
                inverseDirection.add(ticketDetailsDto);
            }
        }
        HashMap<Integer, ArrayList<TicketDetailsDto>> ticketEachDirectionMap = new HashMap<>();
        if (forwardDirection.size() > 0) {
            ticketEachDirectionMap.put(0, forwardDirection);
        }
        if (inverseDirection.size() > 0) {
            ticketEachDirectionMap.put(1, inverseDirection);
        }
        return getTicketsPerCancellationStatus(ticketEachDirectionMap);
    }

    /**
     * Splits each direction list into active tickets (cancellation null or empty) under the same
     * key and cancelled ones under key + 2, so 0 is outbound active, 1 inbound active, 2 outbound
     * cancelled, 3 inbound cancelled. Only non-empty lists get a key. Example: outbound [active,
     * cancelled] and no inbound give {0: [active], 2: [cancelled]}. An exception is printed and
     * the map built so far is returned.
     */
    private HashMap<Integer, ArrayList<TicketDetailsDto>> getTicketsPerCancellationStatus(HashMap<Integer, ArrayList<TicketDetailsDto>> ticketsEachDirection) {
        HashMap<Integer, ArrayList<TicketDetailsDto>> ticketEachDirectionAndCancelStatusMap = new HashMap<>();
        try {
            if (ticketsEachDirection != null) {
                // Only keys 0 and 1 of the input are read.
                for (int counter = 0 ; counter < 2 && ticketsEachDirection != null ; counter++) {
                    ArrayList<TicketDetailsDto> ticketDetailsDtos = ticketsEachDirection.get(counter);
                    ArrayList<TicketDetailsDto> ticketsEnabled = new ArrayList<>();
                    ArrayList<TicketDetailsDto> ticketDisabled = new ArrayList<>();
                    if (ticketDetailsDtos != null) {
                        for (int position = 0; position < ticketDetailsDtos.size(); position++) {
                            if (Strings.isNullOrEmpty(ticketDetailsDtos.get(position).getCancellation())) {
                                ticketsEnabled.add(ticketDetailsDtos.get(position));
                            } else {
                                ticketDisabled.add(ticketDetailsDtos.get(position));
                            }
                        }
                    }
                    if (ticketsEnabled.size() > 0) {
                        ticketEachDirectionAndCancelStatusMap.put(counter, ticketsEnabled);
                    }
                    if (ticketDisabled.size() > 0) {
                        ticketEachDirectionAndCancelStatusMap.put(counter + 2, ticketDisabled);
                    }

                }
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        return ticketEachDirectionAndCancelStatusMap;
    }

    /**
     * Follows ticket to segment UUID to segment; an unknown segment UUID gives null, and a ticket
     * UUID absent from getTickets() throws when its segment UUID is read.
     */
    public TicketSegmentDto getSegmentPerTicket(String ticketUuid, JourneyResultDto journeyResultDto) {
        Map<String, TicketSegmentDto> segmentMap = journeyResultDto.getSegments();
        TicketDetailsDto ticketDetailsDto = journeyResultDto.getTickets().get(ticketUuid);
        return segmentMap.get(ticketDetailsDto.getSegmentUuid());
    }

    /**
     * Returns a list holding exactly one route cell for the whole card.
     */
    private List<JourneyDetailsRouteCell> getJourneyDetails(Set<TicketSegmentDto> mergedTickets, SimplifiedTicketDto simplifiedTicketDto, JourneyResultDto journeyResultDto) {
        ArrayList<JourneyDetailsRouteCell> mergedDetailsList = new ArrayList<>();
        mergedDetailsList.add(getJourneyRouteCell(mergedTickets, simplifiedTicketDto, journeyResultDto));
        return mergedDetailsList;
    }

    /**
     * Uses the sub-segment form when the set's first segment has sub-segments that are not its own
     * duplicates. If that segment's last sub-segment is not in the journey's segments, it falls
     * back to the plain form spanning the set's first to last segment.
     */
    private JourneyDetailsRouteCell getJourneyRouteCell(Set<TicketSegmentDto> mergedTickets, SimplifiedTicketDto simplifiedTicketDto, JourneyResultDto journeyResultDto) {
        if (containsSubSegment(mergedTickets)) {
            JourneyDetailsRouteCell journeyDetailsRouteCellWithInternalSubSegment = getJourneyDetailsRouteCellWithInternalSubSegment(mergedTickets.iterator().next(), simplifiedTicketDto, journeyResultDto);
            if (journeyDetailsRouteCellWithInternalSubSegment == null) {
                return getJourneyDetailsRouteCellWithoutInternalSubSegment(mergedTickets, simplifiedTicketDto);
            }
            return journeyDetailsRouteCellWithInternalSubSegment;
        }
        else {
            return getJourneyDetailsRouteCellWithoutInternalSubSegment(mergedTickets, simplifiedTicketDto);
        }
    }

    /**
     * Builds one cell for a segment split into sub-segments: departure time and station come from
     * the segment itself, arrival time and station from the sub-segment named by getLastSegment().
     * Child cells are built only with two or more sub-segments. Seat and car text are looked up by
     * this segment's UUID. The lowercased travel mode must match a TransportMode constant name, or
     * valueOf throws IllegalArgumentException, which is not caught here. Null means the last
     * sub-segment is missing.
     */
    private JourneyDetailsRouteCell getJourneyDetailsRouteCellWithInternalSubSegment(TicketSegmentDto ticketSegmentDto, SimplifiedTicketDto simplifiedTicketDto, JourneyResultDto journeyResultDto) {
        int subSegments = ticketSegmentDto.getSubSegmentUuid().size();
        TicketSegmentDto lastSubSegment = getInternalSegment(journeyResultDto, ticketSegmentDto.getLastSegment());
        if (lastSubSegment == null) {
            return null;
        }
        return new JourneyDetailsRouteCell(TransportMode.valueOf(ticketSegmentDto.getTravelMode().toLowerCase()), DateUtils.INSTANCE.convertToBetterDateTime(ticketSegmentDto.getDeparture()), ticketSegmentDto.getDepartureStationName(),
                getArrivalDateFromSegment(lastSubSegment), getArrivalStationFromSegment(lastSubSegment), ticketSegmentDto.getProviderName(), ticketSegmentDto.getTrainNumber(), ticketSegmentDto.getTrainNumber(), DateUtils.INSTANCE.convertToBetterDateTime(ticketSegmentDto.getDeparture()),
                subSegments >= 2 ? getSubElements(getSegmentDetailsList(ticketSegmentDto.getSubSegmentUuid(), journeyResultDto), simplifiedTicketDto) : null, "",
                simplifiedTicketDto.getSeatNumberList() != null && simplifiedTicketDto.getSeatNumberList().get(ticketSegmentDto.getSegmentUuid()) != null ? getDisplayString(simplifiedTicketDto.getSeatNumberList().get(ticketSegmentDto.getSegmentUuid())) : null,
                (simplifiedTicketDto.getTrainCarNumberList() != null && simplifiedTicketDto.getTrainCarNumberList().get(ticketSegmentDto.getSegmentUuid()) != null ? getDisplayString(simplifiedTicketDto.getTrainCarNumberList().get(ticketSegmentDto.getSegmentUuid())) : null),
                null,
                null);
    }


    /**
     * Resolves sub-segment UUIDs through the journey's segment map; a UUID with no entry puts null
     * in the set, and getSubElements skips it because building that cell throws inside its try.
     */
    private Set<TicketSegmentDto> getSegmentDetailsList(Set<String> ticketSegmentDtoList, JourneyResultDto journeyResultDto)  {
        Set<TicketSegmentDto> ticketSegmentDtoSet = new HashSet<>();
        for(String subSegmentKey : ticketSegmentDtoList) {
            ticketSegmentDtoSet.add(getInternalSegment(journeyResultDto, subSegmentKey));
        }
        return ticketSegmentDtoSet;
    }

    private TicketSegmentDto getInternalSegment(JourneyResultDto journeyResultDto, String segmentUUId) {
        return journeyResultDto.getSegments().get(segmentUUId);
    }

    private BetterDateTime getArrivalDateFromSegment(TicketSegmentDto ticketSegmentDto) {
        return DateUtils.INSTANCE.convertToBetterDateTime(ticketSegmentDto.getArrival());
    }

    private String getArrivalStationFromSegment(TicketSegmentDto ticketSegmentDto) {
        return ticketSegmentDto.getArrivalStationName();
    }

    /**
     * Builds one child cell per segment and passes each the cell built just before it in the set's
     * iteration order. A segment whose cell fails to build is printed and skipped, and the next
     * cell links to the last one that did build: with X, Y, Z where Y fails, Z links to X. The
     * final sort reorders the returned list by departure but not those links.
     */
    private List<JourneyDetailsRouteCell> getSubElements(Set<TicketSegmentDto> segmentDto, SimplifiedTicketDto simplifiedTicketDto) {
        JourneyDetailsRouteCell previousDetail = null;
        List<JourneyDetailsRouteCell> subElementsList = new ArrayList<>();
        for(TicketSegmentDto ticketSegmentDto : segmentDto) {
            try {
                previousDetail = new JourneyDetailsRouteCell(TransportMode.valueOf(ticketSegmentDto.getTravelMode().toLowerCase()), DateUtils.INSTANCE.convertToBetterDateTime(ticketSegmentDto.getDeparture()), ticketSegmentDto.getDepartureStationName(), DateUtils.INSTANCE.convertToBetterDateTime(ticketSegmentDto.getArrival()), ticketSegmentDto.getArrivalStationName(), ticketSegmentDto.getProviderName(), ticketSegmentDto.getTrainNumber(), ticketSegmentDto.getTrainNumber(), DateUtils.INSTANCE.convertToBetterDateTime(ticketSegmentDto.getDeparture()), null, "", simplifiedTicketDto.getSeatNumberList() != null && simplifiedTicketDto.getSeatNumberList().get(ticketSegmentDto.getSegmentUuid()) != null ? getDisplayString(simplifiedTicketDto.getSeatNumberList().get(ticketSegmentDto.getSegmentUuid())) : null,
                        (simplifiedTicketDto.getTrainCarNumberList() != null && simplifiedTicketDto.getTrainCarNumberList().get(ticketSegmentDto.getSegmentUuid()) != null ? getDisplayString(simplifiedTicketDto.getTrainCarNumberList().get(ticketSegmentDto.getSegmentUuid())) : null), previousDetail, null);
                subElementsList.add(previousDetail);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Collections.sort(subElementsList, (o1, o2) -> (o1.getDepartureDate().getDateTime().compareTo(o2.getDepartureDate().getDateTime())));
        return subElementsList;
    }

    /**
     * Takes the set's first and last segment in iteration order, which setJourneyDetail makes
     * departure order. With one segment, arrival is its own and there are no child cells; with
     * more, arrival comes from the last segment and every segment, the first included, becomes a
     * child cell. Mode, provider, train number and seat and car text come from the first segment
     * only. The set must not be empty, as next() is called without a check.
     */
    private JourneyDetailsRouteCell getJourneyDetailsRouteCellWithoutInternalSubSegment(Set<TicketSegmentDto> mergedTickets, SimplifiedTicketDto simplifiedTicketDto) {
        Iterator<TicketSegmentDto> ticketSegmentDtoIterator = mergedTickets.iterator();
        TicketSegmentDto firstSegment = ticketSegmentDtoIterator.next();
        int size = mergedTickets.size();
        TicketSegmentDto lastSegment = firstSegment;
        while (ticketSegmentDtoIterator.hasNext()) {
            lastSegment = ticketSegmentDtoIterator.next();
        }
        return new JourneyDetailsRouteCell(TransportMode.valueOf(firstSegment.getTravelMode().toLowerCase()), DateUtils.INSTANCE.convertToBetterDateTime(firstSegment.getDeparture()), firstSegment.getDepartureStationName(), DateUtils.INSTANCE.convertToBetterDateTime(size > 1 ? lastSegment.getArrival() : firstSegment.getArrival()), size > 1 ? lastSegment.getArrivalStationName() : firstSegment.getArrivalStationName(), firstSegment.getProviderName(), firstSegment.getTrainNumber(), firstSegment.getTrainNumber(), DateUtils.INSTANCE.convertToBetterDateTime(firstSegment.getDeparture()), size > 1 ? getSubElements(mergedTickets, simplifiedTicketDto) : null, "", simplifiedTicketDto.getSeatNumberList() != null && simplifiedTicketDto.getSeatNumberList().get(firstSegment.getSegmentUuid()) != null ? getDisplayString(simplifiedTicketDto.getSeatNumberList().get(firstSegment.getSegmentUuid())) : null, (simplifiedTicketDto.getTrainCarNumberList() != null && simplifiedTicketDto.getTrainCarNumberList().get(firstSegment.getSegmentUuid()) != null ? getDisplayString(simplifiedTicketDto.getTrainCarNumberList().get(firstSegment.getSegmentUuid())) : null), null, null);
    }

    /**
     * Looks only at the set's first element; the remaining segments are not checked.
     */
    private boolean containsSubSegment(Set<TicketSegmentDto> mergedTickets) {
        if (mergedTickets != null && mergedTickets.size() > 0) {
            TicketSegmentDto next = mergedTickets.iterator().next();
            return hasSubSegment(next);
        }
        return false;
    }

    /**
     * List form used by getJourneyHeader, also checking only element 0.
     */
    private boolean containsSubSegment(List<TicketSegmentDto> mergedTickets) {
        if (mergedTickets != null && mergedTickets.size() > 0) {
            TicketSegmentDto next = mergedTickets.get(0);
            return hasSubSegment(next);
        }
        return false;
    }

    /**
     * True when the segment has sub-segment UUIDs, unless its duplicate set holds the first
     * sub-segment UUID in iteration order. Example: subs {X, Y} with duplicates {X} give false
     * when X comes first and true when Y does.
     */
    private boolean hasSubSegment(TicketSegmentDto segment) {
        if (segment.getSubSegmentUuid() != null && segment.getSubSegmentUuid().size() > 0) {
            if (segment.getDuplicateSegments() != null) {
                return !segment.getDuplicateSegments().contains(segment.getSubSegmentUuid().iterator().next());
            }
            return true;
        }
        return false;
    }

    /**
     * An empty set gives null rather than an empty string.
     */
    private String getDisplayString(Set<String> numberSet) {
        if (numberSet.size() > 0) {
            return ticketRules.joinFromCollection(numberSet, ",");
        }
        return null;
    }

    /**
     * Resolves a ticket's file UUIDs into file DTOs in array order, skipping a file already
     * collected. A null file array gives an empty list, and a UUID missing from getTicketFiles()
     * adds a null entry once.
     */
    private ArrayList<TicketFileDto> getTicketFiles(String ticketUuid, JourneyResultDto journeyResultDto) {
        ArrayList<TicketFileDto> ticketFileDtoList = new ArrayList<>();
        TicketDetailsDto ticketDetailsDto = journeyResultDto.getTickets().get(ticketUuid);
        String[] ticketFileUuids = ticketDetailsDto.getTicketFileUuid();
        if (ticketFileUuids != null) {
            for(String ticketFileUuid : ticketFileUuids) {
                TicketFileDto ticketFileDtoScanned = journeyResultDto.getTicketFiles().get(ticketFileUuid);
                if (!ticketFileDtoList.contains(ticketFileDtoScanned)) {
                    ticketFileDtoList.add(ticketFileDtoScanned);
                }
            }
        }
        return ticketFileDtoList;
    }

    /**
     * Needs a non-empty list sorted by departure: the first segment gives departure time, station,
     * provider and the formatted day, and the last gives arrival time, station and city.
     */
    private JourneyHeaderVMDto getJourneyHeader(List<TicketSegmentDto> ticketSegmentDtoList, Locale locale, int passengersNumber) {
        BetterDateTime departureDateFromList = DateUtils.INSTANCE.convertToBetterDateTime(ticketSegmentDtoList.get(0).getDeparture());
        BetterDateTime arrivalDateFromList = DateUtils.INSTANCE.convertToBetterDateTime(ticketSegmentDtoList.get(ticketSegmentDtoList.size() - 1).getArrival());
        long dayDiff = DateHelper.INSTANCE.daysDiff(departureDateFromList, arrivalDateFromList);
        // Whole minutes between departure and arrival, rounding down: 09:00 to 11:30 is 9000
        // seconds, so 150.
        long diffSum = (arrivalDateFromList.secondsInstant() - departureDateFromList.secondsInstant()) / 60;
        // The first segment's sub-segment count when it has sub-segments, else the number of
        // segments; it is passed on minus one, so three segments give 2 and one segment gives 0.
        int totalNumber;
        if (containsSubSegment(ticketSegmentDtoList)){
            totalNumber = ticketSegmentDtoList.get(0).getSubSegmentUuid().size();
        }
        else {
            totalNumber = ticketSegmentDtoList.size();
        }
        return new JourneyHeaderVMDto(ticketSegmentDtoList.get(0).getProviderCode(), ticketSegmentDtoList.get(0).getProviderName(),
                departureDateFromList, arrivalDateFromList, departureDateFromList.format("WWW DD MMM YYYY", locale), departureDateFromList.format("hh:mm"), arrivalDateFromList.format("hh:mm"),
                ticketSegmentDtoList.get(0).getDepartureStationName(), ticketSegmentDtoList.get(ticketSegmentDtoList.size() - 1).getArrivalStationName(), ticketSegmentDtoList.get(ticketSegmentDtoList.size() - 1).getArrivalCityName()
                , diffSum, totalNumber-1, dayDiff, passengersNumber);
    }

}
