/*
 * Callback contract that receives a main-looper message text and a long time value.
 */
package me.ele.altriax.launcher.real.time.data;

import androidx.annotation.NonNull;

public interface AltriaXMainLooper$MainLooperMessageListener {
   void onMainLooperMessage(@NonNull String message, long time);
}
