/*
 * Per-minute network listener whose three callbacks each log their value at debug level under the
 * proxy tag and do nothing else.
 */
package com.youku.uplayer;

import com.youku.player.util.CommentGuideBiz;

class MediaPlayerProxy$21
  implements OnNetworkSpeedPerMinute
{
  MediaPlayerProxy$21(MediaPlayerProxy proxy)
  {
  }

  @Override
  public void onSpeedUpdate(int speed)
  {
    CommentGuideBiz.logDebug("MediaPlayerProxy", "onSpeedUpdate-->" + speed);
  }

  @Override
  public void onNetWorkIncome(int income)
  {
    CommentGuideBiz.logDebug("MediaPlayerProxy", "onNetWorkIncome-->" + income);
  }

  @Override
  public void onNetWorkSpeed(Object speed)
  {
    // The speed arrives as an Object and is concatenated, so its toString() result, or "null", is
    // what appears in the log.
    CommentGuideBiz.logDebug("MediaPlayerProxy", "onNetWorkSpeed-->" + speed);
  }
}
