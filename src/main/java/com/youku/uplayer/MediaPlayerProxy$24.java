/*
 * Listener for the start of the real video that only writes a fixed debug line per call.
 */
package com.youku.uplayer;

import com.youku.player.util.CommentGuideBiz;

class MediaPlayerProxy$24
  implements OnRealVideoStartListener
{
  MediaPlayerProxy$24(MediaPlayerProxy proxy)
  {
  }

  @Override
  public void onRealVideoStart()
  {
    CommentGuideBiz.logDebug("MediaPlayerProxy", "onRealVideoStart-->");
  }
}
