/*
 * Lombok @Data holder that pairs an AppIndexDto with from and to PositionDto values.
 */
package com.ellaro.rosie.model;

import com.ellaro.rosie.wsclient.model.dto.PositionDto;

import lombok.Data;

@Data
public class AppIndexPositionDto {
	private AppIndexDto appIndexDto;
	private PositionDto fromPosition;
	private PositionDto toPosition;
}
