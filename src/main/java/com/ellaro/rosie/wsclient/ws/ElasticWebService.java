/*
 * Retrofit interface that POSTs a JSON body to "_search" and emits the JSON reply.
 */
package com.ellaro.rosie.wsclient.ws;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ElasticWebService {
	
	@POST("_search")
	public Observable<JsonObject> search(
			@Body JsonObject request
			);

}
