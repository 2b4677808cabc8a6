/*
 * Initial-state listener that writes a fixed line on each call; the initial value itself is not
 * logged.
 */
package com.youku.uplayer;

import com.youku.player.util.CommentGuideBiz;

class MediaPlayerProxy$23
  implements OnIsInitialListener
{
  MediaPlayerProxy$23(MediaPlayerProxy proxy)
  {
  }

  @Override
  public void onIsInitial(int initial)
  {
    CommentGuideBiz.logDebug("MediaPlayerProxy", "onIsInitial-->");
  }
}
