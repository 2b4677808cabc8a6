/*
 * Fans activity events out to three listener lists: lifecycle, window focus and configuration.
 * Each event method walks its list in the order listeners were added. onBackPressed and onKeyDown
 * stop at the first listener that returns true. The class also records whether the activity is
 * paused and ignores onDestroy once a first call has finished.
 */
package com.youku.oneplayer;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import com.youku.kubus.NoProguard;
import com.youku.oneplayer.api.ActivityLifeCycleListener;
import com.youku.oneplayer.api.ConfigurationChangeListener;
import com.youku.oneplayer.api.WindowFocusChangeListener;

import java.util.ArrayList;
import java.util.List;

@NoProguard
public class ActivityCallbackManager
{
  private static final String TAG = "ActivityCallbackManager";
  /**
   * No duplicate check is made, so a listener added twice gets every event twice. Adding a
   * listener while one of these loops runs makes the ArrayList iterator throw
   * ConcurrentModificationException.
   */
  private List<ActivityLifeCycleListener> mActivityLifeCycleListeners = new ArrayList();
  private List<WindowFocusChangeListener> mWindowFocusChangeListeners = new ArrayList();
  private List<ConfigurationChangeListener> mConfigurationChangeListeners = new ArrayList();
  /**
   * True from onPause until the next onResume, and false before any pause.
   */
  private boolean isOnPause;
  private boolean isDestroyed;

  public boolean isOnPause()
  {
    return isOnPause;
  }

  public void onStart()
  {
    for (ActivityLifeCycleListener item : mActivityLifeCycleListeners)
      item.onStart();
  }

  public void onStop()
  {
    for (ActivityLifeCycleListener item : mActivityLifeCycleListeners)
      item.onStop();
  }

  public void onDestroy()
  {
    if (isDestroyed)
      return;
    for (ActivityLifeCycleListener item : mActivityLifeCycleListeners)
      item.onDestroy();
    // Set only after every listener has run, and never reset, so later calls return at once.
    isDestroyed = true;
  }

  public void onPause()
  {
    // Set before the listeners run, so any listener that calls isOnPause already sees the paused
    // state.
    isOnPause = true;
    for (ActivityLifeCycleListener item : mActivityLifeCycleListeners)
      item.onPause();
  }

  public void onResume()
  {
    isOnPause = false;
    for (ActivityLifeCycleListener item : mActivityLifeCycleListeners)
      item.onResume();
  }

  public void onWindowFocusChanged(boolean hasFocus)
  {
    for (WindowFocusChangeListener item : mWindowFocusChangeListeners)
      item.onWindowFocusChanged(hasFocus);
  }

  public void onConfigurationChanged(Configuration newConfig) {
    for (ConfigurationChangeListener item : mConfigurationChangeListeners)
      item.onConfigurationChanged(newConfig);
  }

  public void onCreate()
  {
    for (ActivityLifeCycleListener item : mActivityLifeCycleListeners)
      item.onCreate();
  }

  public void onLowMemory()
  {
  }

  public boolean onBackPressed() {
    for (ActivityLifeCycleListener item : mActivityLifeCycleListeners)
      if (item.onBackPressed()) {
        return true;
      }
    return false;
  }

  public void onNewIntent(Intent intent)
  {
    String str = "onNewIntent:" + intent;
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    String str = "onActivityResult:" + requestCode + " " + resultCode + " " + data;
  }

  public boolean onSearchRequested() {
    return false;
  }

  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    for (ActivityLifeCycleListener item : mActivityLifeCycleListeners)
      if (item.onKeyDown(keyCode, event)) {
        return true;
      }
    return false;
  }

  public void onActivityMultiWindowModeChanged(boolean isInMultiWindowMode) {
    // Lifecycle listeners receive this through their onMultiWindowModeChanged method.
    for (ActivityLifeCycleListener item : mActivityLifeCycleListeners)
      item.onMultiWindowModeChanged(isInMultiWindowMode);
  }

  public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
    for (ActivityLifeCycleListener item : mActivityLifeCycleListeners)
      item.onPictureInPictureModeChanged(isInPictureInPictureMode);
  }

  public void addActivityLifeCycleListener(ActivityLifeCycleListener listener)
  {
    mActivityLifeCycleListeners.add(listener);
  }

  public void addWindowFocusChangeListener(WindowFocusChangeListener listener) {
    mWindowFocusChangeListeners.add(listener);
  }

  public void addConfigurationChangeListener(ConfigurationChangeListener listener) {
    mConfigurationChangeListeners.add(listener);
  }
}
