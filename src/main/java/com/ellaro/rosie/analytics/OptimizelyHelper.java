/*
 * Keeps one user UUID per install in the default shared preferences and notifies a single static
 * listener once that UUID is settled. It also lazily holds one shared list of SelfDescribingJson
 * context entries.
 */
package com.ellaro.rosie.analytics;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ellaro.rosie.EllaRoApplication;
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson;

import java.util.ArrayList;
import java.util.UUID;

import timber.log.Timber;

public class OptimizelyHelper {

    /**
     * Starts as a new random UUID at class load. initOptimizely either saves it or replaces it
     * with the stored one, so read it only after that call to get the stable value.
     */
    public static String userUUID = UUID.randomUUID().toString();
    public static OnInitiliazedListener onInitiliazed;


    public static ArrayList<SelfDescribingJson> selfDescribingJson = null;

    public static void initOptimizely(EllaRoApplication application) {

        final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);

        String savedUUID = sharedPreferences.getString("SAVED_UUID", null);

        // On first run nothing is stored, so the random value is saved with apply, which writes
        // asynchronously.
        if (savedUUID == null) {
            sharedPreferences.edit().putString("SAVED_UUID", userUUID).apply();
        } else {
            userUUID = savedUUID;
        }


        Timber.d("OptimizelyHelper uuid " + userUUID);
        // Only a listener registered before this call is notified; one registered afterwards gets
        // no callback.
        if(onInitiliazed != null) {
            onInitiliazed.onOptmizelyInitialized();
        }
    }

    public static ArrayList<SelfDescribingJson> getSPContext() {
        // Created on the first call and then returned as the same instance, so every caller shares
        // and mutates one list.
        if (selfDescribingJson == null) {
            selfDescribingJson = new ArrayList<>();
        }

        return selfDescribingJson;
    }

    public static void  setOptimizelyInitialzer(OnInitiliazedListener listener) {
        onInitiliazed = listener;
    }

    public static void removeInitializerCallback() {
        onInitiliazed = null;
    }

    public interface OnInitiliazedListener {
        void onOptmizelyInitialized();
    }
}
