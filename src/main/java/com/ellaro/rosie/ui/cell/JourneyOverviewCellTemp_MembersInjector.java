/*
 * Fills the eventBus field of a JourneyOverviewCellTemp with a DefaultEventBus taken from the
 * stored provider each time injectMembers is called.
 */
package com.ellaro.rosie.ui.cell;

import com.ellaro.rosie.event.DefaultEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JourneyOverviewCellTemp_MembersInjector implements MembersInjector<JourneyOverviewCellTemp> {

    /**
     * <p>Member injection members for: com.ellaro.rosie.event.DefaultEventBus [com.ellaro.rosie.ui.cell.JourneyOverviewCellTemp.eventBus].</p>
     **/
    private final Provider<DefaultEventBus> eventBusProvider;

    public JourneyOverviewCellTemp_MembersInjector(Provider<DefaultEventBus> eventBusProvider) {
        // Checked only when assertions are enabled; otherwise a null provider surfaces as a
        // NullPointerException at the first injection.
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<JourneyOverviewCellTemp> create(Provider<DefaultEventBus> eventBusProvider) {
        return new JourneyOverviewCellTemp_MembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(JourneyOverviewCellTemp instance) {
        // A null instance is rejected up front with a message instead of failing on the field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
    }
}
