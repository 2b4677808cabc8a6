/*
 * Listener for completion of the real video that writes one debug line per call and has no other
 * effect.
 */
package com.youku.uplayer;

import com.youku.player.util.CommentGuideBiz;

class MediaPlayerProxy$17
  implements OnRealVideoCompletionListener
{
  MediaPlayerProxy$17(MediaPlayerProxy proxy)
  {
  }

  @Override
  public void onRealVideoCompletion()
  {
    CommentGuideBiz.logDebug("MediaPlayerProxy", "OnRealVideoCompletionListener -->");
  }
}
