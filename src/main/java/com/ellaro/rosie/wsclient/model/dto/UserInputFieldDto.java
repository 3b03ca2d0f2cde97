/*
 * Holds one input field's description. Lombok generates read-only getters plus equals, hashCode
 * and toString over all eight fields.
 */
package com.ellaro.rosie.wsclient.model.dto;

import java.util.ArrayList;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class UserInputFieldDto {

	private String id;
	private boolean hidden;
	private String name;
	private boolean collection;
	private String containedType;
	private String type;
	/**
	 * Lists that are never assigned here stay null.
	 */
	private ArrayList<String> enumValues;
	private ArrayList<ValidationItemDto> validation;

}
