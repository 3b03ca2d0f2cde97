/*
 * Empty common supertype that the analytics DTO classes here extend.
 */
package com.ellaro.rosie.analytics.dto;

public class BaseSPDto {
}
