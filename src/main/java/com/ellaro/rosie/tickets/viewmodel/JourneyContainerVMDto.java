/*
 * Empty data holder with no fields or methods, so instances carry no state.
 */
package com.ellaro.rosie.tickets.viewmodel;

public class JourneyContainerVMDto {
}
