/*
 * Empty model class with no fields, methods or behaviour of its own.
 */
package com.ellaro.rosie.wsclient.model;

public class SearchToBookingDto {
}
