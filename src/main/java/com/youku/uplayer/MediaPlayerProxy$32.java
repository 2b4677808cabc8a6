/*
 * Connect delay listener that logs video and ad delays separately at debug level, so the two can
 * be told apart in the log by their prefix.
 */
package com.youku.uplayer;

import com.youku.player.util.CommentGuideBiz;

class MediaPlayerProxy$32
  implements OnConnectDelayListener
{
  MediaPlayerProxy$32(MediaPlayerProxy proxy)
  {
  }

  @Override
  public void onVideoConnectDelay(int delay)
  {
    CommentGuideBiz.logDebug("MediaPlayerProxy", "onVideoConnectDelay-->" + delay);
  }

  @Override
  public void onAdConnectDelay(int delay)
  {
    CommentGuideBiz.logDebug("MediaPlayerProxy", "onAdConnectDelay-->" + delay);
  }
}
