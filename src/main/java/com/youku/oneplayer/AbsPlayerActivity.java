/*
 * Base activity that forwards lifecycle, key, back, focus, configuration and window-mode events to
 * a PlayerDelegate. Outside multi-window mode the player pauses and resumes with onPause and
 * onResume. Inside it, pausedInMultiWindow decides whether those two callbacks act, while onStart
 * resumes and onStop pauses the player.
 */
package com.youku.oneplayer;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.youku.oneplayer.api.PlayerDelegate;

@TargetApi(Build.VERSION_CODES.N)
public class AbsPlayerActivity extends FragmentActivity
{
  private PlayerDelegate playerDelegate = new PlayerDelegate();
  /**
   * Set by onMultiWindowModeChanged, cleared in onStart and after one multi-window resume; only
   * while it is true do onPause and onResume act in multi-window mode.
   */
  protected boolean pausedInMultiWindow;

  @Override
  @TargetApi(Build.VERSION_CODES.N)
  public boolean isInMultiWindowMode()
  {
    // The platform method only exists from API 24, so older releases report false without calling
    // super.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return super.isInMultiWindowMode();
    }
    return false;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // A key the delegate handles is consumed here and never reaches the default activity handling.
    if (playerDelegate.onKeyDown(keyCode, event)) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onBackPressed()
  {
    if (playerDelegate.onBackPressed())
      return;
    super.onBackPressed();
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    // In multi-window mode a paused activity can stay visible, so playback pauses here only when
    // the flag is set; otherwise onStop pauses it.
    if (!isInMultiWindowMode())
      pausePlayer();
    else if (pausedInMultiWindow)
      pausePlayer();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    if (!isInMultiWindowMode())
      resumePlayer();
    else if (pausedInMultiWindow) {
      resumePlayer();
      // Cleared after one resume, so later multi-window onResume calls do nothing until the mode
      // changes again.
      pausedInMultiWindow = false;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    playerDelegate.onCreate();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
    playerDelegate.onConfigurationChanged(newConfig);
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    // onPause may have skipped pausing in multi-window mode, so the player is paused before it is
    // stopped.
    if (isInMultiWindowMode())
      pausePlayer();
    stopPlayer();
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    playerDelegate.onDestroy();
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus)
  {
    super.onWindowFocusChanged(hasFocus);
    playerDelegate.onWindowFocusChanged(hasFocus);
  }

  @Override
  protected void onStart()
  {
    super.onStart();

    startPlayer();
    // In multi-window mode onResume may skip resuming, so the player is resumed here right after
    // it starts.
    if (isInMultiWindowMode()) {
      pausedInMultiWindow = false;
      resumePlayer();
    }
  }

  @Override
  public void onMultiWindowModeChanged(boolean isInMultiWindowMode)
  {
    super.onMultiWindowModeChanged(isInMultiWindowMode);
    playerDelegate.onMultiWindowModeChanged(isInMultiWindowMode);

    // Stored after the delegate is told, so the next onPause and onResume in multi-window mode act
    // on the new value.
    pausedInMultiWindow = isInMultiWindowMode;
  }

  @Override
  public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode)
  {
    super.onPictureInPictureModeChanged(isInPictureInPictureMode);
    playerDelegate.onPictureInPictureModeChanged(isInPictureInPictureMode);
  }

  private void pausePlayer()
  {
    playerDelegate.onPause();
  }

  private void resumePlayer()
  {
    playerDelegate.onResume();
  }

  private void startPlayer()
  {
    playerDelegate.onStart();
  }

  private void stopPlayer()
  {
    playerDelegate.onStop();
  }
}
