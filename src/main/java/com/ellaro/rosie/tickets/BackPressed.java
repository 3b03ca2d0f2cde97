/*
 * An empty class with no fields or methods, carrying no data.
 */
package com.ellaro.rosie.tickets;

public class BackPressed {}
