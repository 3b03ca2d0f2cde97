/*
 * Settings list adapter that picks a row binder from each item's SettingType. The constructor
 * sorts the mixed item list by runtime class into four typed buckets, registers one binder per
 * type, and then hands each bucket to its binder. A version binder is added only when the list
 * holds a GESettingsVersion, and it receives that item directly. Positions map to types through
 * the items' getSettingType, and ordinals map back through the enum's declaration order.
 */
package com.ellaro.rosie.ui.adapter;

import android.view.View;

import com.ellaro.rosie.adapter.recyclerview.EnumMapBindAdapter;
import com.ellaro.rosie.binder.AccountBinder;
import com.ellaro.rosie.binder.HeaderBinder;
import com.ellaro.rosie.binder.NotificationBinder;
import com.ellaro.rosie.binder.VersionBinder;
import com.ellaro.rosie.model.GESettingsAccount;
import com.ellaro.rosie.model.GESettingsBase;
import com.ellaro.rosie.model.GESettingsBase.SettingType;
import com.ellaro.rosie.model.GESettingsHeader;
import com.ellaro.rosie.model.GESettingsNotification;
import com.ellaro.rosie.model.GESettingsVersion;
import com.ellaro.rosie.rebateCards.GESettingsRebate;
import com.ellaro.rosie.rebateCards.RebateBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.ellaro.rosie.model.GESettingsBase.SettingType.ACCOUNT;
import static com.ellaro.rosie.model.GESettingsBase.SettingType.HEADER;
import static com.ellaro.rosie.model.GESettingsBase.SettingType.NOTIFICATION;
import static com.ellaro.rosie.model.GESettingsBase.SettingType.REBATE_CARDS;
import static com.ellaro.rosie.model.GESettingsBase.SettingType.VERSION;

public class SettingsAdapter extends EnumMapBindAdapter<SettingType> {
    /**
     * Full ordered item list, kept by reference; adapter positions index straight into it.
     */
    private List<GESettingsBase> arrayList;
    private ArrayList<GESettingsRebate> discountList = new ArrayList<>();
    private ArrayList<GESettingsHeader> headerList = new ArrayList<>();
    private ArrayList<GESettingsAccount> accountList = new ArrayList<>();
    private ArrayList<GESettingsNotification> notificationList = new ArrayList<>();

    public SettingsAdapter(final List<GESettingsBase> arrayList, final View.OnClickListener clickListener, Locale currentLocale) {
        this.arrayList = arrayList;

        // Must run before the addAll calls below, otherwise each binder would receive an empty
        // bucket.
        initItemsList();
        putBinder(HEADER, new HeaderBinder<>(this));
        putBinder(REBATE_CARDS, new RebateBinder<>(this, clickListener,currentLocale));
        putBinder(ACCOUNT, new AccountBinder<>(this, clickListener));
        putBinder(NOTIFICATION, new NotificationBinder<>(this, clickListener));

        // Only the first GESettingsVersion in the list is used.
        GESettingsVersion version = getVersion();
        if (version != null)
            putBinder(VERSION, new VersionBinder<>(this, version));

        // Each getDataBinder lookup relies on the binder registered under the same key above.
        RebateBinder<GESettingsRebate> rebateBinder = getDataBinder(REBATE_CARDS);
        rebateBinder.addAll(discountList);

        HeaderBinder<GESettingsHeader> headerBinder = getDataBinder(HEADER);
        headerBinder.addAll(headerList);

        AccountBinder<GESettingsAccount> accountBinder = getDataBinder(ACCOUNT);
        accountBinder.addAll(accountList);

        NotificationBinder<GESettingsNotification> notificationBinder = getDataBinder(NOTIFICATION);
        notificationBinder.addAll(notificationList);

    }

    private void initItemsList() {
        // The first matching instanceof branch wins, so an item goes into at most one bucket, in
        // list order; items of any other class are skipped here.
        for (int i = 0, size = arrayList.size(); i < size; i++) {

            GESettingsBase item = arrayList.get(i);
            if (item instanceof GESettingsRebate)
                discountList.add((GESettingsRebate) item);
            else if (item instanceof GESettingsHeader)
                headerList.add((GESettingsHeader) item);
            else if (item instanceof GESettingsAccount)
                accountList.add((GESettingsAccount) item);
            else if (item instanceof GESettingsNotification)
                notificationList.add((GESettingsNotification) item);
            // the version item is found by getVersion()
        }
    }

    private GESettingsVersion getVersion() {
        // Returns the first match or null; for example, a list of [header, account] yields null
        // and no VERSION binder.
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i) instanceof GESettingsVersion)
                return (GESettingsVersion) arrayList.get(i);

        }
        return null;
    }

    @Override
    public SettingType getEnumFromPosition(int position) {
        // Rows are routed by getSettingType while buckets were filled by class, so an item's class
        // and setting type must agree; for example, a header at position 0 gives HEADER.
        return arrayList.get(position).getSettingType();
    }

    @Override
    public SettingType getEnumFromOrdinal(int ordinal) {
        // Indexes values() directly, so an ordinal outside 0 to count-1 throws
        // ArrayIndexOutOfBoundsException.
        return SettingType.values()[ordinal];
    }
}
