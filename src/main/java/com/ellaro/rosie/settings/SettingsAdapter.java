/*
 * RecyclerView adapter for the settings screen that takes one mixed list of GESettingsBase items
 * and routes each kind to its own binder by SettingType. The constructor sorts the items into
 * per-type lists and registers a binder for each type. Only then does it give each binder its
 * list, so the sorting and registration must come before the addAll calls. View types are enum
 * ordinals, and getEnumFromPosition reads the type straight from the original list, so adapter
 * positions index that list.
 */
package com.ellaro.rosie.settings;

import android.view.View;

import com.ellaro.rosie.adapter.recyclerview.EnumMapBindAdapter;
import com.ellaro.rosie.binder.AccountBinder;
import com.ellaro.rosie.binder.HeaderBinder;
import com.ellaro.rosie.binder.NotificationBinder;
import com.ellaro.rosie.binder.VersionBinder;
import com.ellaro.rosie.model.GESettingsAccount;
import com.ellaro.rosie.model.GESettingsBase;
import com.ellaro.rosie.model.GESettingsHeader;
import com.ellaro.rosie.model.GESettingsNotification;
import com.ellaro.rosie.model.GESettingsVersion;
import com.ellaro.rosie.rebateCards.GESettingsRebate;
import com.ellaro.rosie.rebateCards.RebateBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SettingsAdapter extends EnumMapBindAdapter<GESettingsBase.SettingType> {

    /**
     * Kept by reference for position lookups. The per-type lists below are filled once in the
     * constructor and are not rebuilt if this list changes.
     */
    private List<GESettingsBase> arrayList;

    private ArrayList<GESettingsRebate> discountList = new ArrayList<>();
    private ArrayList<GESettingsHeader> headerList = new ArrayList<>();
    private ArrayList<GESettingsAccount> accountList = new ArrayList<>();
    private ArrayList<GESettingsNotification> notificationList = new ArrayList<>();

    public SettingsAdapter(List<GESettingsBase> arrayList, View.OnClickListener onClickListener, Locale locale) {
        this.arrayList = arrayList;
        initItemsList();
        putBinder(GESettingsBase.SettingType.HEADER, new HeaderBinder(this));
        putBinder(GESettingsBase.SettingType.REBATE_CARDS, new RebateBinder(this, onClickListener, locale));
        putBinder(GESettingsBase.SettingType.ACCOUNT, new AccountBinder(this, onClickListener));
        putBinder(GESettingsBase.SettingType.NOTIFICATION, new NotificationBinder(this, onClickListener));
        // The version row is optional: without a GESettingsVersion item, no VERSION binder is
        // registered.
        GESettingsVersion version = getVersion();
        if (version != null) {
            putBinder(GESettingsBase.SettingType.VERSION, new VersionBinder(this, version));
        }
        ((RebateBinder) getDataBinder(GESettingsBase.SettingType.REBATE_CARDS)).addAll(discountList);
        ((HeaderBinder) getDataBinder(GESettingsBase.SettingType.HEADER)).addAll(headerList);
        ((AccountBinder) getDataBinder(GESettingsBase.SettingType.ACCOUNT)).addAll(accountList);
        ((NotificationBinder) getDataBinder(GESettingsBase.SettingType.NOTIFICATION)).addAll(notificationList);
    }

    private void initItemsList() {
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            GESettingsBase item = arrayList.get(i);
            // Items that match none of these four classes, such as the version item, are skipped
            // here.
            if (item instanceof GESettingsRebate) {
                discountList.add((GESettingsRebate) item);
            } else if (item instanceof GESettingsHeader) {
                headerList.add((GESettingsHeader) item);
            } else if (item instanceof GESettingsAccount) {
                accountList.add((GESettingsAccount) item);
            } else if (item instanceof GESettingsNotification) {
                notificationList.add((GESettingsNotification) item);
            }
        }
    }

    private GESettingsVersion getVersion() {
        // Only the first GESettingsVersion in the list is used.
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i) instanceof GESettingsVersion) {
                return (GESettingsVersion) arrayList.get(i);
            }
        }
        return null;
    }

    @Override
    public GESettingsBase.SettingType getEnumFromPosition(int position) {
        return arrayList.get(position).getSettingType();
    }

    @Override
    public GESettingsBase.SettingType getEnumFromOrdinal(int type) {
        // Maps a view type back by ordinal. An int outside 0 to values().length minus one throws
        // ArrayIndexOutOfBoundsException.
        return GESettingsBase.SettingType.values()[type];
    }
}
