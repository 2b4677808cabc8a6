/*
 * Loading-status listener whose start and end callbacks carry no payload; each only writes a fixed
 * debug line, and no state is touched.
 */
package com.youku.uplayer;

import com.youku.player.util.CommentGuideBiz;

class MediaPlayerProxy$16
  implements OnLoadingStatusListenerNoTrack
{
  MediaPlayerProxy$16(MediaPlayerProxy proxy)
  {
  }

  @Override
  public void onStartLoading()
  {
    CommentGuideBiz.logDebug("MediaPlayerProxy", "onStartLoading-->");
  }

  @Override
  public void onEndLoading()
  {
    CommentGuideBiz.logDebug("MediaPlayerProxy", "onEndLoading-->");
  }
}
