/*
 * First-frame listener whose callback writes one fixed debug line and changes no state.
 */
package com.youku.uplayer;

import com.youku.player.util.CommentGuideBiz;

class MediaPlayerProxy$25
  implements OnFirstFrameListener
{
  MediaPlayerProxy$25(MediaPlayerProxy proxy)
  {
  }

  @Override
  public void onFirstFrame()
  {
    CommentGuideBiz.logDebug("MediaPlayerProxy", "onFirstFrame-->");
  }
}
