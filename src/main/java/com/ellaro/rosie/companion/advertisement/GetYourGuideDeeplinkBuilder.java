package com.ellaro.rosie.companion.advertisement;

/**
 * Declares no members.
 */
public class GetYourGuideDeeplinkBuilder {}
