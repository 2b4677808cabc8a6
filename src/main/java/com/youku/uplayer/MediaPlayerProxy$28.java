/*
 * Video index listener that logs both integer arguments, separated by two spaces, at debug level
 * and does nothing else.
 */
package com.youku.uplayer;

import com.youku.player.util.CommentGuideBiz;

class MediaPlayerProxy$28
  implements OnVideoIndexUpdateListener
{
  MediaPlayerProxy$28(MediaPlayerProxy proxy)
  {
  }

  @Override
  public void onVideoIndexUpdate(int arg1, int arg2)
  {
    CommentGuideBiz.logDebug("MediaPlayerProxy", "onVideoIndexUpdate--> " + arg1 + "  " + arg2);
  }
}
