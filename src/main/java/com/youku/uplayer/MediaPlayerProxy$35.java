/*
 * Listener for dropped video frames that logs each reported frame count at debug level and does
 * nothing more.
 */
package com.youku.uplayer;

import com.youku.player.util.CommentGuideBiz;

class MediaPlayerProxy$35
  implements OnDropVideoFramesListener
{
  MediaPlayerProxy$35(MediaPlayerProxy proxy)
  {
  }

  @Override
  public void onDropVideoFrames(int frames)
  {
    CommentGuideBiz.logDebug("MediaPlayerProxy", "onDropVideoFrames-->" + frames);
  }
}
