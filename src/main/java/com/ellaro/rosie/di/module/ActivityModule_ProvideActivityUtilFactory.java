/*
 * Supplies ActivityUtil objects to Dagger by passing a TicketRules value from its provider into
 * ActivityModule's provider method. get delegates to provideInstance, which resolves the
 * dependency and hands it to proxyProvideActivityUtil. create is the static entry point that wraps
 * a module and a provider in a new factory.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.tickets.TicketRules;
import com.ellaro.rosie.util.ActivityUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ActivityModule_ProvideActivityUtilFactory implements Factory<ActivityUtil>
{
    private final ActivityModule module;
    private final Provider<TicketRules> ticketRulesProvider;

    public ActivityModule_ProvideActivityUtilFactory(ActivityModule module, Provider<TicketRules> ticketRulesProvider)
    {
        this.module = module;
        this.ticketRulesProvider = ticketRulesProvider;
    }

    @Override
    public ActivityUtil get()
    {
        return provideInstance(module, ticketRulesProvider);
    }

    public static ActivityUtil provideInstance(ActivityModule module, Provider<TicketRules> ticketRulesProvider)
    {
        return proxyProvideActivityUtil(module, ticketRulesProvider.get());
    }

    public static ActivityModule_ProvideActivityUtilFactory create(ActivityModule module, Provider<TicketRules> ticketRulesProvider)
    {
        return new ActivityModule_ProvideActivityUtilFactory(module, ticketRulesProvider);
    }

    public static ActivityUtil proxyProvideActivityUtil(ActivityModule instance, TicketRules ticketRules)
    {
        // Throws a NullPointerException with this message if the module returns null, so a null
        // never reaches an injection site.
        return Preconditions.checkNotNull(instance.provideActivityUtil(ticketRules), "Cannot return null from a non-@Nullable @Provides method");
    }
}
