/*
 * Network speed listener that logs each speed value with a kb/s suffix at debug level and does
 * nothing else.
 */
package com.youku.uplayer;

import com.youku.player.util.CommentGuideBiz;

class MediaPlayerProxy$20
  implements OnNetworkSpeedListener
{
  MediaPlayerProxy$20(MediaPlayerProxy proxy)
  {
  }

  @Override
  public void onSpeedUpdate(int speed)
  {
    CommentGuideBiz.logDebug("MediaPlayerProxy", "onSpeedUpdate-->" + speed + "kb/s");
  }
}
