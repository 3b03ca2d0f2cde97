/*
 * Retrofit declaration of a POST to the gelf path carrying a GraylogDto.
 */
package com.ellaro.rosie.wsclient.ws;

import com.ellaro.rosie.wsclient.model.dto.GraylogDto;

import retrofit2.http.POST;

public interface GraylogLogger {
	@POST("gelf")
	public void sendMessageToGraylog(GraylogDto graylogDto);
}
