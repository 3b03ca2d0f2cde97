/*
 * Hosts the discount-card screen. open() starts it for a result with a UUID and a from-home flag,
 * and onCreate reads both from the intent and loads a DiscountCardsFragment built from them. The
 * flag picks the animations: a vertical slide when the screen is opened from home, a horizontal
 * slide otherwise. Only the UUID is written to and read from saved state.
 */
package com.ellaro.rosie.discountcards;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ellaro.rosie.R;
import com.ellaro.rosie.base.BaseActivity;

public class DiscountCardsActivity extends BaseActivity {

    private String uuId;
    private boolean isFromHome;
    /**
     * The extra keys must match those read in onCreate and by DiscountCardsFragment.newInstance.
     */
    public static void open(Activity activity, String aUUID, boolean isFromHome) {
        Intent intent = new Intent(activity, DiscountCardsActivity.class);
        intent.putExtra("UUID", aUUID);
        intent.putExtra("extra_boolean_from_home", isFromHome);
        // Request code 9010 identifies this screen's result in the caller's onActivityResult.
        activity.startActivityForResult(intent, 9010);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWrapped(R.layout.activity_discount_cards);
        // Without extras both fields keep their defaults, null and false, and the fragment is
        // still created with those values.
        if (getIntent() != null && getIntent().getExtras() != null) {
            uuId = getIntent().getExtras().getString("UUID");
            isFromHome = getIntent().getExtras().getBoolean("extra_boolean_from_home", false);
        }
        loadFragmentNoAnim(DiscountCardsFragment.newInstance(uuId, isFromHome), false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Enter animation: slide up when opened from home, enter from the right otherwise.
        if (isFromHome) {
            overridePendingTransition(R.anim.slide_up, 0);
        } else {
            overridePendingTransition(R.anim.enter_from_right, 0);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Pops a stacked fragment if one remains; otherwise applies the exit animation that
        // matches how the screen was entered.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            if (isFromHome) {
                overridePendingTransition(0, R.anim.slide_down);
            } else {
                overridePendingTransition(0, R.anim.slide_out_right_fade);
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        uuId = savedInstanceState.getString("UUID");

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("UUID", uuId);
        super.onSaveInstanceState(outState);
    }
}
