/*
 * Holds event payload types: a side menu click is posted as an immutable value that carries the
 * section number of the clicked item.
 */
package com.ellaro.rosie.event;

import lombok.AllArgsConstructor;
import lombok.Data;

@SuppressWarnings({"CheckReturnValue", "CheckResult"})
public class SideMenuEvents {

    private SideMenuEvents() {
    }

    @Data
    @AllArgsConstructor
    public static final class OnSideMenuItemClicked {
        final int section;
    }
}
