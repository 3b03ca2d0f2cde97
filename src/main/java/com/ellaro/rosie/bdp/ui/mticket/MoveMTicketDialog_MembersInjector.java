/*
 * An empty final class with no fields or methods, so nothing is injected through it.
 */
package com.ellaro.rosie.bdp.ui.mticket;

public final class MoveMTicketDialog_MembersInjector {}
