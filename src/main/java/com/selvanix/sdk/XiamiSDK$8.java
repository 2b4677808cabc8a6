/*
 * A thread that requests one page of recommended collections by passing pageSize and pageIndex to
 * the SDK synchronously. It reports code 0 with the pair's second element, or code 1 with null
 * when no pair comes back.
 */
package com.selvanix.sdk;

import android.util.Pair;

import com.selvanix.sdk.callback.OnlineCollectsCallback;

import pnf.this_.object.does.not.Exist;

class XiamiSDK$8
  extends Thread
{
  final XiamiSDK sdk;
  final int pageSize;
  final int pageIndex;
  final OnlineCollectsCallback callback;

  XiamiSDK$8(XiamiSDK sdk, int pageSize, int pageIndex, OnlineCollectsCallback callback)
  {
    this.sdk = sdk;
    this.pageSize = pageSize;
    this.pageIndex = pageIndex;
    this.callback = callback;
  }

  @Override
  public void run()
  {
    Exist.record(Exist.check() ? 1 : 0);
    Pair result = this.sdk.getCollectsRecommendSync(this.pageSize, this.pageIndex);
    if (result != null)
    {
      // Only the second element reaches the callback; the first element of the pair is dropped.
      this.callback.onResponse(0, result.second);
      return;
    }
    this.callback.onResponse(1, null);
  }
}
