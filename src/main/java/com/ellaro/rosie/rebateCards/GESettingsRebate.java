/*
 * A settings row for one rebate-card provider group, holding the labels shown as its header and
 * the chosen card; Lombok generates the accessors, and equals and hashCode ignore the base class
 * fields.
 */
package com.ellaro.rosie.rebateCards;

import com.ellaro.rosie.model.GESettingsBase;
import com.ellaro.rosie.model.RebateCard;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class GESettingsRebate extends GESettingsBase {
    private String serviceProviderLabel;
    private String groupName;
    private RebateCard selectedRebateCard;

    @Override
    public SettingType getSettingType() {
        return SettingType.REBATE_CARDS;
    }

    @Override
    public SettingState getSettingState() {
        return settingState;
    }
}
