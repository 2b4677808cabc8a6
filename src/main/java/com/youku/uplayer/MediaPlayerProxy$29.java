/*
 * Listener for real IP updates that logs its two integer arguments at debug level; no state is
 * changed.
 */
package com.youku.uplayer;

import com.youku.player.util.CommentGuideBiz;

class MediaPlayerProxy$29
  implements OnVideoRealIpUpdateListener
{
  MediaPlayerProxy$29(MediaPlayerProxy proxy)
  {
  }

  @Override
  public void onVideoRealIpUpdate(int arg1, int arg2)
  {
    CommentGuideBiz.logDebug("MediaPlayerProxy", "onVideoRealIpUpdate--> " + arg1 + "  " + arg2);
  }
}
