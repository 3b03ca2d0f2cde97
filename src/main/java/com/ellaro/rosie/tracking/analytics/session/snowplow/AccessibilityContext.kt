/*
 * Captures the device's accessibility and display settings as a string map for a Snowplow context.
 * Every value is read once, when the payload is initialised at construction, through private
 * helpers that query the AccessibilityManager, the Configuration's night-mode bits and Settings.
 * Several helpers substitute false, 0 or 1.0 when the manager is null or a lookup fails. Each
 * value is stored in its toString form, so flags become "true" or "false" and the font scale
 * becomes a decimal such as "1.15".
 */
package com.ellaro.rosie.tracking.analytics.session.snowplow

import android.content.ContentResolver
import android.content.res.Configuration
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType

private const val DYNAMIC_TEXT = "a11y_dynamic_text"
private const val SCREEN_READER = "a11y_screenreader"
private const val GREY_SCALE = "a11y_greyscale"
private const val INVERTED_COLOR = "a11y_inverted_color"
private const val DARK_COLOR = "a11y_dark_color"
private const val BOLD_TEXT = "a11y_bold_text"
private const val SELECT_TO_SPEAK = "a11y_speak_selection"

data class AccessibilityContext(private val configuration: Configuration,
                                private val accessibilityManager: AccessibilityManager?,
                                private val contentResolver: ContentResolver?
) : SnowplowContext {

    override val isOptional: Boolean = false
    override val type = SnowplowContextType.A11Y_CONTEXT
    /**
     * Built once in the initializer, so later changes to the settings are not picked up. As a data
     * class, equality compares only the three constructor values, not this map. The screen reader
     * and select-to-speak keys both take the touch-exploration flag, and a null manager gives
     * "false" for both.
     */
    override val payload: Map<String, String> = mapOf(
        DYNAMIC_TEXT to isHighTextContrastEnabled().toString(),
        SCREEN_READER to (accessibilityManager?.isTouchExplorationEnabled ?: false).toString(),
        GREY_SCALE to isColorCorrectionEnabled().toString(),
        INVERTED_COLOR to isColorInversionEnabled().toString(),
        DARK_COLOR to isDarkTheme().toString(),
        BOLD_TEXT to getFontScale().toString(),
        SELECT_TO_SPEAK to (accessibilityManager?.isTouchExplorationEnabled ?: false).toString()
    )

    // The method is not public API, so it is looked up by reflection
    private fun isHighTextContrastEnabled() = runCatching {
        (accessibilityManager?.javaClass?.getMethod("isHighTextContrastEnabled"))
            ?.invoke(accessibilityManager) as? Boolean
    }.getOrNull() ?: false

    /**
     * Only a stored value of exactly 1 counts as inversion being on.
     */
    private fun isColorInversionEnabled() = getColorInversionSetting() == 1

    /**
     * Any stored value above zero counts as correction being on.
     */
    private fun isColorCorrectionEnabled() = getColorCorrectionSetting() > 0

    /**
     * The mask keeps only the night bits of uiMode, so UI_MODE_NIGHT_NO and
     * UI_MODE_NIGHT_UNDEFINED both give false.
     */
    private fun isDarkTheme() =
        configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    /**
     * The Secure flag is tried first. Only a SettingNotFoundException switches to the System
     * lookup, and any other exception propagates.
     */
    private fun getColorCorrectionSetting(): Int {
        return try {
            Settings.Secure
                .getInt(contentResolver, "accessibility_display_daltonizer_enabled")
        } catch (settingNotFoundException: Settings.SettingNotFoundException) {
            Settings.System.getInt(contentResolver, "accessibility_display_daltonizer", 0) + 1
        }
    }

    /**
     * Uses the same Secure-then-System order as color correction. The System fallback defaults to
     * 0, which isColorInversionEnabled reads as off.
     */
    private fun getColorInversionSetting(): Int {
        return try {
            Settings.Secure
                .getInt(contentResolver, "accessibility_display_inversion_enabled")
        } catch (settingNotFoundException: Settings.SettingNotFoundException) {
            Settings.System.getInt(
                contentResolver,
                "high_contrast",
                0
            )
        }
    }

    /**
     * runCatching turns any failure, including a missing setting, into the neutral scale 1.0, so
     * the bold-text key always carries a number.
     */
    private fun getFontScale() = runCatching {
        Settings.System.getFloat(
            contentResolver,
            Settings.System.FONT_SCALE
        )
    }.getOrElse { 1.0f }
}
