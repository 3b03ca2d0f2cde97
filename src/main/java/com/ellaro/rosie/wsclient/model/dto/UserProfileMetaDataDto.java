/*
 * Describes a profile type as a tree. Lombok supplies getters, equals, hashCode and toString.
 */
package com.ellaro.rosie.wsclient.model.dto;

import java.util.ArrayList;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class UserProfileMetaDataDto {

	/**
	 * Each child is itself a metadata node.
	 */
	private ArrayList<UserProfileMetaDataDto> containedTypes;
	private String name;
	private ArrayList<UserInputFieldDto> fields;

}
