/*
 * Empty holder class with no members, matching the fact that TicketTypeCommunicationLayout
 * declares no injected fields.
 */
package com.ellaro.rosie.ui.view;

public final class TicketTypeCommunicationLayout_MembersInjector {
}
