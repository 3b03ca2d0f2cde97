/*
 * Retrofit interface for position lookups. Each call builds a relative "v2/position" URL from path
 * parameters and emits the decoded result as an Observable.
 */
package com.ellaro.rosie.wsclient.ws;

import com.ellaro.rosie.wsclient.model.dto.PositionDto;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface LookupWebService {
	
	@GET( "v2/position/destinations/{locale}/{positionId}")
	public Observable<List<PositionDto>> getDestinationsByPositionId(
			@Path("locale") String locale,
			@Path("positionId") long positionId);
	
	@GET( "v2/position/{locale}/{positionId}")
	public Observable<PositionDto> getPositionById(
			@Path("locale") String locale,
			@Path("positionId") long positionId);
	
	/**
	 * Numbers become path text, so 48.1 yields "48.1". This path ends with a slash.
	 */
	@GET( "v2/position/suggest/{locale}/{latitude}/{longitude}/")
	public Observable<List<PositionDto>> listPositions(
			@Path("locale") String locale,
			@Path("latitude") double latitude,
			@Path("longitude") double longitude);

	/**
	 * Overload taking free text; Retrofit URL-encodes the term by default.
	 */
	@GET( "v2/position/suggest/{locale}/{term}")
	public Observable<List<PositionDto>> listPositions(
			@Path("locale") String locale,
			@Path("term") String term);

}
