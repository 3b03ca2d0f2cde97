package com.ellaro.rosie.settings.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.base.BaseViewHolder
import com.ellaro.rosie.settings.SettingElements

private const val ITEM_TYPE_VERSION = 1

private const val ITEM_TYPE_NORMAL = 0

private const val ITEM_TYPE_INFO = 2

/**
 * Lists the setting rows first and then, while enabled, one row per appInfo pair after them. The
 * view type depends on the position, and onCreateViewHolder turns it into a holder class.
 * onBindViewHolder then picks the data by that holder class. With 5 settings and 3 info pairs
 * there are 8 rows, and row 6 shows appInfo[1].
 */
class SettingAdapter(
    private val context: Context,
    private val settingElements: List<SettingElements>,
    private val appVersion: String,
    private val appInfo: List<Pair<String, String?>>,
    private var enableAppInfo: Boolean
) : RecyclerView.Adapter<BaseViewHolder<String>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<String> {
        return when (viewType) {
            ITEM_TYPE_VERSION -> AppVersionViewHolder.create(parent)
            ITEM_TYPE_INFO -> AppInfoViewHolder.create(parent)
            else -> SettingItemViewHolder.create(parent)
        }
    }

    /**
     * Any position past the settings is an info row. This never checks enableAppInfo, because
     * getItemCount already hides those positions while the flag is off.
     */
    override fun getItemViewType(position: Int): Int {
        if (position >= settingElements.size) {
            return ITEM_TYPE_INFO
        }
        return when (settingElements[position]) {
            SettingElements.VERSION -> ITEM_TYPE_VERSION
            else -> ITEM_TYPE_NORMAL
        }
    }

    /**
     * With the flag off, appInfo is left out of the count, so the info rows vanish without the
     * list changing.
     */
    override fun getItemCount(): Int = if (enableAppInfo) settingElements.size + appInfo.size else settingElements.size

    fun enableAppInfo(isEnabled: Boolean) {
        enableAppInfo = isEnabled
        // The row count changes with the flag, so the whole list is refreshed rather than just
        // some of its items.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BaseViewHolder<String>, position: Int) {
        when (holder) {
            is SettingItemViewHolder -> {
                val elementResId = settingElements[position].id
                val text = context.getString(elementResId)
                holder.bind(text)
            }

            is AppVersionViewHolder -> {
                holder.bind(appVersion)
            }

            is AppInfoViewHolder -> {
                // The settings come first, so subtracting their count gives the appInfo index;
                // with 5 settings, position 5 maps to index 0.
                val item = appInfo[position - settingElements.size]
                // A null value still shows up as the text "null" after the colon.
                holder.bind("${item.first}: ${item.second}")
            }
        }
    }

    /**
     * Returns null for positions in the info section, so callers can tell setting rows from info
     * rows.
     */
    fun getItemType(position: Int): SettingElements? {
        return if (settingElements.size > position) {
            settingElements[position]
        } else {
            null
        }
    }

    /**
     * Works the other way round from getItemType: it returns null for setting rows, and for later
     * positions it returns the pair at the offset index.
     */
    fun getInfoItem(position: Int): Pair<String, String?>? {
        return if (settingElements.size > position) {
            null
        } else {
            appInfo[position - settingElements.size]
        }
    }
}
