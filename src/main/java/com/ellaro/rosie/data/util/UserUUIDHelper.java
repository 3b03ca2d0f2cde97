/*
 * Keeps one user UUID across app runs: a random one is made when the class loads, and init either
 * replaces it with the value saved in default preferences or saves it there.
 */
package com.ellaro.rosie.data.util;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.UUID;

import timber.log.Timber;

public class UserUUIDHelper {

  private static final String SAVED_UUID = "SAVED_UUID";
  /**
   * Holds a random UUID from class load until init runs, so reads before init see a value that may
   * not be the saved one.
   */
  public static String userUUID = UUID.randomUUID().toString();

  public static void init(Application application) {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(application);
    String uuid = pref.getString(SAVED_UUID, null);
    // A null or empty saved value counts as missing, and the current random UUID is then written
    // back.
    if (uuid != null && !uuid.isEmpty()) {
      userUUID = uuid;
    } else {
      pref.edit().putString(SAVED_UUID, userUUID).apply();
    }
    Timber.d("userUUIDHelper uuid %s", userUUID);
  }
}
