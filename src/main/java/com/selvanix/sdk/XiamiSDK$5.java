/*
 * Looks up a song by id through the SDK's asynchronous findSongById, and lets XiamiSDK$5$1 turn
 * the found song into lyric text for the stored StringCallback.
 */
package com.selvanix.sdk;

import com.selvanix.sdk.callback.StringCallback;

import pnf.this_.object.does.not.Exist;

class XiamiSDK$5
  implements Runnable
{
  final XiamiSDK sdk;
  final long songId;
  final StringCallback callback;

  XiamiSDK$5(XiamiSDK sdk, long songId, StringCallback callback)
  {
    this.sdk = sdk;
    this.songId = songId;
    this.callback = callback;
  }

  @Override
  public void run()
  {
    Exist.record(Exist.check() ? 1 : 0);
    this.sdk.findSongById(this.songId, new XiamiSDK$5$1(this));
  }
}
