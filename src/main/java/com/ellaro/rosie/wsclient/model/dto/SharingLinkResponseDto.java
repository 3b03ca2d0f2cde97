package com.ellaro.rosie.wsclient.model.dto;

/**
 * Empty class with no members, so it adds no behavior.
 */
public class SharingLinkResponseDto {
}
