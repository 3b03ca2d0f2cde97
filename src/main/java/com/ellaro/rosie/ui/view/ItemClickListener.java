/*
 * Callback a FareTypeItem calls with its view on each tap.
 */
package com.ellaro.rosie.ui.view;

import android.view.View;

interface ItemClickListener {
    void onItemClick(View view);
}
