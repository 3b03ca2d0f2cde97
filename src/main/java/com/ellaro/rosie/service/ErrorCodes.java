package com.ellaro.rosie.service;

/** Result codes of a search response that the results lists read (the search's date limit). */
public enum ErrorCodes {
    TOO_FAR_IN_FUTURE,
    TOO_FAR_IN_FUTURE_THIRTY_DAYS
}
