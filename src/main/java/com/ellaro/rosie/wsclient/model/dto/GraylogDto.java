/*
 * Read-only Graylog message record whose equality and hashing cover all five string fields.
 */
package com.ellaro.rosie.wsclient.model.dto;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class GraylogDto {
	String marker;
	String message;
	String client;
	String host;
	String facility;
}
