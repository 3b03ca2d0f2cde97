/*
 * Converts getCurrency's result for the stored Application into a Currency through
 * Currency.valueOf.
 */
package com.ellaro.rosie.module;

import android.app.Application;

import com.ellaro.rosie.model.Currency;

public class AndroidModule extends LibraryModule {

	public AndroidModule(Application app) {
		super(app);
	}

	public Currency provideCurrency() {
		return Currency.valueOf(getCurrency(mApplication));
	}

}
