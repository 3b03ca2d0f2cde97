/*
 * Parcelable container for a detailed trip response. It holds outbound and inbound trip details,
 * string-keyed maps of companies, currencies, translations, positions, segment details and
 * providers, plus the query, service version and offers. Each map is flattened as a count followed
 * by that many key/value pairs, and the parcel constructor rebuilds each one into a HashMap. The
 * constructor must read the sections in exactly the order writeToParcel emits them: companies,
 * currencies, translations, outbound, positions, query, service version, offers, segment details,
 * providers, inbound.
 */
package com.ellaro.rosie.model.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.ellaro.rosie.model.CompanyDtoV5;
import com.ellaro.rosie.wsclient.model.dto.ServiceProviderDto;
import com.ellaro.rosie.wsclient.model.dto.v5.CurrencyDtoV5;
import com.ellaro.rosie.model.PositionDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.SearchQueryDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.SegmentDetailsDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.TripDetailsDtoV5;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DetailedJourneyDtoV5 implements Parcelable {
    public Map<String, CompanyDtoV5> companies;
    public Map<String, CurrencyDtoV5> currencies;
    public Map<String, String> translations;
    public TripDetailsDtoV5 outbound;
    public Map<String, PositionDtoV5> positions;
    public SearchQueryDtoV5 query;
    public String serviceVersion;
    public ArrayList<OfferV5> offers;
    public Map<String, SegmentDetailsDtoV5> segmentDetails;
    public Map<String, ServiceProviderDto> providers;
    public TripDetailsDtoV5 inbound;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each map is written as its size, then its key/value pairs. For example, two companies
        // give 2, key1, company1, key2, company2. size() is called on every map, so each map field
        // must be non-null before writing.
        dest.writeInt(companies.size());
        for (Map.Entry<String, CompanyDtoV5> companyEntry : companies.entrySet()) {
            dest.writeString(companyEntry.getKey());
            dest.writeParcelable(companyEntry.getValue(), flags);
        }
        dest.writeInt(currencies.size());
        for (Map.Entry<String, CurrencyDtoV5> currencyEntry : currencies.entrySet()) {
            dest.writeString(currencyEntry.getKey());
            dest.writeParcelable(currencyEntry.getValue(), flags);
        }
        // Translation values are plain strings, so they use writeString instead of
        // writeParcelable.
        dest.writeInt(translations.size());
        for (Map.Entry<String, String> translationEntry : translations.entrySet()) {
            dest.writeString(translationEntry.getKey());
            dest.writeString(translationEntry.getValue());
        }
        // Outbound sits between translations and positions in the stream, so the constructor reads
        // it at that same point.
        dest.writeParcelable(outbound, flags);

        dest.writeInt(positions.size());
        for (Map.Entry<String, PositionDtoV5> positionEntry : positions.entrySet()) {
            dest.writeString(positionEntry.getKey());
            dest.writeParcelable(positionEntry.getValue(), flags);
        }

        dest.writeParcelable(query, flags);

        dest.writeString(serviceVersion);

        // writeList stores each element's class name, which lets readList rebuild the OfferV5
        // items.
        dest.writeList(offers);

        dest.writeInt(segmentDetails.size());
        for (Map.Entry<String, SegmentDetailsDtoV5> segmentDetailsEntry : segmentDetails.entrySet()) {
            dest.writeString(segmentDetailsEntry.getKey());
            dest.writeParcelable(segmentDetailsEntry.getValue(), flags);
        }

        dest.writeInt(providers.size());
        for (Map.Entry<String, ServiceProviderDto> providerEntry : providers.entrySet()) {
            dest.writeString(providerEntry.getKey());
            dest.writeParcelable(providerEntry.getValue(), flags);
        }

        // Inbound is written last. A null trip is recorded by writeParcelable as a null marker and
        // read back as null.
        dest.writeParcelable(inbound, flags);
    }

    /**
     * Rebuilds the object section by section. Each HashMap is pre-sized with the stored count, and
     * if the stream holds a duplicate key, only the last value put is kept.
     */
    protected DetailedJourneyDtoV5(Parcel in) {
        int companiesSize = in.readInt();
        companies = new HashMap<>(companiesSize);
        for (int i = 0; i < companiesSize ; i++) {
            // The key is read before its value, matching the write order. Swapping them would
            // misread both.
            String name = in.readString();
            CompanyDtoV5 company = in.readParcelable(CompanyDtoV5.class.getClassLoader());
            companies.put(name, company);
        }
        int currenciesSize = in.readInt();
        currencies = new HashMap<>(currenciesSize);
        for (int i = 0; i < currenciesSize ; i++) {
            String name = in.readString();
            CurrencyDtoV5 currency = in.readParcelable(CurrencyDtoV5.class.getClassLoader());
            currencies.put(name, currency);
        }
        int translationsSize = in.readInt();
        translations = new HashMap<>(translationsSize);
        for (int i = 0; i < translationsSize ; i++) {
            String tag = in.readString();
            String value = in.readString();
            translations.put(tag, value);
        }
        outbound = in.readParcelable(TripDetailsDtoV5.class.getClassLoader());

        int positionsSize = in.readInt();
        positions = new HashMap<>(positionsSize);
        for (int i = 0; i < positionsSize ; i++) {
            String id = in.readString();
            PositionDtoV5 position = in.readParcelable(PositionDtoV5.class.getClassLoader());
            positions.put(id, position);
        }

        query = in.readParcelable(SearchQueryDtoV5.class.getClassLoader());

        serviceVersion = in.readString();

        // readList appends into the supplied list, so the list is created empty first. OfferV5's
        // class loader resolves the stored element classes.
        offers = new ArrayList<>();
        in.readList(offers, OfferV5.class.getClassLoader());

        int segmentDetailsSize = in.readInt();
        segmentDetails = new HashMap<>(segmentDetailsSize);
        for (int i = 0; i < segmentDetailsSize ; i++) {
            String name = in.readString();
            SegmentDetailsDtoV5 segment = in.readParcelable(SegmentDetailsDtoV5.class.getClassLoader());
            segmentDetails.put(name, segment);
        }

        int providersSize = in.readInt();
        providers = new HashMap<>(providersSize);
        for (int i = 0; i < providersSize ; i++) {
            String name = in.readString();
            ServiceProviderDto provider = in.readParcelable(ServiceProviderDto.class.getClassLoader());
            providers.put(name, provider);
        }

        // Reading inbound last consumes the final value that writeToParcel produced.
        inbound = in.readParcelable(TripDetailsDtoV5.class.getClassLoader());
    }

    /**
     * Android looks up a static field named CREATOR to unparcel this class. This one calls the
     * protected parcel constructor and builds typed arrays.
     */
    public static final Creator<DetailedJourneyDtoV5> CREATOR = new Creator<DetailedJourneyDtoV5>() {
        @Override
        public DetailedJourneyDtoV5 createFromParcel(Parcel in) {
            return new DetailedJourneyDtoV5(in);
        }

        @Override
        public DetailedJourneyDtoV5[] newArray(int size) {
            return new DetailedJourneyDtoV5[size];
        }
    };
}
