/*
 * Groups a trip's segments and turns each group into a route cell. getSegments resolves segment
 * ids through the segmentDetails map and gathers consecutive segments that share a company and
 * type under one key, in trip order. getJourneyStartDate reads the first grouped departure time.
 * getJourneyDetailsList then builds one cell per group, adding per-segment sub-cells when a group
 * holds several segments. Every method is static and keeps no state.
 */
package com.ellaro.rosie.model.internal;

import android.content.res.Resources;

import com.ellaro.rosie.adapter.viewdto.DetailedJourneyCellV5Adapter;
import com.ellaro.rosie.model.CompanyDtoV5;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.viewmodel.JourneyDetailsRouteCell;
import com.ellaro.rosie.model.PositionDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.SegmentDetailsDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.TripDetailsDtoV5;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class JourneyDetailUtil {

   public static ArrayList<JourneyDetailsRouteCell> getJourneyDetailsList(LinkedHashMap<String, Collection<SegmentDetailsDtoV5>> hashSegments, String startDate, Map<String, CompanyDtoV5> companies, Map<String, PositionDtoV5> positions, boolean isCarSharing,
                                                                          Resources resources) {
      ArrayList<JourneyDetailsRouteCell> subSection = new ArrayList<>();


      // Builds one cell per entry, in insertion order. A group of two or more also gets sub-cells
      // for every member, the first included, because subList(0, size) spans the whole list. A
      // null startDate falls back to the group's first departure time.
      for (Map.Entry<String, Collection<SegmentDetailsDtoV5>> entry : hashSegments.entrySet()) {
         ArrayList<SegmentDetailsDtoV5> subSegmentsDTOs = new ArrayList<>(entry.getValue());
         DetailedJourneyCellV5Adapter subCellViewModel = new DetailedJourneyCellV5Adapter(resources, subSegmentsDTOs.get(0), companies, positions, subSegmentsDTOs.size() > 1 ? getSubSegments(subSegmentsDTOs.subList(0, subSegmentsDTOs.size()), startDate != null ? startDate : subSegmentsDTOs.get(0).getDepartureTime(), companies, positions, isCarSharing, resources) : null, startDate != null ? startDate : subSegmentsDTOs.get(0).getDepartureTime(), isCarSharing);
         subSection.add(subCellViewModel.transform());
      }
      return subSection;
   }

   public static String getJourneyStartDate(LinkedHashMap<String, Collection<SegmentDetailsDtoV5>> hashSegments) {
      // Returns null when the map or its first group is empty.
      if (hashSegments.entrySet().iterator().hasNext()) {
         Map.Entry<String, Collection<SegmentDetailsDtoV5>> scheduleItem = hashSegments.entrySet().iterator().next();
         if (scheduleItem.getValue().iterator().hasNext()) {
            return scheduleItem.getValue().iterator().next().getDepartureTime();
         }

      }
      return null;

   }

   public static ArrayList<JourneyDetailsRouteCell> getSubSegments(List<SegmentDetailsDtoV5> subSection, String startDate, Map<String, CompanyDtoV5> companies, Map<String, PositionDtoV5> positions, boolean isCarSharing, Resources resources) {
      ArrayList<JourneyDetailsRouteCell> segmentSection = new ArrayList<>();
      for (int i = 0; i < subSection.size(); i++) {
         // Sub-cells get no nested sub-segments (null) and all share the startDate passed in.
         DetailedJourneyCellV5Adapter subCellViewModel = new DetailedJourneyCellV5Adapter(resources, subSection.get(i), companies, positions, null, startDate, isCarSharing);
         segmentSection.add(subCellViewModel.transform());
      }
      return segmentSection;
   }

   /**
    * Keys are company_type, or index_type when there is no company; public transport and car
    * segments always get an entry of their own, under their key prefixed with their index, so a
    * later one sharing a key is kept beside the earlier one.
    */
   public static LinkedHashMap<String, Collection<SegmentDetailsDtoV5>> getSegments(TripDetailsDtoV5 trip, Map<String, SegmentDetailsDtoV5> segmentDetails) {
      LinkedHashMap<String, Collection<SegmentDetailsDtoV5>> hashSegments = new LinkedHashMap<>();
      List<SegmentDetailsDtoV5> sectionDetails = getAllSegments(trip, segmentDetails);


      // Uses an index because keys embed it and getMergedJourneys starts its run there.
      // TransportMode.valueOf throws IllegalArgumentException for a type that names no constant.
      for (int i = 0; i < trip.getSegments().size(); i++) {
         SegmentDetailsDtoV5 segmentDetail = segmentDetails.get(trip.getSegments().get(i));
         if (TransportMode.valueOf(segmentDetail.getType()) == TransportMode.publictransp || TransportMode.valueOf(segmentDetail.getType()) == TransportMode.car) {
            // For example, a publictransp segment at index 3 with company -1 gets the key
            // 3_3_publictransp, holding only itself.
            hashSegments.put(i + "_" + (doesCompanyExist(segmentDetail) ? segmentDetail.getCompany() + "_" + segmentDetail.getType() : i + "_" + segmentDetail.getType()), Arrays.asList(segmentDetail));
         } else if (!hashSegments.containsKey(doesCompanyExist(segmentDetail) ? segmentDetail.getCompany() + "_" + segmentDetail.getType() : i + "_" + segmentDetail.getType())) {
            hashSegments.put(doesCompanyExist(segmentDetail) ? segmentDetail.getCompany() + "_" + segmentDetail.getType() : i + "_" + segmentDetail.getType(), getMergedJourneys(sectionDetails.subList(i, sectionDetails.size()), segmentDetail.getCompany(), segmentDetail.getType()));
         } else {
            if (!hasSubSegment(hashSegments, segmentDetail)) {
               hashSegments.put(i + "_" + (doesCompanyExist(segmentDetail) ? segmentDetail.getCompany() + "_" + segmentDetail.getType() : i + "_" + segmentDetail.getType()), getMergedJourneys(sectionDetails.subList(i, sectionDetails.size()), segmentDetail.getCompany(), segmentDetail.getType()));
            }
         }
      }
      return hashSegments;
   }

   /**
    * Collects the leading run that matches company and type, and stops at the first mismatch or at
    * a segment with no company. An empty run falls back to a list of the first segment alone, so
    * the input must not be empty.
    */
   private static Collection<SegmentDetailsDtoV5> getMergedJourneys(List<SegmentDetailsDtoV5> sectionDetails, String company, String type) {
      Collection<SegmentDetailsDtoV5> segmentDetails = new ArrayList<>();
      for (SegmentDetailsDtoV5 segmentDetail : sectionDetails) {
         if (doesCompanyExist(segmentDetail) && segmentDetail.getCompany().equals(company) && segmentDetail.getType().equals(type)) {
            segmentDetails.add(segmentDetail);
         } else {
            break;
         }
      }
      return segmentDetails.size() == 0 ? Arrays.asList(sectionDetails.get(0)) : segmentDetails;
   }

   private static boolean doesCompanyExist(SegmentDetailsDtoV5 segmentDetail) {
      // The string -1 counts the same as a null company.
      return segmentDetail.getCompany() != null && !segmentDetail.getCompany().equals("-1");
   }

   private static boolean hasSubSegment(LinkedHashMap<String, Collection<SegmentDetailsDtoV5>> hashSegments, SegmentDetailsDtoV5 segmentDetail) {
      // Scans every group without stopping early. Membership goes through contains, so it depends
      // on SegmentDetailsDtoV5.equals.
      boolean subSegment = false;
      for (Map.Entry<String, Collection<SegmentDetailsDtoV5>> entry : hashSegments.entrySet()) {
         if (entry.getValue().contains(segmentDetail)) {
            subSegment = true;
         }
      }
      return subSegment;
   }

   public static ArrayList<SegmentDetailsDtoV5> getAllSegments(TripDetailsDtoV5 trip, Map<String, SegmentDetailsDtoV5> segmentDetails) {
      // The result follows trip order, index for index, which getSegments needs when it takes
      // subList(i, size).
      ArrayList<SegmentDetailsDtoV5> sectionDetails = new ArrayList<>();
      for (String segment : trip.getSegments()) {
         sectionDetails.add(segmentDetails.get(segment));
      }
      return sectionDetails;
   }
}
