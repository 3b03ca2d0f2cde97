/*
 * Turns RestrictionsResponse objects and ProvidersResponse lists into strings, and back, by using
 * BaseTypeConverter's fromObject and fromString.
 */
package com.ellaro.rosie.bdp.data.converter;

import com.ellaro.rosie.bdp.data.model.ProvidersResponse;
import com.ellaro.rosie.bdp.data.model.RestrictionsResponse;
import com.ellaro.rosie.db.converter.BaseTypeConverter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TravelIndexConverters extends BaseTypeConverter {
  public String toString(RestrictionsResponse response) {
    return fromObject(response);
  }

  public RestrictionsResponse restrictionsResponse(String value) {
    // A null stored value yields null without calling fromString.
    if (value == null) return null;
    // The anonymous Gson TypeToken subclass keeps the full generic type at runtime, so fromString
    // knows which type to rebuild.
    return fromString(value, new TypeToken<RestrictionsResponse>() {});
  }

  public String toString(List<ProvidersResponse> providers) {
    return fromObject(providers);
  }

  public List<ProvidersResponse> providerResponse(String value) {
    if (value == null) return null;
    // The TypeToken keeps the element type ProvidersResponse, which a raw List class could not
    // carry.
    return fromString(value, new TypeToken<List<ProvidersResponse>>() {});
  }
}
