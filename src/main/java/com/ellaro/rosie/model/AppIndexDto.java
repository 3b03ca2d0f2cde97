/*
 * Lombok @Data holder for five strings describing an indexed app page.
 */
package com.ellaro.rosie.model;

import lombok.Data;

@Data
public class AppIndexDto {
	private String pageType;
	private String domain;
	private String mode;
	private String departureId;
	private String arrivalId;
}
