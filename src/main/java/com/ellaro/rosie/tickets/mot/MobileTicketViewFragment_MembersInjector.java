/*
 * Declares an empty class with no members, so it sets nothing.
 */
package com.ellaro.rosie.tickets.mot;

public final class MobileTicketViewFragment_MembersInjector {
}
