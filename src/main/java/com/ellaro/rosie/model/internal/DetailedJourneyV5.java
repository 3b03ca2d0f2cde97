/*
 * Turns a DetailedJourneyDtoV5 into a journey object the views can use. The constructor only
 * stores its inputs. transform() then copies the DTO's lookup maps and trips onto the public
 * fields, and groups the outbound trip's segments (and the inbound trip's, when there is one)
 * through JourneyDetailUtil into route cells. Last, it builds offer cells from the detailed
 * segments. Every public field stays null until transform() runs, and it returns this same object
 * so a caller can chain the call after construction.
 */
package com.ellaro.rosie.model.internal;

import android.content.res.Resources;

import com.ellaro.rosie.adapter.ModelMigrator;
import com.ellaro.rosie.adapter.viewdto.OffersCellAdapterV5;
import com.ellaro.rosie.adapter.viewdto.SegmentDetailV5Adapter;
import com.ellaro.rosie.model.CompanyDtoV5;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.viewmodel.JourneyDetailsRouteCell;
import com.ellaro.rosie.model.viewmodel.OfferCellViewModel;
import com.ellaro.rosie.wsclient.model.dto.ServiceProviderDto;
import com.ellaro.rosie.wsclient.model.dto.v5.CurrencyDtoV5;
import com.ellaro.rosie.model.PositionDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.SearchQueryDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.SegmentDetailsDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.TripDetailsDtoV5;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Deprecated
public class DetailedJourneyV5 implements ModelMigrator<DetailedJourneyV5> {
   /**
    * These are taken by reference from the DTO in transform(). segmentDetails is keyed by the ids
    * listed in each trip's segments.
    */
   public Map<String, CompanyDtoV5> companies;
   public Map<String, CurrencyDtoV5> currencies;
   public Map<String, ServiceProviderDto> providers;
   public Map<String, SegmentDetailsDtoV5> segmentDetails;
   public Map<String, PositionDtoV5> positions;
   public SearchQueryDtoV5 query;
   public TripDetailsDtoV5 outbound;
   public TripDetailsDtoV5 inbound;
   public List<OfferCellViewModel> offers;
   public String currency;
   /**
    * The inbound fields stay null when the DTO has no inbound trip; transform() always sets the
    * outbound ones.
    */
   public ArrayList<JourneyDetailsRouteCell> arrayInboundJourneys;
   public ArrayList<JourneyDetailsRouteCell> arrayOutboundJourneys;
   public LinkedHashMap<String, Collection<SegmentDetailsDtoV5>> hashInboundSegments;
   public LinkedHashMap<String, Collection<SegmentDetailsDtoV5>> hashOutboundSegments;
   /**
    * These are the inputs kept from construction until transform() uses them.
    */
   private Resources resources;
   private TransportMode transportMode;
   private DetailedJourneyDtoV5 detailedJourneyDtoV5;
   private boolean isCarSharing;


   public DetailedJourneyV5(Resources _resources, Set<String> otherCurrencies, DetailedJourneyDtoV5 detailedJourneyDtoV5,
                            TransportMode transportMode, boolean isCarSharing) {
      this.resources = _resources;
      this.transportMode = transportMode;
      // The set must not be empty, or next() throws NoSuchElementException. With several elements,
      // the one kept depends on the set's iteration order.
      this.currency = otherCurrencies.iterator().next();
      this.detailedJourneyDtoV5 = detailedJourneyDtoV5;
      this.isCarSharing = isCarSharing;
   }

   public DetailedJourneyV5 transform() {
      this.companies = detailedJourneyDtoV5.companies;
      this.currencies = detailedJourneyDtoV5.currencies;
      this.outbound = detailedJourneyDtoV5.outbound;
      this.inbound = detailedJourneyDtoV5.inbound;
      this.positions = detailedJourneyDtoV5.positions;
      this.segmentDetails = detailedJourneyDtoV5.segmentDetails;
      this.providers = detailedJourneyDtoV5.providers;
      this.query = detailedJourneyDtoV5.query;

      List<DetailedSegment> segments = new SegmentDetailV5Adapter(detailedJourneyDtoV5).transform();
      // Grouping is skipped when there is no inbound trip. The outbound trip has no such check, so
      // it must be present.
      if (detailedJourneyDtoV5.inbound != null) {
         hashInboundSegments = JourneyDetailUtil.getSegments(detailedJourneyDtoV5.inbound, detailedJourneyDtoV5.segmentDetails);
         arrayInboundJourneys = JourneyDetailUtil.getJourneyDetailsList(hashInboundSegments, JourneyDetailUtil.getJourneyStartDate(hashInboundSegments), detailedJourneyDtoV5.companies, detailedJourneyDtoV5.positions, isCarSharing, resources);

      }
      hashOutboundSegments = JourneyDetailUtil.getSegments(detailedJourneyDtoV5.outbound, detailedJourneyDtoV5.segmentDetails);
      arrayOutboundJourneys = JourneyDetailUtil.getJourneyDetailsList(hashOutboundSegments, JourneyDetailUtil.getJourneyStartDate(hashOutboundSegments), detailedJourneyDtoV5.companies, detailedJourneyDtoV5.positions, isCarSharing, resources);

      // Offers are built last and receive this object, so every other field is already filled when
      // the adapter runs.
      this.offers = new OffersCellAdapterV5(this, segments, detailedJourneyDtoV5.offers, detailedJourneyDtoV5.translations, transportMode).transform();
      return this;

   }
}
