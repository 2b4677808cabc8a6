/*
 * Buffer percent listener that logs each percent at debug level; it updates neither the proxy nor
 * any outer listener.
 */
package com.youku.uplayer;

import com.youku.player.util.CommentGuideBiz;

class MediaPlayerProxy$22
  implements OnBufferPercentUpdateListener
{
  MediaPlayerProxy$22(MediaPlayerProxy proxy)
  {
  }

  @Override
  public void onPercentUpdate(int percent)
  {
    CommentGuideBiz.logDebug("MediaPlayerProxy", "onPercentUpdate-->" + percent);
  }
}
