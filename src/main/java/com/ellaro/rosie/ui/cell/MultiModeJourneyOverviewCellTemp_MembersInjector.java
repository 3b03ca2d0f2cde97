/*
 * Fills the eventBus field of a MultiModeJourneyOverviewCellTemp with a DefaultEventBus drawn from
 * the stored provider whenever injectMembers is called.
 */
package com.ellaro.rosie.ui.cell;

import com.ellaro.rosie.event.DefaultEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiModeJourneyOverviewCellTemp_MembersInjector implements MembersInjector<MultiModeJourneyOverviewCellTemp> {

    /**
     * <p>Member injection members for: com.ellaro.rosie.event.DefaultEventBus [com.ellaro.rosie.ui.cell.MultiModeJourneyOverviewCellTemp.eventBus].</p>
     **/
    private final Provider<DefaultEventBus> eventBusProvider;

    public MultiModeJourneyOverviewCellTemp_MembersInjector(Provider<DefaultEventBus> eventBusProvider) {
        // Checked only when assertions are enabled; otherwise a null provider surfaces as a
        // NullPointerException at the first injection.
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<MultiModeJourneyOverviewCellTemp> create(Provider<DefaultEventBus> eventBusProvider) {
        return new MultiModeJourneyOverviewCellTemp_MembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(MultiModeJourneyOverviewCellTemp instance) {
        // A null target is rejected with a NullPointerException carrying a message, rather than
        // failing on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
    }
}
