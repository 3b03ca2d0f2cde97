/*
 * Static setters that assign the given view-model factory and locale straight onto an
 * SrpActivity's fields, with no checks.
 */
package com.ellaro.rosie.srp.ui;

import com.ellaro.rosie.viewmodel.BaseViewModelFactory;

import java.util.Locale;

public final class SrpActivity_MembersInjector  {

    public static void injectFactory(SrpActivity instance, BaseViewModelFactory factory) {
        instance.factory = factory;
    }

    public static void injectMLocale(SrpActivity instance, Locale locale) {
        instance.mLocale = locale;
    }
}
