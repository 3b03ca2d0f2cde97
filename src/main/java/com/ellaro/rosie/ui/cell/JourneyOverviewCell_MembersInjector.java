/*
 * Fills the mEventsAware field of a JourneyOverviewCell with an EventsAware taken from the stored
 * provider on every injectMembers call.
 */
package com.ellaro.rosie.ui.cell;

import com.ellaro.rosie.service.EventsAware;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JourneyOverviewCell_MembersInjector implements MembersInjector<JourneyOverviewCell> {

    /**
     * <p>Member injection members for: com.ellaro.rosie.service.EventsAware [com.ellaro.rosie.ui.cell.JourneyOverviewCell.mEventsAware]</p>
     **/
    private final Provider<EventsAware> mEventsAwareProvider;

    public JourneyOverviewCell_MembersInjector(Provider<EventsAware> mEventsAwareProvider) {
        // Checked only when assertions are enabled; otherwise a null provider surfaces as a
        // NullPointerException at the first injection.
        assert mEventsAwareProvider != null;
        this.mEventsAwareProvider = mEventsAwareProvider;
    }

    public static MembersInjector<JourneyOverviewCell> create(Provider<EventsAware> mEventsAwareProvider) {
        return new JourneyOverviewCell_MembersInjector(mEventsAwareProvider);
    }

    @Override
    public void injectMembers(JourneyOverviewCell instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so whether instances share one EventsAware depends on
        // how the provider is scoped.
        instance.mEventsAware = mEventsAwareProvider.get();
    }
}
