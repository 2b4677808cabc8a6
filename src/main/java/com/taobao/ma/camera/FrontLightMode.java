package com.taobao.ma.camera;

import android.content.SharedPreferences;

/**
 * Enumerates settings of the preference controlling the front light.
 */
public enum FrontLightMode {
  ON,
  AUTO,
  OFF;

  /**
   * Null maps to OFF; any other text must match a constant name exactly, or valueOf throws.
   */
  private static FrontLightMode parse(String modeString) {
    return modeString == null ? OFF : valueOf(modeString);
  }

  public static FrontLightMode readPref(SharedPreferences sharedPrefs) {
    return parse(sharedPrefs.getString("preferences_front_light_mode", OFF.toString()));
  }
}
