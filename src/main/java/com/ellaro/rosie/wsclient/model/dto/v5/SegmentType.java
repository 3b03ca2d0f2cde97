package com.ellaro.rosie.wsclient.model.dto.v5;

/**
 * The travel mode a search results request is made for; the name is sent as the mode.
 */
public enum SegmentType {
    train,
    bus,
    flight,
    none
}
