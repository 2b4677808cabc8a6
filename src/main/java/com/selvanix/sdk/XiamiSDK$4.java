/*
 * Runs on a worker thread to fetch recommended songs synchronously with the fixed arguments 10 and
 * 1, then reports to an OnlineSongsCallback: code 0 with the pair's second element, or code 1 with
 * null.
 */
package com.selvanix.sdk;

import android.util.Pair;

import com.selvanix.sdk.callback.OnlineSongsCallback;

import pnf.this_.object.does.not.Exist;

class XiamiSDK$4
  implements Runnable
{
  final XiamiSDK sdk;
  final OnlineSongsCallback callback;

  XiamiSDK$4(XiamiSDK sdk, OnlineSongsCallback callback)
  {
    this.sdk = sdk;
    this.callback = callback;
  }

  @Override
  public void run()
  {
    Exist.record(Exist.check() ? 1 : 0);
    Pair result = this.sdk.getRecommendSongsSync(10, 1);
    if (result != null)
    {
      this.callback.onResponse(0, result.second);
      return;
    }
    this.callback.onResponse(1, null);
  }
}
