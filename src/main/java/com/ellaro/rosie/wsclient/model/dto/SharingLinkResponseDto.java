package com.ellaro.rosie.wsclient.model.dto;

/**
 * The server's answer to a sharing-link request.
 */
public class SharingLinkResponseDto {
    /** The sharing link the server answers with. */
    public String payload;
}
