package com.taobao.pha.core.controller;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;

/**
 * app提供的周期性调用的接口
 *
 */
public interface ILifeCycle {

  /**
   * 执行Activity的 onCreateOptionsMenu
   */
  void onCreateOptionsMenu(Menu menu);

  /**
   * 执行Activity的 onStart
   */
  void onStart();

  /**
   * 执行Activity的 onPause
   */
  void onPause();

  /**
   * 执行Activity的 onResume
   */
  void onResume();

  /**
   * 执行Activity的 onDestroy
   */
  void onDestroy();

  /**
   * 执行Activity的 onStop
   */
  void onStop();

  /**
   * 执行Activity的 onCreate
   */
  void onCreate(Bundle savedInstanceState);

  /**
   * 执行Activity的 onBackPressed
   */
  boolean onBackPressed();

  /**
   * 执行Activity的 onSaveInstanceState
   */
  void onSaveInstanceState(Bundle outState);

  /**
   * {@link android.app.Activity#onActivityResult(int, int, Intent)}
   */
  void onActivityResult(int requestCode, int resultCode, Intent data);
}
