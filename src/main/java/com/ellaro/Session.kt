package com.ellaro

import android.content.res.Resources
import com.ellaro.rosie.model.RebateCard
import com.ellaro.rosie.model.SortByMode
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.rebateCards.RebateGroupDto
import com.ellaro.rosie.srp.viewmodel.OnSortListener
import java.util.HashMap

/**
 * Stores per-user choices such as rebate cards, seat preferences and the default sort for each
 * transport mode.
 */
interface Session {

    var autoCycleHomeViews: Boolean

    val resources: Resources

    fun saveSelectedRebateCard(key: String, card: RebateCard)

    fun getSelectedRebateCard(key: String): RebateCard?

    fun deleteSelectedRebateCard(key: String)

    fun getSeatPreferences(): HashMap<String, String>?

    fun saveSeatPreferences(seatPreferences: HashMap<String, String>)

    fun saveDefaultSortingType(transportMode: TransportMode, sortTypeMode: SortByMode)

    fun getDefaultSortingType(transportMode: TransportMode): SortByMode?

    fun clearDefaultSortingForTabs()

    /**
     * Listeners are kept per TransportMode; registerForSortChange adds them and this call removes
     * them for the given mode.
     */
    fun unRegisterAllCallbacks(listener: OnSortListener, mode: TransportMode)

    fun updateDefaultSortForAll(transportMode: TransportMode, sortTypeMode: SortByMode)

    fun registerForSortChange(listener: OnSortListener, mode: TransportMode)

    var rebateCards: List<RebateGroupDto>?

    /**
     * Marks that the sign-up (welcome) screen has been shown in this session.
     */
    fun setWelcomeScreen(welcomeScreen: Boolean)

    /**
     * The ids of the positions last chosen in the search form, most recent first; null before any.
     */
    fun getAllMostRecentFirst(): MutableList<Long>?

    fun saveAllMostRecentFirst(positionIds: List<Long>)

    /**
     * Keeps a failed search's details for a support contact (the older results screen's log);
     * this session writes it to the log.
     */
    fun addLog(log: com.ellaro.rosie.model.UserVoiceContactLog) {
        timber.log.Timber.w("failed search: %s", log)
    }

}
