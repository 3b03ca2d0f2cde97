package com.ellaro.rosie.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode(callSuper = true)
public class GESettingsAccount extends GESettingsBase {
    String text;
    int id;
    int urlResId;

    @Override
    public SettingType getSettingType() {
        return SettingType.ACCOUNT;
    }

    @Override
    public SettingState getSettingState() {
        return SettingState.CLICK;
    }

}
