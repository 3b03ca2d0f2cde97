/*
 * Declares a Retrofit GET of RemoteConfig.json, delivered as an RxJava Observable of
 * UserAgentToggle.
 */
package com.ellaro.rosie.wsclient.ws;

import com.ellaro.rosie.wsclient.model.dto.UserAgentToggle;

import retrofit2.http.GET;

import rx.Observable;

public interface ConfigWebService {

	@GET("RemoteConfig.json")
	Observable<UserAgentToggle> getUserAgentToggle();
}
