/*
 * Holds the raw pieces of a structured Snowplow event and turns them into two forms. One is the
 * Snowplow tracker's Structured event and the other is the app's SnowplowEvent model. Both forms
 * and every extractor rebuild the Structured event from the stored fields on each access. Nothing
 * is cached, so a change to the mutable property shows up in later reads. The V2 check reads
 * category, label and action back out of that payload, using the standard structured-event keys.
 */
package com.ellaro.rosie.analytics.sp.events.validation

import com.ellaro.rosie.analytics.sp.events.model.SnowplowEvent
import com.snowplowanalytics.snowplow.event.Structured
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson

class SnowplowEventWrapper(
    val eventData: List<SelfDescribingJson>,
    val category: String,
    val action: String,
    val label: String?,
    val value: Double?,
    var property: String?
) {

    companion object {
        const val NOTIFICATIONS_PREFIX = "notification_"
        const val MTICKET_PREFIX = "mticket_"
        const val HOME_PREFIX = "home_"
        const val BDP_PREFIX = "bdp_"
        const val BCP_PREFIX = "bcp_"
        const val SRP_PREFIX = "srp_"
        const val NAVIGATION_BAR_PREFIX = "navigation-bar_"
        const val SETTINGS_NOTIFICATIONS_PREFIX = "settings-notifications_"
        const val BCP_PAGE_SHOWN_EVENT = "bcp_page_shown"
        const val BCP_TICKET_TYPE_SELECT = "bcp_ticket-type_select"
    }
    /**
     * Throws IllegalArgumentException at construction if category or action is empty, so every
     * built wrapper has both.
     */
    init {
        validateArguments()
    }

    /**
     * A null label becomes "" and a null value becomes 0.0 before the tracker sees them.
     */
    val snowplowEvent: Structured
        get() = Structured(category, action)
            .label(label ?: "")
            .value(value ?: 0.0)
            .property(property)
            .apply { contexts(eventData) }

    val snowplowEventModel: SnowplowEvent
        get() = SnowplowEvent(
            extractEventName(),
            extractEventCategory(),
            extractEventLabel(),
            extractEventAction(),
            "",
            extractContextNames()
        )

    /**
     * The check needs no underscore in category, label or action, and the joined name must start
     * with a known prefix. For example, category "home", label "banner" and action "tap" give
     * "home_banner_tap", which is valid. Category "home_x" fails because it contains an
     * underscore. A missing label reads as "".
     */
    fun isValidV2Event(): Boolean {
        val category = getValueFromKey("se_ca")
        val label= getValueFromKey("se_la")
        val action = getValueFromKey("se_ac")
        val eventName = extractEventName()

        return if(hasUnderscore(category).not()
                && hasUnderscore(label).not()
                && hasUnderscore(action).not()
                && isV2Event(eventName)) {
            true
        } else {
            false
        }
    }

    /**
     * Inside isValidV2Event, the category has no underscore and is followed by "_", so this test
     * passes only when the category is exactly one of the prefix stems, such as "home" or
     * "navigation-bar".
     */
    fun isV2Event(eventName: String) = eventName.startsWith(HOME_PREFIX)
            || eventName.startsWith(BDP_PREFIX)
            || eventName.startsWith(BCP_PREFIX)
            || eventName.startsWith(NOTIFICATIONS_PREFIX)
            || eventName.startsWith(MTICKET_PREFIX)
            || eventName.startsWith(SRP_PREFIX)
            || eventName.startsWith(NAVIGATION_BAR_PREFIX)
            || eventName.startsWith(SETTINGS_NOTIFICATIONS_PREFIX)

    private fun hasUnderscore(name: String): Boolean = name.contains("_")

    private fun validateArguments() {
        require(category.isNotEmpty()) { "Category cannot be empty" }
        require(action.isNotEmpty()) { "Action cannot be empty" }
    }

    private fun extractEventAction(): String = getValueFromKey("se_ac")

    private fun extractEventCategory(): String = getValueFromKey("se_ca")

    private fun extractEventLabel(): String = getValueFromKey("se_la")

    /**
     * For each context, this takes the text after the first "/" of its "schema" entry. For
     * example, "iglu:com.acme/page/jsonschema/1-0-0" yields "page".
     */
    private fun extractContextNames(): ArrayList<String> {
        val list = ArrayList<String>()
        for (model in snowplowEvent.contexts) {
            for (info in model.map) {
                if (info.key == "schema") {
                    list.add((info.value as String).split("/")[1])
                }
            }
        }
        return list
    }

    /**
     * Absent keys give "" rather than null.
     */
    private fun getValueFromKey(key: String): String {
        return snowplowEvent.dataPayload[key]?.toString() ?: ""
    }

    /**
     * The name is joined in the order category, label, action, for example "bdp_list_open".
     */
    fun extractEventName(): String = "${extractEventCategory()}_${extractEventLabel()}_${extractEventAction()}"
}
