/*
 * Listener for updates of the current video index that logs each index at debug level and forwards
 * nothing.
 */
package com.youku.uplayer;

import com.youku.player.util.CommentGuideBiz;

class MediaPlayerProxy$26
  implements OnVideoCurrentIndexUpdateListener
{
  MediaPlayerProxy$26(MediaPlayerProxy proxy)
  {
  }

  @Override
  public void onVideoCurrentIndexUpdate(int index)
  {
    CommentGuideBiz.logDebug("MediaPlayerProxy", "onVideoCurrentIndexUpdate--> " + index);
  }
}
