/*
 * Settings-list row for account actions. Three factories build it, each pairing a localized label
 * with a fixed numeric id and a string-resource id for a page. Every row reports the ACCOUNT type
 * and the CLICK state.
 */
package com.ellaro.rosie.model;

import android.content.res.Resources;

import com.ellaro.rosie.R;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@AllArgsConstructor
@ToString
@EqualsAndHashCode(callSuper = false)
public class GESettingsAccount extends GESettingsBase {
    String text;
    /**
     * Fixed per action by the factories: 0 for sign out, 1 for terms of service, 2 for privacy
     * policy.
     */
    int id;
    /**
     * String-resource id holding a page address. The terms and privacy factories pass URL
     * resources, while sign out passes 0.
     */
    int urlResId;

    /**
     * The sign-out row: id 0, no page to open.
     */
    public static GESettingsAccount signOut(Resources resources) {
        return new GESettingsAccount(resources.getString(R.string.settings_action_sign_out), 0, 0);
    }

    public static GESettingsAccount termsOfService(Resources resources) {
        return new GESettingsAccount(resources.getString(R.string.settings_action_terms_of_service), 1,
                R.string.terms_conditions_url);
    }

    public static GESettingsAccount privacyPolicy(Resources resources) {
        return new GESettingsAccount(resources.getString(R.string.settings_action_privacy_policy), 2,
                R.string.privacy_policy_url);
    }

    /**
     * Lombok equality compares text, id and urlResId only, because callSuper is false and
     * base-class fields are ignored.
     */
    @Override
    public SettingType getSettingType() {
        return SettingType.ACCOUNT;
    }

    @Override
    public SettingState getSettingState() {
        return SettingState.CLICK;
    }

}
