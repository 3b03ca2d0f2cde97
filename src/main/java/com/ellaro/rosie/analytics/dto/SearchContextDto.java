/*
 * Holds one mutable search identifier, with Lombok-generated getter, equality and string form.
 */
package com.ellaro.rosie.analytics.dto;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class SearchContextDto extends BaseSPDto{
    public String search_id;
}
