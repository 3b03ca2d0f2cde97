/*
 * Gives the app one UUID that survives restarts: a random id is made when the class loads. init
 * then either saves it under SAVED_UUID in the default SharedPreferences or replaces it with the
 * one saved earlier.
 */
package com.ellaro.rosie.analytics;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ellaro.rosie.EllaRoApplication;

import java.util.UUID;

import timber.log.Timber;

public class UserUUIDHelper {
  /**
   * Until init runs this is an unsaved random value, so reads made before init may not match the
   * persisted id.
   */
  public static String userUUID  =  UUID.randomUUID().toString();

  public static void init(EllaRoApplication application) {
    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(application);
    String savedUUID = defaultSharedPreferences.getString("SAVED_UUID",null);
    if (savedUUID == null){
      defaultSharedPreferences.edit().putString("SAVED_UUID",userUUID).apply();
    }else {
      userUUID = savedUUID;
    }
    Timber.d("userUUIDHelper uuid %s", userUUID);
  }
}
