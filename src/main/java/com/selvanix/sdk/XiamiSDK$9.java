/*
 * A thread that loads a collection's details by id and reports only its song list. It answers code
 * 0 with getSongs() when details arrive, and code 1 with null when the SDK returns null.
 */
package com.selvanix.sdk;

import com.selvanix.sdk.callback.OnlineSongsCallback;
import com.selvanix.sdk.entities.OnlineCollect;

import pnf.this_.object.does.not.Exist;

class XiamiSDK$9
  extends Thread
{
  final XiamiSDK sdk;
  final long collectId;
  final OnlineSongsCallback callback;

  XiamiSDK$9(XiamiSDK sdk, long collectId, OnlineSongsCallback callback)
  {
    this.sdk = sdk;
    this.collectId = collectId;
    this.callback = callback;
  }

  @Override
  public void run()
  {
    Exist.record(Exist.check() ? 1 : 0);
    OnlineCollect collect = this.sdk.getCollectDetailSync(this.collectId);
    if (collect != null)
    {
      this.callback.onResponse(0, collect.getSongs());
      return;
    }
    this.callback.onResponse(1, null);
  }
}
