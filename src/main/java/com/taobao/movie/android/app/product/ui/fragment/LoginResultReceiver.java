/*
 * Routes login-result broadcasts to the profile fragment, running its logout handling for codes 1
 * to 3 or a missing extra, and ignoring unknown codes.
 */
package com.taobao.movie.android.app.product.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginResultReceiver extends BroadcastReceiver
{
  final ProfileFragment fragment;

  LoginResultReceiver(ProfileFragment paramProfileFragment)
  {
    this.fragment = paramProfileFragment;
  }

  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    switch (paramIntent.getIntExtra("ACTION_LOGIN_RESULT_KEY", 1))
    {
    default:
      return;
    case 3:
    case 2:
    case 1:
      this.fragment.handleUserLogout();
      return;
    case 0:
    }
    // Only code 0 falls out of the switch to reach here.
    this.fragment.handleUserLogin();
    return;
  }
}
